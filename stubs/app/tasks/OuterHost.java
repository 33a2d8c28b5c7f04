package app.tasks;

/**
 * Stand-in for the SDK class whose lambda is app.tasks.MediaRunnable kind 0 (its origin is not
 * known, and nothing of it is served); no member of it is called.
 */
public final class OuterHost {
}
