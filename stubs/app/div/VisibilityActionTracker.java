package app.div;

/**
 * Stand-in for DivKit's visibility-action tracker (not served): after the visible views change it
 * posts one update (app.volume2.DelayedViewTask case 20), which tells the dispatcher's listener and
 * clears updatePosted.
 */
public final class VisibilityActionTracker {
    public final Dispatcher dispatcher = new Dispatcher();
    public boolean updatePosted;

    public static final class Dispatcher {
        public Listener visibilityListener;
    }

    public interface Listener {
        void onVisibleViewsChanged();
    }
}
