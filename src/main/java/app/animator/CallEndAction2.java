/*
 * Runnable keeping a panel view and a kind. run() performs the step for that kind; here that is
 * only kind 28, which hides alarmRow of an app.panel2.VolumePanel.
 */
package app.animator;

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
            // AnimEndCallback kind 29 shows notificationRow on the same panel type.
            case 28:
                // End of theme 38's preview fold: the alarm row is hidden.
                ((app.panel2.VolumePanel) target).alarmRow.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
