/*
 * Bundles a target and a kind so a panel can post a deferred visibility step; run() maps each kind
 * to one target type and field, and unknown kinds do nothing.
 */
package handlers;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmEndAction implements Runnable {

    public final int kind;
    public final Object target;

    public AlarmEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // Both cases only make a view VISIBLE; run() itself starts no animation, and a matched
            // case with a null target throws.
            case 22:
                // Start of theme 27's unfold on side 1: the call slider shows before it slides out.
                ((ui.control.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 11:
                // Start of theme 32's unfold on side 1: the alarm slider shows before it slides out.
                ((sc.VolumeWidgetView) target).alarmSeekbar.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
