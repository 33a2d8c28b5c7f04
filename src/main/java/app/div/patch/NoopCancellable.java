/*
 * An ImageRequest whose cancel call does nothing at all.
 */
package app.div.patch;

import app.imageloader.ImageRequest;

public final class NoopCancellable implements ImageRequest {
    @Override
    public final void cancel() {
    }
}
