/*
 * Offers five helpers that behave identically: each chains a relative X move, a relative alpha
 * change and a duration onto a ViewPropertyAnimator and hands the same animator back for further
 * chaining.
 */
package anim;

import android.view.ViewPropertyAnimator;

/**
 * The panels' slide-back step: moves a slider by translation and adds alphaDelta to its alpha over
 * the duration in milliseconds (a slider faded to 0.25 and given 0.75 ends fully opaque).
 */
public final class AnimatorHelper {

    /**
     * Both changes are relative to where the view is when the animation runs: translationXBy(100)
     * on a view already offset by 20 ends at 120.
     */
    public static ViewPropertyAnimator translateAndStart(ViewPropertyAnimator animator, float translation, float alphaDelta, long duration) {
        // Nothing calls start() here; a ViewPropertyAnimator begins on its own on the next frame
        // unless the caller starts it sooner.
        return animator.translationXBy(translation).alphaBy(alphaDelta).setDuration(duration);
    }

    public static ViewPropertyAnimator slideBy(ViewPropertyAnimator animator, float translation, float alphaDelta, long duration) {
        return animator.translationXBy(translation).alphaBy(alphaDelta).setDuration(duration);
    }

    public static ViewPropertyAnimator slide(ViewPropertyAnimator animator, float translation, float alphaDelta, long duration) {
        return animator.translationXBy(translation).alphaBy(alphaDelta).setDuration(duration);
    }

    public static ViewPropertyAnimator slideAndFade(ViewPropertyAnimator animator, float translation, float alphaDelta, long duration) {
        return animator.translationXBy(translation).alphaBy(alphaDelta).setDuration(duration);
    }

    public static ViewPropertyAnimator translateAndFade(ViewPropertyAnimator animator, float translation, float alphaDelta, long duration) {
        return animator.translationXBy(translation).alphaBy(alphaDelta).setDuration(duration);
    }
}
