/*
 * Watches system settings and reports volume changes on one audio stream to a Syncable.
 * registerObserver builds a VolumeObserver on a new Handler and registers it for Settings.System
 * and all URIs below it. unregisterObserver removes it and clears the field, so a second call does
 * nothing.
 */
package app.volume14;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import sync.Syncable;

public final class VolumeMonitor {
    public final Context context;
    public final AudioManager audioManager;
    public VolumeObserver observer;

    public VolumeMonitor(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void registerObserver(int Stream, Syncable listener) {
        // A Handler made with no arguments binds to the calling thread's Looper, so onChange runs
        // on that thread.
        Handler handler = new Handler();
        observer = new VolumeObserver(handler, audioManager, Stream, listener, this);
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                observer
        );
    }

    public final void unregisterObserver() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

}
