/*
 * Runs one deferred visibility change on a panel view, with kind choosing both the step and the
 * panel type that target is cast to. It shares its simple name with the classes in callback and
 * callend. Each of them has its own kind table, so a kind number is meaningful only together with
 * the class it is given to. An unknown kind returns without touching target.
 */
package callbacks;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class CallEndAction2 implements Runnable {

    /**
     * Ten kinds are handled: nine hide a view and kind 14 shows one. The cases are listed out of
     * numeric order, which switch matching does not depend on.
     */
    public final int kind;
    public final Object target;

    public CallEndAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 9:
                // End of theme 10's preview fold: the notification slider is hidden.
                ((panel.ControlPanel) target).notSlider.setVisibility(View.INVISIBLE);
                return;
            case 5:
                // End of theme 2's quick fold on side 1: the alarm slider is behind the volume slider.
                ((app.volume.panel2.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 19:
                // End of theme 23's quick fold on side 0: the alarm card is hidden.
                ((app.volume10.VolumePanelView) target).alarmButton.setVisibility(View.GONE);
                return;
            case 21:
                // End of theme 25's quick fold on side 0: the call slider is hidden.
                ((app.volumepanel2.VolumePanelView) target).callSlider.setVisibility(View.GONE);
                return;
            case 23:
                // End of theme 27's quick fold on side 1: the notification slider is hidden.
                ((ui.control.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 11:
                // End of theme 32's fold on side 0: the alarm slider is behind the volume slider.
                ((sc.VolumeWidgetView) target).alarmSeekbar.setVisibility(View.GONE);
                return;
            case 12:
                // End of theme 33's fold on side 1: the notification slider is behind the volume slider.
                ((ui.volume5.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
                return;
            case 4:
                // End of theme 17's collapse on side 0: the call slider is folded away.
                ((app.ui.volume2.VolumePanel) target).callSlider.setVisibility(View.GONE);
                return;
            case 2:
                // End of theme 18's collapse on side 0: the alarm slider is folded away.
                ((volume.panel2.VolumePanelView) target).alarmSlider.setVisibility(View.GONE);
                return;
            case 14:
                // Start of theme 35's unfold on side 0: the call card shows before it slides out.
                ((ui.volume.VolumePanel) target).callCard.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
