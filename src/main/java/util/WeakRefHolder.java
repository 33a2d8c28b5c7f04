/*
 * Holds an object only through a weak reference; given null, it stores null in place of a
 * reference.
 */
package util;

import java.lang.ref.WeakReference;

public final class WeakRefHolder<T> {
    public WeakReference<T> ref;

    public WeakRefHolder(T obj) {
        this.ref = obj != null ? new WeakReference<>(obj) : null;
    }
}
