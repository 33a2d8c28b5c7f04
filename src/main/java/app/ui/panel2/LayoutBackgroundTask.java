/*
 * Runs one visibility change on one of several volume panel layouts, picked by an int fixed at
 * construction. run reads the selector, casts the stored RelativeLayout to the panel class tied to
 * that case, and shows or hides one named child. Cases 5 and 7 also set a background drawable on a
 * second child. The selector and the layout's real class must agree, or the cast throws
 * ClassCastException. As a Runnable it can be posted or used as an animation action.
 */
package app.ui.panel2;

import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.R;

public final class LayoutBackgroundTask implements Runnable {
    public final RelativeLayout target;
    public final int type;

    public LayoutBackgroundTask(RelativeLayout relativeLayout, int i) {
        this.type = i;
        this.target = relativeLayout;
    }

    @Override
    public final void run() {
        int i = this.type;
        RelativeLayout relativeLayout = this.target;
        // Values 0 to 11 pick a case; every other value, negatives included, falls to default,
        // which expects an app.volume16.VolumeControlPanel.
        switch (i) {
            case 0:
                ((VolumePanelView) relativeLayout).callRow.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((app.volumepanel.VolumePanel) relativeLayout).callSeekbar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((volume.controls.VolumePanel) relativeLayout).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 3:
                ((app.volume15.VolumePanel) relativeLayout).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 4:
                ((app.ui3.ModeSwitcherLayout) relativeLayout).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 5:
                // Cases 5 and 7 pair the reveal with a background swap on the main slider, so both
                // changes land in the same run.
                app.volume17.VolumePanel volume17Panel = (app.volume17.VolumePanel) relativeLayout;
                volume17Panel.callSlider.setVisibility(View.VISIBLE);
                volume17Panel.volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 6:
                ((app.volume.ui4.VolumeStackView) relativeLayout).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 7:
                app.panel.VolumePanel volumePanel = (app.panel.VolumePanel) relativeLayout;
                volumePanel.alarmVolumeView.setVisibility(View.VISIBLE);
                volumePanel.mainVolumeView.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 8:
                ((app.volume6.VolumeControlView) relativeLayout).callSlider.setVisibility(View.VISIBLE);
                return;
            case 9:
                ((app.volume8.VolumePanel) relativeLayout).notSlider.setVisibility(View.VISIBLE);
                return;
            case 10:
                ((app.volume11.VolumePanel) relativeLayout).callSlider.setVisibility(View.VISIBLE);
                return;
            case 11:
                ((app.volume13.VolumePanel) relativeLayout).notificationSlider.setVisibility(View.GONE);
                return;
            default:
                ((app.volume16.VolumeControlPanel) relativeLayout).notSlider.setVisibility(View.INVISIBLE);
        }
    }
}
