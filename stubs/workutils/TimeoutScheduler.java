/*
 * startTimer only clears an old timer, where WorkManager's also stores and posts a new one.
 */
package workutils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import workmodel.WorkId;

/**
 * Stand-in for WorkManager's WorkTimer (WorkManager is not on the build), as app.tasks.ActionRunnable
 * kind 1 uses it: under lock it keeps a timeout task and a listener per work id, and its runner posts
 * the timeouts. A timeout that runs drops its work id from both maps.
 */
public final class TimeoutScheduler {
    public static final String TAG = "WorkTimer";

    public final Object lock = new Object();
    public final Map<WorkId, TimeoutTask> timeouts = new HashMap<>();
    public final Map<WorkId, Object> listeners = new HashMap<>();
    public final Runner runner = new Runner();

    /** Any timer already set for the work id is dropped first. */
    public void startTimer(WorkId workId) {
        synchronized (lock) {
            TimeoutTask old = timeouts.remove(workId);
            if (old != null) {
                runner.handler.removeCallbacks(old);
            }
            listeners.remove(workId);
        }
    }

    public static final class Runner {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }

    public static final class TimeoutTask implements Runnable {
        public final TimeoutScheduler timer;
        public final WorkId workId;

        public TimeoutTask(TimeoutScheduler timer, WorkId workId) {
            this.timer = timer;
            this.workId = workId;
        }

        @Override
        public void run() {
            synchronized (timer.lock) {
                // Unlike WorkManager, the removed listener is never called.
                if (timer.timeouts.remove(workId) != null) {
                    timer.listeners.remove(workId);
                }
            }
        }
    }
}
