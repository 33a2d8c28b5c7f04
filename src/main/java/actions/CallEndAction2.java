/*
 * Holds a panel and a kind and, when run, hides one slider of the panel class that kind selects,
 * ending either a preview fold or a collapse.
 */
package actions;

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

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // INVISIBLE here keeps the call item's space, while kind 3 uses GONE and lets its
            // panel reflow.
            case 26:
                // End of theme 4's preview fold: the call slider is behind the volume slider.
                ((app.ui.panel.QuickPanelLayout) target).callItem.setVisibility(View.INVISIBLE);
                return;
            case 3:
                // End of theme 19's collapse on side 0: the notification slider is folded away.
                ((app.ui.cards.VolumePanel) target).notifySlider.setVisibility(View.GONE);
                return;
            // Other kinds are no-ops.
            default:
                return;
        }
    }
}
