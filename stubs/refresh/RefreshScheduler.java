package refresh;

/**
 * Stand-in for an SDK's deferred-refresh holder whose posted update R8 merged into
 * app.volume2.VisibilityUpdateTask (not served; the code does not name its library). That update
 * applies the current value when one is pending; the stand-in has nothing to refresh, so apply does
 * nothing.
 */
public final class RefreshScheduler {
    public boolean pending;
    public Object current;

    public void apply(Object value, boolean now) {
    }
}
