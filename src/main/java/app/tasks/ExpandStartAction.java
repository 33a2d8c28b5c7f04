/*
 * Holds a target object and an int kind, and on run applies the one step that kind selects. Most
 * kinds set a single child view of some panel to VISIBLE, INVISIBLE or GONE. Kind 1 rebuilds the
 * accessibility service's overlay panel, and kind 12 hides four slider cards and slides the main
 * card back. Each case casts target to a different class, so whoever creates the runnable must
 * pair each kind with an object of that class. Kinds with no case, such as 0, 4, 8, 13, 15, 19, 22
 * and 23, do nothing.
 */
package app.tasks;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class ExpandStartAction implements Runnable {

    /**
     * Selects the branch in run and is fixed at construction, so one instance always performs the
     * same step each time it runs.
     */
    public final int kind;
    /**
     * Typed as Object because each kind needs a different class; it is cast only inside run, so a
     * wrong pairing is not caught until the runnable executes.
     */
    public final Object target;

    /**
     * Both arguments are stored as given, target first, with no checks.
     */
    public ExpandStartAction(Object target, int kind) {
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
            // INVISIBLE, as here, keeps the view's space in the layout, whereas the cases that use
            // GONE drop the view from layout so its siblings are laid out without it.
            case 7:
                // End of theme 13's preview fold: the call slider is hidden.
                ((app.volume18.VolumePanel) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 3:
                // End of theme 12's quick fold on side 0: the call slider is behind the volume slider.
                ((app.volume5.VolumeControlView) target).callSlider.setVisibility(View.GONE);
                return;
            case 11:
                // Start of theme 10's preview unfold: the notification slider shows before it slides out.
                ((panel.ControlPanel) target).notSlider.setVisibility(View.VISIBLE);
                return;
            // The braces limit the local service variable to this case.
            case 1: {
                // After volume_update hid the overlay: rebuild the panel for the theme and side
                // that were just stored, so the next key press shows it.
                MyAccessibilityService service = (MyAccessibilityService) target;
                // overlayView is dereferenced directly, so it must already be set on the service
                // by the time this runnable runs.
                service.overlayView.setupPanel();
                return;
            }
            case 2:
                // End of theme 1's quick fold on side 0: the notification row is behind the volume row.
                ((animation.VolumePanel) target).notificationRow.setVisibility(View.GONE);
                return;
            case 16:
                // End of theme 21's quick fold on side 0: the notification slider is hidden.
                ((app.volume7.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 17:
                // End of theme 22's quick fold on side 0: the call slider is hidden.
                ((app.control.VolumeControlView) target).callSlider.setVisibility(View.GONE);
                return;
            case 18:
                // End of theme 23's quick fold on side 1: the alarm card is hidden.
                ((app.volume10.VolumePanelView) target).alarmButton.setVisibility(View.GONE);
                return;
            case 20:
                // End of theme 25's quick fold on side 1: the call slider is hidden.
                ((app.volumepanel2.VolumePanelView) target).callSlider.setVisibility(View.GONE);
                return;
            case 21:
                // End of theme 27's preview fold: the call item is hidden.
                ((ui.control.ControlPanel) target).callItem.setVisibility(View.INVISIBLE);
                return;
            case 10:
                // Start of theme 15's preview unfold: the call slider shows before it slides out.
                ((ui.panel.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 24:
                // Start of theme 30's preview unfold: the call card shows before it slides out.
                ((app.volume2.VolumeControlPanel) target).callCard.setVisibility(View.VISIBLE);
                return;
            case 25:
                // Start of theme 4's preview unfold: the call slider shows before it slides out.
                ((app.ui.panel.QuickPanelLayout) target).callItem.setVisibility(View.VISIBLE);
                return;
            case 9:
                // End of theme 14's preview fold: the alarm slider is behind the volume slider.
                ((volume.ui.ControlPanel) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 6:
                // End of theme 17's collapse on side 1: the call slider is folded away.
                ((app.ui.volume2.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            case 5:
                // End of theme 19's collapse on side 1: the notification slider is folded away.
                ((app.ui.cards.VolumePanel) target).notifySlider.setVisibility(View.GONE);
                return;
            case 12: {
                // End of theme 20's collapse on side 1: the stream sliders are off screen, so
                // they hide and the main card comes back to its place.
                app.volume9.VolumeMenuView panel = (app.volume9.VolumeMenuView) target;
                // INVISIBLE keeps each card's layout space, so the positions of the views around
                // the four cards stay where they were.
                panel.topSliderCard.setVisibility(View.INVISIBLE);
                panel.alarmSliderCard.setVisibility(View.INVISIBLE);
                panel.notificationSliderCard.setVisibility(View.INVISIBLE);
                panel.callSliderCard.setVisibility(View.INVISIBLE);
                // The card is made visible before its animation starts, so the slide back can be
                // seen.
                panel.mainWelroFen.setVisibility(View.VISIBLE);
                // translationX 0 returns the card to its laid-out position over 250 ms from
                // whatever offset it has now; for example, from -300 px it moves right by 300 px.
                // start() begins at once, and run returns without waiting for the animation to
                // finish.
                panel.mainWelroFen.animate().translationX(0f).setDuration(250).start();
                return;
            }
            case 14:
                // End of theme 35's fold on side 0: the call card is behind the volume card.
                ((ui.volume.VolumePanel) target).callCard.setVisibility(View.GONE);
                return;
            case 26:
                // Start of theme 37's preview unfold: the ringer bar shows before it slides out.
                ((app.volume.ui.VolumeControlPanel) target).ringerBar.setVisibility(View.VISIBLE);
                return;
            case 27:
                // Start of theme 38's preview unfold: the alarm row shows before it slides out.
                ((app.panel2.VolumePanel) target).alarmRow.setVisibility(View.VISIBLE);
                return;
            case 28:
                // Start of theme 39's unfold on side 0: the alarm row shows before it slides out.
                ((app.ui.panel2.VolumePanelView) target).alarmRow.setVisibility(View.VISIBLE);
                return;
            case 29:
                // Start of theme 40's unfold on side 0: the alarm slider shows before it slides out.
                ((ui.volume2.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            // Any kind without a case, including negatives and every value above 29, returns
            // without casting or touching target.
            default:
                return;
        }
    }
}
