/*
 * Applies one deferred show or hide step to a themed volume panel, picked by an int kind from 5 to
 * 29, with the panel passed as an untyped target. run casts target to the type for that kind and
 * changes a visibility, and in two kinds also a background or a position. Many kinds undo what
 * another class did. For example, kind 11 shows the alarm slider that PanelStepRunnable kind 10
 * hides, and kind 9 shows the notification card that PanelStepRunnable kind 8 hides. Every branch
 * touches views, so run belongs on the main thread like its sibling classes.
 */
package tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class PanelStepTask implements Runnable {

    /**
     * Picks the case in run. Values 0 to 4 and anything above 29 match no case and leave the views
     * as they are.
     */
    public final int kind;
    /**
     * Cast only inside the matching case, so a target of the wrong type shows up as
     * ClassCastException at run time, never in the constructor. A null target shows up as
     * NullPointerException, also at run time.
     */
    public final Object target;

    /**
     * Keeps target and kind exactly as given. Nothing is validated here, since the kind alone
     * decides later what type target must be.
     */
    public PanelStepTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 11:
                // Start of theme 13's preview unfold: the alarm slider shows before it slides out.
                ((app.volume18.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 5:
                // End of theme 12's preview fold: the call slider is hidden.
                ((app.volume5.RingerMenuLayout) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 10:
                // Start of theme 11's preview unfold: the notification item shows before it slides out.
                ((ui.volume4.VolumePanelView) target).notifyItem.setVisibility(View.VISIBLE);
                return;
            case 14:
                // Start of theme 10's unfold on side 1: the call slider shows before it slides out.
                ((panel.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            // Both calls cast the same target and run back to back in one pass on the main thread.
            // The alarm slider appearing and the volume slider's background switching to
            // bg_back_left_5 therefore reach the screen in the same frame.
            case 12:
                // Start of theme 14's expand on side 0: the alarm slider shows and the volume
                // slider becomes the row's left end.
                ((volume.ui.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                ((volume.ui.VolumePanel) target).volumeSlider.setBackgroundResource(com.welnotix.customvolume.volumecontrol.R.drawable.bg_back_left_5);
                return;
            case 9:
                // Start of theme 2's preview unfold: the notification slider shows before it slides out.
                ((app.volume.panel2.VolumePanel) target).notificationCard.setVisibility(View.VISIBLE);
                return;
            case 23:
                // End of theme 22's preview fold: the call slider is hidden.
                ((app.control.ControlPanel) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 24:
                // End of theme 23's preview fold: the notification bar is hidden.
                ((app.volume10.VolumePanelLayout) target).notifyBar.setVisibility(View.INVISIBLE);
                return;
            case 25:
                // End of theme 24's preview fold: the alarm slider is hidden.
                ((app.ui.controls.ControlPanel) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 26:
                // Start of theme 25's preview unfold: the call item shows before it slides out.
                ((app.volumepanel2.VolumePanel) target).callItem.setVisibility(View.VISIBLE);
                return;
            case 27:
                // Start of theme 26's preview unfold: the silent slider shows before it slides out.
                ((app.volume.panel3.VolumeControlPanel) target).silentSlider.setVisibility(View.VISIBLE);
                return;
            case 28:
                // Start of theme 27's preview unfold: the alarm item shows before it slides out.
                ((ui.control.ControlPanel) target).alarmItem.setVisibility(View.VISIBLE);
                return;
            // Kind 13 in PanelVisibilityTask shows the call slider of the same
            // ui.panel.VolumePanel2 type, so side 1 of theme 15's expand is split over two classes
            // with one number.
            case 13:
                // Start of theme 15's expand on side 1: the notification slider shows.
                ((ui.panel.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 29:
                // Start of theme 29's unfold on side 0: the alarm slider shows before it slides out.
                ((app.volume19.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            // Same effect as PanelStepRunnable kind 21, but on side 1 instead of side 0. Only the
            // kind number and the class tell the two sides apart.
            case 22:
                // End of theme 3's quick fold on side 1: the call card is behind the music card.
                ((volume.panel.VolumePanel) target).callCard.setVisibility(View.GONE);
                return;
            case 16:
                // End of theme 31's quick fold on side 1: the notification slider is behind the music slider.
                ((app.volume12.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 17:
                // End of theme 32's quick fold on side 1: the notification slider is behind the volume slider.
                ((sc.VolumeWidgetView) target).notificationSeekbar.setVisibility(View.GONE);
                return;
            case 18:
                // End of theme 33's quick fold on side 1: the notification slider is behind the volume slider.
                ((ui.volume5.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 19:
                // End of theme 34's quick fold on side 1: the notification bar is behind the volume bar.
                ((app.volume.ui3.VolumePanel2) target).notificationBar.setVisibility(View.GONE);
                return;
            case 8:
                // Start of theme 17's preview unfold: the call slider shows before it slides out.
                ((app.ui.volume2.ControlPanelView) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 6:
                // End of theme 18's preview fold: the call card is behind the volume card.
                ((volume.panel2.SoundPanelView) target).callCard.setVisibility(View.INVISIBLE);
                return;
            case 7:
                // End of theme 19's preview fold: the notification slider is behind the volume slider.
                ((app.ui.cards.ThemeCardLayout) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            // Reverses PanelStepRunnable kind 14, which left mainWelroFen INVISIBLE at the end of
            // theme 20's expand. PanelVisibilityAction kind 13 does the same steps for side 0.
            case 15: {
                // End of theme 20's collapse on side 1: the stream sliders are off screen, so
                // they hide and the main card comes back to its place.
                app.volume9.VolumeMenuView panel = (app.volume9.VolumeMenuView) target;
                // Hiding the four slider cards and showing the main card happen in one run, so the
                // swap reaches the screen in a single frame.
                panel.topSliderCard.setVisibility(View.INVISIBLE);
                panel.alarmSliderCard.setVisibility(View.INVISIBLE);
                panel.notificationSliderCard.setVisibility(View.INVISIBLE);
                panel.callSliderCard.setVisibility(View.INVISIBLE);
                // VISIBLE has to come before the animation, because a card still INVISIBLE would
                // slide back without being drawn.
                panel.mainWelroFen.setVisibility(View.VISIBLE);
                // animate() moves from the card's current translationX to 0 over 250 ms. A card
                // left at -300 travels 300 px in that time, and a card already at 0 stays where it
                // is.
                panel.mainWelroFen.animate().translationX(0f).setDuration(250).start();
                return;
            }
            case 20:
                // End of theme 35's quick fold on side 1: the notification card is behind the volume card.
                ((ui.volume.VolumePanel) target).notificationCard.setVisibility(View.GONE);
                return;
            case 21:
                // End of theme 36's quick fold on side 1: the notification slider is behind the volume slider.
                ((app.volume.panel.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
                return;
            // Kinds outside 5 to 29 end here with no change and no error.
            default:
                return;
        }
    }
}
