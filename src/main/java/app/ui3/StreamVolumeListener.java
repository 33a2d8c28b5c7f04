/*
 * Connects one panel slider to one audio stream: every progress change is written to the stream
 * through setStreamVolume with flags 0, and then the matching icon on the panel is refreshed. The
 * listener reaches into VolumePanel's public fields and relies on the slider ids 100 to 103 that
 * VolumePanel assigns.
 */
package app.ui3;

import android.media.AudioManager;

import app.view2.VolumeSlider;

import ui.volume.black.ZalreRia;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    public final ZalreRia slider;
    public final VolumePanel panel;
    public final int streamType;

    public StreamVolumeListener(VolumePanel panel, int streamType, ZalreRia slider) {
        this.panel = panel;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public final void onPress() {}

    @Override
    public final void onRelease() {}

    @Override
    public final void onProgressChanged(int progress) {
        panel.audioManager.setStreamVolume(streamType, progress, 0);

        // The icon is chosen from the seekbar's own position, so a position of 0 shows the _off
        // bitmap.
        switch (slider.getId()) {
            case 100:
                panel.volumeSlider.getImg().setImageBitmap(
                        panel.loadIcon(panel.volumeSlider.getSeekbarTheme().getPos() == 0 ? "volume_fly_off" : "volume_fly")
                );
                break;
            case 101:
                panel.alarmSlider.getImg().setImageBitmap(
                        panel.loadIcon(panel.alarmSlider.getSeekbarTheme().getPos() == 0 ? "alarm_fly_off" : "alarm_fly")
                );
                break;
            case 102:
                // The notification slider also drives the ringer mode: reaching 0 switches to
                // vibrate, any other position sets normal again, and the ringer card's icon is
                // updated to match.
                if (panel.notificationSlider.getSeekbarTheme().getPos() == 0) {
                    panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_fly_off"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("vibrate_fly"));
                } else {
                    panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_fly"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("not_fly"));
                }
                break;
            case 103:
                panel.callSlider.getImg().setImageBitmap(
                        panel.loadIcon(panel.callSlider.getSeekbarTheme().getPos() == 0 ? "call_fly_off" : "call_fly")
                );
                break;
        }
    }
}
