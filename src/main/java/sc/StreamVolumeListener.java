/*
 * Listens to one slider of VolumeWidgetView and writes each position to a system audio stream. It
 * keeps the slider's icon in step, and for the notification slider also the ringer mode and the
 * ringerCard icon. The panel, the AudioManager stream type and the slider are fixed at
 * construction. Press cancels the panel's timer and release starts it again, so the timer is held
 * while a finger is on the slider.
 */
package sc;

import android.media.AudioManager;

import ui.bar.IconBarView;
import app.view2.VolumeSlider;
import ralvevel.ZalreRia;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    public final int streamType;
    public final ZalreRia seekbar;
    public final VolumeWidgetView panel;

    public StreamVolumeListener(VolumeWidgetView panel, int streamType, ZalreRia seekbar) {
        this.panel = panel;
        this.streamType = streamType;
        this.seekbar = seekbar;
    }

    @Override
    public void onRelease() {
        this.panel.timer.start();
        this.seekbar.animate().scaleX(1.0F).scaleY(1.0F);
    }

    @Override
    public void onPress() {
        this.panel.timer.cancel();
        this.seekbar.animate().scaleX(1.1F).scaleY(1.1F);
    }

    @Override
    public void onProgressChanged(int pos) {
        AudioManager audioManager = this.panel.audioManager;

        // The volume is written before the ID switch, so even an unhandled ID changes the stream.
        // pos goes through unchanged as the stream index, and flags 0 ask for no system volume UI
        // or sound.
        audioManager.setStreamVolume(this.streamType, pos, 0);
        IconBarView seekbarTheme;
        String icon;
        switch (this.seekbar.getId()) {
            case 100:
                // The icon is chosen from the panel's slider field for this ID, not from pos.
                if (this.panel.volumeSeekbar.getSeekbarTheme().getPos() == 0) {
                    seekbarTheme = this.panel.volumeSeekbar.getSeekbarTheme();
                    icon = "volume_white_off";
                } else {
                    seekbarTheme = this.panel.volumeSeekbar.getSeekbarTheme();
                    icon = "volume_white";
                }
                break;
            case 101:
                if (this.panel.alarmSeekbar.getSeekbarTheme().getPos() == 0) {
                    seekbarTheme = this.panel.alarmSeekbar.getSeekbarTheme();
                    icon = "alarm_white_off";
                } else {
                    seekbarTheme = this.panel.alarmSeekbar.getSeekbarTheme();
                    icon = "alarm_white";
                }
                break;
            case 102:
                // Example: the notification slider at 0 sets vibrate mode and shows vibrate_white
                // on ringerCard. Any position above 0 sets normal mode again, on every change.
                if (this.panel.notificationSeekbar.getSeekbarTheme().getPos() == 0) {
                    this.panel.notificationSeekbar.getSeekbarTheme().setIcon(this.panel.loadIcon("not_white_off"));
                    // This case sets its own icons and
                    // returns early.
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.panel.ringerCard.getImgV().setImageBitmap(this.panel.loadIcon("vibrate_white"));
                } else {
                    this.panel.notificationSeekbar.getSeekbarTheme().setIcon(this.panel.loadIcon("not_white"));
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    this.panel.ringerCard.getImgV().setImageBitmap(this.panel.loadIcon("not_white"));
                }
                return;
            case 103:
                if (this.panel.callSeekbar.getSeekbarTheme().getPos() == 0) {
                    seekbarTheme = this.panel.callSeekbar.getSeekbarTheme();
                    icon = "call_white_off";
                } else {
                    seekbarTheme = this.panel.callSeekbar.getSeekbarTheme();
                    icon = "call_white";
                }
                break;
            default:
                return;
        }

        seekbarTheme.setIcon(this.panel.loadIcon(icon));
    }
}
