/*
 * Holds a target and kind code for one deferred visibility step; run() hides a call view when kind
 * is 27 and otherwise returns without touching target.
 */
package handlers;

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

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // For this case target must be a non-null app.ui.panel.VolumePanelView, or run()
            // throws.
            case 27:
                // End of theme 4's fold on side 0: the call slider is behind the media slider.
                ((app.ui.panel.VolumePanelView) target).callVolumeView.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
