/*
 * Links a slider to AudioManager: each progress change sets the stored stream's volume, then picks
 * one of the panel's row views by the slider's id (100 to 103) and swaps its icon to an "off" or
 * normal variant. The variant depends on whether that row's own slider sits at position 0. For id
 * 102 it also switches the ringer mode between vibrate and normal and updates the ringer card's
 * icon. Press and release are ignored.
 */
package app.panel;

import android.media.AudioManager;
import android.widget.ImageView;

import app.view2.VolumeSlider;
import app.widget.SeekbarItem;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    public final int streamType;
    public final SeekbarItem slider;
    public final VolumePanel panel;

    public StreamVolumeListener(VolumePanel panel, int stream, SeekbarItem slider) {
        this.panel = panel;
        this.streamType = stream;
        this.slider = slider;
    }

    @Override
    public void onPress() {}

    @Override
    public void onProgressChanged(int progress) {
        // The progress value is passed straight through as the volume index with no rescaling, so
        // the slider's max must match the stream's range; flags 0 requests no system UI or sound.
        panel.audioManager.setStreamVolume(streamType, progress, 0);

        ImageView img;
        String path;
        // The row is chosen by the slider's id, not by streamType; any other id returns here after
        // the volume has already been set, leaving all icons unchanged.
        switch (slider.getId()) {
            case 100:
                // Tests the row view's slider position rather than the progress argument, so the
                // icon follows that view's state.
                if (panel.mainVolumeView.getSeekbarTheme().getPos() == 0) {
                    img = panel.mainVolumeView.getImg();
                    path = "volume_violet_1_off";
                } else {
                    img = panel.mainVolumeView.getImg();
                    path = "volume_violet_1";
                }
                break;
            case 101:
                if (panel.alarmVolumeView.getSeekbarTheme().getPos() == 0) {
                    img = panel.alarmVolumeView.getImg();
                    path = "alarm_violet_1_off";
                } else {
                    img = panel.alarmVolumeView.getImg();
                    path = "alarm_violet_1";
                }
                break;
            case 102:
                if (panel.notificationVolumeView.getSeekbarTheme().getPos() == 0) {
                    // Position 0 here does three things: it dims the notification icon, puts the
                    // ringer into vibrate mode, and shows the vibrate icon on ringerCard.
                    panel.notificationVolumeView.getImg().setImageBitmap(panel.loadIcon("not_violet_1_off"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    img = panel.ringerCard.getImgV();
                    path = "vibrate_violet_1";
                } else {
                    panel.notificationVolumeView.getImg().setImageBitmap(panel.loadIcon("not_violet_1"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    img = panel.ringerCard.getImgV();
                    path = "not_violet_1";
                }
                break;
            case 103:
                if (panel.callVolumeView.getSeekbarTheme().getPos() == 0) {
                    img = panel.callVolumeView.getImg();
                    path = "call_violet_1_off";
                } else {
                    img = panel.callVolumeView.getImg();
                    path = "call_violet_1";
                }
                break;
            default:
                return;
        }

        // Each case except the default sets img and path, so this single call applies whichever
        // icon was picked.
        img.setImageBitmap(panel.loadIcon(path));
    }

    @Override
    public void onRelease() {}
}
