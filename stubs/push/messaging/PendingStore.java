package push.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Messaging's request de-duplicator (package-private there): the pending
 * requests by key. PendingRemoval drops a key, holding this object's lock, once its task is done.
 */
public final class PendingStore {
    public final Map<String, Object> pending = new HashMap<>();
}
