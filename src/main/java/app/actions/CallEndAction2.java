/*
 * Defers two visibility steps as a Runnable for two unrelated panel classes: kind 25 hides a call
 * card when a preview fold ends, and kind 13 shows a call bar as an unfold begins.
 */
package app.actions;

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
            // INVISIBLE keeps the card's layout space, so the volume card it slid behind does not
            // move.
            case 25:
                // End of theme 30's preview fold: the call card has slid behind the volume card.
                ((app.volume2.VolumeControlPanel) target).callCard.setVisibility(View.INVISIBLE);
                return;
            case 13:
                // Start of theme 34's unfold on side 0: the call bar shows before it slides out.
                ((app.volume.ui3.VolumePanel2) target).callBar.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
