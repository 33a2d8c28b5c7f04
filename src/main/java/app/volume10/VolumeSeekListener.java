/*
 * Reacts to drags on a volume panel slider. Each change is written to the audio stream, and the
 * matching card's icon and label are refreshed, with the slider picked out by bar id 100 to 103.
 * Pressing a slider pauses the panel's timer and releasing it restarts it.
 */
package app.volume10;

import android.media.AudioManager;
import app.view2.VolumeSlider;
import app.widget3.TextWelroFen;

public final class VolumeSeekListener implements VolumeSlider.ProgressListener {
    public final VolumePanelView panel;
    public final int stream;
    public final TextWelroFen bar;

    public VolumeSeekListener(VolumePanelView panel, int stream, TextWelroFen bar) {
        this.panel = panel;
        this.stream = stream;
        this.bar = bar;
    }

    @Override
    public final void onProgressChanged(int progress) {
        VolumePanelView panel = this.panel;
        // Flags 0 asks AudioManager for no system volume UI and no sound on the change. The slider
        // position is passed as the volume index unchanged.
        panel.audioManager.setStreamVolume(this.stream, progress, 0);
        // Like the panel layout, each case reads the slider position again rather than using
        // progress. Any id outside 100 to 103 still sets the volume but updates no icon.
        switch (bar.getId()) {
            case 100:
                if (panel.volumeButton.getSeekbarTheme().getPos() == 0) {
                    panel.volumeButton.getImg().setImageBitmap(panel.loadIcon("volume_white_off"));
                } else {
                    panel.volumeButton.getImg().setImageBitmap(panel.loadIcon("volume_white"));
                }
                panel.volumeButton.getTextView().setText(String.valueOf(panel.volumeButton.getSeekbarTheme().getPos()));
                return;
            case 101:
                if (panel.alarmButton.getSeekbarTheme().getPos() == 0) {
                    panel.alarmButton.getImg().setImageBitmap(panel.loadIcon("alarm_white_off"));
                } else {
                    panel.alarmButton.getImg().setImageBitmap(panel.loadIcon("alarm_white"));
                }
                panel.alarmButton.getTextView().setText(String.valueOf(panel.alarmButton.getSeekbarTheme().getPos()));
                return;
            case 102:
                // The ringer bar also drives the ringer mode. At 0 the phone is set to vibrate and
                // cardVolume shows the vibrate icon, and any other value sets normal mode.
                if (panel.ringerButton.getSeekbarTheme().getPos() == 0) {
                    panel.ringerButton.getImg().setImageBitmap(panel.loadIcon("not_white_off"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.cardVolume.getImgV().setImageBitmap(panel.loadIcon("vibrate_green"));
                } else {
                    panel.ringerButton.getImg().setImageBitmap(panel.loadIcon("not_white"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    panel.cardVolume.getImgV().setImageBitmap(panel.loadIcon("not_green"));
                }
                panel.ringerButton.getTextView().setText(String.valueOf(panel.ringerButton.getSeekbarTheme().getPos()));
                return;
            case 103:
                if (panel.callButton.getSeekbarTheme().getPos() == 0) {
                    panel.callButton.getImg().setImageBitmap(panel.loadIcon("call_white_off"));
                } else {
                    panel.callButton.getImg().setImageBitmap(panel.loadIcon("call_white"));
                }
                panel.callButton.getTextView().setText(String.valueOf(panel.callButton.getSeekbarTheme().getPos()));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPress() {
        bar.animate().scaleX(1.1F).scaleY(1.1F);
        // panel.timer is cancelled for the whole drag and started again in onRelease, so it does
        // not run out while the user holds a slider.
        panel.timer.cancel();
    }

    @Override
    public final void onRelease() {
        bar.animate().scaleX(1.0f).scaleY(1.0f);
        panel.timer.start();
    }
}
