/*
 * Changes the visibility of one slider on a volume panel when run, with the index choosing both
 * the concrete panel class and the slider. The target is held as VolumePanelBase and cast in run,
 * so it must be an instance of the class that its index names, or ClassCastException is thrown
 * before anything changes. The constructor only stores the two values, and each run makes one
 * setVisibility call with no other shared state.
 */
package animation;

import android.view.View;

import app.view2.VolumePanelBase;

/**
 * Changes the visibility of one slider of a volume panel.
 * The index selects the panel type and the slider.
 */
public final class ViewVisibilityTask2 implements Runnable {
    /**
     * Fixed at construction. Values 0 to 28 reach a specific case, and every other value reaches
     * the default.
     */
    public final int index;
    /**
     * A null target passes the cast but throws NullPointerException when run reads the field.
     */
    public final VolumePanelBase target;

    public ViewVisibilityTask2(VolumePanelBase target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        // Must run on the thread that owns the panel views, as Android requires for view changes.
        // Any index outside 0 to 28, negative ones included, falls to the default branch and
        // treats the target as the theme 39 overlay. Whether a slider is shown or hidden is fixed per
        // case.
        switch (index) {
            // Indices 0, 1, 5 to 11, 13, 16 to 19 and 23 to 26 use GONE. Indices 2 to 4, 12, 14,
            // 15 and 20 to 22 use VISIBLE. Index 27, index 28 and the default use INVISIBLE, which
            // keeps the layout space.
            case 0:
                ((VolumePanel) target).notificationRow.setVisibility(View.GONE);
                break;
            case 1:
                ((app.volume5.VolumeControlView) target).callSlider.setVisibility(View.GONE);
                break;
            case 2:
                ((volume.panel2.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((app.ui.cards.VolumePanel) target).notifySlider.setVisibility(View.VISIBLE);
                break;
            case 4:
                ((app.ui.volume2.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 5:
                ((app.volume.panel2.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 6:
                ((ui.volume4.VolumePanelView2) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 7:
                ((app.volume.VolumeView) target).callSlider.setVisibility(View.GONE);
                break;
            case 8:
                ((volume.ui.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 9:
                ((ui.panel.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 10:
                ((panel.VolumePanel) target).callSlider.setVisibility(View.GONE);
                break;
            case 11:
                ((app.volume12.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 12:
                ((sc.VolumeWidgetView) target).callSeekbar.setVisibility(View.VISIBLE);
                break;
            case 13:
                ((ui.volume5.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
                break;
            // With an app.volume.ui3.VolumePanel2 target, index 14 shows its callBar. Index 14
            // with any other panel type throws ClassCastException and no view changes.
            case 14:
                ((app.volume.ui3.VolumePanel2) target).callBar.setVisibility(View.VISIBLE);
                break;
            case 15:
                ((ui.volume.VolumePanel) target).callCard.setVisibility(View.VISIBLE);
                break;
            case 16:
                ((app.volume.panel.VolumePanelView) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 17:
                ((volume.panel.VolumePanel) target).notificationCard.setVisibility(View.GONE);
                break;
            case 18:
                ((app.volume7.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 19:
                ((app.control.VolumeControlView) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 20:
                ((app.volume10.VolumePanelView) target).alarmButton.setVisibility(View.VISIBLE);
                break;
            case 21:
                ((app.ui.controls.VolumePanelView) target).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 22:
                ((app.volumepanel2.VolumePanelView) target).callSlider.setVisibility(View.VISIBLE);
                break;
            case 23:
                ((app.volume.panel3.VolumePanelView) target).notificationButton.setVisibility(View.GONE);
                break;
            case 24:
                ((ui.control.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 25:
                ((app.volume2.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 26:
                ((app.ui.panel.VolumePanelView) target).notificationVolumeView.setVisibility(View.GONE);
                break;
            case 27:
                ((app.volume.ui.ExpandableVolumeView) target).callVolumeBar.setVisibility(View.INVISIBLE);
                break;
            case 28:
                ((app.panel2.VolumePanel2) target).alarmSlider.setVisibility(View.INVISIBLE);
                break;
            // Reached for index 29, for -1 or for any other unlisted value. Here the target is
            // cast to app.ui.panel2.VolumePanelView, a class that no numbered case uses.
            default:
                ((app.ui.panel2.VolumePanelView) target).notificationRow.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
