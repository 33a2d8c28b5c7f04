/*
 * Connects one slider to one audio stream on a VolumePanel2. Each progress change is written
 * straight to that stream, and the slider's icon switches to an off variant at position 0.
 * Pressing grows the slider and cancels the owner's timer, and releasing shrinks it and starts the
 * timer again, so the timer does not run while the user drags.
 */
package app.volume.panel2;

import android.media.AudioManager;
import app.view2.VolumeSlider;
import view.card.ZalreRiaView;

public final class VolumeProgressListener implements VolumeSlider.ProgressListener {
    public final VolumePanel2 owner;

    public final int streamId;

    public final ZalreRiaView sliderItem;

    public VolumeProgressListener(VolumePanel2 volumePanel2, int streamId, ZalreRiaView sliderItem) {
        this.owner = volumePanel2;
        this.streamId = streamId;
        this.sliderItem = sliderItem;
    }

    @Override
    public final void onRelease() {
        this.sliderItem.animate().scaleX(1.0f).scaleY(1.0f);
        this.owner.timer.start();
    }

    @Override
    public final void onPress() {
        this.sliderItem.animate().scaleX(1.1f).scaleY(1.1f);
        this.owner.timer.cancel();
    }

    @Override
    public final void onProgressChanged(int progress) {
        VolumePanel2 volumePanel2 = this.owner;
        // Flags of 0 apply the volume without asking the system to show its volume UI. The
        // progress value is used unchanged as the stream index.
        volumePanel2.audioManager.setStreamVolume(this.streamId, progress, 0);
        // Branches on the slider's id: 100 is volume, 101 alarm, 102 notification and 103 call.
        // Other ids only set the volume. Icons depend on the named slider's position, not on
        // progress.
        switch (this.sliderItem.getId()) {
            case 100:
                if (volumePanel2.volumeSlider.getAndroidSeekbar().getPos() == 0) {
                    this.owner.volumeSlider.getImg().setImageBitmap(this.owner.loadIcon("volume_blue_off"));
                    return;
                } else {
                    this.owner.volumeSlider.getImg().setImageBitmap(this.owner.loadIcon("volume_blue"));
                    return;
                }
            case 101:
                if (volumePanel2.alarmSlider.getAndroidSeekbar().getPos() == 0) {
                    this.owner.alarmSlider.getImg().setImageBitmap(this.owner.loadIcon("alarm_blue_off"));
                    return;
                } else {
                    this.owner.alarmSlider.getImg().setImageBitmap(this.owner.loadIcon("alarm_blue"));
                    return;
                }
            // The notification slider also drives ringer mode: at position 0 the ringer goes to
            // vibrate, otherwise to normal, and the ringer button's icon follows. This runs on
            // every change, so dragging from 40 to 39 calls setRingerMode(NORMAL) again.
            case 102:
                if (volumePanel2.notificationSlider.getAndroidSeekbar().getPos() == 0) {
                    this.owner.notificationSlider.getImg().setImageBitmap(this.owner.loadIcon("not_blue_off"));
                    this.owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.owner.ringerButton.getImgV().setImageBitmap(this.owner.loadIcon("vibrate_blue"));
                    return;
                }
                this.owner.notificationSlider.getImg().setImageBitmap(this.owner.loadIcon("not_blue"));
                this.owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                this.owner.ringerButton.getImgV().setImageBitmap(this.owner.loadIcon("not_blue"));
                return;
            case 103:
                if (volumePanel2.callSlider.getAndroidSeekbar().getPos() == 0) {
                    this.owner.callSlider.getImg().setImageBitmap(this.owner.loadIcon("call_blue_off"));
                    return;
                } else {
                    this.owner.callSlider.getImg().setImageBitmap(this.owner.loadIcon("call_blue"));
                    return;
                }
            default:
                return;
        }
    }
}
