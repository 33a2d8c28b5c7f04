/*
 * Packs a panel and a kind into a Runnable whose run() makes one slider VISIBLE; every matched
 * kind here shows a view, at the start of an unfold or an expand.
 */
package actions;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmEndRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public AlarmEndRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Calls setVisibility directly, so it must execute on the main thread like any Android view
     * change.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 20:
                // Start of theme 22's preview unfold: the ring slider shows before it slides out.
                ((app.control.ControlPanel) target).ringSlider.setVisibility(View.VISIBLE);
                return;
            case 23:
                // Start of theme 27's unfold on side 0: the notification slider shows before it slides out.
                ((ui.control.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 5:
                // Start of theme 17's expand on side 0: the alarm slider shows.
                ((app.ui.volume2.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
