/*
 * Forwards one slider's gestures and progress to the shared VolumePanel2. Each progress value is
 * written to the audio stream chosen at construction. The icon to update is then picked by the
 * slider's view id (100 to 103); any other id changes only the volume. A press cancels the panel's
 * timer and a release starts it again, so the timer stays stopped while the slider is held.
 */
package app.volume12;

import android.media.AudioManager;

import app.ui.cards2.ZalreRia;
import app.view2.VolumeSlider;

public final class VolumeChangeListener implements VolumeSlider.ProgressListener {
    public final VolumePanel2 panel;
    public final int streamType;
    public final ZalreRia slider;

    public VolumeChangeListener(VolumePanel2 p, int t, ZalreRia s) {
        this.panel = p;
        this.streamType = t;
        this.slider = s;
    }

    @Override
    public void onRelease() {
        panel.timer.start();
        slider.animate().scaleX(1.0f).scaleY(1.0f);
    }

    @Override
    public void onPress() {
        panel.timer.cancel();
        slider.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override
    public void onProgressChanged(int progress) {
        // Flags 0 sets the volume without showing the system volume UI or playing a sound. The
        // progress value is used as the stream's volume index without any scaling.
        panel.audioManager.setStreamVolume(streamType, progress, 0);
        // The icon depends on the named panel slider's own position, not on progress. For example,
        // slider id 101 at position 0 gets alarm_white_off, and at position 5 it gets alarm_white.
        switch (slider.getId()) {
            case 100:
                if (panel.musicSlider.getSeekbarTheme().getPos() == 0) {
                    panel.musicSlider.getSeekbarTheme().setIcon(panel.loadIcon("volume_white_off"));
                } else {
                    panel.musicSlider.getSeekbarTheme().setIcon(panel.loadIcon("volume_white"));
                }
                break;
            case 101:
                if (panel.alarmSlider.getSeekbarTheme().getPos() == 0) {
                    panel.alarmSlider.getSeekbarTheme().setIcon(panel.loadIcon("alarm_white_off"));
                } else {
                    panel.alarmSlider.getSeekbarTheme().setIcon(panel.loadIcon("alarm_white"));
                }
                break;
            case 102:
                // Notification volume at zero switches the ringer to vibrate
                if (panel.notificationSlider.getSeekbarTheme().getPos() == 0) {
                    panel.notificationSlider.getSeekbarTheme().setIcon(panel.loadIcon("not_white_off"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("vibrate_white"));
                } else {
                    panel.notificationSlider.getSeekbarTheme().setIcon(panel.loadIcon("not_white"));
                    // Any nonzero notification position puts the ringer back in normal mode and
                    // restores the ringer card's not_white icon, undoing the vibrate switch above.
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("not_white"));
                }
                break;
            case 103:
                if (panel.callSlider.getSeekbarTheme().getPos() == 0) {
                    panel.callSlider.getSeekbarTheme().setIcon(panel.loadIcon("call_white_off"));
                } else {
                    panel.callSlider.getSeekbarTheme().setIcon(panel.loadIcon("call_white"));
                }
                break;
        }
    }
}
