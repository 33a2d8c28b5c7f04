package report.model;

/**
 * Stand-in for a Crashlytics session event (not usable from outside its library): when it happened
 * and its type, e.g. "crash" or "error".
 */
public final class SessionEvent {
    public final long timestamp;
    public final String type;

    public SessionEvent(long timestamp, String type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
