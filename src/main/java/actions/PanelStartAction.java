/*
 * Defers a single show step as a Runnable: only kind 24 acts, making its panel's notification bar
 * VISIBLE so the bar is drawn as it slides out; other kinds do nothing.
 */
package actions;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class PanelStartAction implements Runnable {

    public final int kind;
    public final Object target;

    public PanelStartAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Touches a view, so it must run on the main thread.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 24:
                // Start of theme 41's unfold on side 0: the notification bar shows before it slides out.
                ((app.volumepanel.VolumePanelView) target).notificationBar.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
