/*
 * Performs one visibility step, selected by kind, on a target cast to the matching class, wherever
 * a Runnable is needed. Kinds 0 to 3 and 11 set a slider INVISIBLE, kind 10 sets one GONE, and
 * kinds 4 to 9 set one VISIBLE. Kind 4 also gives the volume slider the bg_black_left background.
 * Kinds 12 to 14 and every other value pass target to static calls on other classes.
 */
package ui.volume2;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;
import com.yandex.mobile.ads.impl.da0;
import com.yandex.mobile.ads.impl.kf1;
import com.yandex.mobile.ads.impl.qt0;
import com.yandex.mobile.ads.impl.xp0;

import java.util.Set;

public final class ViewUpdateRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewUpdateRunnable(Object target, int kind) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;

        // A target whose class does not fit its kind throws ClassCastException when run executes.
        switch (kind) {
            case 0: ((VolumePanelView) target).callSlider.setVisibility(View.INVISIBLE); break;
            case 1: ((app.volume15.VolumePanel) target).notificationSlider.setVisibility(View.INVISIBLE); break;
            case 2: ((app.ui3.ModeSwitcherLayout) target).notificationSlider.setVisibility(View.INVISIBLE); break;
            case 3: ((app.volume17.VolumePanel) target).alarmSlider.setVisibility(View.INVISIBLE); break;
            case 4: app.volume.ui4.VolumeStackView stack = (app.volume.ui4.VolumeStackView) target; stack.callSlider.setVisibility(View.VISIBLE);stack.volumeSlider.setBackgroundResource(R.drawable.bg_black_left); break;
            case 5: ((app.volume3.SoundPanel) target).alarmSlider.setVisibility(View.VISIBLE); break;
            case 6: ((app.volume4.ControlPanel) target).alarmSlider.setVisibility(View.VISIBLE); break;
            case 7: ((app.volume6.VolumeControlView) target).notificationSlider.setVisibility(View.VISIBLE); break;
            case 8: ((app.volume8.CompactVolumePanel) target).alarmSlider.setVisibility(View.VISIBLE); break;
            case 9: ((app.volume11.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE); break;
            case 10: ((app.volume13.VolumePanel) target).alarmSlider.setVisibility(View.GONE); break;
            case 11: ((app.volume16.VolumeControlPanel) target).alarmSlider.setVisibility(View.INVISIBLE); break;
            // From here on the cases change no views and only forward target. A wrong type fails
            // on the cast, before the call is made.
            case 12: da0.d((da0) target); break;
            case 13: kf1.g((Set) target); break;
            case 14: qt0.f((qt0) target); break;
            default: xp0.c((xp0) target);
        }
    }
}
