package vj;

/**
 * Stand-in for kotlin.Unit under its minified name: the one value a is "no result".
 */
public final class s_2 {
    public static final s_2 a = new s_2();
}
