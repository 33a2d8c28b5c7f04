/*
 * Logs each debug message, ignoring WorkManager's minimum logging level.
 */
package work;

import android.util.Log;

/**
 * Stand-in for WorkManager's Logger (WorkManager is not on the build): debug messages go to the log.
 */
public final class WorkLogger {
    public static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
