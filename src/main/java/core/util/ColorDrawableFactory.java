/*
 * Factory that wraps a color int in a new ColorDrawable on every call.
 */
package core.util;

import android.graphics.drawable.ColorDrawable;

public final class ColorDrawableFactory implements DrawableFactory {
    @Override
    public ColorDrawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }
}
