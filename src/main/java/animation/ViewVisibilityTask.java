/*
 * Runnable whose single switch maps each kind from 0 to 28 to a cast of target to one concrete
 * VolumePanelBase subclass and one visibility call on a public child field. Kind and target type
 * must agree, or the cast throws ClassCastException when run, not when the task is constructed.
 * Both fields are final, so one instance always performs the same change, and running it again
 * repeats that change with no further effect.
 */
package animation;

import android.view.View;

import app.view2.VolumePanelBase;

// Shows or hides one view of a volume panel; kind selects the panel and the view.
public final class ViewVisibilityTask implements Runnable {
    /**
     * Declared as the base type; the concrete class is checked only by the cast in run.
     */
    public final VolumePanelBase target;

    /**
     * Kind numbers belong to this class alone: kind 1 here hides the notificationSlider of
     * app.volume5.VolumeControlView, while kind 1 of VisibilityRunnable targets another panel, so
     * the two numberings cannot be swapped.
     */
    public final int kind;

    public ViewVisibilityTask(VolumePanelBase target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * setVisibility touches views, so run belongs on the thread that owns them, as with animator
     * start and end actions.
     */
    @Override
    public final void run() {
        // Any kind outside 0 to 28 falls through to the final cast to the theme 39 overlay and
        // is not rejected. GONE frees the view's layout space, INVISIBLE keeps it, and VISIBLE
        // shows it.
        switch (this.kind) {
            // Kinds 0 to 2 use GONE, 3 to 5 VISIBLE, 6 to 11 GONE, 12 to 17 VISIBLE, 18 to 20
            // GONE, 21 and 22 VISIBLE, 23 to 26 GONE, and 27 and 28 INVISIBLE. The unqualified
            // VolumePanel here is this package's class, since no import names another.
            case 0:
                ((VolumePanel)target).alarmRow.setVisibility(View.GONE);
                return;
            case 1:
                ((app.volume5.VolumeControlView)target).notificationSlider.setVisibility(View.GONE);
                return;
            case 2:
                ((volume.panel2.VolumePanelView)target).callSlider.setVisibility(View.GONE);
                return;
            case 3:
                ((app.ui.cards.VolumePanel)target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 4:
                ((app.ui.volume2.VolumePanel)target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 5:
                ((app.volume.panel2.VolumePanel2)target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 6:
                ((ui.volume4.VolumePanelView2)target).alarmSlider.setVisibility(View.GONE);
                return;
            case 7:
                ((app.volume18.VolumePanel2)target).callSlider.setVisibility(View.GONE);
                return;
            case 8:
                ((app.volume.VolumeView)target).ringSlider.setVisibility(View.GONE);
                return;
            case 9:
                ((volume.ui.VolumePanel)target).callSlider.setVisibility(View.GONE);
                return;
            case 10:
                ((ui.panel.VolumePanel2)target).alarmSlider.setVisibility(View.GONE);
                return;
            // Each case names one public field of its panel, so renaming that field or changing
            // its type to a non-View breaks only that case.
            case 11:
                ((panel.VolumePanel)target).ringSlider.setVisibility(View.GONE);
                return;
            case 12:
                ((app.volume12.VolumePanel2)target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 13:
                ((sc.VolumeWidgetView)target).notificationSeekbar.setVisibility(View.VISIBLE);
                return;
            case 14:
                ((ui.volume5.VolumePanel2)target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 15:
                ((app.volume.ui3.VolumePanel2)target).notificationBar.setVisibility(View.VISIBLE);
                return;
            case 16:
                ((ui.volume.VolumePanel)target).notificationCard.setVisibility(View.VISIBLE);
                return;
            case 17:
                ((app.volume.panel.VolumePanelView)target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 18:
                ((volume.panel.VolumePanel)target).alarmCard.setVisibility(View.GONE);
                return;
            case 19:
                ((app.volume7.VolumeControlView)target).alarmSlider.setVisibility(View.GONE);
                return;
            case 20:
                ((app.control.VolumeControlView)target).alarmSlider.setVisibility(View.GONE);
                return;
            case 21:
                ((app.ui.controls.VolumePanelView)target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 22:
                ((app.volumepanel2.VolumePanelView)target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 23:
                ((app.volume.panel3.VolumePanelView)target).alarmButton.setVisibility(View.GONE);
                return;
            case 24:
                ((ui.control.VolumePanel)target).alarmSlider.setVisibility(View.GONE);
                return;
            case 25:
                ((app.ui.volume3.VolumePanel)target).callSlider.setVisibility(View.GONE);
                return;
            case 26:
                ((app.ui.panel.VolumePanelView)target).alarmVolumeView.setVisibility(View.GONE);
                return;
            case 27:
                ((app.volume.ui.ExpandableVolumeView)target).notificationVolumeBar.setVisibility(View.INVISIBLE);
                return;
            case 28:
                ((app.panel2.VolumePanel2)target).callSlider.setVisibility(View.INVISIBLE);
                return;
        }
        ((app.ui.panel2.VolumePanelView)target).alarmRow.setVisibility(View.INVISIBLE);
    }
}
