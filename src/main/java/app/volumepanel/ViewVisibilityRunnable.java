/*
 * Holds a VolumePanelBase and an action index and, when run, casts the panel to the subclass
 * chosen by the index and changes one view's visibility. Cases 3, 5 and 7 also set the background
 * of the panel's main slider in the same step. It gets bg_black_full when the alarm view is
 * removed and bg_black_right when it is shown. A panel whose class does not fit its index throws
 * ClassCastException only when run executes.
 */
package app.volumepanel;

import android.view.View;
import app.view2.VolumePanelBase;

import com.welnotix.customvolume.volumecontrol.R;

/**
 * Runs one deferred visibility change on a volume panel; the action index picks the panel type and the view.
 */
public final class ViewVisibilityRunnable implements Runnable {

    public final int action;
    /**
     * Typed VolumePanelBase, so every branch downcasts it to one concrete panel class; null throws
     * NullPointerException in every branch.
     */
    public final VolumePanelBase target;

    public ViewVisibilityRunnable(VolumePanelBase volumeViewBase, int action) {
        this.action = action;
        this.target = volumeViewBase;
    }

    @Override
    public final void run() {
        VolumePanelBase volumeViewBase = this.target;
        // INVISIBLE keeps a view's layout space and GONE frees it.
        switch (action) {
            // Example: action 9 casts to app.volume8.VolumePanel and sets its notSlider to GONE,
            // freeing its space.
            case 0:
                ((VolumePanelView) volumeViewBase).notificationBar.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((volume.controls.VolumeControlView) volumeViewBase).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((app.volume15.VolumePanel2) volumeViewBase).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 3:
                app.ui3.VolumePanel volumePanel = (app.ui3.VolumePanel) volumeViewBase;
                volumePanel.alarmSlider.setVisibility(View.GONE);
                volumePanel.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 4:
                ((app.volume17.VolumePanelView) volumeViewBase).callBar.setVisibility(View.GONE);
                return;
            case 5:
                // Showing alarmVolumeSeekBar comes with bg_black_right on mainSeekBar, the reverse
                // of cases 3 and 7.
                app.volume3.VolumePanel volumePanel2 = (app.volume3.VolumePanel) volumeViewBase;
                volumePanel2.alarmVolumeSeekBar.setVisibility(View.VISIBLE);
                volumePanel2.mainSeekBar.setBackgroundResource(R.drawable.bg_black_right);
                return;
            case 6:
                ((app.volume4.VolumePanel) volumeViewBase).ringSlider.setVisibility(View.VISIBLE);
                return;
            case 7:
                // Same pattern as case 3 on a different panel class: the alarm view is removed
                // with GONE, then the main view gets bg_black_full.
                app.panel.VolumePanel volumePanel3 = (app.panel.VolumePanel) volumeViewBase;
                volumePanel3.alarmVolumeView.setVisibility(View.GONE);
                volumePanel3.mainVolumeView.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 8:
                ((app.volume6.VolumeControlView) volumeViewBase).callSlider.setVisibility(View.GONE);
                return;
            case 9:
                ((app.volume8.VolumePanel) volumeViewBase).notSlider.setVisibility(View.GONE);
                return;
            case 10:
                ((app.volume11.VolumePanel) volumeViewBase).callSlider.setVisibility(View.GONE);
                return;
            case 11:
                ((app.volume13.VolumePanel) volumeViewBase).alarmSlider.setVisibility(View.GONE);
                return;
            // Every index above 11, and any negative index, lands here and casts to
            // app.volume16.VolumeControlPanel.
            default:
                ((app.volume16.VolumeControlPanel) volumeViewBase).notSlider.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
