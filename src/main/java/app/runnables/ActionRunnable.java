/*
 * Runnable that stores a panel view and a kind. run() hides one stream control with GONE: kind 23
 * acts on an app.control.VolumeControlView and kind 18 on an app.volume.ui3.VolumePanel2. Any
 * other kind is skipped.
 */
package app.runnables;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // AnimEndCallback kind 19 hides notificationSlider on the same panel type.
            case 23:
                // End of theme 22's quick fold on side 1: the alarm slider is hidden.
                ((app.control.VolumeControlView) target).alarmSlider.setVisibility(View.GONE);
                return;
            // AlarmEndAction kind 13 makes this alarmBar visible again. CollapseEndAction kind 14
            // does the same hide.
            case 18:
                // End of theme 34's quick fold on side 0: the alarm bar is behind the volume bar.
                ((app.volume.ui3.VolumePanel2) target).alarmBar.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
