/*
 * Holds a target object and an int kind, and when run applies the view step that kind selects.
 * Only kind 4 acts: it casts target to the panel2 VolumePanelView and removes its alarmSlider from
 * layout; other kinds do nothing.
 */
package app.tasks;

import android.view.View;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class EndCallback implements Runnable {

    public final int kind;
    public final Object target;

    public EndCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 4:
                // End of theme 18's collapse on side 1: the alarm slider is folded away.
                ((volume.panel2.VolumePanelView) target).alarmSlider.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
