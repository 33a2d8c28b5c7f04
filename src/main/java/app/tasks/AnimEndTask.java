/*
 * Runnable keeping a panel view and a kind. run() makes alarmSlider of an
 * app.volume.SoundProfileView INVISIBLE for kind 8 and changes nothing for other kinds.
 */
package app.tasks;

import android.view.View;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class AnimEndTask implements Runnable {

    public final int kind;
    public final Object target;

    public AnimEndTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // AnimEndCallback kind 8 hides notifySlider on the same panel type.
            case 8:
                // End of theme 16's preview fold: the alarm slider is behind the volume slider.
                ((app.volume.SoundProfileView) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
