/*
 * Runnable that stores a panel view and a kind. run() casts the view to the class its kind names,
 * sets one field GONE, INVISIBLE or VISIBLE, then returns. A number has meaning only inside this
 * class: kind 17 here and kind 17 in runnables.CallEndAction2 move the same slider in opposite
 * directions.
 */
package app.tasks;

import android.view.View;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class AnimationEndListener implements Runnable {

    public final int kind;
    public final Object target;

    public AnimationEndListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // GONE takes the slider out of layout so the rest close up. INVISIBLE, used for kinds
            // 27 and 28, keeps its space.
            case 8:
                // End of theme 13's quick fold on side 0: the call slider is behind the volume slider.
                ((app.volume18.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                // Each return ends the step. Falling into the next case would recast target and
                // throw ClassCastException.
                return;
            // AnimEndCallback kind 3 hides notificationSlider on this panel type.
            case 2:
                // End of theme 12's fold on side 0: the alarm slider is behind the volume slider.
                ((app.volume5.VolumeControlView) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 10:
                // End of theme 14's collapse on side 1: the notification slider is folded away.
                ((volume.ui.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
                return;
            // AnimEndCallback kind 7 hides callSlider on this panel type.
            case 6:
                // End of theme 2's quick fold on side 0: the alarm slider is behind the volume slider.
                ((app.volume.panel2.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            // runnables.CallEndAction2 kind 17 and CollapseEndAction kind 18 undo this, setting
            // the slider GONE.
            case 17:
                // Start of theme 21's unfold on side 1: the call slider shows before it slides out.
                ((app.volume7.VolumeControlView) target).callSlider.setVisibility(View.VISIBLE);
                return;
            // callbacks.CallEndAction2 kind 18 sets this slider GONE again.
            case 18:
                // Start of theme 22's unfold on side 1: the call slider shows before it slides out.
                ((app.control.VolumeControlView) target).callSlider.setVisibility(View.VISIBLE);
                return;
            // AnimEndCallback kind 20 hides callButton on this panel type.
            case 19:
                // End of theme 23's fold on side 0: the notification card is hidden.
                ((app.volume10.VolumePanelView) target).ringerButton.setVisibility(View.GONE);
                return;
            case 22:
                // End of theme 27's quick fold on side 0: the notification slider is hidden.
                ((ui.control.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
                return;
            // CollapseEndAction kind 8 shows alarmSlider on this panel type, and
            // app.alarm.AlarmStartAction2 kind 10 hides it.
            case 11:
                // End of theme 15's collapse on side 1: the call slider is folded away.
                ((ui.panel.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            case 23:
                // End of theme 28's quick fold on side 0: the call slider is behind the music slider.
                ((app.ui.volume3.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            case 24:
                // End of theme 29's quick fold on side 1: the alarm slider is behind the media slider.
                ((app.volume19.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            // AnimEndCallback kind 17 hides callCard on this panel type, and CollapseEndAction
            // kind 17 hides notificationCard.
            case 16:
                // Start of theme 3's unfold on side 1: the alarm card shows before it slides out.
                ((volume.panel.VolumePanel) target).alarmCard.setVisibility(View.VISIBLE);
                return;
            case 25:
                // End of theme 30's quick fold on side 1: the notification slider is behind the media slider.
                ((app.volume2.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
                return;
            // CollapseEndAction kind 11 hides alarmSlider on this panel type.
            case 12:
                // Start of theme 31's unfold on side 0: the notification slider shows before it slides out.
                ((app.volume12.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            // CollapseEndAction kind 25 shows alarmVolumeView on this panel type.
            case 26:
                // End of theme 4's quick fold on side 1: the call slider is behind the media slider.
                ((app.ui.panel.VolumePanelView) target).callVolumeView.setVisibility(View.GONE);
                return;
            // CollapseEndAction kind 12 sets this alarmSeekbar GONE again.
            case 13:
                // Start of theme 32's unfold on side 0: the alarm slider shows before it slides out.
                ((sc.VolumeWidgetView) target).alarmSeekbar.setVisibility(View.VISIBLE);
                return;
            // CollapseEndAction kind 13 hides alarmSlider on this panel type.
            case 14:
                // Start of theme 33's unfold on side 1: the notification slider shows before it slides out.
                ((ui.volume5.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            // AnimEndCallback kind 6 hides notificationSlider on this panel type.
            case 5:
                // End of theme 17's collapse on side 1: the call slider is folded away.
                ((app.ui.volume2.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            // AnimEndCallback kind 4 hides callSlider on this panel type.
            case 3:
                // End of theme 18's collapse on side 1: the notification slider is folded away.
                ((volume.panel2.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
                return;
            // AnimEndCallback kind 5 hides alarmSlider on this panel type.
            case 4:
                // End of theme 19's collapse on side 0: the call slider is folded away.
                ((app.ui.cards.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            // CollapseEndAction kind 16 sets this slider GONE again.
            case 15:
                // Start of theme 36's unfold on side 0: the alarm slider shows before it slides out.
                ((app.volume.panel.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            // animators.CallEndAction2 kind 29 makes this same slider visible.
            case 27:
                // End of theme 39's preview fold: the notification slider is hidden.
                ((app.ui.panel2.VolumePanelLayout) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            case 28:
                // End of theme 40's preview fold: the notification seekbar is hidden.
                ((ui.volume2.VolumePanelLayout) target).notificationSeekbar.setVisibility(View.INVISIBLE);
                return;
            case 29:
                // Start of theme 41's preview unfold: the call seekbar shows before it slides out.
                ((app.volumepanel.VolumePanel) target).callSeekbar.setVisibility(View.VISIBLE);
                return;
            // Kinds 0, 1, 7, 9, 20 and 21 have no case here and change nothing.
            default:
                return;
        }
    }
}
