/*
 * For kind 0, returns the listBinding of an AppComponents source; for any other kind, builds a new
 * ListAdapterFactory from the List that a uj.a_2 source returns, on every get call.
 */
package core.util;

import java.util.List;

import listadapter.ListAdapterFactory;

public final class ListSwitchingProvider implements uj.a_2 {
    public final Object source;
    public final int kind;

    public ListSwitchingProvider(Object component, int id) {
        this.kind = id;
        this.source = component;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return ((AppComponents) this.source).listBinding;
            default:
                List items = (List) ((uj.a_2) this.source).get();
                return new ListAdapterFactory(items);
        }
    }
}
