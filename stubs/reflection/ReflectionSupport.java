package reflection;

/**
 * Stand-in for Kotlin's Reflection class: factory is its reflection factory, which is only read.
 */
public final class ReflectionSupport {
    public static final Object factory = new Object();
}
