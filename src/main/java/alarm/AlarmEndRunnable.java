/*
 * Defers one of two hide steps as a Runnable, each ending a preview fold on a different panel
 * class; both set INVISIBLE, so the hidden view keeps its place in layout.
 */
package alarm;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmEndRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public AlarmEndRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs view code, so it belongs on the main thread.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 18:
                // End of theme 3's preview fold: the notification slider is behind the volume slider.
                ((volume.panel.VolumePanelLayout) target).notifyCard.setVisibility(View.INVISIBLE);
                return;
            case 13:
                // End of theme 32's preview fold: the notification slider has slid behind the volume slider.
                ((sc.ExpandableSoundPanel) target).notificationSeekbar.setVisibility(View.INVISIBLE);
                return;
            // Kinds other than 18 and 13 do nothing.
            default:
                return;
        }
    }
}
