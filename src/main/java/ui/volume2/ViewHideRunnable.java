/*
 * Runs one visibility change, picked by kind, on a target cast to the class that kind expects, so
 * it can be posted or used as an animation action. Kinds 0 to 7 hide a slider: kind 4 uses GONE
 * and the others use INVISIBLE. Kinds 8 to 10 make one VISIBLE. Any other kind passes target to a
 * static call instead.
 */
package ui.volume2;

import android.view.View;

public final class ViewHideRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewHideRunnable(Object target, int kind) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;

        // If target does not match its kind's class, run throws ClassCastException.
        switch (kind) {
            case 0: ((VolumePanelView) target).notificationSlider.setVisibility(View.INVISIBLE); break;
            case 1: ((app.volumepanel.VolumePanelView) target).callBar.setVisibility(View.INVISIBLE); break;
            case 2: ((volume.controls.VolumeControlView) target).alarmSlider.setVisibility(View.INVISIBLE); break;
            case 3: ((app.volume15.VolumePanel2) target).notificationSlider.setVisibility(View.INVISIBLE); break;
            case 4: ((app.ui3.VolumePanel) target).callSlider.setVisibility(View.GONE); break;
            case 5: ((app.volume3.SoundPanel) target).notificationSlider.setVisibility(View.INVISIBLE); break;
            case 6: ((app.volume4.ControlPanel) target).notificationSlider.setVisibility(View.INVISIBLE); break;
            case 7: ((app.panel.VolumeDialogView) target).alarmSlider.setVisibility(View.INVISIBLE); break;
            case 8: ((app.volume6.VolumePanel) target).callRow.setVisibility(View.VISIBLE); break;
            case 9: ((app.volume8.VolumePanel) target).notSlider.setVisibility(View.VISIBLE); break;
            case 10: ((app.volume11.SoundPanel) target).alarmSeek.setVisibility(View.VISIBLE); break;
            default: com.yandex.mobile.ads.banner.d_2.a((com.yandex.mobile.ads.banner.d_2) target);
        }
    }
}
