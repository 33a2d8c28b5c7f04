package stacktrace;

/**
 * Stand-in for Crashlytics' StackTraceTrimmingStrategy (not usable from outside its library): gives
 * a shorter stack trace.
 */
public interface Trimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
