package app.task;

/**
 * Stand-in for the task type that TaskCallback.execute receives; no member of it is called.
 */
public interface Task {
}
