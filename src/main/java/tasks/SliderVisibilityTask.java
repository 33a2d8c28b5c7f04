/*
 * Holds one deferred show or hide step, picked by kind and run later as a Runnable. target must be
 * the panel type that the chosen case casts to. The steps pair with those in
 * SliderVisibilityAction, SlideStartAction and AlarmStartAction2 through the view they change, not
 * through the kind number. For example, this class's kind 10 hides the same alarm slider that
 * SliderVisibilityAction's kind 12 shows. Keep each show step and its hide step on the same field
 * when editing a theme.
 */
package tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class SliderVisibilityTask implements Runnable {

    /**
     * Set once in the constructor; kinds 6, 8, 19, 21 and every value outside 1 to 29 have no
     * case.
     */
    public final int kind;
    /**
     * Cast only inside run, so a target of the wrong type throws ClassCastException when the step
     * runs, not when it is built.
     */
    public final Object target;

    public SliderVisibilityTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // Each case returns right after its step, so no case falls through into the next.
            case 7:
                // End of theme 13's quick fold on side 1: the notification slider is behind the volume slider.
                ((app.volume18.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 2:
                // End of theme 12's fold on side 0: the call slider is behind the volume slider.
                ((app.volume5.VolumeControlView) target).callSlider.setVisibility(View.GONE);
                return;
            case 9:
                // End of theme 10's preview fold: the call slider is hidden.
                ((panel.ControlPanel) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 1:
                // End of theme 1's fold on side 1: the notification row is behind the volume row.
                ((animation.VolumePanel) target).notificationRow.setVisibility(View.GONE);
                return;
            case 5:
                // End of theme 2's quick fold on side 0: the call slider is behind the volume slider.
                ((app.volume.panel2.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            case 17:
                // End of theme 21's fold on side 1: the notification slider is hidden.
                ((app.volume7.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 18:
                // End of theme 22's fold on side 1: the notification slider is hidden.
                ((app.control.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 20:
                // End of theme 25's quick fold on side 0: the notification slider is hidden.
                ((app.volumepanel2.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 22:
                // End of theme 27's quick fold on side 1: the alarm slider is hidden.
                ((ui.control.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 23:
                // End of theme 28's quick fold on side 1: the ring slider is behind the music slider.
                ((app.ui.volume3.VolumePanel) target).ringSlider.setVisibility(View.GONE);
                return;
            case 24:
                // End of theme 29's quick fold on side 1: the call slider is behind the media slider.
                ((app.volume19.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            case 16:
                // Start of theme 3's unfold on side 1: the call card shows before it slides out.
                ((volume.panel.VolumePanel) target).callCard.setVisibility(View.VISIBLE);
                return;
            case 10:
                // End of theme 31's fold on side 0: the alarm slider is behind the music slider.
                ((app.volume12.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 11:
                // Start of theme 32's unfold on side 0: the call slider shows before it slides out.
                ((sc.VolumeWidgetView) target).callSeekbar.setVisibility(View.VISIBLE);
                return;
            case 12:
                // End of theme 33's fold on side 1: the alarm slider is behind the volume slider.
                ((ui.volume5.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 13:
                // Start of theme 34's unfold on side 0: the notification bar shows before it slides out.
                ((app.volume.ui3.VolumePanel2) target).notificationBar.setVisibility(View.VISIBLE);
                return;
            case 4:
                // End of theme 17's collapse on side 0: the notification slider is folded away.
                ((app.ui.volume2.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 3:
                // End of theme 19's collapse on side 0: the alarm slider is folded away.
                ((app.ui.cards.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 14:
                // Start of theme 35's unfold on side 0: the notification card shows before it slides out.
                ((ui.volume.VolumePanel) target).notificationCard.setVisibility(View.VISIBLE);
                return;
            case 15:
                // Start of theme 36's unfold on side 0: the call slider shows before it slides out.
                ((app.volume.panel.VolumePanelView) target).callSlider.setVisibility(View.VISIBLE);
                return;
            // Preview folds (9, 25, 26) hide with INVISIBLE rather than GONE, so the panel keeps
            // its size between preview runs.
            case 25:
                // End of theme 37's preview fold: the call bar is hidden.
                ((app.volume.ui.VolumeControlPanel) target).callBar.setVisibility(View.INVISIBLE);
                return;
            case 26:
                // End of theme 38's preview fold: the notification row is hidden.
                ((app.panel2.VolumePanel) target).notificationRow.setVisibility(View.INVISIBLE);
                return;
            // Here kinds 27 to 29 are preview unfolds that show a view. In SliderVisibilityAction
            // the same numbers are quick folds that hide one.
            case 27:
                // Start of theme 39's preview unfold: the call slider shows before it slides out.
                ((app.ui.panel2.VolumePanelLayout) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 28:
                // Start of theme 40's preview unfold: the call seekbar shows before it slides out.
                ((ui.volume2.VolumePanelLayout) target).callSeekbar.setVisibility(View.VISIBLE);
                return;
            case 29:
                // Start of theme 41's preview unfold: the alarm seekbar shows before it slides out.
                ((app.volumepanel.VolumePanel) target).alarmSeekbar.setVisibility(View.VISIBLE);
                return;
            // Kinds with no case leave every view unchanged.
            default:
                return;
        }
    }
}
