/*
 * Holds a UTC TimeZone and two helpers for positions in a string: one tests a single character,
 * the other turns a digit range into an int.
 */
package app.util;

import java.util.TimeZone;

public final class ParseUtil {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * An index at or past the end gives false; a negative index is not checked and makes charAt
     * throw.
     */
    public static boolean hasCharAt(String text, int index, char expected) {
        boolean result;
        if (index < text.length() && text.charAt(index) == expected) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Parses text from start inclusive to end exclusive as unsigned decimal. An empty range
     * returns 0, and a bad range or any non-digit throws NumberFormatException; Character.digit
     * also accepts non-ASCII decimal digits.
     */
    public static int parseDigits(int start, int end, String text) throws NumberFormatException {
        if (start >= 0 && end <= text.length() && start <= end) {
            int pos;
            int result;
            if (start < end) {
                pos = start + 1;
                int digit = Character.digit(text.charAt(start), 10);
                if (digit < 0) {
                    StringBuilder message = new StringBuilder();
                    message.append("Invalid number: ");
                    message.append(text.substring(start, end));
                    throw new NumberFormatException(message.toString());
                }

                result = -digit;
            } else {
                pos = start;
                result = 0;
            }

            // The value is accumulated as a negative number and negated at the end.
            int next;
            for (; pos < end; pos = next) {
                next = pos + 1;
                int digit = Character.digit(text.charAt(pos), 10);
                if (digit < 0) {
                    StringBuilder message = new StringBuilder();
                    message.append("Invalid number: ");
                    message.append(text.substring(start, end));
                    throw new NumberFormatException(message.toString());
                }

                // For 0427 with start 1 and end 3: -4, then -42, returned as 42; values past int
                // range wrap instead of throwing.
                result = result * 10 - digit;
            }

            return -result;
        } else {
            throw new NumberFormatException(text);
        }
    }
}
