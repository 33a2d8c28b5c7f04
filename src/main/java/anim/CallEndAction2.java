/*
 * Defers one hide step as a Runnable: kind 27 makes the ringer bar INVISIBLE when a preview fold
 * ends, keeping its layout space; other kinds do nothing.
 */
package anim;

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

    /**
     * Touches a view, so it must run on the main thread.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 27:
                // End of theme 37's preview fold: the ringer bar is hidden.
                ((app.volume.ui.VolumeControlPanel) target).ringerBar.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
