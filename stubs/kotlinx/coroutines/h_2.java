package kotlinx.coroutines;

/**
 * Stand-in for kotlinx.coroutines' CancellableContinuationImpl under its minified name: it waits
 * until its first result, which it keeps.
 */
public final class h_2<T> implements g_2<T> {
    public boolean active = true;
    public Object result;

    @Override
    public synchronized boolean a() {
        return active;
    }

    @Override
    public synchronized void resumeWith(Object result) {
        // A second result is dropped here; kotlinx.coroutines throws IllegalStateException
        // instead.
        if (active) {
            this.result = result;
            active = false;
        }
    }
}
