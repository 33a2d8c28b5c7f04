package util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.android.billingclient.api.d0_2;

public final class DensityUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    /**
     * Uses the system density; 16dp at density 2.0 passes 32.0 to d0_2.k.
     */
    public static final int dpToPx(int dp) {
        return d0_2.k(dp * displayMetrics.density);
    }
}
