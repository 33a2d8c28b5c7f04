package divview;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for DivKit's callback (not served) that receives the bitmap core.util.Base64BitmapDecoder
 * decodes.
 */
public interface ImageDecodeCallback extends Function1<Bitmap, Unit> {
}
