/*
 * Holds a Handler bound to the main looper. It checks whether the calling thread is that looper's
 * thread by comparing thread identity.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class MainThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final boolean isMainThread() {
        return Objects.equals(Thread.currentThread(), Looper.getMainLooper().getThread());
    }
}
