/*
 * Runnable that holds a panel view and a kind and, when run, applies the one step that kind picks.
 * Only kind 10 does anything here; it works on a ui.panel.VolumePanel2. Any other kind returns
 * with no change.
 */
package app.alarm;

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
            case 10:
                // End of theme 15's collapse on side 1: the alarm slider is folded away and the
                // media slider stands alone again.
                ((ui.panel.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                ((ui.panel.VolumePanel2) target).mediaSlider.setBackgroundResource(com.welnotix.customvolume.volumecontrol.R.drawable.bg_back_full_5);
                return;
            default:
                return;
        }
    }
}
