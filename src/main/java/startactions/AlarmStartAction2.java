/*
 * Holds a target and kind so a visibility step can run later; run() has two cases that each make a
 * call slider visible, but on different panel types.
 */
package startactions;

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
            // Both cases set only VISIBLE and start no animation; a matched case with a null
            // target throws.
            case 9:
                // Start of theme 14's expand on side 0: the call slider shows.
                ((volume.ui.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 19:
                // Start of theme 30's unfold on side 0: the call slider shows before it slides out.
                ((app.volume2.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
