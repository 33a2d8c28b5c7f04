/*
 * Runnable that casts its target panel to one of several concrete panel classes, chosen by
 * caseIndex, and makes one child view visible, gone or invisible. Each index assumes a specific
 * panel type, so pairing an index with any other panel throws ClassCastException when run.
 */
package app.volumepanel;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.R;

import app.volume16.VolumeControlPanel;
import app.view2.VolumePanelBase;

public final class VisibilityRunnable implements Runnable {
    /**
     * Selects the branch in run and therefore the concrete class that target must be.
     */
    public final int caseIndex;
    public final VolumePanelBase target;

    public VisibilityRunnable(VolumePanelBase target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        VolumePanelBase volumePanelBase = this.target;
        switch (this.caseIndex) {
            // GONE frees a view's layout space and INVISIBLE keeps it.
            case 0:
                ((VolumePanelView) volumePanelBase).alarmBar.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((animation.VolumePanel) volumePanelBase).callRow.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((app.volume15.VolumePanel2) volumePanelBase).callSlider.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((app.ui3.VolumePanel) volumePanelBase).callSlider.setVisibility(View.VISIBLE);
                return;
            case 4:
                ((app.volume17.VolumePanelView) volumePanelBase).notificationBar.setVisibility(View.GONE);
                return;
            // The only case with two effects: it shows the alarm slider and also gives the media
            // slider the bg_black_left background.
            case 5:
                ((app.volume4.VolumePanel) volumePanelBase).alarmSlider.setVisibility(View.VISIBLE);
                ((app.volume4.VolumePanel) volumePanelBase).mediaSlider.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 6:
                ((app.panel.VolumePanel) volumePanelBase).callVolumeView.setVisibility(View.VISIBLE);
                return;
            case 7:
                ((app.volume6.VolumeControlView) volumePanelBase).notificationSlider.setVisibility(View.GONE);
                return;
            case 8:
                ((app.volume8.VolumePanel) volumePanelBase).alarmSlider.setVisibility(View.GONE);
                return;
            case 9:
                ((app.volume11.VolumePanel) volumePanelBase).notificationSlider.setVisibility(View.GONE);
                return;
            case 10:
                ((app.volume13.VolumePanel) volumePanelBase).callSlider.setVisibility(View.GONE);
                return;
            // Every index outside 0 to 10, negatives included, ends here and hides the alarm
            // slider of a VolumeControlPanel while keeping its space.
            default:
                ((VolumeControlPanel) volumePanelBase).alarmSlider.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
