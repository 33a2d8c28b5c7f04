/*
 * Runs one deferred view change, picked by an int kind, against a panel or service object that is
 * held as a plain Object. A caller builds it with a target and a kind and posts it at the start or
 * end of a fold, unfold, expand or collapse animation. run then casts target to the type that kind
 * expects and changes one view's visibility. Most kinds close an animation by hiding a slider,
 * card or row, a few open one by showing it, and kind 3 finishes the accessibility service's hide.
 * The same kind number means something else in PanelStepTask, PanelVisibilityAction and
 * PanelVisibilityTask, so a kind only has meaning together with the class it is given to.
 */
package tasks;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

/**
 * The app's own deferred actions, chosen by kind.
 */
public final class PanelStepRunnable implements Runnable {

    /**
     * Selects the branch in run. The cases here cover 3 through 29, and any other value, such as
     * 0, 1 or 2, falls to the default and changes nothing.
     */
    public final int kind;
    /**
     * Held untyped so that one class serves every panel type, and cast only inside the chosen
     * case. A null target therefore goes unnoticed until run: casting null succeeds, and reading a
     * field through it throws NullPointerException.
     */
    public final Object target;

    /**
     * Stores both values without checks, and nothing happens until run is called. Both fields are
     * final, so one instance performs the same step every time it runs.
     */
    public PanelStepRunnable(Object target, int kind) {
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
            // Hides the same alarmSlider that PanelStepTask kind 11 shows again at the start of
            // theme 13's unfold, so those two classes together give that panel its hide and show.
            case 10:
                // End of theme 13's preview fold: the alarm slider is hidden.
                ((app.volume18.VolumePanel) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            // In PanelStepTask, kind 5 instead hides the call slider of a RingerMenuLayout.
            // Handing a kind meant for that class to this one casts to the wrong type.
            case 5:
                // End of theme 12's quick fold on side 1: the notification slider is behind the volume slider.
                ((app.volume5.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                return;
            // A preview fold ends with INVISIBLE, which keeps the item's space in the layout so
            // the panel keeps its size. The quick folds use GONE, which frees the space and lets
            // the remaining views close up.
            case 9:
                // End of theme 11's preview fold: the notification item is hidden.
                ((ui.volume4.VolumePanelView) target).notifyItem.setVisibility(View.INVISIBLE);
                return;
            // The static running flag is checked before the cast, so once the service has stopped
            // this kind returns without touching target at all.
            case 3: {
                // End of the service's hide animation: remove the overlay window, then build the
                // panel afresh (hideOverlay strips it), hidden and ready for the next animateIn.
                // A tap starts the timer on key down and up, so a second end finds the overlay
                // removed and keeps the panel already rebuilt (and its observers).
                if (!MyAccessibilityService.running) return;
                MyAccessibilityService service = (MyAccessibilityService) target;
                // The order matters: setupPanel rebuilds what hideOverlay strips. Calling them the
                // other way round would build a panel and then lose it to hideOverlay. setupPanel
                // is reached through overlayView, so that field must still be set after
                // hideOverlay returns.
                service.hideOverlay();
                service.overlayView.setupPanel();
                return;
            }
            case 4:
                // End of theme 1's quick fold on side 1: the alarm row is behind the volume row.
                ((animation.VolumePanel) target).alarmRow.setVisibility(View.GONE);
                return;
            case 8:
                // End of theme 2's preview fold: the notification slider is behind the volume slider.
                ((app.volume.panel2.VolumePanel) target).notificationCard.setVisibility(View.INVISIBLE);
                return;
            case 22:
                // End of theme 21's quick fold on side 1: the alarm slider is hidden.
                ((app.volume7.VolumeControlView) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 23:
                // End of theme 22's quick fold on side 1: the notification slider is hidden.
                ((app.control.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 24:
                // End of theme 23's quick fold on side 1: the call card is hidden.
                ((app.volume10.VolumePanelView) target).callButton.setVisibility(View.GONE);
                return;
            case 25:
                // End of theme 25's preview fold: the call item is hidden.
                ((app.volumepanel2.VolumePanel) target).callItem.setVisibility(View.INVISIBLE);
                return;
            case 26:
                // End of theme 26's preview fold: the silent slider is hidden.
                ((app.volume.panel3.VolumeControlPanel) target).silentSlider.setVisibility(View.INVISIBLE);
                return;
            case 27:
                // End of theme 27's preview fold: the alarm item is hidden.
                ((ui.control.ControlPanel) target).alarmItem.setVisibility(View.INVISIBLE);
                return;
            // Show-at-start kinds set VISIBLE before the slide begins, because a view that is
            // INVISIBLE or GONE is not drawn and would move unseen.
            case 13:
                // Start of theme 15's preview unfold: the alarm slider shows before it slides out.
                ((ui.panel.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 28:
                // Start of theme 28's preview unfold: the call slider shows before it slides out.
                ((app.ui.volume3.VolumePanelView) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 29:
                // Start of theme 29's preview unfold: the notification tile shows before it slides out.
                ((app.volume19.VolumePanel) target).notifyTile.setVisibility(View.VISIBLE);
                return;
            case 21:
                // End of theme 3's quick fold on side 0: the call card is behind the music card.
                ((volume.panel.VolumePanel) target).callCard.setVisibility(View.GONE);
                return;
            case 15:
                // End of theme 31's quick fold on side 0: the notification slider is behind the music slider.
                ((app.volume12.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 16:
                // End of theme 32's quick fold on side 0: the notification slider is behind the volume slider.
                ((sc.VolumeWidgetView) target).notificationSeekbar.setVisibility(View.GONE);
                return;
            case 17:
                // End of theme 33's quick fold on side 0: the notification slider is behind the volume slider.
                ((ui.volume5.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 11:
                // Start of theme 16's preview unfold: the notification slider shows before it slides out.
                ((app.volume.SoundProfileView) target).notifySlider.setVisibility(View.VISIBLE);
                return;
            case 12:
                // Start of theme 14's preview unfold: the notification slider shows before it slides out.
                ((volume.ui.ControlPanel) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 18:
                // End of theme 34's quick fold on side 0: the notification bar is behind the volume bar.
                ((app.volume.ui3.VolumePanel2) target).notificationBar.setVisibility(View.GONE);
                return;
            case 7:
                // End of theme 17's preview fold: the call slider is behind the volume slider.
                ((app.ui.volume2.ControlPanelView) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 6:
                // End of theme 18's collapse on side 1: the call slider is folded away.
                ((volume.panel2.VolumePanelView) target).callSlider.setVisibility(View.GONE);
                return;
            // Hides mainWelroFen on app.volume9.VolumeMenuView. PanelStepTask kind 15 (side 1) and
            // PanelVisibilityAction kind 13 (side 0) make it visible again and slide it back to
            // translationX 0 when the collapse ends.
            case 14:
                // End of theme 20's expand on side 0: the main card has slid away.
                ((app.volume9.VolumeMenuView) target).mainWelroFen.setVisibility(View.INVISIBLE);
                return;
            case 19:
                // End of theme 35's quick fold on side 0: the notification card is behind the volume card.
                ((ui.volume.VolumePanel) target).notificationCard.setVisibility(View.GONE);
                return;
            case 20:
                // End of theme 36's quick fold on side 0: the notification slider is behind the volume slider.
                ((app.volume.panel.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
                return;
            // Unknown kinds return quietly instead of throwing. A kind meant for one of the
            // sibling classes either does nothing here or takes a branch written for another view
            // type.
            default:
                return;
        }
    }
}
