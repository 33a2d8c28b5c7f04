package app.volumepanel;

import com.welnotix.customvolume.volumecontrol.R;

import app.volume16.VolumeControlPanel;
import app.view2.VolumePanelBase;

/**
 * A single runnable serving many panels. caseIndex picks which panel class the target is cast to
 * and which child is shown or hidden.
 */
public final class VisibilityRunnable implements Runnable {
    public final int caseIndex;
    public final VolumePanelBase target;

    public VisibilityRunnable(VolumePanelBase target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        VolumePanelBase volumePanelBase = this.target;
        // caseIndex must match the target's class, or the cast throws ClassCastException. Any
        // index outside 0–10 falls to the VolumeControlPanel case.
        switch (this.caseIndex) {
            // Visibility 0 is VISIBLE, 8 is GONE (frees its layout space) and 4 is INVISIBLE
            // (keeps its space).
            case 0:
                ((VolumePanelView) volumePanelBase).alarmBar.setVisibility(0);
                return;
            case 1:
                ((animation.VolumePanel) volumePanelBase).callRow.setVisibility(0);
                return;
            case 2:
                ((app.volume15.VolumePanel2) volumePanelBase).callSlider.setVisibility(0);
                return;
            case 3:
                ((app.ui3.VolumePanel) volumePanelBase).callSlider.setVisibility(0);
                return;
            case 4:
                ((app.volume17.VolumePanelView) volumePanelBase).notificationBar.setVisibility(8);
                return;
            case 5:
                ((app.volume4.VolumePanel) volumePanelBase).alarmSlider.setVisibility(0);
                ((app.volume4.VolumePanel) volumePanelBase).mediaSlider.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 6:
                ((app.panel.VolumePanel) volumePanelBase).callVolumeView.setVisibility(0);
                return;
            case 7:
                ((app.volume6.VolumeControlView) volumePanelBase).notificationSlider.setVisibility(8);
                return;
            case 8:
                ((app.volume8.VolumePanel) volumePanelBase).alarmSlider.setVisibility(8);
                return;
            case 9:
                ((app.volume11.VolumePanel) volumePanelBase).notificationSlider.setVisibility(8);
                return;
            case 10:
                ((app.volume13.VolumePanel) volumePanelBase).callSlider.setVisibility(8);
                return;
            default:
                ((VolumeControlPanel) volumePanelBase).alarmSlider.setVisibility(4);
                return;
        }
    }
}
