/*
 * Defers one show step as a Runnable: kind 3 makes its panel's notification card VISIBLE so it is
 * drawn while an unfold slides it out; other kinds do nothing.
 */
package app.actions;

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
     * Changes a view, so it must run on the main thread.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 3:
                // Start of theme 18's preview unfold: the notification card shows before it slides out.
                ((volume.panel2.SoundPanelView) target).notificationCard.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
