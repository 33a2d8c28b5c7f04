package deferred;

/**
 * Stand-in for Firebase's Deferred: a value that may arrive later. A Handler gets its provider once
 * the value is there.
 */
public interface DeferredValue<T> {
    /**
     * Deferred's whenAvailable, which takes this handler, is absent here.
     */
    interface Handler<T> {
        void handle(ValueProvider<T> provider);
    }
}
