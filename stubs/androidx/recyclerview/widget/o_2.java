package androidx.recyclerview.widget;

/**
 * Stand-in for a string-joining helper that R8 outlined into this package (no such class is
 * served): the two strings joined.
 */
public final class o_2 {
    public static String b(String first, String second) {
        return first + second;
    }
}
