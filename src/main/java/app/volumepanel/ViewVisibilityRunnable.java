package app.volumepanel;

import app.view2.VolumePanelBase;

import com.welnotix.customvolume.volumecontrol.R;

/**
 * Runs one deferred visibility change on a volume panel; the action index picks the panel type and the view.
 */
public final class ViewVisibilityRunnable implements Runnable {

    public final int action;
    public final VolumePanelBase target;

    /**
     * The action index must match the runtime type of the target; a mismatch is only found when
     * run() executes, as a ClassCastException.
     */
    public ViewVisibilityRunnable(VolumePanelBase volumeViewBase, int action) {
        this.action = action;
        this.target = volumeViewBase;
    }

    @Override
    public final void run() {
        VolumePanelBase volumeViewBase = this.target;
        // Visibility codes follow View: 0 is VISIBLE, 4 is INVISIBLE and keeps its layout space, 8
        // is GONE and frees it.
        switch (action) {
            case 0:
                ((VolumePanelView) volumeViewBase).notificationBar.setVisibility(0);
                return;
            case 1:
                ((volume.controls.VolumeControlView) volumeViewBase).alarmSlider.setVisibility(4);
                return;
            case 2:
                ((app.volume15.VolumePanel2) volumeViewBase).alarmSlider.setVisibility(4);
                return;
            case 3:
                // Hiding the alarm slider also swaps the volume slider background in the same run,
                // so the two changes always appear together.
                app.ui3.VolumePanel volumePanel = (app.ui3.VolumePanel) volumeViewBase;
                volumePanel.alarmSlider.setVisibility(8);
                volumePanel.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 4:
                ((app.volume17.VolumePanelView) volumeViewBase).callBar.setVisibility(8);
                return;
            case 5:
                app.volume3.VolumePanel volumePanel2 = (app.volume3.VolumePanel) volumeViewBase;
                volumePanel2.alarmVolumeSeekBar.setVisibility(0);
                volumePanel2.mainSeekBar.setBackgroundResource(R.drawable.bg_black_right);
                return;
            case 6:
                ((app.volume4.VolumePanel) volumeViewBase).ringSlider.setVisibility(0);
                return;
            case 7:
                app.panel.VolumePanel volumePanel3 = (app.panel.VolumePanel) volumeViewBase;
                volumePanel3.alarmVolumeView.setVisibility(8);
                volumePanel3.mainVolumeView.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 8:
                ((app.volume6.VolumeControlView) volumeViewBase).callSlider.setVisibility(8);
                return;
            case 9:
                ((app.volume8.VolumePanel) volumeViewBase).notSlider.setVisibility(8);
                return;
            case 10:
                ((app.volume11.VolumePanel) volumeViewBase).callSlider.setVisibility(8);
                return;
            case 11:
                ((app.volume13.VolumePanel) volumeViewBase).alarmSlider.setVisibility(8);
                return;
            // Every index above 11, and any negative index, lands here and casts to
            // app.volume16.VolumeControlPanel.
            default:
                ((app.volume16.VolumeControlPanel) volumeViewBase).notSlider.setVisibility(4);
                return;
        }
    }
}
