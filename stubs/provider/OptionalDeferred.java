package provider;

import java.util.ArrayList;
import java.util.List;

import deferred.DeferredValue;
import deferred.ValueProvider;

/**
 * Stand-in for Firebase's OptionalProvider: a deferred value that may be set once. A handler added
 * before the value is there runs when set() gives it, one added later runs at once; handlers run in
 * the order they were added.
 */
public final class OptionalDeferred<T> implements DeferredValue<T>, ValueProvider<T> {
    public final List<DeferredValue.Handler<T>> handlers = new ArrayList<>();
    public ValueProvider<T> delegate;

    public void addHandler(DeferredValue.Handler<T> handler) {
        ValueProvider<T> available;
        synchronized (this) {
            available = delegate;
            if (available == null) {
                handlers.add(handler);
            }
        }
        if (available != null) {
            handler.handle(available);
        }
    }

    public void set(ValueProvider<T> provider) {
        List<DeferredValue.Handler<T>> pending;
        synchronized (this) {
            if (delegate != null) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            delegate = provider;
            pending = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (DeferredValue.Handler<T> handler : pending) {
            handler.handle(provider);
        }
    }

    @Override
    public T get() {
        ValueProvider<T> provider = delegate;
        return provider == null ? null : provider.get();
    }
}
