package flows;

import kotlinx.coroutines.flow.r_2;

/**
 * Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory.
 */
public final class StateFlows {
    public static <T> r_2<T> mutableStateFlow(T value) {
        return new r_2<>(value);
    }
}
