/*
 * Links one volume slider to an Android audio stream and to the panel that owns it. Pressing the
 * slider grows it to 110% and cancels the panel's timer, and releasing shrinks it back and
 * restarts the timer, so the timer only runs while no finger is down. Each progress change is
 * written straight to the stream. The slider id, 100 to 103, then picks which of the panel's four
 * sliders gets its icon and number label refreshed from its own position, and id 102 also switches
 * the ringer mode and the ringer button icon.
 */
package app.volume19;

import android.media.AudioManager;
import app.view2.VolumeSlider;
import app.volume.light.TextWelroFen;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener
{
    /**
     * Shared owner that supplies the AudioManager, the timer, the four named sliders, the ringer
     * button and icon loading.
     */
    public final VolumePanel2 panel;
    /**
     * AudioManager stream constant that every progress change is written to.
     */
    public final int stream;
    public final TextWelroFen seekbar;

    public StreamVolumeListener(VolumePanel2 panel,
                                int stream,
                                TextWelroFen seekbar)
    {
        this.panel = panel;
        this.stream = stream;
        this.seekbar = seekbar;
    }

    @Override
    public void onRelease()
    {
        seekbar.animate()
                .scaleX(1.0f)
                .scaleY(1.0f);
        panel.timer.start();
    }

    @Override
    public void onPress()
    {
        seekbar.animate()
                .scaleX(1.1f)
                .scaleY(1.1f);
        panel.timer.cancel();
    }

    @Override
    public void onProgressChanged(int progress)
    {
        // Flags 0 sets the volume without showing the system volume UI or playing a sound, and
        // progress is passed unscaled as the stream index.
        panel.audioManager.setStreamVolume(stream, progress, 0);
        // The switch reads the panel's named slider and its getPos rather than seekbar or
        // progress, so the id on this view must match the slider it belongs to; an id outside 100
        // to 103 only changes the stream volume.
        switch (seekbar.getId())
        {
            case 100:
                if (panel.mediaSlider.getSeekbarTheme().getPos() == 0)
                    panel.mediaSlider.getImg().setImageBitmap(
                            panel.loadIcon("volume_red_off"));
                else
                    panel.mediaSlider.getImg().setImageBitmap(
                            panel.loadIcon("volume_red"));
                panel.mediaSlider.getTextView()
                        .setText(String.valueOf(
                                panel.mediaSlider.getSeekbarTheme().getPos()));
                break;
            case 101:
                if (panel.alarmSlider.getSeekbarTheme().getPos() == 0)
                    panel.alarmSlider.getImg().setImageBitmap(
                            panel.loadIcon("alarm_red_off"));
                else
                    panel.alarmSlider.getImg().setImageBitmap(
                            panel.loadIcon("alarm_red"));
                panel.alarmSlider.getTextView()
                        .setText(String.valueOf(
                                panel.alarmSlider.getSeekbarTheme().getPos()));
                break;
            case 102:
                if (panel.notificationSlider.getSeekbarTheme().getPos() == 0)
                {
                    // A zero position puts the ringer into vibrate and shows vibrate_red on the
                    // ringer button.
                    panel.notificationSlider.getImg().setImageBitmap(
                            panel.loadIcon("not_red_off"));
                    // Any nonzero notification level forces normal mode, and
                    // the ringer button icon is kept in step.
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.ringerButton.getImgV().setImageBitmap(
                            panel.loadIcon("vibrate_red"));
                } else
                {
                    panel.notificationSlider.getImg().setImageBitmap(
                            panel.loadIcon("not_red"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    panel.ringerButton.getImgV().setImageBitmap(
                            panel.loadIcon("not_red"));
                }
                panel.notificationSlider.getTextView()
                        .setText(String.valueOf(
                                panel.notificationSlider.getSeekbarTheme().getPos()));
                break;
            case 103:
                if (panel.callSlider.getSeekbarTheme().getPos() == 0)
                    panel.callSlider.getImg().setImageBitmap(
                            panel.loadIcon("call_red_off"));
                else
                    panel.callSlider.getImg().setImageBitmap(
                            panel.loadIcon("call_red"));
                panel.callSlider.getTextView()
                        .setText(String.valueOf(
                                panel.callSlider.getSeekbarTheme().getPos()));
                break;
        }
    }
}
