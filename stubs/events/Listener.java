package events;

import playback.Dispatcher;

/**
 * Stand-in for an SDK event listener (not served) bound to the dispatcher it is registered with.
 */
public final class Listener {
    public final Dispatcher dispatcher;

    public Listener(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
