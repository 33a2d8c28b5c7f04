package core.util;

/**
 * Stand-in for DivKit's custom-view preloader (not served); only its two types are named.
 */
public final class ViewPreloader {
    public interface PreloadHandle {
    }

    public interface Callback {
    }
}
