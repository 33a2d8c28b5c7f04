/*
 * Applies one deferred visibility change to a panel's view when run, with kind choosing the step
 * and the class that target is cast to. The kind numbers belong to this class alone. The same
 * value means a different step in the other classes of this kind.
 */
package callbacks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmEndRunnable implements Runnable {

    /**
     * Kinds 19, 12, 14 and 15 hide a slider with INVISIBLE, and 21 and 28 show a bar with VISIBLE.
     * Every other value reaches default and changes nothing.
     */
    public final int kind;
    public final Object target;

    public AlarmEndRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 19:
                // End of theme 21's preview fold: the alarm slider is hidden.
                ((app.volume7.ControlPanel) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 21:
                // Start of theme 23's preview unfold: the alarm bar shows before it slides out.
                ((app.volume10.VolumePanelLayout) target).alarmBar.setVisibility(View.VISIBLE);
                return;
            case 12:
                // End of theme 31's preview fold: the call slider has slid behind the volume slider.
                ((app.volume12.VolumePanel) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 14:
                // End of theme 33's preview fold: the notification slider has slid behind the volume slider.
                ((ui.volume5.VolumePanel) target).notificationSeekbar.setVisibility(View.INVISIBLE);
                return;
            case 15:
                // End of theme 34's preview fold: the call seekbar has slid behind the volume seekbar.
                ((app.volume.ui3.VolumePanel) target).callSeekbar.setVisibility(View.INVISIBLE);
                return;
            case 28:
                // Start of theme 37's unfold on side 1: the notification bar shows before it slides out.
                ((app.volume.ui.ExpandableVolumeView) target).notificationVolumeBar.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
