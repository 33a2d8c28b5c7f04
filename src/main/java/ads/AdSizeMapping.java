/*
 * Builds a table once, at class load, from PHAdSize.SizeType ordinals to switch case numbers:
 * ADAPTIVE maps to 1, MEDIUM_RECTANGLE to 2, and any other size to 0.
 */
package ads;

import com.zipoapps.ads.config.PHAdSize;

// Ordinal lookup table for switches over PHAdSize.SizeType
public final class AdSizeMapping {
    public static final int[] $SwitchMap$com$zipoapps$ads$config$PHAdSize$SizeType;

    static {
        int[] mapping = new int[PHAdSize.SizeType.values().length];
        // Because each entry has its own try, a missing constant leaves its slot at 0.
        try {
            mapping[PHAdSize.SizeType.ADAPTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PHAdSize.SizeType.MEDIUM_RECTANGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zipoapps$ads$config$PHAdSize$SizeType = mapping;
    }
}
