/*
 * Callback that receives one load error, annotated as never null.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import common.LoadError;

public interface ErrorListener {

    void onError(@RecentlyNonNull LoadError loadError);
}
