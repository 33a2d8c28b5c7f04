/*
 * Maps each frame of a ValueAnimator onto a ViewProgress by writing its progress field and forcing
 * a redraw.
 */
package app.view.anim;

import android.animation.ValueAnimator;

import com.welnotix.customvolume.volumecontrol.rm.ViewProgress;

public final class ViewProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewProgress progressView;

    public ViewProgressAnimatorListener(ViewProgress viewProgress) {
        this.progressView = viewProgress;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int flags = ViewProgress.initialState;
        ViewProgress viewProgress = this.progressView;
        viewProgress.getClass();
        // The animated Float is scaled by 99, so 0.5 gives a progress of 49.5; the cast fails if
        // the animator does not produce Floats.
        viewProgress.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue() * 99.0f;
        // Without invalidate, the new progress would not show until something else redrew the
        // view.
        viewProgress.invalidate();
    }
}
