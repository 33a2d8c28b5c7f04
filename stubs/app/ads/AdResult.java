package app.ads;

/**
 * Stand-in for Google UMP's ConsentForm (not served), which the form-load listeners receive; no
 * member of it is called.
 */
public interface AdResult {
}
