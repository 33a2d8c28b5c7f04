package app.imageloader;

/**
 * Stand-in for DivKit's BitmapSource (not served): where a loaded bitmap came from.
 */
public enum ImageTransform {
    NETWORK,
    DISK,
    MEMORY
}
