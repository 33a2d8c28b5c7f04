/*
 * Ties one slider card to one audio stream for VolumePanelView. A press enlarges the card and
 * stops the panel's timer, and a release shrinks it back and starts the timer. Each change first
 * writes the value to the stream, then refreshes the panel's card with the matching id; the
 * notification card also sets the ringer mode and the ringer card's icon.
 */
package app.ui.panel;

import android.media.AudioManager;
import app.view2.VolumeSlider;
import app.volume.widgets.WelroFen;

public final class VolumeProgressListener
implements VolumeSlider.ProgressListener {
    public final WelroFen item;
    public final VolumePanelView panel;
    /**
     * Passed unchanged as the streamType of setStreamVolume.
     */
    public final int streamType;

    public VolumeProgressListener(VolumePanelView volumeUI, int streamType, WelroFen welroFen) {
        this.panel = volumeUI;
        this.streamType = streamType;
        this.item = welroFen;
    }

    @Override
    public final void onPress() {
        this.item.animate().scaleX(1.1f).scaleY(1.1f);
        this.panel.timer.cancel();
    }

    @Override
    public final void onProgressChanged(int volume) {
        // The value goes in unscaled as the stream index, and flags 0 asks for no system volume UI
        // or sound, so the slider's range must line up with the stream's index range.
        this.panel.audioManager.setStreamVolume(this.streamType, volume, 0);
        // Ids 100 to 103 select the media, alarm, notification and call cards, each read back from
        // the panel's field rather than from volume; any other id only sets the stream.
        switch (this.item.getId()) {
            case 100: {
                if (this.panel.mediaVolumeView.getWindowSeekbar().getPos() == 0) {
                    this.panel.mediaVolumeView.getImg().setImageBitmap(this.panel.loadIcon("volume_black_off"));
                } else {
                    this.panel.mediaVolumeView.getImg().setImageBitmap(this.panel.loadIcon("volume_black"));
                }
                this.panel.mediaVolumeView.getTextView().setText(String.valueOf(this.panel.mediaVolumeView.getWindowSeekbar().getPos()));
                break;
            }
            case 102: {
                // A muted notification stream switches the ringer to vibrate.
                if (this.panel.notificationVolumeView.getWindowSeekbar().getPos() == 0) {
                    this.panel.notificationVolumeView.getImg().setImageBitmap(this.panel.loadIcon("not_black_off"));
                    // Any nonzero notification level
                    // forces normal mode, even from silent.
                    this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    // The ringer card's icon follows the mode just set: vibrate_black here,
                    // not_black in the other branch.
                    this.panel.ringerCard.getImgV().setImageBitmap(this.panel.loadIcon("vibrate_black"));
                } else {
                    this.panel.notificationVolumeView.getImg().setImageBitmap(this.panel.loadIcon("not_black"));
                    this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    this.panel.ringerCard.getImgV().setImageBitmap(this.panel.loadIcon("not_black"));
                }
                this.panel.notificationVolumeView.getTextView().setText(String.valueOf(this.panel.notificationVolumeView.getWindowSeekbar().getPos()));
                break;
            }
            case 101: {
                if (this.panel.alarmVolumeView.getWindowSeekbar().getPos() == 0) {
                    this.panel.alarmVolumeView.getImg().setImageBitmap(this.panel.loadIcon("alarm_black_off"));
                } else {
                    this.panel.alarmVolumeView.getImg().setImageBitmap(this.panel.loadIcon("alarm_black"));
                }
                this.panel.alarmVolumeView.getTextView().setText(String.valueOf(this.panel.alarmVolumeView.getWindowSeekbar().getPos()));
                break;
            }
            case 103: {
                if (this.panel.callVolumeView.getWindowSeekbar().getPos() == 0) {
                    this.panel.callVolumeView.getImg().setImageBitmap(this.panel.loadIcon("call_black_off"));
                } else {
                    this.panel.callVolumeView.getImg().setImageBitmap(this.panel.loadIcon("call_black"));
                }
                this.panel.callVolumeView.getTextView().setText(String.valueOf(this.panel.callVolumeView.getWindowSeekbar().getPos()));
            }
        }
    }

    @Override
    public final void onRelease() {
        this.item.animate().scaleX(1.0f).scaleY(1.0f);
        // The timer stays stopped for the whole drag and is started again only here.
        this.panel.timer.start();
    }
}
