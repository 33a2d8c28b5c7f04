/*
 * Stores a target and kind for a deferred visibility step; run() has three cases, each casting
 * target to its own panel type and hiding one slider.
 */
package tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmStartAction2 implements Runnable {

    public final int kind;
    public final Object target;

    public AlarmStartAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // Case 25 uses INVISIBLE, which keeps the slider's layout space, while cases 27 and 29
            // use GONE and release it.
            case 25:
                // End of theme 42's fold on side 1: the alarm slider is hidden.
                ((volume.controls.VolumeControlView) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 27:
                // End of theme 43's fold on side 0: the notification slider is hidden.
                ((app.ui3.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 29:
                // End of theme 45's quick fold on side 0: the alarm slider is hidden.
                ((app.volume.ui4.TimedVolumeView) target).alarmSlider.setVisibility(View.GONE);
                return;
            // Unlisted kinds, such as 26 or 28, return without touching target.
            default:
                return;
        }
    }
}
