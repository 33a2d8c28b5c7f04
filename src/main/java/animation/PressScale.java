/*
 * Sets absolute scale targets, not offsets: scaleTo(a, 0.95f, 0.95f, 100) ends at 95% whatever the
 * current scale.
 */
package animation;

import android.view.ViewPropertyAnimator;

/**
 * The panels' press feedback: scales a card to scaleX/scaleY over the given milliseconds.
 */
public final class PressScale {

    public static ViewPropertyAnimator scaleTo(ViewPropertyAnimator animator, float scaleX, float scaleY, long duration) {
        return animator.scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }
}
