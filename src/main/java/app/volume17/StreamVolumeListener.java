/*
 * Pushes a slider's new value to an audio stream, then updates the icon of the matching panel bar.
 * The slider's view id chooses the bar: 100 volume, 101 alarm, 102 notification and 103 call,
 * while any other id only sets the volume. Each bar shows its off icon at position 0. The
 * notification bar also drives the ringer: 0 sets vibrate, any higher position sets normal, and
 * the main button's icon follows.
 */
package app.volume17;

import android.media.AudioManager;
import app.view2.VolumeSlider;
import app.ui.volumeviews.VolumeZalreRia;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    public final VolumePanelView panel;
    public final int streamType;
    public final VolumeZalreRia slider;

    public StreamVolumeListener(VolumePanelView panel, int streamType, VolumeZalreRia slider) {
        this.panel = panel;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public final void onPress() {
    }

    @Override
    public final void onProgressChanged(int n) {
        // Flags 0 means the system shows no volume UI and plays no sound for this change; n is
        // passed unchanged as the stream index.
        this.panel.audioManager.setStreamVolume(this.streamType, n, 0);
        switch (this.slider.getId()) {
            case 100: {
                // The icon choice reads the bar's own position, not n.
                if (this.panel.volumeBar.getSeekbarTheme().getPos() == 0) {
                    this.panel.volumeBar.getImg().setImageBitmap(this.panel.loadIcon("volume_green_off"));
                    return;
                }
                this.panel.volumeBar.getImg().setImageBitmap(this.panel.loadIcon("volume_green"));
                return;
            }
            case 103: {
                if (this.panel.callBar.getSeekbarTheme().getPos() == 0) {
                    this.panel.callBar.getImg().setImageBitmap(this.panel.loadIcon("call_green_off"));
                    return;
                }
                this.panel.callBar.getImg().setImageBitmap(this.panel.loadIcon("call_green"));
                return;
            }
            case 102: {
                if (this.panel.notificationBar.getSeekbarTheme().getPos() == 0) {
                    this.panel.notificationBar.getImg().setImageBitmap(this.panel.loadIcon("not_green_off"));
                    // Emptying the notification bar switches the ringer to vibrate as well as
                    // changing two icons.
                    this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.panel.mainButton.getImgV().setImageBitmap(this.panel.loadIcon("vibrate_green"));
                    return;
                }
                this.panel.notificationBar.getImg().setImageBitmap(this.panel.loadIcon("not_green"));
                this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                this.panel.mainButton.getImgV().setImageBitmap(this.panel.loadIcon("not_green"));
                return;
            }
            case 101: {
                if (this.panel.alarmBar.getSeekbarTheme().getPos() == 0) {
                    this.panel.alarmBar.getImg().setImageBitmap(this.panel.loadIcon("alarm_green_off"));
                    return;
                }
                this.panel.alarmBar.getImg().setImageBitmap(this.panel.loadIcon("alarm_green"));
                break;
            }
        }
    }

    @Override
    public final void onRelease() {
    }
}
