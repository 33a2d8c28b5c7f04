package push.messaging;

/**
 * Stand-in for the result type that app.task.TaskCallback.onFinished receives; no member of it is
 * called.
 */
public final class TaskResult {
}
