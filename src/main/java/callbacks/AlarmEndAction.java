/*
 * Performs a single deferred show or hide on a panel's child view when run. kind selects both the
 * step and the panel type that target is cast to. Both fields are set once in the constructor, so
 * each instance repeats the same step on every run.
 */
package callbacks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmEndAction implements Runnable {

    /**
     * Three kinds are handled: 2 and 24 hide a slider, and 16 shows a card. Any other value does
     * nothing.
     */
    public final int kind;
    public final Object target;

    public AlarmEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 2:
                // End of theme 12's fold on side 1: the alarm slider is behind the volume slider.
                ((app.volume5.VolumeControlView) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 24:
                // End of theme 29's fold on side 1: the call slider is behind the media slider.
                ((app.volume19.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            case 16:
                // Start of theme 3's unfold on side 0: the call card shows before it slides out.
                ((volume.panel.VolumePanel) target).callCard.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
