/*
 * Runnable that stores a panel view and a kind. Kind 8 makes callSlider of a ui.panel.VolumePanel
 * invisible; other kinds do nothing.
 */
package app.animation;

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
            case 8:
                // End of theme 15's preview fold: the call slider has slid behind the volume slider.
                ((ui.panel.VolumePanel) target).callSlider.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the slider's layout space, so the other sliders do not shift
                // when it disappears. AnimEndCallback kind 10 hides alarmSlider on the same panel
                // type.
                return;
            default:
                return;
        }
    }
}
