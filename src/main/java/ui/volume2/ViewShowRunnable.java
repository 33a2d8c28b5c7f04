/*
 * Applies one visibility change, chosen by kind, to a target cast to that kind's class. Kinds 0 to
 * 5 set a slider INVISIBLE and kinds 6 to 12 set one VISIBLE. Kinds 3 and 9 also give a
 * neighbouring slider a new background drawable. Any other kind casts target to a Set and passes
 * it to a static call.
 */
package ui.volume2;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;
import com.yandex.mobile.ads.impl.kf1;

import java.util.Set;

public final class ViewShowRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewShowRunnable(Object target, int kind) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;

        // The casts are checked only when run executes. A target of the wrong class for its kind
        // throws ClassCastException here, and a null target throws NullPointerException in every
        // case that reads a field.
        switch (kind) {
            case 0: ((VolumePanelView) target).notificationSlider.setVisibility(View.INVISIBLE); break;
            case 1: ((app.volumepanel.VolumePanelView) target).callBar.setVisibility(View.INVISIBLE); break;
            case 2: ((app.volume15.VolumePanel) target).callSlider.setVisibility(View.INVISIBLE); break;
            // Hiding the call slider and switching the volume slider to bg_black_full happen in
            // the same run, so both changes show together.
            case 3: app.ui3.ModeSwitcherLayout layout = (app.ui3.ModeSwitcherLayout) target; layout.callSlider.setVisibility(View.INVISIBLE); layout.volumeSlider.setBackgroundResource(R.drawable.bg_black_full); break;
            case 4: ((app.volume17.VolumePanel) target).notificationSlider.setVisibility(View.INVISIBLE); break;
            case 5: ((app.volume.ui4.VolumeStackView) target).alarmSlider.setVisibility(View.INVISIBLE); break;
            case 6: ((app.volume3.SoundPanel) target).notificationSlider.setVisibility(View.VISIBLE); break;
            case 7: ((app.volume4.ControlPanel) target).notificationSlider.setVisibility(View.VISIBLE); break;
            case 8: ((app.panel.VolumeDialogView) target).alarmSlider.setVisibility(View.VISIBLE); break;
            case 9: app.volume6.VolumeControlView control = (app.volume6.VolumeControlView) target; control.alarmSlider.setVisibility(View.VISIBLE);control.musicSlider.setBackgroundResource(R.drawable.bg_theme_radius_left_5); break;
            case 10: ((app.volume11.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE); break;
            case 11: ((app.volume13.VolumePanel) target).callSlider.setVisibility(View.VISIBLE); break;
            case 12: ((app.volume16.VolumeControlPanel) target).callSlider.setVisibility(View.VISIBLE); break;
            default: kf1.f((Set) target);
        }
    }
}
