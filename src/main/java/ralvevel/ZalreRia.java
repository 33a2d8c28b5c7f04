/*
 * A card whose whole area is an IconBarView; updateIcon sets the bar's position and chooses
 * between two icons by whether that position is 0.
 */
package ralvevel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import util.ForegroundGravity;

import ui.bar.IconBarView;

@SuppressLint({"ViewConstructor"})
public final class ZalreRia extends CardView {
    public final IconBarView seekbarTheme;

    @SuppressLint("ClickableViewAccessibility")
    public ZalreRia(Context context) {
        super(context, null);
        // The icon bar fills the whole card.
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        IconBarView iconBarView = new IconBarView(context);
        this.seekbarTheme = iconBarView;
        // The centering helper is called only on API 23 and above; older devices skip it.
        if (Build.VERSION.SDK_INT >= 23) {
            ForegroundGravity.center(iconBarView);
        }
        addView(iconBarView, cardParams);
    }

    public IconBarView getSeekbarTheme() {
        return this.seekbarTheme;
    }

    // Icon is set before position: updateIcon(0, off, on) shows off at position 0, while
    // updateIcon(40, off, on) shows on at position 40.
    public final void updateIcon(int i, Bitmap bitmap, Bitmap bitmap2) {
        if (i == 0) {
            this.seekbarTheme.setIcon(bitmap);
        } else {
            this.seekbarTheme.setIcon(bitmap2);
        }
        this.seekbarTheme.setPos(i);
    }
}
