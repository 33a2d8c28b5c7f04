/*
 * Carries a target and a kind code for a deferred visibility step; run() switches over five kinds,
 * each casting target to a different panel type and hiding one of its views.
 */
package runnables;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * The constructor checks nothing; the caller must pair target with a matching kind, since one
     * instance serves exactly one case.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // Every case here sets GONE, so the hidden view also stops taking layout space.
            case 4:
                // End of theme 12's quick fold on side 1: the alarm slider is behind the volume slider.
                ((app.volume5.VolumeControlView) target).alarmSlider.setVisibility(View.GONE);
                return;
            // Reverses handlers.AlarmEndAction's kind 11, which shows this same seekbar.
            case 16:
                // End of theme 32's quick fold on side 0: the alarm slider is behind the volume slider.
                ((sc.VolumeWidgetView) target).alarmSeekbar.setVisibility(View.GONE);
                return;
            case 17:
                // End of theme 33's quick fold on side 0: the alarm slider is behind the volume slider.
                ((ui.volume5.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 6:
                // End of theme 19's collapse on side 1: the call slider is folded away.
                ((app.ui.cards.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            case 19:
                // End of theme 35's quick fold on side 0: the alarm card is behind the volume card.
                ((ui.volume.VolumePanel) target).alarmCard.setVisibility(View.GONE);
                return;
            // Kinds such as 0 or 5 fall here and leave target untouched.
            default:
                return;
        }
    }
}
