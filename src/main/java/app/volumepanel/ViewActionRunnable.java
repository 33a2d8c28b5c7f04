/*
 * Holds a target and an action index and, when run, applies the one deferred change the index
 * selects. Indexes 0 to 13 cast the target to a panel class and set one view's visibility. Index
 * 14 reports completion to an InitializationListener, and any other index passes the target to a
 * static method of tt0. Only the casts check that the index and the target class match, so a
 * mismatch throws ClassCastException when run executes rather than at construction.
 */
package app.volumepanel;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.R;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.impl.tt0;

/**
 * Runs one deferred action on the given target; the action index picks the target type and what is done.
 */
public final class ViewActionRunnable implements Runnable {

    public final int action;
    public final Object target;

    public ViewActionRunnable(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Read once into a local that every branch casts.
        Object obj = this.target;
        // INVISIBLE keeps a view's layout space and GONE frees it.
        switch (action) {
            case 0:
                ((VolumePanelView) obj).callBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((volume.controls.VolumeControlView) obj).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((app.volume15.VolumePanel2) obj).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((app.ui3.VolumePanel) obj).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 4:
                ((app.volume17.VolumePanelView) obj).callBar.setVisibility(View.VISIBLE);
                return;
            case 5:
                // Removing the alarm slider with GONE and giving the volume slider bg_black_full
                // happen in one step.
                app.volume.ui4.TimedVolumeView volumePanel = (app.volume.ui4.TimedVolumeView) obj;
                volumePanel.alarmSlider.setVisibility(View.GONE);
                volumePanel.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 6:
                ((app.volume3.VolumePanel) obj).notificationVolumeSeekBar.setVisibility(View.GONE);
                return;
            case 7:
                ((app.volume4.VolumePanel) obj).callSlider.setVisibility(View.GONE);
                return;
            case 8:
                ((app.panel.VolumePanel) obj).alarmVolumeView.setVisibility(View.GONE);
                return;
            case 9:
                ((app.volume6.VolumeControlView) obj).notificationSlider.setVisibility(View.GONE);
                return;
            case 10:
                ((app.volume8.VolumePanel) obj).callSlider.setVisibility(View.GONE);
                return;
            case 11:
                ((app.volume11.VolumePanel) obj).alarmSlider.setVisibility(View.GONE);
                return;
            case 12:
                ((app.volume13.VolumePanel) obj).notificationSlider.setVisibility(View.GONE);
                return;
            case 13:
                ((app.volume16.VolumeControlPanel) obj).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 14:
                ((InitializationListener) obj).onInitializationCompleted();
                return;
            // Negative indexes and any index above 14 land here.
            default:
                tt0.g((tt0) obj);
                return;
        }
    }
}
