/*
 * Holds a target and an action index and, when run, performs the one deferred change the index
 * selects on a target of the matching class. Most indexes set one slider's visibility, and some
 * also swap the volume slider's background. Index 9 requests a new layout pass, and any other
 * index passes the target to a static method of InterstitialAd. A target whose class does not fit
 * its index throws ClassCastException only when run executes.
 */
package app.volumepanel;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.R;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import layout.ContentLayout;

/**
 * Runs one deferred action on the given target; the action index picks the target type and what is done.
 */
public final class InterstitialRequestRunnable implements Runnable {

    public final int action;
    public final Object target;

    public InterstitialRequestRunnable(Object obj, int action) {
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
                // Hiding the call slider goes with the bg_black_full background here, while cases
                // 4 and 5 show it with bg_black_left, so the volume slider's background tracks
                // whether the call slider is shown.
                app.volume17.VolumePanel volumeLayout = (app.volume17.VolumePanel) this.target;
                volumeLayout.callSlider.setVisibility(View.INVISIBLE);
                volumeLayout.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 3:
                ((app.volume.ui4.VolumeStackView) this.target).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            case 4:
                app.volume3.SoundPanel volumeLayout2 = (app.volume3.SoundPanel) this.target;
                volumeLayout2.callSlider.setVisibility(View.VISIBLE);
                volumeLayout2.volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 5:
                app.volume4.ControlPanel volumeLayout3 = (app.volume4.ControlPanel) this.target;
                volumeLayout3.callSlider.setVisibility(View.VISIBLE);
                volumeLayout3.volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 6:
                ((app.panel.VolumeDialogView) this.target).ringerSlider.setVisibility(View.VISIBLE);
                return;
            case 7:
                ((app.volume13.VolumePanel) this.target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 8:
                ((app.volume16.VolumeControlPanel) this.target).notSlider.setVisibility(View.VISIBLE);
                return;
            case 9:
                ((ContentLayout) this.target).requestLayout();
                return;
            // Negative indexes and any index above 9 land here.
            default:
                InterstitialAd.b((InterstitialAd) this.target);
                return;
        }
    }
}
