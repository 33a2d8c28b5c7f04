/*
 * Defers one hide step as a Runnable: kind 8 makes its panel's alarm slider GONE after a fold,
 * taking it out of layout; other kinds return without a cast.
 */
package alarmtasks;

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
     * Changes a view, so it must execute on the main thread.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 8:
                // End of theme 13's fold on side 1: the alarm slider is behind the volume slider.
                ((app.volume18.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
