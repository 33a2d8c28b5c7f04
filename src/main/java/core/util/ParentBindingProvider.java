/*
 * Returns the owner's parentBinding field, read each time get is called rather than captured at
 * construction.
 */
package core.util;

public final class ParentBindingProvider implements uj.a_2 {
    public final AppComponents owner;

    public ParentBindingProvider(AppComponents component) {
        this.owner = component;
    }

    @Override
    public Object get() {
        return this.owner.parentBinding;
    }
}
