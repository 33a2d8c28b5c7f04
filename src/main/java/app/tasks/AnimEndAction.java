/*
 * Runnable that stores a panel view and a kind. For kind 23, run() sets alarmTile of an
 * app.volume19.VolumePanel INVISIBLE; any other kind is a no-op.
 */
package app.tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AnimEndAction implements Runnable {

    public final int kind;
    public final Object target;

    public AnimEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // AnimEndCallback kind 25 hides notifyTile on the same panel type, also with
            // INVISIBLE.
            case 23:
                // End of theme 29's preview fold: the alarm tile has slid behind the volume tile.
                ((app.volume19.VolumePanel) target).alarmTile.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
