/*
 * Mixes relative and absolute values: translation 50 moves a view at offset -50 to 0, while alpha
 * 1 leaves it opaque whatever it started at.
 */
package animation;

import android.view.ViewPropertyAnimator;

/**
 * The panels' and previews' slide step: moves a slider by translation, sets its alpha and the
 * duration in milliseconds.
 */
public final class SlideStep {

    public static ViewPropertyAnimator slide(ViewPropertyAnimator animator, float translation, float alpha, long duration) {
        return animator.translationXBy(translation).alpha(alpha).setDuration(duration);
    }
}
