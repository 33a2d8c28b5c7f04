/*
 * Defers a single hide step as a Runnable: only kind 24 acts, making its panel's call slider GONE
 * once a quick fold finishes; every other kind returns at once.
 */
package actions;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class CollapseEndAction implements Runnable {

    public final int kind;
    public final Object target;

    public CollapseEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // GONE, not INVISIBLE, so the slider stops taking layout space.
            case 24:
                // End of theme 28's quick fold on side 1: the call slider is behind the music slider.
                ((app.ui.volume3.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
