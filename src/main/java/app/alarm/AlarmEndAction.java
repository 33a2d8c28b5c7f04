/*
 * Defers three visibility steps as a Runnable, each on a different panel class: kinds 1 and 15
 * show a view as an unfold begins, and kind 29 hides an alarm slider as a quick fold ends.
 */
package app.alarm;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmEndAction implements Runnable {

    public final int kind;
    public final Object target;

    public AlarmEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Touches views, so it must run on the main thread.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 1:
                // Start of theme 1's unfold on side 0: the call row shows before it slides out.
                ((animation.VolumePanel) target).callRow.setVisibility(View.VISIBLE);
                return;
            case 15:
                // Start of theme 36's unfold on side 1: the notification slider shows before it slides out.
                ((app.volume.panel.VolumePanelView) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            // INVISIBLE rather than GONE, so the slider keeps its layout space while hidden.
            case 29:
                // End of theme 40's quick fold on side 1: the alarm slider is behind the volume slider.
                ((ui.volume2.VolumePanelView) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            // Other kinds do nothing.
            default:
                return;
        }
    }
}
