/*
 * Carries one deferred view step for a themed volume panel: the caller pairs a target object with
 * an int kind, and run casts the target to the type that kind expects before showing or hiding a
 * single view. The kinds span 4 to 29 and mirror steps in the sibling classes. Kind 23 here hides
 * the call slider of app.ui.controls.ControlPanel, and PanelVisibilityTask kind 23 shows that same
 * slider again, so one number does opposite things in the two classes. Run it on the main thread,
 * since every branch changes views.
 */
package tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class PanelVisibilityAction implements Runnable {

    /**
     * Chooses the branch in run. Kinds 0 to 3 and values above 29 reach the default and do
     * nothing.
     */
    public final int kind;
    /**
     * Only ever read through a cast inside one case, so its declared type puts no limit on what
     * callers pass. The kind alone decides what type it must have.
     */
    public final Object target;

    /**
     * Stores the pair without checks. A mismatch between target and kind surfaces only when run
     * executes, as ClassCastException.
     */
    public PanelVisibilityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 9:
                // Start of theme 13's preview unfold: the call slider shows before it slides out.
                ((app.volume18.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            // PanelStepRunnable kind 5 hides the notification slider of the same
            // app.volume5.VolumeControlView at the same point of theme 12's side 1 fold. Here it
            // is the call slider.
            case 5:
                // End of theme 12's quick fold on side 1: the call slider is behind the volume slider.
                ((app.volume5.VolumeControlView) target).callSlider.setVisibility(View.GONE);
                return;
            // Reverse of PanelVisibilityTask kind 10, which shows this alarm item again at the
            // start of theme 11's preview unfold.
            case 8:
                // End of theme 11's preview fold: the alarm item is hidden.
                ((ui.volume4.VolumePanelView) target).alarmItem.setVisibility(View.INVISIBLE);
                return;
            case 12:
                // Start of theme 10's unfold on side 1: the alarm slider shows before it slides out.
                ((panel.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 11:
                // Start of theme 14's preview unfold: the alarm slider shows before it slides out.
                ((volume.ui.ControlPanel) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 4:
                // End of theme 1's quick fold on side 1: the notification row is behind the volume row.
                ((animation.VolumePanel) target).notificationRow.setVisibility(View.GONE);
                return;
            // PanelVisibilityTask kind 9 shows this alarm card again at the start of theme 2's
            // preview unfold. INVISIBLE here keeps the card's space, so the panel does not change
            // size in between.
            case 7:
                // End of theme 2's preview fold: the alarm slider is behind the volume slider.
                ((app.volume.panel2.VolumePanel) target).alarmCard.setVisibility(View.INVISIBLE);
                return;
            case 21:
                // End of theme 21's quick fold on side 1: the notification slider is hidden.
                ((app.volume7.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 22:
                // End of theme 22's quick fold on side 1: the call slider is hidden.
                ((app.control.VolumeControlView) target).callSlider.setVisibility(View.GONE);
                return;
            case 23:
                // End of theme 24's preview fold: the call slider is hidden.
                ((app.ui.controls.ControlPanel) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 24:
                // End of theme 25's preview fold: the ringer item is hidden.
                ((app.volumepanel2.VolumePanel) target).ringerItem.setVisibility(View.INVISIBLE);
                return;
            case 25:
                // End of theme 26's preview fold: the alarm slider is hidden.
                ((app.volume.panel3.VolumeControlPanel) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 26:
                // Start of theme 27's preview unfold: the call item shows before it slides out.
                ((ui.control.ControlPanel) target).callItem.setVisibility(View.VISIBLE);
                return;
            case 27:
                // Start of theme 28's preview unfold: the notification slider shows before it slides out.
                ((app.ui.volume3.VolumePanelView) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 28:
                // Start of theme 29's preview unfold: the alarm tile shows before it slides out.
                ((app.volume19.VolumePanel) target).alarmTile.setVisibility(View.VISIBLE);
                return;
            case 20:
                // End of theme 3's quick fold on side 1: the alarm card is behind the music card.
                ((volume.panel.VolumePanel) target).alarmCard.setVisibility(View.GONE);
                return;
            case 10:
                // Start of theme 16's preview unfold: the alarm slider shows before it slides out.
                ((app.volume.SoundProfileView) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 14:
                // End of theme 31's quick fold on side 0: the call slider is behind the music slider.
                ((app.volume12.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            case 15:
                // End of theme 32's quick fold on side 0: the call slider is behind the volume slider.
                ((sc.VolumeWidgetView) target).callSeekbar.setVisibility(View.GONE);
                return;
            case 16:
                // End of theme 33's quick fold on side 0: the call slider is behind the volume slider.
                ((ui.volume5.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            case 17:
                // End of theme 34's quick fold on side 0: the call bar is behind the volume bar.
                ((app.volume.ui3.VolumePanel2) target).callBar.setVisibility(View.GONE);
                return;
            case 6:
                // End of theme 17's preview fold: the notification slider is behind the volume slider.
                ((app.ui.volume2.ControlPanelView) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            // Mirror of PanelStepTask kind 15, which runs the same steps for side 1. Both undo
            // PanelStepRunnable kind 14, which hides mainWelroFen at the end of theme 20's expand.
            case 13: {
                // End of theme 20's collapse on side 0: the stream sliders are off screen, so
                // they hide and the main card comes back to its place.
                app.volume9.VolumeMenuView panel = (app.volume9.VolumeMenuView) target;
                panel.topSliderCard.setVisibility(View.INVISIBLE);
                panel.alarmSliderCard.setVisibility(View.INVISIBLE);
                panel.notificationSliderCard.setVisibility(View.INVISIBLE);
                panel.callSliderCard.setVisibility(View.INVISIBLE);
                // Made VISIBLE before the slide starts, because the card was left INVISIBLE and
                // would otherwise move without being drawn.
                panel.mainWelroFen.setVisibility(View.VISIBLE);
                // Animates from wherever translationX stands now back to 0 over 250 ms. A card at
                // 200 returns those 200 px in that time.
                panel.mainWelroFen.animate().translationX(0f).setDuration(250).start();
                return;
            }
            case 18:
                // End of theme 35's quick fold on side 0: the call card is behind the volume card.
                ((ui.volume.VolumePanel) target).callCard.setVisibility(View.GONE);
                return;
            case 19:
                // End of theme 36's quick fold on side 0: the call slider is behind the volume slider.
                ((app.volume.panel.VolumePanelView) target).callSlider.setVisibility(View.GONE);
                return;
            // Kind 29 is the only branch that casts to app.volume.ui.ExpandableVolumeView, so no
            // other kind in these four classes touches that view type.
            case 29:
                // Start of theme 37's unfold on side 0: the notification bar shows before it slides out.
                ((app.volume.ui.ExpandableVolumeView) target).notificationVolumeBar.setVisibility(View.VISIBLE);
                return;
            // Kinds with no case end here silently, so a number meant for a sibling class either
            // does nothing or runs a branch for another view type.
            default:
                return;
        }
    }
}
