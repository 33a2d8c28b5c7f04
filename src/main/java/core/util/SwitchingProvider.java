/*
 * For kind 0, returns the imageBinding of an AppComponents source. For any other kind, reads an
 * ImageLoader from a uj.a_2 source and wraps it in a new ImageRequestFactory, so each get call
 * yields a fresh factory.
 */
package core.util;

import app.imageloader.ImageLoader;
import imagerequest.ImageRequestFactory;

public final class SwitchingProvider implements uj.a_2 {
    public final Object source;
    public final int kind;

    public SwitchingProvider(Object component, int id) {
        this.kind = id;
        this.source = component;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return ((AppComponents) this.source).imageBinding;
            default:
                ImageLoader imageLoader = ((ImageLoader) ((uj.a_2) this.source).get());
                return new ImageRequestFactory(imageLoader);
        }
    }
}
