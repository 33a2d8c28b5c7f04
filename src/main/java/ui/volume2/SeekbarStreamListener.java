/*
 * Links one slider of VolumePanelView to one audio stream. Press and release pause and restart the
 * owner's timer and scale the slider. Each progress change writes the new volume to streamType.
 * Then, keyed on the slider's view id, it swaps the matching owner slider's icon: the off version
 * at position 0, the normal one otherwise.
 */
package ui.volume2;

import android.media.AudioManager;

import app.view.SeekbarView;
import app.view2.VolumeSlider;

public final class SeekbarStreamListener implements VolumeSlider.ProgressListener {
    public final VolumePanelView owner;
    public final int streamType;
    public final SeekbarView seekbar;

    public SeekbarStreamListener(VolumePanelView owner, int streamType, SeekbarView seekbar) {
        this.owner = owner;
        this.streamType = streamType;
        this.seekbar = seekbar;
    }

    @Override
    public final void onPress() {
        // owner.timer stays cancelled for the whole press and restarts on release, so these two
        // calls must stay paired. The slider grows 10% while held.
        owner.timer.cancel();
        seekbar.animate().scaleX(1.1F).scaleY(1.1F);
    }

    @Override
    public final void onRelease() {
        owner.timer.start();
        seekbar.animate().scaleX(1F).scaleY(1F);
    }

    @Override
    public final void onProgressChanged(int progress) {
        VolumePanelView owner = this.owner;
        // Flag 0 asks for no system volume UI and no sound. progress goes in unscaled as the
        // stream index.
        owner.audioManager.setStreamVolume(streamType, progress,0);
        switch (seekbar.getId()) {
            // Id 102 is the notification slider. At position 0 it also puts the ringer into
            // vibrate mode and shows the vibrate icon on ringerCard. Above 0 it sets the ringer
            // back to normal.
            case 102:
                if (owner.notificationSlider.getSeekbarTheme().getPos() == 0) {
                    owner.notificationSlider.getSeekbarTheme().setIcon(owner.loadIcon("not_black_off"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_black"));
                } else {
                    owner.notificationSlider.getSeekbarTheme().setIcon(owner.loadIcon("not_black"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_black"));
                }
                break;
            // Cases 101, 103 and 100 only swap icons and leave the ringer mode alone. An id with
            // no case changes nothing beyond the stream volume.
            case 101:
                if (owner.alarmSlider.getSeekbarTheme().getPos() == 0) {
                    owner.alarmSlider.getSeekbarTheme().setIcon(owner.loadIcon("alarm_black_off"));
                } else {
                    owner.alarmSlider.getSeekbarTheme().setIcon(owner.loadIcon("alarm_black"));
                }
                break;
            case 103:
                if (owner.callSlider.getSeekbarTheme().getPos() == 0) {
                    owner.callSlider.getSeekbarTheme().setIcon(owner.loadIcon("call_black_off"));
                } else {
                    owner.callSlider.getSeekbarTheme().setIcon(owner.loadIcon("call_black"));
                }
                break;
            case 100:
                if (owner.volumeSlider.getSeekbarTheme().getPos() == 0) {
                    owner.volumeSlider.getSeekbarTheme().setIcon(owner.loadIcon("volume_black_off"));
                } else {
                    owner.volumeSlider.getSeekbarTheme().setIcon(owner.loadIcon("volume_black"));
                }
                break;
        }
    }
}
