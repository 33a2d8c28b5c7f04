/*
 * Holds a target and an action index and, when run, applies the one deferred change the index
 * selects. Indexes 0 to 7 hide a view, some with INVISIBLE and some with GONE, and indexes 8 to 11
 * show one. Cases 5, 6 and 8 also set a background. Any other index passes the target to a static
 * method of the banner class named in the default branch. Each branch casts the target, so a
 * target of the wrong class throws ClassCastException when run executes.
 */
package app.volumepanel;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.R;

/**
 * Runs one deferred action on the given target; the action index picks the target type and what is done.
 */
public final class ThemeBackgroundRunnable implements Runnable {

    public final int action;
    /**
     * Object so that one field can hold any of the target classes the branches cast to.
     */
    public final Object target;

    public ThemeBackgroundRunnable(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((VolumePanelView) this.target).notificationBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((volume.controls.VolumeControlView) this.target).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((app.volume15.VolumePanel2) this.target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 3:
                ((app.ui3.VolumePanel) this.target).notificationSlider.setVisibility(View.GONE);
                return;
            case 4:
                ((app.volume17.VolumePanelView) this.target).callBar.setVisibility(View.GONE);
                return;
            case 5:
                // Cases 5 and 6 hide the call slider and switch the volume slider to bg_black_full
                // in one step, on two different panel classes.
                app.volume3.SoundPanel volumeLayout = (app.volume3.SoundPanel) this.target;
                volumeLayout.callSlider.setVisibility(View.INVISIBLE);
                volumeLayout.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 6:
                app.volume4.ControlPanel volumeLayout2 = (app.volume4.ControlPanel) this.target;
                volumeLayout2.callSlider.setVisibility(View.INVISIBLE);
                volumeLayout2.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 7:
                ((app.panel.VolumeDialogView) this.target).ringerSlider.setVisibility(View.INVISIBLE);
                return;
            case 8:
                // Showing ringerRow comes with the bg_theme_radius_left_5 background on massageRow
                // in the same step.
                app.volume6.VolumePanel volumeLayout3 = (app.volume6.VolumePanel) this.target;
                volumeLayout3.ringerRow.setVisibility(View.VISIBLE);
                volumeLayout3.massageRow.setBackgroundResource(R.drawable.bg_theme_radius_left_5);
                return;
            case 9:
                ((app.volume8.CompactVolumePanel) this.target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 10:
                ((app.volume11.SoundPanel) this.target).notificationSeek.setVisibility(View.VISIBLE);
                return;
            case 11:
                ((app.volume13.SoundProfilePanel) this.target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            // Negative indexes and any index above 11 land here.
            default:
                com.yandex.mobile.ads.banner.d_2.d((com.yandex.mobile.ads.banner.d_2) this.target);
                return;
        }
    }
}
