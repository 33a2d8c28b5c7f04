package kotlinx.coroutines.flow;

/**
 * Stand-in for kotlinx.coroutines' MutableStateFlow under its minified name: a value that can be
 * changed.
 */
public final class r_2<T> {
    /**
     * A plain field, so setting it notifies no collectors, unlike MutableStateFlow.
     */
    public volatile T value;

    public r_2(T value) {
        this.value = value;
    }
}
