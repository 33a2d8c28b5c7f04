/*
 * Groups deferred steps for many panel classes and one service behind a single Runnable. Most
 * kinds show or hide one view at the start or end of a fold, but kind 2 fades the service
 * overlay's panel and kind 14 reveals four slider cards and animates them into place.
 */
package app.actions;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Read only by run(); it is final, so an instance repeats the same step each time it is
     * posted.
     */
    public final int kind;
    /**
     * Either a panel view or the service, depending on kind; held as Object so one class covers
     * all of them.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind changes views, so post this runnable on the main thread.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 9:
                // End of theme 13's preview fold: the notification slider is hidden.
                ((app.volume18.VolumePanel) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            // Unlike the other kinds, this one starts an animation rather than setting visibility,
            // and it returns before the fade finishes.
            case 2: {
                // Start of the service's 200 ms hide animation: the panel fades out over the same
                // time. The end action (tasks.PanelStepRunnable kind 3) then hides the overlay.
                MyAccessibilityService service = (MyAccessibilityService) target;
                // alpha(0f) is an absolute target, so a panel at 0.6 and one at 1 both end
                // transparent after 200 ms; change this duration together with the hide
                // animation's.
                service.overlayView.panel.animate().alpha(0f).setDuration(200).start();
                return;
            }
            // Kinds 3 and 22 use GONE, dropping the view from layout, while the other hiding kinds
            // use INVISIBLE and keep its space.
            case 3:
                // End of theme 1's quick fold on side 0: the call row is behind the volume row.
                ((animation.VolumePanel) target).callRow.setVisibility(View.GONE);
                return;
            case 7:
                // End of theme 2's preview fold: the call slider is behind the volume slider.
                ((app.volume.panel2.VolumePanel) target).callCard.setVisibility(View.INVISIBLE);
                return;
            case 22:
                // End of theme 21's quick fold on side 0: the call slider is hidden.
                ((app.volume7.VolumeControlView) target).callSlider.setVisibility(View.GONE);
                return;
            case 27:
                // End of theme 27's preview fold: the do-not-disturb item is hidden.
                ((ui.control.ControlPanel) target).dndItem.setVisibility(View.INVISIBLE);
                return;
            case 12:
                // Start of theme 15's preview unfold: the notification slider shows before it slides out.
                ((ui.panel.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 28:
                // End of theme 28's preview fold: the alarm slider has slid behind the volume slider.
                ((app.ui.volume3.VolumePanelView) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 29:
                // Start of theme 29's preview unfold: the call tile shows before it slides out.
                ((app.volume19.VolumePanel) target).callTile.setVisibility(View.VISIBLE);
                return;
            case 10:
                // Start of theme 16's preview unfold: the call slider shows before it slides out.
                ((app.volume.SoundProfileView) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 14: {
                // Start of theme 20's expand on side 0: the four stream sliders show and slide in
                // while the main card slides away.
                app.volume9.VolumeMenuView panel = (app.volume9.VolumeMenuView) target;
                // Visibility comes first, because animating a card that is still hidden would move
                // it without drawing it.
                panel.topSliderCard.setVisibility(View.VISIBLE);
                panel.alarmSliderCard.setVisibility(View.VISIBLE);
                panel.notificationSliderCard.setVisibility(View.VISIBLE);
                panel.callSliderCard.setVisibility(View.VISIBLE);
                // translationX(0f) is absolute, so each card returns to its laid-out position from
                // any offset; all four start now with 250 ms and arrive together.
                panel.topSliderCard.animate().translationX(0f).setDuration(250).start();
                panel.alarmSliderCard.animate().translationX(0f).setDuration(250).start();
                panel.notificationSliderCard.animate().translationX(0f).setDuration(250).start();
                panel.callSliderCard.animate().translationX(0f).setDuration(250).start();
                return;
            }
            // Kinds not listed do nothing and touch no target.
            default:
                return;
        }
    }
}
