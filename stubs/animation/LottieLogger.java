package animation;

import android.util.Log;

/**
 * Stand-in for Lottie's Logger (Lottie is not on the build): an error goes to the log.
 */
public final class LottieLogger {
    public static void error(String message, Throwable error) {
        Log.e("LOTTIE", message, error);
    }
}
