/*
 * Stores a target and kind so one visibility change can run later; only kind 16 acts, hiding a
 * volume.panel.VolumePanel's alarm card.
 */
package runnables;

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
            // For this case target must be of that type and non-null, or run() throws.
            case 16:
                // End of theme 3's fold on side 1: the alarm card is behind the music card.
                ((volume.panel.VolumePanel) target).alarmCard.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
