/*
 * Performs one queued visibility step on a themed volume panel, chosen by an int kind between 4
 * and 29 and applied to a target passed as Object. run casts target to the type its kind expects
 * and shows or hides one slider, card, bar or item, using INVISIBLE for preview folds and GONE for
 * the quick folds that should give up their space. Several kinds pair with branches elsewhere.
 * Kind 14 hides the alarm slider that PanelVisibilityAction kind 12 shows again when theme 10
 * unfolds on side 1. Call run on the main thread, as the view changes require.
 */
package tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class PanelVisibilityTask implements Runnable {

    /**
     * Selects the case. Kinds 0 to 3 and values above 29 match nothing and leave the views
     * untouched.
     */
    public final int kind;
    /**
     * Cast per case and never checked beforehand. A wrong type throws ClassCastException in run,
     * and a null target throws NullPointerException at the field read.
     */
    public final Object target;

    public PanelVisibilityTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // Casts to app.volume18.VolumePanel2, while PanelStepTask kind 11 casts to
            // app.volume18.VolumePanel. The slider name and the number match, but the target types
            // differ, so the two cannot be swapped.
            case 11:
                // Start of theme 13's unfold on side 1: the alarm slider shows before it slides out.
                ((app.volume18.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 5:
                // End of theme 12's preview fold: the notification slider is hidden.
                ((app.volume5.RingerMenuLayout) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            case 10:
                // Start of theme 11's preview unfold: the alarm item shows before it slides out.
                ((ui.volume4.VolumePanelView) target).alarmItem.setVisibility(View.VISIBLE);
                return;
            // GONE removes the alarm slider from the layout, so the remaining sliders of the fold
            // close up behind the volume slider instead of keeping its space.
            case 14:
                // End of theme 10's fold on side 1: the alarm slider is behind the volume slider.
                ((panel.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                return;
            // Casts to animation.RingerMenuView, not the animation.VolumePanel that kind 4 in
            // PanelStepRunnable and PanelVisibilityAction expects.
            case 4:
                // End of theme 1's preview fold: the call slider has slid behind the volume slider.
                ((animation.RingerMenuView) target).callSeekbar.setVisibility(View.INVISIBLE);
                return;
            // PanelStepTask kind 12 shows the alarm slider and swaps the volume slider's
            // background at the same point, so theme 14's side 0 expand needs both posted.
            case 12:
                // Start of theme 14's expand on side 0: the notification slider shows.
                ((volume.ui.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 9:
                // Start of theme 2's preview unfold: the alarm slider shows before it slides out.
                ((app.volume.panel2.VolumePanel) target).alarmCard.setVisibility(View.VISIBLE);
                return;
            case 21:
                // End of theme 22's preview fold: the ring slider is hidden.
                ((app.control.ControlPanel) target).ringSlider.setVisibility(View.INVISIBLE);
                return;
            case 22:
                // End of theme 23's preview fold: the alarm bar is hidden.
                ((app.volume10.VolumePanelLayout) target).alarmBar.setVisibility(View.INVISIBLE);
                return;
            case 23:
                // Start of theme 24's preview unfold: the call slider shows before it slides out.
                ((app.ui.controls.ControlPanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 24:
                // Start of theme 25's preview unfold: the ringer item shows before it slides out.
                ((app.volumepanel2.VolumePanel) target).ringerItem.setVisibility(View.VISIBLE);
                return;
            case 25:
                // Start of theme 26's preview unfold: the alarm slider shows before it slides out.
                ((app.volume.panel3.VolumeControlPanel) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            // Pairs with PanelStepTask kind 13, which shows the notification slider of the same
            // ui.panel.VolumePanel2 when theme 15 expands on side 1.
            case 13:
                // Start of theme 15's expand on side 1: the call slider shows.
                ((ui.panel.VolumePanel2) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 26:
                // Start of theme 28's unfold on side 1: the alarm slider shows before it slides out.
                ((app.ui.volume3.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 27:
                // Start of theme 29's unfold on side 0: the notification slider shows before it slides out.
                ((app.volume19.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            // Kind 28 is the only branch in these four classes that casts to
            // app.volume2.VolumePanel.
            case 28:
                // Start of theme 30's unfold on side 0: the notification slider shows before it slides out.
                ((app.volume2.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 15:
                // End of theme 31's quick fold on side 1: the call slider is behind the music slider.
                ((app.volume12.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            // Kind 29 alone casts to app.ui.panel.VolumePanelView and shows callVolumeView before
            // it slides out.
            case 29:
                // Start of theme 4's unfold on side 0: the call slider shows before it slides out.
                ((app.ui.panel.VolumePanelView) target).callVolumeView.setVisibility(View.VISIBLE);
                return;
            case 16:
                // End of theme 32's quick fold on side 1: the call slider is behind the volume slider.
                ((sc.VolumeWidgetView) target).callSeekbar.setVisibility(View.GONE);
                return;
            case 17:
                // End of theme 33's quick fold on side 1: the call slider is behind the volume slider.
                ((ui.volume5.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            case 18:
                // End of theme 34's quick fold on side 1: the call bar is behind the volume bar.
                ((app.volume.ui3.VolumePanel2) target).callBar.setVisibility(View.GONE);
                return;
            case 8:
                // Start of theme 17's preview unfold: the notification slider shows before it slides out.
                ((app.ui.volume2.ControlPanelView) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 6:
                // End of theme 18's preview fold: the notification card is behind the volume card.
                ((volume.panel2.SoundPanelView) target).notificationCard.setVisibility(View.INVISIBLE);
                return;
            case 7:
                // End of theme 19's preview fold: the alarm slider is behind the volume slider.
                ((app.ui.cards.ThemeCardLayout) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 19:
                // End of theme 35's quick fold on side 1: the call card is behind the volume card.
                ((ui.volume.VolumePanel) target).callCard.setVisibility(View.GONE);
                return;
            case 20:
                // End of theme 36's quick fold on side 1: the call slider is behind the volume slider.
                ((app.volume.panel.VolumePanelView) target).callSlider.setVisibility(View.GONE);
                return;
            // Kinds outside the handled range fall through here and return without touching
            // target.
            default:
                return;
        }
    }
}
