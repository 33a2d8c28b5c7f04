package kotlinx.coroutines.flow;

/**
 * Stand-in for kotlinx.coroutines' read-only StateFlow view under its minified name: reads the
 * value of the flow it wraps.
 */
public final class l_2<T> {
    public final r_2<T> flow;

    public l_2(r_2<T> flow) {
        this.flow = flow;
    }
}
