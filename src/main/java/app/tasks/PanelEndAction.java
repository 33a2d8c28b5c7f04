/*
 * Holds a target object and an int kind, and when run applies the step that kind picks. Kind 22
 * casts target to the volume3 VolumePanelView and makes its notificationSlider INVISIBLE, so it
 * keeps its layout space; all other kinds return at once.
 */
package app.tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class PanelEndAction implements Runnable {

    public final int kind;
    public final Object target;

    public PanelEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 22:
                // End of theme 28's preview fold: the notification slider has slid behind the volume slider.
                ((app.ui.volume3.VolumePanelView) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
