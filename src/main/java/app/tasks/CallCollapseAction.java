/*
 * Runnable that stores a panel view and a kind. For kind 13, run() sets callBar of an
 * app.volume.ui3.VolumePanel2 GONE; other kinds are ignored.
 */
package app.tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class CallCollapseAction implements Runnable {

    public final int kind;
    public final Object target;

    public CallCollapseAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // AnimEndCallback kind 14 hides notificationBar on this panel type the same way.
            case 13:
                // End of theme 34's fold on side 0: the call bar is behind the volume bar.
                ((app.volume.ui3.VolumePanel2) target).callBar.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
