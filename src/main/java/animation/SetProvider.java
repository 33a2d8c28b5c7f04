/*
 * Builds a VersionSet from the set the container returns for DismissRotateListener and one
 * DismissStartListener shared across the process, created lazily on the first call. It also holds
 * small static helpers for integer scaling, chained animator settings and string joining.
 */
package animation;

import android.view.ViewPropertyAnimator;

import java.util.Set;

import app.libversion.DismissRotateListener;
import app.libversion.DismissStartListener;
import app.libversion.VersionSet;
import components.DependencyContainer;
import components.ProviderFactory;

public final class SetProvider implements ProviderFactory {

    @Override public Object create(final DependencyContainer cns) {
        Set versions = cns.getAll(DismissRotateListener.class);
        // lazily created shared registry, double-checked locking
        DismissStartListener registry = DismissStartListener.instance;
        // The first null check skips the lock once the shared instance exists. The second check,
        // inside the class lock, stops two threads that both saw null from each creating an
        // instance.
        if (registry == null) {
            synchronized (DismissStartListener.class) {
                registry = DismissStartListener.instance;
                if (registry == null) {
                    registry = new DismissStartListener();
                    DismissStartListener.instance = registry;
                }
            }
        }
        return new VersionSet(versions, registry);
    }

    public static int scaleAndOffset(final int x, final int num, final int den, final int offs) {
        // Multiplies before dividing. For example, x=7, num=3, den=2 and offs=1 give 21/2+1 = 11.
        // Integer division truncates toward zero, den 0 throws ArithmeticException, and x*num can
        // overflow int.
        return x * num / den + offs;
    }

    public static ViewPropertyAnimator animateTranslationBy(final ViewPropertyAnimator p0, final float amount, final float alpha, final float scale, final float scaleY) {
        return p0.translationXBy(amount).alpha(alpha).scaleX(scale).scaleY(scaleY);
    }

    public static void unsupportedWithClass(final int a, final int b, final Class clazz) {
        throw null;
    }

    public static StringBuilder concatStrings(final String a, final String b) {
        return new StringBuilder().append(a).append(b);
    }
}
