package androidx.appcompat.app;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for lifecycle-runtime-ktx's lifecycleScope under the shrinker-merged name that the
 * ads/billing SDK calls; the served lifecycle-runtime-ktx has no such name: the owner's lifecycle
 * serves as the scope.
 */
public final class n0_2 {
    public static Object n(LifecycleOwner owner) {
        // Gives the Lifecycle, not a LifecycleCoroutineScope.
        return owner.getLifecycle();
    }
}
