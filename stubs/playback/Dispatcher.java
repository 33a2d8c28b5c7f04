package playback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an SDK event dispatcher (not served), as app.tasks.MediaRunnable kind 2 uses it: its
 * registry keeps the listeners registered with it.
 */
public final class Dispatcher {
    public final Registry registry = new Registry();

    public static final class Registry {
        public final List<Object> listeners = new ArrayList<>();

        public synchronized void register(Object listener) {
            listeners.add(listener);
        }
    }
}
