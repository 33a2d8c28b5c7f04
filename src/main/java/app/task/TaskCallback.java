/*
 * Callback contract for running a Task on a supplied Executor and receiving a TaskResult.
 */
package app.task;

import java.util.concurrent.Executor;

import push.messaging.TaskResult;

public interface TaskCallback {

    void execute(Executor executor, Task task);

    void onFinished(TaskResult result);
}
