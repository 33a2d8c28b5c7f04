/*
 * Defers one show step as a Runnable: kind 10 makes its panel's notification slider VISIBLE at the
 * start of an unfold; other kinds leave target untouched.
 */
package alarm;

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

    /**
     * Changes a view directly, so run it on the main thread.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 10:
                // Start of theme 31's unfold on side 1: the notification slider shows before it slides out.
                ((app.volume12.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
