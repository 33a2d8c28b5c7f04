/*
 * Bundles a target with a kind code for a deferred visibility step; run() has four cases, each
 * casting target to its own panel type, three showing a view and one hiding one.
 */
package runnables;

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
            // Cases 2, 1 and 6 only set VISIBLE; run() itself starts no slide.
            case 2:
                // Start of theme 12's preview unfold: the notification slider shows before it slides out.
                ((app.volume5.RingerMenuLayout) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 1:
                // Start of theme 1's preview unfold: the call slider shows before it slides out.
                ((animation.RingerMenuView) target).callSeekbar.setVisibility(View.VISIBLE);
                return;
            case 6:
                // Start of theme 2's unfold on side 1: the notification slider shows before it slides out.
                ((app.volume.panel2.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            // INVISIBLE, unlike GONE, keeps the card's layout space, so its neighbours do not
            // shift.
            case 17:
                // End of theme 36's preview fold: the call card is hidden.
                ((app.volume.panel.SettingsPanel) target).callCard.setVisibility(View.INVISIBLE);
                return;
            // Any other kind returns without reading target, so a null target is harmless there.
            default:
                return;
        }
    }
}
