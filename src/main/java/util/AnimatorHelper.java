/*
 * translationXBy and alphaBy add to the view's current values, so the end position and alpha
 * depend on the start; calling it again without a reset moves the view further.
 */
package util;

import android.view.ViewPropertyAnimator;

/**
 * The panels' slide-out step: moves a slider by translation and adds alphaDelta to its alpha over
 * the duration in milliseconds (a slider reset to 0.75 and given 0.25 ends fully opaque).
 */
public final class AnimatorHelper {

    public static ViewPropertyAnimator slideAndFade(ViewPropertyAnimator animator, float translation, float alphaDelta, long duration) {
        return animator.translationXBy(translation).alphaBy(alphaDelta).setDuration(duration);
    }
}
