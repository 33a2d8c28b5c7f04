/*
 * Runnable that holds one panel view and a kind and, when run, applies the single visibility step
 * that kind selects. Each case casts target to its own panel class and sets one field GONE,
 * INVISIBLE or, for kinds 28 and 29, VISIBLE. The order of cases in the switch carries no meaning.
 * Kind numbers belong to this class alone: the same number in another Runnable here picks a
 * different panel.
 */
package app.tasks;

import android.view.View;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class AnimEndCallback implements Runnable {

    public final int kind;
    public final Object target;

    public AnimEndCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // GONE drops the slider from layout, so the remaining sliders close the gap. Cases
            // that use INVISIBLE keep the space instead.
            case 3:
                // End of theme 12's quick fold on side 0: the notification slider is behind the volume slider.
                ((app.volume5.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                // Every case ends in return. Without it, control would fall into the next case,
                // cast target to a different class and throw ClassCastException.
                return;
            case 9:
                // End of theme 14's preview fold: the notification slider is behind the volume slider.
                ((volume.ui.ControlPanel) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            // CollapseEndAction kind 2 and callbacks.CallEndAction2 kind 1 set callRow GONE on
            // this panel type.
            case 2:
                // End of theme 1's quick fold on side 0: the alarm row is behind the volume row.
                ((animation.VolumePanel) target).alarmRow.setVisibility(View.GONE);
                return;
            // AnimationEndListener kind 6 hides alarmSlider on the same panel type.
            case 7:
                // End of theme 2's quick fold on side 1: the call slider is behind the volume slider.
                ((app.volume.panel2.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            // runnables.CallEndAction2 kind 17 and CollapseEndAction kind 18 hide callSlider on
            // this panel type.
            case 18:
                // End of theme 21's quick fold on side 0: the alarm slider is hidden.
                ((app.volume7.VolumeControlView) target).alarmSlider.setVisibility(View.GONE);
                return;
            // ActionRunnable kind 23 hides alarmSlider on this panel type, and
            // AnimationEndListener kind 18 shows its callSlider.
            case 19:
                // End of theme 22's quick fold on side 0: the notification slider is hidden.
                ((app.control.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                return;
            // AnimationEndListener kind 19 hides ringerButton on the same panel type.
            case 20:
                // End of theme 23's quick fold on side 0: the call card is hidden.
                ((app.volume10.VolumePanelView) target).callButton.setVisibility(View.GONE);
                return;
            case 22:
                // End of theme 25's quick fold on side 1: the notification slider is hidden.
                ((app.volumepanel2.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
                return;
            // animation.CallEndAction2 kind 8 hides callSlider on this panel type the same way.
            case 10:
                // End of theme 15's preview fold: the alarm slider is behind the volume slider.
                ((ui.panel.VolumePanel) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            // CollapseEndAction kind 24 shows alarmSlider on this panel type.
            case 24:
                // End of theme 28's preview fold: the call slider has slid behind the volume slider.
                ((app.ui.volume3.VolumePanelView) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            // AnimEndAction kind 23 hides alarmTile on this panel type.
            case 25:
                // End of theme 29's preview fold: the notification tile has slid behind the volume tile.
                ((app.volume19.VolumePanel) target).notifyTile.setVisibility(View.INVISIBLE);
                return;
            // AnimationEndListener kind 16 shows alarmCard on this panel type, and
            // CollapseEndAction kind 17 hides its notificationCard.
            case 17:
                // End of theme 3's fold on side 1: the call card is behind the music card.
                ((volume.panel.VolumePanel) target).callCard.setVisibility(View.GONE);
                return;
            // AnimEndTask kind 8 hides alarmSlider on this panel type.
            case 8:
                // End of theme 16's preview fold: the notification slider is behind the volume slider.
                ((app.volume.SoundProfileView) target).notifySlider.setVisibility(View.INVISIBLE);
                return;
            case 26:
                // End of theme 30's preview fold: the alarm card has slid behind the volume card.
                ((app.volume2.VolumeControlPanel) target).alarmCard.setVisibility(View.INVISIBLE);
                return;
            case 27:
                // End of theme 4's preview fold: the alarm slider is behind the volume slider.
                ((app.ui.panel.QuickPanelLayout) target).alarmItem.setVisibility(View.INVISIBLE);
                return;
            // AnimationEndListener kind 13 shows alarmSeekbar on this widget type, and
            // CollapseEndAction kind 12 hides it.
            case 13:
                // End of theme 32's fold on side 0: the call slider is behind the volume slider.
                ((sc.VolumeWidgetView) target).callSeekbar.setVisibility(View.GONE);
                return;
            // CallCollapseAction kind 13 hides callBar on this panel type, and AlarmEndAction kind
            // 13 shows its alarmBar.
            case 14:
                // End of theme 34's fold on side 0: the notification bar is behind the volume bar.
                ((app.volume.ui3.VolumePanel2) target).notificationBar.setVisibility(View.GONE);
                return;
            // AnimationEndListener kind 5 hides callSlider on this panel type.
            case 6:
                // End of theme 17's collapse on side 1: the notification slider is folded away.
                ((app.ui.volume2.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
                return;
            // AnimationEndListener kind 3 hides notificationSlider on this panel type.
            case 4:
                // End of theme 18's collapse on side 0: the call slider is folded away.
                ((volume.panel2.VolumePanelView) target).callSlider.setVisibility(View.GONE);
                return;
            // AnimationEndListener kind 4 hides callSlider on this panel type.
            case 5:
                // End of theme 19's collapse on side 1: the alarm slider is folded away.
                ((app.ui.cards.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                return;
            // INVISIBLE keeps mainWelroFen's space. CollapseEndAction kind 10 makes it VISIBLE
            // again and slides it back to translationX 0.
            case 12:
                // End of theme 20's expand on side 1: the main card has slid away.
                ((app.volume9.VolumeMenuView) target).mainWelroFen.setVisibility(View.INVISIBLE);
                return;
            case 15:
                // End of theme 35's fold on side 0: the notification card is behind the volume card.
                ((ui.volume.VolumePanel) target).notificationCard.setVisibility(View.GONE);
                return;
            // AnimationEndListener kind 15 shows alarmSlider on this panel type, and
            // CollapseEndAction kind 16 hides it.
            case 16:
                // End of theme 36's fold on side 0: the call slider is behind the volume slider.
                ((app.volume.panel.VolumePanelView) target).callSlider.setVisibility(View.GONE);
                return;
            case 28:
                // Start of theme 37's preview unfold: the call bar shows before it slides out.
                ((app.volume.ui.VolumeControlPanel) target).callBar.setVisibility(View.VISIBLE);
                return;
            // animator.CallEndAction2 kind 28 hides alarmRow on this panel type.
            case 29:
                // Start of theme 38's preview unfold: the notification row shows before it slides out.
                ((app.panel2.VolumePanel) target).notificationRow.setVisibility(View.VISIBLE);
                return;
            // Kinds with no case here, namely 0, 1, 11, 21 and 23, leave the view untouched.
            default:
                return;
        }
    }
}
