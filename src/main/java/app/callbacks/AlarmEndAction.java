/*
 * Runnable that stores a panel view and a kind and, when run, makes one control visible. Kinds 17
 * and 13 each cast to a different panel class, and any other kind does nothing.
 */
package app.callbacks;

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
            // AnimationEndListener kind 17 does the same. runnables.CallEndAction2 kind 17 hides
            // this slider again.
            case 17:
                // Start of theme 21's unfold on side 0: the call slider shows before it slides out.
                ((app.volume7.VolumeControlView) target).callSlider.setVisibility(View.VISIBLE);
                return;
            // ActionRunnable kind 18 and CollapseEndAction kind 14 set this alarmBar GONE again.
            case 13:
                // Start of theme 34's unfold on side 1: the alarm bar shows before it slides out.
                ((app.volume.ui3.VolumePanel2) target).alarmBar.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
