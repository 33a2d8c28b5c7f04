package r8;

/**
 * Stand-in for the factory that Firebase's Component.of uses under its minified name: it always
 * gives the one value it was made with.
 */
public final class a_2 implements e_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    @Override
    public Object a(w_2 container) {
        return value;
    }
}
