/*
 * Holds timing state for one start: its timestamp, active and reported flags, a last-event time
 * that starts at -1, and a start type label.
 */
package core.util;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupTracker {

    public final long timestamp;
    public final AtomicBoolean active;
    public final AtomicBoolean reported;
    public final String startType;
    public long lastEventTime;

    public static final AtomicBoolean coldStartFlag=new AtomicBoolean(true);
    public static final AtomicBoolean warmStartFlag= new AtomicBoolean(true);

    public StartupTracker(long timestamp2) {
        this.timestamp=timestamp2;
        this.lastEventTime=-1;
        this.reported=new AtomicBoolean();
        // compareAndSet flips the shared static flag only once per process, so the first tracker
        // is labelled Cold and every later one Cool.
        this.startType=coldStartFlag.compareAndSet(true,false)?"Cold":"Cool";
        this.active=new AtomicBoolean(true);
    }
}
