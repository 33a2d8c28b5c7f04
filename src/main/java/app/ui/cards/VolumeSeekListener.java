/*
 * Connects one panel slider to one audio stream: a drag writes the new value to that stream and
 * swaps the slider icon between its on and off image, and holding the slider pauses the panel
 * timer. VolumePanel.bindSlider creates one of these for each slider, passing the stream type and
 * the slider.
 */
package app.ui.cards;

import android.media.AudioManager;
import app.view2.VolumeSlider;
import app.widget2.WelroFenView;

public final class VolumeSeekListener implements VolumeSlider.ProgressListener {

    public final VolumePanel panel;
    public final int stream;
    public final WelroFenView slider;

    public VolumeSeekListener(VolumePanel volumePanel, int i, WelroFenView welroFenView) {
        this.panel = volumePanel;
        this.stream = i;
        this.slider = welroFenView;
    }

    /**
     * The slider scales back to 1.0 and the timer starts again, while onPress cancels it, so the
     * countdown runs only while the slider is not held.
     */
    @Override
    public final void onRelease() {
        this.slider.animate().scaleX(1.0f).scaleY(1.0f);
        VolumePanel volumePanel = this.panel;
        volumePanel.timer.start();
    }

    @Override
    public final void onPress() {
        this.slider.animate().scaleX(1.1f).scaleY(1.1f);
        VolumePanel volumePanel = this.panel;
        volumePanel.timer.cancel();
    }

    @Override
    public final void onProgressChanged(int i) {
        VolumePanel volumePanel = this.panel;
        // Flags 0 sets the volume without asking the system to show its own volume UI or play a
        // sound; the icon checks below read the seekbar's position rather than i.
        volumePanel.audioManager.setStreamVolume(stream, i, 0);
        switch (slider.getId()) {
            case 100:
                if (volumePanel.mediaSlider.getAndroidSeekbar().getPos() == 0) {
                    volumePanel.mediaSlider.getImg().setImageBitmap(volumePanel.loadIcon("volume_red_off"));
                    return;
                } else {
                    volumePanel.mediaSlider.getImg().setImageBitmap(volumePanel.loadIcon("volume_red"));
                    return;
                }
            case 101:
                if (volumePanel.alarmSlider.getAndroidSeekbar().getPos() == 0) {
                    volumePanel.alarmSlider.getImg().setImageBitmap(volumePanel.loadIcon("alarm_red_off"));
                    return;
                } else {
                    volumePanel.alarmSlider.getImg().setImageBitmap(volumePanel.loadIcon("alarm_red"));
                    return;
                }
            case 102:
                // Muting the notification stream switches the ringer to vibrate
                if (volumePanel.notifySlider.getAndroidSeekbar().getPos() == 0) {
                    volumePanel.notifySlider.getImg().setImageBitmap(volumePanel.loadIcon("not_red_off"));
                    volumePanel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    volumePanel.ringerCard.getImgV().setImageBitmap(volumePanel.loadIcon("vibrate_red"));
                    return;
                }
                // Any nonzero position sets the ringer to normal, even from silent: dragging the
                // notification slider from 0 to 2 while silent leaves the ringer in normal mode
                // with the normal icon.
                volumePanel.notifySlider.getImg().setImageBitmap(volumePanel.loadIcon("not_red"));
                volumePanel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                volumePanel.ringerCard.getImgV().setImageBitmap(volumePanel.loadIcon("not_red"));
                return;
            case 103:
                if (volumePanel.callSlider.getAndroidSeekbar().getPos() == 0) {
                    volumePanel.callSlider.getImg().setImageBitmap(volumePanel.loadIcon("call_red_off"));
                    return;
                } else {
                    volumePanel.callSlider.getImg().setImageBitmap(volumePanel.loadIcon("call_red"));
                    return;
                }
            // Ids outside 100 to 103 still have their stream volume written above, with no icon
            // change.
            default:
                break;
        }
    }
}
