/*
 * Defers one hide step as a Runnable: kind 21 makes the call volume bar INVISIBLE when a fold
 * ends, and any other kind is a no-op.
 */
package actions;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class ViewPropertyAnimatorEndAction implements Runnable {

    public final int kind;
    public final Object target;

    public ViewPropertyAnimatorEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // INVISIBLE keeps the bar's layout space, so nothing around it shifts.
            case 21:
                // End of theme 37's fold on side 0: the call bar is behind the volume bar.
                ((app.volume.ui.ExpandableVolumeView) target).callVolumeBar.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
