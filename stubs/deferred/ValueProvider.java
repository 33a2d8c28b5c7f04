package deferred;

/**
 * Stand-in for Firebase's Provider: get() gives the value.
 */
public interface ValueProvider<T> {
    T get();
}
