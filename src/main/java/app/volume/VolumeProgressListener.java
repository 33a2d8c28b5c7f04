/*
 * Links one VolumeView slider to one audio stream. Every progress change first sets that stream to
 * the new position through the owner's AudioManager, then updates icons chosen by the slider's id.
 * Ids 100, 101 and 103 swap between a plain icon and an "_off" icon at position 0. Id 102 also
 * switches the ringer mode between vibrate and normal and mirrors it on owner.ringerCard. Press
 * and release scale the slider between 1.1 and 1.
 */
package app.volume;

import android.media.AudioManager;
import android.widget.ImageView;

import app.view2.VolumeSlider;
import app.volume.card.WelroFenView;

public final class VolumeProgressListener implements VolumeSlider.ProgressListener {
    public final int streamId;
    public final WelroFenView slider;
    public final VolumeView owner;

    public VolumeProgressListener(final VolumeView owner, int integer, WelroFenView mediaCard) {
        this.owner = owner;
        this.streamId = integer;
        this.slider = mediaCard;
    }

    @Override
    public void onProgressChanged(int pos) {
        // pos is passed straight through as the volume index, and flags 0 ask for no system volume
        // panel and no sound.
        owner.audioManager.setStreamVolume(streamId, pos, 0);
        ImageView img;
        String str;

        // Each case re-reads the position from the matching owner field rather than using pos; an
        // id outside 100 to 103 only changes the volume.
        switch (slider.getId()) {
            case 100:
                if (owner.mediaSlider.getAndroidSeekbar().getPos() == 0) {
                    img = owner.mediaSlider.getImg();
                    str = "volume_black_off";
                } else {
                    img = owner.mediaSlider.getImg();
                    str = "volume_black";
                }
                img.setImageBitmap(owner.loadIcon(str));
                break;

            case 101:
                if (owner.alarmSlider.getAndroidSeekbar().getPos() == 0) {
                    img = owner.alarmSlider.getImg();
                    str = "alarm_black_off";
                } else {
                    img = owner.alarmSlider.getImg();
                    str = "alarm_black";
                }
                img.setImageBitmap(owner.loadIcon(str));
                break;

            case 102:
                if (owner.ringSlider.getAndroidSeekbar().getPos() == 0) {
                    owner.ringSlider.getImg().setImageBitmap(owner.loadIcon("not_black_off"));
                    // Position 0 selects vibrate, not silent, and any non-zero change sets normal
                    // mode again, even if it is already normal.
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_black"));
                } else {
                    owner.ringSlider.getImg().setImageBitmap(owner.loadIcon("not_black"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_black"));
                }
                break;

            case 103:
                if (owner.callSlider.getAndroidSeekbar().getPos() == 0) {
                    img = owner.callSlider.getImg();
                    str = "call_black_off";
                } else {
                    img = owner.callSlider.getImg();
                    str = "call_black";
                }
                img.setImageBitmap(owner.loadIcon(str));
                break;
        }
    }

    @Override
    public void onRelease() {
        slider.animate().scaleX(1.0f).scaleY(1.0f);
        owner.timer.start();
    }

    /**
     * Holding a slider cancels owner.timer and releasing restarts it, so it stays stopped for
     * the whole drag.
     */
    @Override
    public void onPress() {
        slider.animate().scaleX(1.1f).scaleY(1.1f);
        owner.timer.cancel();
    }
}
