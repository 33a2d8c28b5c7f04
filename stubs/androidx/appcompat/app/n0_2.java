package androidx.appcompat.app;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for lifecycle-runtime-ktx's lifecycleScope, which the ads/billing SDK's shrinker merged
 * into this name (lifecycle-runtime-ktx is not served): the owner's lifecycle serves as the scope.
 */
public final class n0_2 {
    public static Object n(LifecycleOwner owner) {
        return owner.getLifecycle();
    }
}
