/*
 * Runnable that keeps a panel view and a kind. With kind 29 it makes notificationSlider of an
 * app.panel2.VolumePanel2 visible; with any other kind it does nothing.
 */
package app.runnables;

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

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // CollapseEndAction kind 27 hides alarmSlider on this panel type with INVISIBLE.
            case 29:
                // Start of theme 38's unfold on side 1: the notification slider shows before it slides out.
                ((app.panel2.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
