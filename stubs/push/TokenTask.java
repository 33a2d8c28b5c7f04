package push;

import java.io.IOException;

/**
 * Stand-in for Firebase Messaging's token fetch (app.tasks.TaskRunnable kind 2). No messaging
 * service is present, so fetch fails as the real one does when the service is unavailable.
 */
public final class TokenTask {
    public String fetch() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
