package app.crash;

import java.io.File;

import common.MarkerLocation;
import crash.events.FileStore;

/**
 * Stand-in for the parts of Crashlytics' core that app.crash.CrashMarkerTask reads: the crash
 * marker's location, the id of the last session (the newest folder among the open sessions), and
 * the native component, which tells whether it holds crash data for a session.
 */
public final class CrashReportManager {
    public final MarkerLocation location;
    public final Controller controller;

    public CrashReportManager(MarkerLocation location, Controller controller) {
        this.location = location;
        this.controller = controller;
    }

    public String readSessionId() {
        String newest = null;
        for (File session : FileStore.toList(((FileStore) location.storage).openSessionsDir.listFiles())) {
            if (newest == null || session.getName().compareTo(newest) > 0) {
                newest = session.getName();
            }
        }
        return newest;
    }

    public interface Controller {
        boolean isValid(String sessionId);
    }
}
