/*
 * Runs tasks from the given queue on at most one thread, one at a time in queue order. With no
 * core threads, an idle thread ends after 30 units of timeUnit.
 */
package app.analytics;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BoundedExecutor extends ThreadPoolExecutor {
    public BoundedExecutor(TimeUnit timeUnit, ArrayBlockingQueue<Runnable> arrayBlockingQueue) {
    // With the single thread busy and the queue full, execute hands the task to the executor's
    // rejection handler instead of queueing it.
    super(0, 1, 30L, timeUnit, arrayBlockingQueue);
}
}
