/*
 * Runnable that keeps one panel view and a kind and, when run, performs the step that kind picks.
 * Most cases set a single field VISIBLE, INVISIBLE or GONE. Kind 8 also swaps a background, and
 * kind 10 hides four cards, shows another and starts a slide. Each case casts target to its own
 * panel class, so the kind has to match the object passed in, or a ClassCastException follows.
 */
package app.tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class CollapseEndAction implements Runnable {

    public final int kind;
    public final Object target;

    public CollapseEndAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 7:
                // Start of theme 13's preview unfold: the notification slider shows before it slides out.
                ((app.volume18.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 6:
                // Start of theme 11's preview unfold: the call item shows before it slides out.
                ((ui.volume4.VolumePanelView) target).callItem.setVisibility(View.VISIBLE);
                return;
            case 9:
                // Start of theme 10's unfold on side 1: the notification slider shows before it slides out.
                ((panel.VolumePanel) target).ringSlider.setVisibility(View.VISIBLE);
                return;
            // callbacks.CallEndAction2 kind 1 sets the same callRow GONE.
            case 2:
                // End of theme 1's quick fold on side 1: the call row is behind the volume row.
                ((animation.VolumePanel) target).callRow.setVisibility(View.GONE);
                return;
            case 5:
                // Start of theme 2's preview unfold: the call slider shows before it slides out.
                ((app.volume.panel2.VolumePanel) target).callCard.setVisibility(View.VISIBLE);
                return;
            // AlarmEndAction kind 17 and AnimationEndListener kind 17 show this slider again.
            case 18:
                // End of theme 21's quick fold on side 1: the call slider is hidden.
                ((app.volume7.VolumeControlView) target).callSlider.setVisibility(View.GONE);
                return;
            case 19:
                // End of theme 23's preview fold: the call bar is hidden.
                ((app.volume10.VolumePanelLayout) target).callBar.setVisibility(View.INVISIBLE);
                return;
            case 20:
                // End of theme 24's preview fold: the ringer slider is hidden.
                ((app.ui.controls.ControlPanel) target).ringerSlider.setVisibility(View.INVISIBLE);
                return;
            case 21:
                // End of theme 25's preview fold: the alarm item is hidden.
                ((app.volumepanel2.VolumePanel) target).alarmItem.setVisibility(View.INVISIBLE);
                return;
            case 22:
                // Start of theme 26's preview unfold: the call slider shows before it slides out.
                ((app.volume.panel3.VolumeControlPanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 23:
                // Start of theme 27's preview unfold: the do-not-disturb item shows before it slides out.
                ((ui.control.ControlPanel) target).dndItem.setVisibility(View.VISIBLE);
                return;
            // app.alarm.AlarmStartAction2 kind 10 undoes both steps, setting alarmSlider GONE and
            // mediaSlider back to bg_back_full_5. A wrong target fails at the first cast, before
            // any view changes.
            case 8:
                // Start of theme 15's expand on side 1: the alarm slider shows and the media
                // slider becomes the row's right end.
                ((ui.panel.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
                ((ui.panel.VolumePanel2) target).mediaSlider.setBackgroundResource(com.welnotix.customvolume.volumecontrol.R.drawable.bg_back_right_5);
                return;
            // AnimEndCallback kind 24 hides callSlider on this panel type.
            case 24:
                // Start of theme 28's preview unfold: the alarm slider shows before it slides out.
                ((app.ui.volume3.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            // AnimationEndListener kind 16 shows alarmCard on this panel type.
            case 17:
                // End of theme 3's quick fold on side 1: the notification card is behind the music card.
                ((volume.panel.VolumePanel) target).notificationCard.setVisibility(View.GONE);
                return;
            // AnimationEndListener kind 12 shows notificationSlider on this panel type.
            case 11:
                // End of theme 31's quick fold on side 1: the alarm slider is behind the music slider.
                ((app.volume12.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            // AnimationEndListener kind 26 hides callVolumeView on this panel type.
            case 25:
                // Start of theme 4's unfold on side 0: the alarm slider shows before it slides out.
                ((app.ui.panel.VolumePanelView) target).alarmVolumeView.setVisibility(View.VISIBLE);
                return;
            // This reverses AnimationEndListener kind 13, which shows this seekbar.
            case 12:
                // End of theme 32's quick fold on side 1: the alarm slider is behind the volume slider.
                ((sc.VolumeWidgetView) target).alarmSeekbar.setVisibility(View.GONE);
                return;
            case 13:
                // End of theme 33's quick fold on side 1: the alarm slider is behind the volume slider.
                ((ui.volume5.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            // This does the same as ActionRunnable kind 18. AlarmEndAction kind 13 shows this bar.
            case 14:
                // End of theme 34's quick fold on side 1: the alarm bar is behind the volume bar.
                ((app.volume.ui3.VolumePanel2) target).alarmBar.setVisibility(View.GONE);
                return;
            case 4:
                // End of theme 17's preview fold: the alarm slider is behind the volume slider.
                ((app.ui.volume2.ControlPanelView) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 3:
                // End of theme 19's preview fold: the call slider is behind the volume slider.
                ((app.ui.cards.ThemeCardLayout) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            // One cast into a local serves all six steps. A wrong target throws at that cast,
            // before any card changes.
            case 10: {
                // End of theme 20's collapse on side 0: the stream sliders are off screen, so
                // they hide and the main card comes back to its place.
                app.volume9.VolumeMenuView panel = (app.volume9.VolumeMenuView) target;
                panel.topSliderCard.setVisibility(View.INVISIBLE);
                panel.alarmSliderCard.setVisibility(View.INVISIBLE);
                panel.notificationSliderCard.setVisibility(View.INVISIBLE);
                panel.callSliderCard.setVisibility(View.INVISIBLE);
                // AnimEndCallback kind 12 sets mainWelroFen INVISIBLE, so it must be shown again
                // before it moves back.
                panel.mainWelroFen.setVisibility(View.VISIBLE);
                // translationX(0) is absolute, so the card returns to its laid-out place from any
                // offset, for example from -300 to 0 over 250 ms. start() runs it at once rather
                // than on the next frame.
                panel.mainWelroFen.animate().translationX(0f).setDuration(250).start();
                return;
            }
            case 15:
                // End of theme 35's quick fold on side 1: the alarm card is behind the volume card.
                ((ui.volume.VolumePanel) target).alarmCard.setVisibility(View.GONE);
                return;
            // AnimationEndListener kind 15 shows this slider.
            case 16:
                // End of theme 36's quick fold on side 1: the alarm slider is behind the volume slider.
                ((app.volume.panel.VolumePanelView) target).alarmSlider.setVisibility(View.GONE);
                return;
            // AlarmEndRunnable kind 29 shows notificationSlider on this panel type.
            case 27:
                // End of theme 38's fold on side 0: the alarm slider is behind the volume slider.
                ((app.panel2.VolumePanel2) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            // runnables.AlarmStartAction2 kind 22 shows this row.
            case 28:
                // End of theme 39's fold on side 0: the notification row is behind the volume row.
                ((app.ui.panel2.VolumePanelView) target).notificationRow.setVisibility(View.INVISIBLE);
                return;
            // app.alarm2.AlarmStartAction2 kind 23 shows this slider.
            case 29:
                // End of theme 40's fold on side 0: the notification slider is behind the volume slider.
                ((ui.volume2.VolumePanelView) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            // Kinds 0, 1 and 26 have no case here and leave the view as it is.
            default:
                return;
        }
    }
}
