package app.volume.panel;

import android.media.AudioManager;

import androidx.cardview.widget.CardView;

import sync.Syncable;

import app.volume.dark.DarkWelroFen;

import ralvevel.ZalreRiaView;

public final class VolumeSyncTask implements Syncable {
  public final AudioManager audioManager;
  public final CardView target;
  public final int mode;
  public final int stream;

  public VolumeSyncTask(CardView view, AudioManager audioManager, int streamType, int kind) {
    this.mode = kind;
    this.target = view;
    this.audioManager = audioManager;
    this.stream = streamType;
  }

  @Override
  public final void sync() {
    // Mode 0 expects a ZalreRiaView and any other mode a DarkWelroFen. The raw stream index
    // is written, so the slider's max should match that stream's maximum.
    switch (mode) {
      case 0 -> ((ZalreRiaView) target).getSeekbarTheme().setPos(audioManager.getStreamVolume(stream));
      default -> {
        DarkWelroFen card = (DarkWelroFen) target;
        card.getSeekbarTheme().setPos(audioManager.getStreamVolume(stream));
      }
    }
  }
}
