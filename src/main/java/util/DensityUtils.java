package util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.math.MathKt;

public final class DensityUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    /**
     * Uses the system density; 16dp at density 2.0 rounds 32.0 to 32.
     */
    public static final int dpToPx(int dp) {
        return MathKt.roundToInt(dp * displayMetrics.density);
    }
}
