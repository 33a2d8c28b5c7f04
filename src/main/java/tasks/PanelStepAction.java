/*
 * Maps twenty-two kind codes to deferred view steps, each on its own panel type: run() casts
 * target to the type that kind expects and changes visibility, and for kind 15 it also starts
 * slide animations. Unlisted kinds, such as 0 to 4, 10, 25 or 27, return without touching target,
 * so any target, even null, is harmless for them.
 */
package tasks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class PanelStepAction implements Runnable {

    /**
     * kind is fixed at construction, so one instance always runs the same case.
     */
    public final int kind;
    /**
     * Typed as Object because the cases need unrelated panel classes; the cast happens only in
     * run().
     */
    public final Object target;

    /**
     * Takes target first and kind second; nothing is validated until run().
     */
    public PanelStepAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Most cases set GONE, which removes the view from layout; cases 14, 12, 13, 29 and 11 use
     * INVISIBLE, which keeps its space.
     */
    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // Same cast and view as runnables.ActionRunnable's kind 4.
            case 5:
                // End of theme 12's quick fold on side 0: the alarm slider is behind the volume slider.
                ((app.volume5.VolumeControlView) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 14:
                // End of theme 10's preview fold: the alarm slider is hidden.
                ((panel.ControlPanel) target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            // Undoes handlers.PanelRunnable's kind 11, which makes this slider VISIBLE.
            case 12:
                // End of theme 14's preview fold: the call slider has slid behind the volume slider.
                ((volume.ui.ControlPanel) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            // The reverse of runnables.AlarmEndRunnable's kind 6, which shows this same slider.
            case 9:
                // End of theme 2's quick fold on side 1: the notification slider is behind the volume slider.
                ((app.volume.panel2.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 23:
                // End of theme 22's quick fold on side 0: the alarm slider is hidden.
                ((app.control.VolumeControlView) target).alarmSlider.setVisibility(View.GONE);
                return;
            // Same target type and view as handlers.ActionRunnable's case 24.
            case 24:
                // End of theme 23's quick fold on side 0: the notification card is hidden.
                ((app.volume10.VolumePanelView) target).ringerButton.setVisibility(View.GONE);
                return;
            case 26:
                // End of theme 25's quick fold on side 1: the alarm slider is hidden.
                ((app.volumepanel2.VolumePanelView) target).alarmSlider.setVisibility(View.GONE);
                return;
            // Reverses handlers.AlarmEndAction's kind 22, which shows this slider.
            case 28:
                // End of theme 27's quick fold on side 1: the call slider is hidden.
                ((ui.control.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            case 13:
                // End of theme 15's preview fold: the notification slider is behind the volume slider.
                ((ui.panel.VolumePanel) target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            case 29:
                // End of theme 29's preview fold: the call tile has slid behind the volume tile.
                ((app.volume19.VolumePanel) target).callTile.setVisibility(View.INVISIBLE);
                return;
            case 22:
                // End of theme 3's fold on side 1: the notification card is behind the music card.
                ((volume.panel.VolumePanel) target).notificationCard.setVisibility(View.GONE);
                return;
            case 11:
                // End of theme 16's preview fold: the call slider has slid behind the volume slider.
                ((app.volume.SoundProfileView) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 16:
                // End of theme 31's fold on side 0: the call slider is behind the music slider.
                ((app.volume12.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            // Kind 17 here hides sc.VolumeWidgetView's notification seekbar, while
            // runnables.ActionRunnable uses 17 for a different panel type, so kind codes mean
            // something only within their own class.
            case 17:
                // End of theme 32's fold on side 0: the notification slider is behind the volume slider.
                ((sc.VolumeWidgetView) target).notificationSeekbar.setVisibility(View.GONE);
                return;
            case 18:
                // End of theme 33's fold on side 1: the call slider is behind the volume slider.
                ((ui.volume5.VolumePanel2) target).callSlider.setVisibility(View.GONE);
                return;
            case 19:
                // End of theme 34's fold on side 0: the alarm bar is behind the volume bar.
                ((app.volume.ui3.VolumePanel2) target).alarmBar.setVisibility(View.GONE);
                return;
            case 8:
                // End of theme 17's collapse on side 1: the alarm slider is folded away.
                ((app.ui.volume2.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                return;
            // Same cast and view as runners.ActionRunnable's kind 5; only the kind differs.
            case 6:
                // End of theme 18's collapse on side 0: the notification slider is folded away.
                ((volume.panel2.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
                return;
            // Same cast and view as runnables.ActionRunnable's kind 6.
            case 7:
                // End of theme 19's collapse on side 0: the call slider is folded away.
                ((app.ui.cards.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            // Case 15 is the only one that shows views and the only one that animates.
            case 15: {
                // Start of theme 20's expand on side 1: the four stream sliders show and slide in
                // while the main card slides away.
                app.volume9.VolumeMenuView panel = (app.volume9.VolumeMenuView) target;
                // Each card is made visible before its animation starts, so the slide can be seen
                // from its first frame.
                panel.topSliderCard.setVisibility(View.VISIBLE);
                panel.alarmSliderCard.setVisibility(View.VISIBLE);
                panel.notificationSliderCard.setVisibility(View.VISIBLE);
                panel.callSliderCard.setVisibility(View.VISIBLE);
                // translationX(0f) is absolute, so each card moves from wherever it sits back to
                // its layout position over 250 ms; all four are started in this same run.
                panel.topSliderCard.animate().translationX(0f).setDuration(250).start();
                panel.alarmSliderCard.animate().translationX(0f).setDuration(250).start();
                panel.notificationSliderCard.animate().translationX(0f).setDuration(250).start();
                panel.callSliderCard.animate().translationX(0f).setDuration(250).start();
                return;
            }
            // Same step as runnables.ActionRunnable's case 19, under a different kind.
            case 20:
                // End of theme 35's fold on side 0: the alarm card is behind the volume card.
                ((ui.volume.VolumePanel) target).alarmCard.setVisibility(View.GONE);
                return;
            case 21:
                // End of theme 36's fold on side 0: the notification slider is behind the volume slider.
                ((app.volume.panel.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
