/*
 * Offers two static helpers: one joins three strings in order, and the other queues a relative
 * Y-axis rotation with a duration on a view animator and starts it.
 */
package animation;

import android.view.ViewPropertyAnimator;

/**
 * AnimStringUtils - helpers for string concatenation and for starting a rotation animation.
 */
public final class AnimStringUtils {

    public static String concatThree(String prefix, String suffix1, String suffix2) {
        // A null prefix makes the StringBuilder constructor throw NullPointerException, while a
        // null suffix is appended as the text null.
        return new StringBuilder(prefix)
                .append(suffix1)
                .append(suffix2)
                .toString();
    }

    public static void rotateYAndStart(ViewPropertyAnimator animator, float rotationDelta, long durationMs) {
        animator
                .rotationYBy(rotationDelta)
                .setDuration(durationMs)
                .start();
    }
}
