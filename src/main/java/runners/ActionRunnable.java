/*
 * Wraps a target and kind for a posted visibility step; run() acts only on kind 5, hiding the
 * notification slider of a volume.panel2.VolumePanelView.
 */
package runners;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // GONE also releases the slider's layout space; other kinds leave target untouched.
            case 5:
                // End of theme 18's collapse on side 1: the notification slider is folded away.
                ((volume.panel2.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
