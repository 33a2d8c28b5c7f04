package logging;

import android.util.Log;

/**
 * Stand-in for the ads/billing SDK's logger (not served): writes to the debug log.
 */
public final class Logger {
    public static void log(String format, Object... args) {
        Log.d("PremiumHelper", String.format(format, args));
    }
}
