package r8;

/**
 * Stand-in for Firebase's ComponentContainer under its minified name: a(Class) gives the instance
 * registered for a type.
 */
public interface w_2 {
    <T> T a(Class<T> anInterface);
}
