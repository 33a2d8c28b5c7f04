package androidx.activity;

/**
 * Stand-in for a string-building helper that R8 outlined into this package (no such class is
 * served): appends two strings and returns the text.
 */
public final class e_2 {
    public static String c(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
