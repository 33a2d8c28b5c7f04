package androidx.fragment.app;

/**
 * Stand-in for a typed JSON value holder that R8 merged into the fragment package (no such class is
 * served): b() gives the held value's JSON text. util.JsonArrayParam and util.JsonObjectParam extend it.
 */
public abstract class w_2 {
    public abstract String b();
}
