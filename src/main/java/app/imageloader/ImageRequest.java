/*
 * Handle for a started image load, whose cancel() stops it.
 */
package app.imageloader;

public interface ImageRequest {
    void cancel();
}
