/*
 * Callback for image loads: onStarted is an empty hook, and onResult receives the ImageResult.
 */
package app.imageloader;

public class ImageCallback {
    public void onStarted() {
    }

    public void onResult(ImageResult imageResult)  {
        throw null;
    }
}
