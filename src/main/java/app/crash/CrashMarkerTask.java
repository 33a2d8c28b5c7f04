/*
 * Checks for a crash marker file from an earlier run and reports whether a previous crash should
 * be assumed. When the file exists, it is deleted and the call returns true. Otherwise the result
 * comes from the manager's last stored session id, checked by its controller, and is false when no
 * id is stored.
 */
package app.crash;

import android.util.Log;

import common.MarkerLocation;

import crash.events.FileStore;

import java.io.File;
import java.util.concurrent.Callable;

public final class CrashMarkerTask implements Callable<Object> {
  public final CrashController owner;

  public CrashMarkerTask(final CrashController owner) {
    this.owner = owner;
  }

  @Override
  public final Object call() throws Exception {
    CrashReportManager manager = owner.manager;
    MarkerLocation location = manager.location;

    final FileStore fileStore = (FileStore) location.storage;
    final String fileName = (String) location.fileName;
    boolean markerCreated;
    if (!new File(fileStore.directory, fileName).exists()) {
      String lastSessionId = manager.readSessionId();
      if (lastSessionId != null) {
        markerCreated = manager.controller.isValid(lastSessionId);
      } else {
        markerCreated = false;
      }
    } else {
      // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is enabled for
      // the tag.
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
       Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
      }
      final FileStore fileStore2 = (FileStore) location.storage;
      final String fileName2 = (String) location.fileName;
      new File(fileStore2.directory, fileName2).delete();
      markerCreated = true;
    }
    return markerCreated;
  }
}
