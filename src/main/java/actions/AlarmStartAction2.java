/*
 * Collects nine deferred visibility steps for nine different panel classes behind one Runnable;
 * run() dispatches on kind, so each run changes exactly one view. The hiding kinds end a fold and
 * the showing kinds start an unfold.
 */
package actions;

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
            // Hiding kinds mix INVISIBLE and GONE: INVISIBLE keeps the slider's layout space so
            // its neighbours stay put, while GONE drops it from layout.
            case 1:
                // End of theme 1's preview fold: the notification slider is behind the volume slider.
                ((animation.RingerMenuView) target).notificationSeekbar.setVisibility(View.INVISIBLE);
                return;
            case 12:
                // End of theme 21's preview fold: the call slider is hidden.
                ((app.volume7.ControlPanel) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 14:
                // Start of theme 23's preview unfold: the call bar shows before it slides out.
                ((app.volume10.VolumePanelLayout) target).callBar.setVisibility(View.VISIBLE);
                return;
            case 15:
                // Start of theme 24's preview unfold: the ringer slider shows before it slides out.
                ((app.ui.controls.ControlPanel) target).ringerSlider.setVisibility(View.VISIBLE);
                return;
            case 16:
                // Start of theme 25's preview unfold: the alarm item shows before it slides out.
                ((app.volumepanel2.VolumePanel) target).alarmItem.setVisibility(View.VISIBLE);
                return;
            // Kind 20 uses GONE, unlike kinds 1, 12 and 26, so this panel's layout reflows once
            // the alarm view disappears.
            case 20:
                // End of theme 4's fold on side 0: the alarm slider is behind the media slider.
                ((app.ui.panel.VolumePanelView) target).alarmVolumeView.setVisibility(View.GONE);
                return;
            case 26:
                // End of theme 5's fold on side 0: the alarm slider is behind the volume slider.
                ((app.volume15.VolumePanel2) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            // Kinds 5 and 4 come after 26 in the switch, but Java matches case labels by value, so
            // their order here has no effect.
            case 5:
                // Start of theme 17's preview unfold: the alarm slider shows before it slides out.
                ((app.ui.volume2.ControlPanelView) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 4:
                // Start of theme 19's preview unfold: the call slider shows before it slides out.
                ((app.ui.cards.ThemeCardLayout) target).callSlider.setVisibility(View.VISIBLE);
                return;
            // A kind outside the nine listed does nothing; the target is not even cast.
            default:
                return;
        }
    }
}
