/*
 * Defers one hide step as a Runnable: kind 15 makes its panel's alarm slider GONE as a fold ends,
 * so it no longer takes layout space; other kinds do nothing.
 */
package app.action;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class CallEndAction2 implements Runnable {

    public final int kind;
    public final Object target;

    public CallEndAction2(Object target, int kind) {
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
            case 15:
                // End of theme 36's fold on side 0: the alarm slider is behind the volume slider.
                ((app.volume.panel.VolumePanelView) target).alarmSlider.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
