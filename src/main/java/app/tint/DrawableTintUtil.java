/*
 * Applies an optional tint list and mode to a drawable and returns the drawable to use, which may
 * be a new wrapper object, so callers must keep the return value instead of the argument.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintUtil {
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean pre23 = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            // Wrapping and then mutating keeps the tint from spreading to other drawables that
            // share the same constant state. A null mode leaves the current tint mode as it is.
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(drawable, colorStateList);
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        } else if (pre23) {
            // With no tint list, only API levels below 23 mutate the drawable, in place, and the
            // same object is returned. From 23 on it comes back untouched.
            drawable.mutate();
        }
        return drawable;
    }
}
