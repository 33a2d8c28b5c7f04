/*
 * Runnable that keeps a panel view and a kind. When run with kind 23 it makes notificationSlider
 * of a ui.volume2.VolumePanelView visible; any other kind does nothing.
 */
package app.alarm2;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmStartAction2 implements Runnable {

    public final int kind;
    public final Object target;

    public AlarmStartAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // CollapseEndAction kind 29 sets this same slider INVISIBLE again at the end of the
            // fold.
            case 23:
                // Start of theme 40's unfold on side 1: the notification slider shows before it slides out.
                ((ui.volume2.VolumePanelView) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
