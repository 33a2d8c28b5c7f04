/*
 * Holds a target object and an int kind, and when run performs the one view step that kind
 * selects. Kind 15 casts target to volume.panel.VolumePanel and hides its alarmCard; every other
 * kind returns without touching target.
 */
package app.tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class CollapseEndTask implements Runnable {

    public final int kind;
    public final Object target;

    public CollapseEndTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 15:
                // End of theme 3's quick fold on side 0: the alarm card is behind the music card.
                ((volume.panel.VolumePanel) target).alarmCard.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
