package reflection;

import properties.PropertyInfo;

/**
 * Stand-in for Kotlin's PropertyReference1Impl: a property named by its owner class, its name and
 * its getter's JVM signature.
 */
public final class PropertyRef implements PropertyInfo<Object> {
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public PropertyRef(Class<?> owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
