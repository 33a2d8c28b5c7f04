package androidx.work.impl.background.systemalarm;

import workmodel.WorkId;
import workutils.TimeoutScheduler;

/**
 * Stand-in for WorkManager's DelayMetCommandHandler under its minified name (WorkManager is not on
 * the build), as app.tasks.ActionRunnable kind 1 reads it: i is its state (0 = not started), e the
 * work id, n the start token, f its dispatcher, whose f starts the work (j) and whose e is the work
 * timer; c() stops the work.
 */
public final class c_2 {
    public static final String o = "DelayMetCommandHandler";

    public int i;
    public final WorkId e;
    public final Object n;
    public final Dispatcher f;
    public boolean stopped;

    public c_2(WorkId workId, Object startToken, Dispatcher dispatcher) {
        this.e = workId;
        this.n = startToken;
        this.f = dispatcher;
    }

    public void c() {
        stopped = true;
    }

    public static final class Dispatcher {
        public final Processor f = new Processor();
        public final TimeoutScheduler e = new TimeoutScheduler();
    }

    /** No work runs here, so starting work always fails. */
    public static final class Processor {
        public boolean j(Object startToken, Object runtimeExtras) {
            // Always false; WorkManager's Processor.startWork returns true when it starts the
            // work.
            return false;
        }
    }
}
