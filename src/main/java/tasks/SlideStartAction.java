/*
 * Holds one deferred visibility step for a panel and runs it later as a Runnable; target must be
 * the panel type that the case for kind casts to, and any kind other than 11 does nothing.
 */
package tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class SlideStartAction implements Runnable {

    /**
     * Read on every run, so one instance repeats the same step each time it is posted.
     */
    public final int kind;
    public final Object target;

    public SlideStartAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 11:
                // Start of theme 10's preview unfold: the call slider shows before it slides out.
                ((panel.ControlPanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
