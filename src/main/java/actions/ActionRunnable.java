/*
 * Holds a target and a kind and, when run, applies one visibility change to a view of whichever of
 * four panel classes that kind selects.
 */
package actions;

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
            // Kinds 8 and 26 use INVISIBLE rather than GONE, so the hidden view keeps its layout
            // space and the sliders beside it do not shift.
            case 8:
                // End of theme 11's preview fold: the call item is hidden.
                ((ui.volume4.VolumePanelView) target).callItem.setVisibility(View.INVISIBLE);
                return;
            case 13:
                // Start of theme 10's preview unfold: the alarm slider shows before it slides out.
                ((panel.ControlPanel) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 26:
                // End of theme 26's preview fold: the call slider is hidden.
                ((app.volume.panel3.VolumeControlPanel) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            // GONE removes the card from layout, so the parent lays out its remaining children as
            // if the card were absent.
            case 21:
                // End of theme 3's quick fold on side 0: the notification card is behind the music card.
                ((volume.panel.VolumePanel) target).notificationCard.setVisibility(View.GONE);
                return;
            // Any other kind is ignored, and no cast is attempted.
            default:
                return;
        }
    }
}
