package properties;

/**
 * Stand-in for Kotlin's KProperty, as delegated-property tables name it; no member of it is called.
 */
public interface PropertyInfo<T> {
}
