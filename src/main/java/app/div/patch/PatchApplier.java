/*
 * Checks, through the PatchCache it holds, that no entry is already stored for the root view's
 * data tag; the cache fails with an exception if one is.
 */
package app.div.patch;

import divview.DivRootView;
import divview.DivViewCreator;

import inject.Provider;

public final class PatchApplier {
    public final PatchCache patchCache;

    public PatchApplier(PatchCache divPatchCache, Provider<DivViewCreator> divViewCreator) {
        this.patchCache = divPatchCache;
    }

    public final void applyPatch(DivRootView rootView, String patchId) {
        patchCache.assertAbsent(rootView.getDataTag(), patchId);
    }
}
