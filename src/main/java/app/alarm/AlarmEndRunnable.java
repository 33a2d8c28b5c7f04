/*
 * Defers one hide step as a Runnable: kind 11 makes its panel's call slider GONE as a collapse
 * ends, removing it from layout; other kinds do nothing.
 */
package app.alarm;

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
            case 11:
                // End of theme 15's collapse on side 1: the call slider is folded away.
                ((ui.panel.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
