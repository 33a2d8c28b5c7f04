/*
 * Holds one string and makes two wrappers equal, with equal hash codes, exactly when their strings
 * are equal, so instances can serve as map keys or set members.
 */
package ui.resources.attrs;

/**
 * Immutable wrapper around a string, compared by value.
 */
public final class StringWrapper {
    
    public static final StringWrapper EMPTY = new StringWrapper("");


    public final String value;

    public StringWrapper(String v) {
        value = v;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || StringWrapper.class != o.getClass())
            return false;

        StringWrapper other = (StringWrapper) o;

        // The value must not be null, because equals and hashCode call methods on it directly.
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
