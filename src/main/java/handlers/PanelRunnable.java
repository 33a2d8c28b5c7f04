/*
 * Keeps a target and kind so a visibility step can run later; only kind 11 acts, making a
 * ControlPanel's call slider visible.
 */
package handlers;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class PanelRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public PanelRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // Only visibility is set here; run() itself starts no animation.
            case 11:
                // Start of theme 14's preview unfold: the call slider shows before it slides out.
                ((volume.ui.ControlPanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
