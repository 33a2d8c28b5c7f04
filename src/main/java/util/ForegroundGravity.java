/*
 * One stateless static call that sets a view's foreground gravity to Gravity.CENTER, so the
 * foreground drawable sits centred in the view.
 */
package util;

import android.view.Gravity;
import android.view.View;

/**
 * The seekbar cards' helper, called from API 23, where View.setForegroundGravity exists: centres the
 * foreground both ways.
 */
public final class ForegroundGravity {
    public static void center(View view) {
        view.setForegroundGravity(Gravity.CENTER);
    }
}
