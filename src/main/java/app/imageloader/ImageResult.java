/*
 * Final holder for one image load's output: the bitmap, the source Uri and the ImageTransform
 * applied. The shown constructor always leaves bytes null, and neither equals nor hashCode looks
 * at bytes.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageResult {
    public final Bitmap bitmap;
    public final byte[] bytes;
    public final Uri uri;
    public final ImageTransform transform;

    public ImageResult(Bitmap bitmap, Uri uri, ImageTransform transform) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.bytes = null;
        this.transform = transform;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ImageResult.class == obj.getClass()) {
            ImageResult imageResult = (ImageResult) obj;

            // this.bitmap is dereferenced with no check here, and bitmap and transform are
            // dereferenced the same way in hashCode, so both must be non-null. Transforms match
            // only by reference, while uri uses an equals that tolerates null.
            if (!this.bitmap.equals(imageResult.bitmap)) {
                return false;
            }
            if (this.transform != imageResult.transform) {
                return false;
            }
            Uri uri = imageResult.uri;
            Uri uri2 = this.uri;
            return uri2 != null ? uri2.equals(uri) : uri == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.bitmap.hashCode() * 31;
        return ((hashCode + this.transform.hashCode()) * 31) + (this.uri == null ? 0 : this.uri.hashCode());
    }
}
