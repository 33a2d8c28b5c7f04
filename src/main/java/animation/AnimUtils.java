/*
 * Static helpers that chain translationX, alpha and both scales onto a ViewPropertyAnimator and
 * return it for setDuration and start, plus two that join values with +, where null prints as
 * "null".
 */
package animation;

import android.view.ViewPropertyAnimator;

import androidx.fragment.app.Fragment;

public final class AnimUtils {
    public static ViewPropertyAnimator translateAlphaScale(ViewPropertyAnimator animator, float translation, float alpha, float scale1, float scale2) {
        return animator.translationX(translation).alpha(alpha).scaleX(scale1).scaleY(scale2);
    }

    public static String appendFragment(String base, Fragment fragment, String separatorOrSuffix) {
        return base + fragment + separatorOrSuffix;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }
}
