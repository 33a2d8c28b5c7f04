/*
 * Holds one deferred show or hide step and runs it later as a Runnable. The step is chosen from a
 * table keyed by kind, and target must be the panel type that the chosen case casts to. A case
 * that makes a slider VISIBLE runs before that slider's unfold animation. A case that hides it
 * runs after the fold animation ends. A given kind number means something different in each of
 * these step classes. A step is found by the pair of class and kind, never by the number alone.
 */
package tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class SliderVisibilityAction implements Runnable {

    /**
     * Set once in the constructor and only read in run; kinds 6, 8, 19, 21 and every value outside
     * 1 to 29 have no case.
     */
    public final int kind;
    /**
     * Kept as Object and cast only inside run, so a wrong pairing is not caught when the step is
     * built; it throws when the step runs.
     */
    public final Object target;

    /**
     * The arguments come as target then kind, which is the reverse of the field order.
     */
    public SliderVisibilityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // Every case returns straight after its step, so no case falls through into the next.
            case 7:
                // End of theme 13's fold on side 0: the alarm slider is behind the volume slider.
                ((app.volume18.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            // The slider is made VISIBLE before the slide starts. A view that is GONE or INVISIBLE
            // is not drawn, so the slide would run unseen.
            case 2:
                // Start of theme 12's unfold on side 1: the call slider shows before it slides out.
                ((app.volume5.VolumeControlView) target).callSlider.setVisibility(View.VISIBLE);
                return;
            // This kind also appears in SlideStartAction, where it casts to panel.ControlPanel
            // instead, so the two classes' kinds cannot be swapped.
            case 11:
                // End of theme 10's fold on side 0: the call slider is behind the volume slider.
                ((panel.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            case 1:
                // Start of theme 1's unfold on side 0: the notification row shows before it slides out.
                ((animation.VolumePanel) target).notificationRow.setVisibility(View.VISIBLE);
                return;
            case 9:
                // End of theme 14's collapse on side 1: the alarm slider is folded away and the
                // volume slider stands alone again.
                ((volume.ui.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                ((volume.ui.VolumePanel) target).volumeSlider.setBackgroundResource(com.welnotix.customvolume.volumecontrol.R.drawable.bg_back_full_5);
                return;
            case 5:
                // Start of theme 2's unfold on side 0: the alarm slider shows before it slides out.
                ((app.volume.panel2.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 16:
                // Start of theme 21's unfold on side 0: the notification slider shows before it slides out.
                ((app.volume7.VolumeControlView) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 17:
                // Start of theme 22's unfold on side 0: the notification slider shows before it slides out.
                ((app.control.VolumeControlView) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 18:
                // End of theme 23's fold on side 1: the notification card is hidden.
                ((app.volume10.VolumePanelView) target).ringerButton.setVisibility(View.GONE);
                return;
            case 20:
                // End of theme 25's fold on side 0: the call slider is hidden.
                ((app.volumepanel2.VolumePanelView) target).callSlider.setVisibility(View.GONE);
                return;
            case 22:
                // Start of theme 27's unfold on side 1: the notification slider shows before it slides out.
                ((ui.control.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 10:
                // End of theme 15's collapse on side 0: the call slider is folded away.
                ((ui.panel.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            case 23:
                // End of theme 28's fold on side 0: the alarm slider is behind the music slider.
                ((app.ui.volume3.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 24:
                // End of theme 29's fold on side 1: the notification slider is behind the media slider.
                ((app.volume19.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 15:
                // Start of theme 3's unfold on side 0: the notification card shows before it slides out.
                ((volume.panel.VolumePanel) target).notificationCard.setVisibility(View.VISIBLE);
                return;
            case 25:
                // End of theme 30's fold on side 1: the notification slider is behind the media slider.
                ((app.volume2.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 12:
                // Start of theme 31's unfold on side 1: the alarm slider shows before it slides out.
                ((app.volume12.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 26:
                // End of theme 4's fold on side 1: the call slider is behind the media slider.
                ((app.ui.panel.VolumePanelView) target).callVolumeView.setVisibility(View.GONE);
                return;
            case 13:
                // Start of theme 33's unfold on side 0: the alarm slider shows before it slides out.
                ((ui.volume5.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 3:
                // End of theme 18's collapse on side 0: the alarm slider is folded away.
                ((volume.panel2.VolumePanelView) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 4:
                // End of theme 19's collapse on side 1: the call slider is folded away.
                ((app.ui.cards.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            case 14:
                // Start of theme 36's unfold on side 1: the alarm slider shows before it slides out.
                ((app.volume.panel.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            // Cases 27 to 29 use INVISIBLE rather than GONE. The view keeps its layout space, so
            // the views around it do not move when it disappears.
            case 27:
                // End of theme 38's quick fold on side 0: the alarm slider is behind the volume slider.
                ((app.panel2.VolumePanel2) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 28:
                // End of theme 39's quick fold on side 0: the notification row is behind the volume row.
                ((app.ui.panel2.VolumePanelView) target).notificationRow.setVisibility(View.INVISIBLE);
                return;
            case 29:
                // End of theme 40's quick fold on side 0: the call slider is behind the volume slider.
                ((ui.volume2.VolumePanelView) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            // Kinds 6, 8, 19 and 21, and any kind outside 1 to 29, land here and leave every view
            // as it was.
            default:
                return;
        }
    }
}
