/*
 * Connects one VolumeCard slider in VolumePanelView to a system audio stream. Each progress change
 * writes the value to that stream through the owner's AudioManager and then swaps the card's icon
 * to its "_off" variant at position 0. Pressing grows the card and cancels the owner's timer;
 * releasing shrinks it and starts the timer again. The card id selects the branch: 100 media, 101
 * alarm, 102 notification, 103 call. The notification branch also sets the ringer mode and the
 * ringer card's icon.
 */
package volume.panel2;

import android.media.AudioManager;
import android.widget.ImageView;

import app.view2.VolumeSlider;
import cardview.VolumeCard;

public final class VolumeProgressListener implements VolumeSlider.ProgressListener {
    public final VolumePanelView owner;
    public final int streamType;
    public final VolumeCard seekbar;

    public VolumeProgressListener(VolumePanelView owner, int streamType, VolumeCard card) {
        this.owner = owner;
        this.streamType = streamType;
        this.seekbar = card;
    }

    @Override
    public void onRelease() {
        seekbar.animate().scaleX(1).scaleY(1);
        VolumePanelView owner = this.owner;
        // Because press cancels the timer and release restarts it, the timer never runs while the
        // user is holding the slider.
        owner.timer.start();
    }

    @Override
    public void onPress() {
        seekbar.animate().scaleX(1.1f).scaleY(1.1f);
        VolumePanelView owner = this.owner;
        owner.timer.cancel();
    }

    @Override
    public void onProgressChanged(int progress) {
        VolumePanelView owner = this.owner;
        // Flags 0 asks AudioManager to show no volume UI and play no sound. The progress value is
        // written as the stream index itself, so slider position 5 sets index 5.
        owner.audioManager.setStreamVolume(streamType, progress, 0);

        // Change Speaker Icon
        ImageView imageView;

        // The id picks which of the owner's sliders is checked, and the test reads that slider's
        // position rather than progress. This listener must therefore be attached to the very card
        // stored in that owner field. Ids other than 100 to 103 still change the volume but change
        // no icon.
        switch (seekbar.getId()) {
            case 100:
                VolumeSlider volumeSeekbar = owner.mediaSlider.getAndroidSeekbar();
                if (volumeSeekbar.getPos() == 0) {
                    imageView = owner.mediaSlider.getImg();
                    imageView.setImageBitmap(owner.loadIcon("volume_blue_off"));
                } else {
                    imageView = owner.mediaSlider.getImg();
                    imageView.setImageBitmap(owner.loadIcon("volume_blue"));
                }
                break;
            case 101:
                VolumeSlider alarmSeekbar = owner.alarmSlider.getAndroidSeekbar();
                if (alarmSeekbar.getPos() == 0) {
                    imageView = owner.alarmSlider.getImg();
                    imageView.setImageBitmap(owner.loadIcon("alarm_blue_off"));
                } else {
                    imageView = owner.alarmSlider.getImg();
                    imageView.setImageBitmap(owner.loadIcon("alarm_blue"));
                }
                break;
            case 102:
                VolumeSlider notifySeekbar = owner.notificationSlider.getAndroidSeekbar();
                int streamVolume = notifySeekbar.getPos();
                AudioManager sm = owner.audioManager;
                if (streamVolume == 0) {
                    imageView = owner.notificationSlider.getImg();
                    imageView.setImageBitmap(owner.loadIcon("not_blue_off"));
                    // When the
                    // notification slider reaches 0 the device switches to vibrate, and the ringer
                    // card icon is updated to match.
                    sm.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    // --> Vibrate
                    imageView = owner.ringerCard.getImgV();
                    imageView.setImageBitmap(owner.loadIcon("vibrate_blue"));
                } else {
                    imageView = owner.notificationSlider.getImg();
                    imageView.setImageBitmap(owner.loadIcon("not_blue"));
                    // Any nonzero notification position, even a change from 5 to 6, sets
                    // RINGER_MODE_NORMAL again and replaces a vibrate or silent mode set
                    // elsewhere.
                    sm.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    //Normal
                    imageView = owner.ringerCard.getImgV();
                    imageView.setImageBitmap(owner.loadIcon("not_blue"));
                }
                break;
            case 103:
                VolumeSlider ringSeekbar = owner.callSlider.getAndroidSeekbar();
                if (ringSeekbar.getPos() == 0) {
                    imageView = owner.callSlider.getImg();
                    imageView.setImageBitmap(owner.loadIcon("call_blue_off"));
                } else {
                    imageView = owner.callSlider.getImg();
                    imageView.setImageBitmap(owner.loadIcon("call_blue"));
                }
                break;
            default:
                break;
        }
    }
}
