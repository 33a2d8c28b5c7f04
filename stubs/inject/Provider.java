package inject;

/**
 * Stand-in for javax.inject.Provider as the bundled DivKit pieces name it: get() supplies an
 * instance. uj.a_2 is the same interface under its minified name.
 */
public interface Provider<T> {
    T get();
}
