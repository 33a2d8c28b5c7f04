/*
 * Loads an image, either as a bitmap or as bytes, reports to an ImageCallback and returns an
 * ImageRequest that can cancel the load; the overloads add an int argument.
 */
package app.imageloader;

public interface ImageLoader {
    ImageRequest loadImage(String str, ImageCallback imageCallback);

    ImageRequest loadImage(String str, ImageCallback imageCallback, int i);

    ImageRequest loadImageBytes(String str, ImageCallback imageCallback);

    ImageRequest loadImageBytes(String str, ImageCallback imageCallback, int i);
}
