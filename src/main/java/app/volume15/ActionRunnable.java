/*
 * Runs one small UI step later, for example as an animation start action: the constructor stores a
 * target and a kind, and run() casts the target to the class that kind expects. It then changes a
 * slider's visibility or background, calls into a library object, or finishes an activity. In this
 * document VolumePanel uses kind 0 to show its call slider when the collapse animation starts. The
 * caller must pair kind and target; a mismatched pair compiles but fails with ClassCastException
 * when run() executes.
 */
package app.volume15;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;
import com.yandex.mobile.ads.impl.d3_2;
import com.yandex.mobile.ads.impl.da0;
import com.yandex.mobile.ads.impl.qt0;
import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity;

import deletion.DeleteAccountState;

import app.ui3.ModeSwitcherLayout;
import app.volume.ui4.VolumeStackView;
import app.volume6.VolumeControlView;
import app.volume16.VolumeControlPanel;

// Runs one of several deferred actions on the target, chosen by kind.
public final class ActionRunnable implements Runnable {
    /**
     * Kinds 0 to 13 each have a case; any other value, negative ones included, falls through to
     * the default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second, the reverse of the field order.
     */
    public ActionRunnable(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((VolumePanel) obj).callSlider.setVisibility(View.VISIBLE);
                return;
            case 1:
                ModeSwitcherLayout modeSwitcherLayout = (ModeSwitcherLayout) obj;
                modeSwitcherLayout.callSlider.setVisibility(View.VISIBLE);
                // Besides showing the call slider, this kind also replaces the volume slider's
                // background drawable.
                modeSwitcherLayout.volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 2:
                ((app.volume17.VolumePanel) obj).notificationSlider.setVisibility(View.VISIBLE);
                // Uses break rather than return; nothing follows the switch, so the effect is the
                // same.
                break;
            case 3:
                ((VolumeStackView) obj).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 4:
                app.volume4.VolumePanel volumePanel = (app.volume4.VolumePanel) obj;
                volumePanel.alarmSlider.setVisibility(View.VISIBLE);
                volumePanel.mediaSlider.setBackgroundResource(R.drawable.bg_black_right);
                return;
            case 5:
                ((app.panel.VolumePanel) obj).notificationVolumeView.setVisibility(View.VISIBLE);
                return;
            case 6:
                VolumeControlView volumeControlView = (VolumeControlView) obj;
                // GONE hides the alarm slider and frees its layout space; kind 10 uses INVISIBLE,
                // which keeps the space.
                volumeControlView.alarmSlider.setVisibility(View.GONE);
                volumeControlView.musicSlider.setBackgroundResource(R.drawable.bg_theme_radius_full_5);
                return;
            case 7:
                ((app.volume8.VolumePanel) obj).callSlider.setVisibility(View.VISIBLE);
                return;
            case 8:
                ((app.volume11.VolumePanel) obj).alarmSlider.setVisibility(View.GONE);
                return;
            case 9:
                ((app.volume13.VolumePanel) obj).callSlider.setVisibility(View.GONE);
                return;
            case 10:
                ((VolumeControlPanel) obj).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 11:
                ((d3_2) obj).a();
                return;
            case 12:
                da0.b((da0) obj);
                return;
            case 13:
                qt0.d((qt0) obj);
                return;
            default:
                PhDeleteAccountActivity phDeleteAccountActivity = (PhDeleteAccountActivity) obj;
                int i2 = DeleteAccountState.value;
                phDeleteAccountActivity.finish();
                return;
        }
    }
}
