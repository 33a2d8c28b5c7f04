/*
 * Makes ColorDrawables from a color int, with DEFAULT as a shared plain implementation.
 */
package core.util;

import android.graphics.drawable.ColorDrawable;

public interface DrawableFactory {
    ColorDrawableFactory DEFAULT = new ColorDrawableFactory();

    ColorDrawable createColorDrawable(int color);
}
