package kotlinx.coroutines;

/**
 * Stand-in for kotlinx.coroutines' CancellableContinuation under its minified name (coroutines is
 * not on the build): a() tells whether it still waits, resumeWith gives it its result.
 */
public interface g_2<T> {
    boolean a();

    void resumeWith(Object result);
}
