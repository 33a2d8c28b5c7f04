/*
 * Provider that returns a new, empty PatchCache on every get call; InstanceHolder keeps one shared
 * factory instance.
 */
package app.div.patch;

import inject.Provider;

public final class PatchCacheFactory implements Provider {

    @Override
    public Object get() {
        return new PatchCache();
    }

    public static final class InstanceHolder {
        public static final PatchCacheFactory INSTANCE = new PatchCacheFactory();
    }
}
