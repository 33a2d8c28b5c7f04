/*
 * Carries a target and kind code for a deferred visibility step; run() has two cases, one hiding
 * and one showing an alarm slider, each on a different panel type.
 */
package runners;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmEndRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public AlarmEndRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // Case 24 sets GONE, which drops the view from layout; case 4 only sets VISIBLE and
            // starts no animation.
            case 24:
                // End of theme 28's fold on side 1: the alarm slider is behind the music slider.
                ((app.ui.volume3.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 4:
                // Start of theme 19's preview unfold: the alarm slider shows before it slides out.
                ((app.ui.cards.ThemeCardLayout) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
