/*
 * Callback that receives one ad result, annotated as never null.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public interface AdResultListener {
    void onResult(@RecentlyNonNull AdResult result);
}
