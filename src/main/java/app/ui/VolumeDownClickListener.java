package app.ui;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import app.prefs.ThemeBitmaps;
import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;

/**
 * Lowers the music stream when clicked; only layout mode 1 is handled differently.
 */
public final class VolumeDownClickListener implements View.OnClickListener {
    public final SettingsThemeFragment settings;
    public final AudioManager audioManager;

    public VolumeDownClickListener(SettingsThemeFragment settings, AudioManager audioManager) {
        this.settings = settings;
        this.audioManager = audioManager;
    }

    @Override
    public final void onClick(View view) {
        int i = settings.app.pausedState;
        AudioManager audioManager = this.audioManager;
        // Mode 1 lowers the music stream, showing the system UI with a sound, and tells the
        // service nothing.
        if (i == 1) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return;
        }
        // Other modes vibrate and then notify the service; the host must be an
        // EditActivity or the cast throws.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_VIBRATE);
        EditActivity activity = (EditActivity) settings.getContext();
        Context context2 = settings.getContext();
        activity.getClass();
        ThemeBitmaps.sendAction(context2, "volume_up_down");
    }
}
