/*
 * Runs one deferred show or hide step on a panel view, selected by kind. target is cast to the
 * panel class that the chosen step needs only when run executes. A mismatched pair therefore
 * throws at that point, not at construction.
 */
package callbacks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmStartAction2 implements Runnable {

    /**
     * Handles kinds 2, 11, 13 and 17. The numbers are matched only within this class, so kind 2
     * here is a different step from kind 2 in AlarmEndAction.
     */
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
            case 2:
                // End of theme 12's preview fold: the alarm slider is hidden.
                ((app.volume5.RingerMenuLayout) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 11:
                // End of theme 10's fold on side 1: the notification slider is behind the volume slider.
                ((panel.VolumePanel) target).ringSlider.setVisibility(View.GONE);
                return;
            case 13:
                // End of theme 22's preview fold: the alarm slider is hidden.
                ((app.control.ControlPanel) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 17:
                // Start of theme 28's unfold on side 1: the ring slider shows before it slides out.
                ((app.ui.volume3.VolumePanel) target).ringSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
