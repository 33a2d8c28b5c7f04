package helper;

import android.view.Gravity;
import android.view.View;

/**
 * The API 23 step of ui.iosseekbar.IosZalreRia, as its sibling cards do it: View.setForegroundGravity
 * exists from API 23.
 */
public final class ViewHelper {
    public static void applyApi23Style(View view) {
        // Centres the foreground both ways.
        view.setForegroundGravity(Gravity.CENTER);
    }
}
