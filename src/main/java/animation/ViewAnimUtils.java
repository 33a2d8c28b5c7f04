/*
 * Holds static view animation helpers and a null check for a div node and its traversal callback.
 */
package animation;

import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;
import core.util.DivTraverser;
import div.DivNode;

/**
 * ViewAnimUtils - view animation helpers.
 */
public final class ViewAnimUtils {

    public static void checkDivAndCallback(DivNode div, DivTraverser.Callback callBack) {
        // Each check throws if its argument is null, naming the parameter in the message. The
        // method does nothing else.
        Intrinsics.checkNotNullParameter(div, "div");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
    }

    public static ViewPropertyAnimator showTransformMap(ViewPropertyAnimator swipe, float tx, float alphaAdd, float sx, float sy) {
        // Sets translationX and both scales to absolute targets but changes alpha by a relative
        // amount. The animator is returned without being started.
        return swipe.translationX(tx)
                .alphaBy(alphaAdd)
                .scaleX(sx)
                .scaleY(sy);
    }

    public static void queueInt(Object target, int first, int second, int third) {
        throw null;
    }
}
