/*
 * Runs one of twelve fixed view changes chosen by id. Each casts the stored target to a particular
 * panel class and shows or hides one slider, and id 6 also sets a full background on the main
 * view. The local VolumePanel passes id 0 as a start action so its call slider is visible before
 * it slides back. Any other id goes to the default branch.
 */
package volume.controls;

import android.view.KeyEvent;
import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import app.volume16.VolumeControlPanel;
import app.ui3.ModeSwitcherLayout;
import app.volume.ui4.TimedVolumeView;
import app.volume6.VolumeControlView;

public final class VisibilityTask implements Runnable {
    public final int id;
    /**
     * The field is typed as KeyEvent.Callback, which View and Activity both implement, so it can
     * hold either a panel or the activity used by the default branch.
     */
    public final KeyEvent.Callback target;

    public VisibilityTask(KeyEvent.Callback target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.id;
        KeyEvent.Callback target = this.target;
        // The id and the target class must match, or the cast throws ClassCastException when the
        // task runs.
        switch (id) {
            case 0:
                ((VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((app.volume15.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((ModeSwitcherLayout) target).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((TimedVolumeView) target).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 4:
                ((app.volume3.VolumePanel) target).notificationVolumeSeekBar.setVisibility(View.VISIBLE);
                break;
            case 5:
                ((app.volume4.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
                break;
            case 6:
                app.panel.VolumePanel panel = (app.panel.VolumePanel) target;
                panel.alarmVolumeView.setVisibility(View.GONE);
                panel.mainVolumeView.setBackgroundResource(R.drawable.bg_black_full);
                break;
            case 7:
                ((VolumeControlView) target).callSlider.setVisibility(View.GONE);
                break;
            case 8:
                ((app.volume8.VolumePanel) target).notSlider.setVisibility(View.GONE);
                break;
            case 9:
                ((app.volume11.VolumePanel) target).callSlider.setVisibility(View.GONE);
                break;
            case 10:
                ((app.volume13.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 11:
                ((VolumeControlPanel) target).notSlider.setVisibility(View.VISIBLE);
                break;
            default:
                // Every id above 11 and every negative id lands here and calls the activity's h
                // method.
                PHSplashActivity activity = (PHSplashActivity) target;
                activity.h();
        }
    }
}
