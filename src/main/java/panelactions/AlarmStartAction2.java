/*
 * Stores a target and a kind so a visibility step can be posted and run later; only kind 28 acts,
 * hiding a VolumePanelView's call bar.
 */
package panelactions;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmStartAction2 implements Runnable {

    public final int kind;
    public final Object target;

    public AlarmStartAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // A null or differently typed target throws only here, never for other kinds.
            case 28:
                // End of theme 44's fold on side 0: the call bar is hidden.
                ((app.volume17.VolumePanelView) target).callBar.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
