/*
 * Holds a target object and an int kind, and run performs the step that kind picks. Only kind 20
 * acts: it casts target to app.volume.panel.VolumePanelView and sets its alarmSlider GONE, so it
 * no longer takes layout space. Other kinds do nothing.
 */
package app.transition;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class TransitionEndAction implements Runnable {

    public final int kind;
    public final Object target;

    public TransitionEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 20:
                // End of theme 36's quick fold on side 0: the alarm slider is behind the volume slider.
                ((app.volume.panel.VolumePanelView) target).alarmSlider.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
