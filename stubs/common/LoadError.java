package common;

/**
 * Stand-in for Google UMP's FormError (not served), which app.ads.ErrorListener receives; no member
 * of it is called.
 */
public final class LoadError {
}
