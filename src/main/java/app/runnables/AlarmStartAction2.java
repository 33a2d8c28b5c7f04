/*
 * Runnable keeping a panel view and a kind. run() applies one visibility step for kind 3 or 22,
 * each casting to its own panel class, and returns without change for any other kind.
 */
package app.runnables;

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
            // INVISIBLE, not GONE, so the card still holds its place in the layout.
            case 3:
                // End of theme 18's preview fold: the alarm card is behind the volume card.
                ((volume.panel2.SoundPanelView) target).alarmCard.setVisibility(View.INVISIBLE);
                return;
            // CollapseEndAction kind 28 sets this notificationRow INVISIBLE again at the end of
            // the fold.
            case 22:
                // Start of theme 39's unfold on side 1: the notification row shows before it slides out.
                ((app.ui.panel2.VolumePanelView) target).notificationRow.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
