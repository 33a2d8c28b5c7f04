/*
 * Returns the owner's ownerBinding field, read each time get is called rather than captured at
 * construction.
 */
package core.util;

public final class OwnerBindingProvider implements uj.a_2 {
    public final AppComponents owner;

    public OwnerBindingProvider(AppComponents component) {
        this.owner = component;
    }

    @Override
    public Object get() {
        return this.owner.ownerBinding;
    }
}
