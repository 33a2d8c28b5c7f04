/*
 * Turns settings change callbacks into calls to a Syncable, but only when the watched stream's
 * volume has moved. It keeps the last level it saw, starting from the level at construction, and
 * compares each new reading with it.
 */
package app.volume14;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import sync.Syncable;

public final class VolumeObserver extends ContentObserver {

    public final AudioManager audioManager;
    public final int Stream;
    public final Syncable listener;

    public int lastVolume;

    public VolumeObserver(Handler handler, AudioManager audioManager, int Stream, Syncable listener, VolumeMonitor monitor) {
        super(handler);
        this.audioManager = audioManager;
        this.Stream = Stream;
        this.listener = listener;
        this.lastVolume = audioManager.getStreamVolume(Stream);
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        if (audioManager != null && listener != null) {
            // The URI covers every system setting, so each callback reads the level again and
            // calls sync only when it differs from lastVolume.
            int currentVolume = audioManager.getStreamVolume(Stream);
            if (currentVolume != lastVolume) {
                lastVolume = currentVolume;
                listener.sync();
            }
        }
    }

}
