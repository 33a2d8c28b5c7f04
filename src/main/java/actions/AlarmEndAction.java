/*
 * Wraps a target panel and a kind so one deferred show or hide step can travel as a Runnable; each
 * of the six kinds names a different panel class and view.
 */
package actions;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmEndAction implements Runnable {

    /**
     * Selects the branch in run(); it is final, so one instance always performs the same step each
     * time it runs.
     */
    public final int kind;
    /**
     * Kept as Object so the one class can hold any of the six panel types; run() casts it.
     */
    public final Object target;

    public AlarmEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 9:
                // End of theme 10's quick fold on side 0: the alarm slider is behind the volume slider.
                ((panel.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                return;
            // VISIBLE is set before the slide starts so the slider is drawn while it moves; left
            // hidden, the animation would move a view nobody sees.
            case 4:
                // Start of theme 2's unfold on side 0: the notification slider shows before it slides out.
                ((app.volume.panel2.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 20:
                // Start of theme 25's unfold on side 1: the alarm slider shows before it slides out.
                ((app.volumepanel2.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 12:
                // Start of theme 33's unfold on side 0: the notification slider shows before it slides out.
                ((ui.volume5.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 3:
                // End of theme 18's collapse on side 0: the notification slider is folded away.
                ((volume.panel2.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 14:
                // Start of theme 35's unfold on side 1: the alarm card shows before it slides out.
                ((ui.volume.VolumePanel) target).alarmCard.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
