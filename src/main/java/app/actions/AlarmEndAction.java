/*
 * Defers three visibility steps as a Runnable, each for a different panel class: kind 18 shows a
 * call slider as an unfold begins, and kinds 27 and 28 hide a view as a quick fold ends.
 */
package app.actions;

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

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 18:
                // Start of theme 22's unfold on side 0: the call slider shows before it slides out.
                ((app.control.VolumeControlView) target).callSlider.setVisibility(View.VISIBLE);
                return;
            // Kinds 27 and 28 use INVISIBLE, so the hidden view keeps its layout space.
            case 27:
                // End of theme 38's quick fold on side 0: the notification slider is behind the volume slider.
                ((app.panel2.VolumePanel2) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            case 28:
                // End of theme 39's quick fold on side 0: the call row is behind the volume row.
                ((app.ui.panel2.VolumePanelView) target).callRow.setVisibility(View.INVISIBLE);
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
