package logging;

import android.util.Log;

/**
 * Stand-in for DivKit's debug log switch (not served): the lowest level that is logged.
 */
public final class DebugLog {
    public static int level = Log.ASSERT;
}
