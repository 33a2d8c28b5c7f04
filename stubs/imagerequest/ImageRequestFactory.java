package imagerequest;

import app.imageloader.ImageLoader;

/**
 * Stand-in for a DivKit factory (not served) that is made from an image loader.
 */
public final class ImageRequestFactory {
    public final ImageLoader imageLoader;

    public ImageRequestFactory(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
