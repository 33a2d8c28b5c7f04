/*
 * Holds a target and an action index and, when run, applies the one change that index selects.
 * Indexes 0 to 11 each cast the target to one panel class and set a single view's visibility.
 * Every other index passes the target to a static method of the banner class named in the default
 * branch. Construction checks nothing, so a target of the wrong class for its index fails with
 * ClassCastException only once run executes.
 */
package app.volumepanel;

import android.view.View;

/**
 * Runs one deferred action on the given target; the action index picks the target type and what is done.
 */
public final class BannerVisibilityRunnable implements Runnable {

    public final int action;
    /**
     * Typed as Object because each branch casts it to a different class; a null target makes cases
     * 0 to 11 throw NullPointerException.
     */
    public final Object target;

    public BannerVisibilityRunnable(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Example: action 6 casts the target to app.volume3.VolumePanel and sets its
        // ringerVolumeSeekBar to GONE, freeing its layout space.
        switch (this.action) {
            case 0:
                ((VolumePanelView) this.target).callBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((volume.controls.VolumeControlView) this.target).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((app.volume15.VolumePanel2) this.target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            case 3:
                ((app.ui3.VolumePanel) this.target).callSlider.setVisibility(View.GONE);
                return;
            case 4:
                ((app.volume17.VolumePanelView) this.target).alarmBar.setVisibility(View.GONE);
                return;
            case 5:
                ((app.volume.ui4.TimedVolumeView) this.target).notificationSlider.setVisibility(View.GONE);
                return;
            case 6:
                ((app.volume3.VolumePanel) this.target).ringerVolumeSeekBar.setVisibility(View.GONE);
                return;
            case 7:
                ((app.volume6.VolumePanel) this.target).callRow.setVisibility(View.INVISIBLE);
                return;
            case 8:
                ((app.volume8.CompactVolumePanel) this.target).notSlider.setVisibility(View.INVISIBLE);
                return;
            case 9:
                ((app.volume11.SoundPanel) this.target).alarmSeek.setVisibility(View.INVISIBLE);
                return;
            case 10:
                ((app.volume13.SoundProfilePanel) this.target).callSlider.setVisibility(View.VISIBLE);
                return;
            case 11:
                ((app.volume16.RingerControlPanel) this.target).alarmSlider.setVisibility(View.VISIBLE);
                return;
            // Negative indexes and any index above 11 land here.
            default:
                com.yandex.mobile.ads.banner.d_2.e((com.yandex.mobile.ads.banner.d_2) this.target);
                return;
        }
    }
}
