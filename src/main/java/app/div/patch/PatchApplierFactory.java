/*
 * Injection provider that builds a new PatchApplier on each get call. It resolves the PatchCache
 * at that moment but passes the DivViewCreator provider on unresolved.
 */
package app.div.patch;

import divview.DivViewCreator;

import inject.Provider;

public final class PatchApplierFactory implements Provider {

    public final Provider<PatchCache> patchCacheProvider;

    public final Provider<DivViewCreator> viewCreatorProvider;

    public PatchApplierFactory(Provider<PatchCache> patchCacheProvider, Provider<DivViewCreator> viewCreatorProvider) {
        this.patchCacheProvider = patchCacheProvider;
        this.viewCreatorProvider = viewCreatorProvider;
    }

    @Override
    public Object get() {
        return new PatchApplier(patchCacheProvider.get(), viewCreatorProvider);
    }
}
