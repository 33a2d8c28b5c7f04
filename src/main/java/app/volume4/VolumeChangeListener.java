/*
 * Listens to one slider of VolumePanel. It writes each new position to an audio stream, then
 * updates icons on the panel, choosing them by the slider's id. The panel's bindStreamSlider
 * creates one listener per stream and pairs it with that stream's slider, so the switch keys 100
 * to 103 must match the ids the panel sets.
 */
package app.volume4;

import android.media.AudioManager;

import app.view2.VolumeSlider;

import cards.VolumeSliderCard;

// Applies the new volume to its stream and refreshes the matching icons
public final class VolumeChangeListener implements VolumeSlider.ProgressListener {
    public final VolumePanel owner;
    public final int streamType;
    public final VolumeSliderCard seekBar;

    public VolumeChangeListener(final VolumePanel owner, final int streamType, final VolumeSliderCard seekBar) {
        this.owner = owner;
        this.streamType = streamType;
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(final int value) {
        // Flags 0 asks AudioManager to change the volume without showing its volume UI. The value
        // goes through unchanged, and the slider's max, which bindStreamSlider sets to the stream
        // maximum, keeps it within the stream's range.
        owner.audioManager.setStreamVolume(streamType, value, 0);
        switch (seekBar.getId()) {
            case 100:
                if (owner.mediaSlider.getSeekbarTheme().getPos() == 0)
                    owner.mediaSlider.getImg().setImageBitmap(owner.loadIcon("volume_gold_off"));
                else owner.mediaSlider.getImg().setImageBitmap(owner.loadIcon("volume_gold"));
                break;
            case 101:
                if (owner.alarmSlider.getSeekbarTheme().getPos() == 0)
                    owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_gold_off"));
                else owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_gold"));
                break;
            case 102:
                // For the ring slider, position 0 also switches the ringer to vibrate and shows
                // that on the ringer card. Any other position sets the normal ringer mode, and
                // this happens again on every change above 0.
                if (owner.ringSlider.getSeekbarTheme().getPos() == 0) {
                    owner.ringSlider.getImg().setImageBitmap(owner.loadIcon("not_gold_off"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_gold"));
                } else {
                    owner.ringSlider.getImg().setImageBitmap(owner.loadIcon("not_gold"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_gold"));
                }
                break;
            case 103:
                if (owner.callSlider.getSeekbarTheme().getPos() == 0)
                    owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_gold_off"));
                else owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_gold"));
                break;
        }
    }

    @Override
    public void onPress() {
    }

    @Override
    public void onRelease() {
    }
}
