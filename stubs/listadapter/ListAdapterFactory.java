package listadapter;

import java.util.List;

/**
 * Stand-in for a DivKit factory (not served) that is made from a list of items.
 */
public final class ListAdapterFactory {
    public final List items;

    public ListAdapterFactory(List items) {
        this.items = items;
    }
}
