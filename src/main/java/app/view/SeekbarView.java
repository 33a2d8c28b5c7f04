/*
 * A transparent RelativeLayout that fills itself with one IconSeekbarView, and whose updateIcon
 * swaps the seekbar's icon and position together.
 */
package app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ui.volume2.IconSeekbarView;

@SuppressLint("ViewConstructor")
public final class SeekbarView extends RelativeLayout {

    public final IconSeekbarView seekbar;

    @SuppressLint("ClickableViewAccessibility")
    public SeekbarView(Context context) {
        super(context);
        // The vertical padding is 2% of the screen width in pixels, truncated; for example, 1080
        // px gives 21 px above and below.
        int margin = this.getResources().getDisplayMetrics().widthPixels * 2 / 100;
        this.setBackgroundColor(0);
        seekbar = new IconSeekbarView(context);
        seekbar.setPadding(0, margin, 0, margin);
        RelativeLayout.LayoutParams limp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(seekbar, limp);
    }

    /**
     * Position 0 shows the on bitmap and any other position shows off, and then the position
     * itself is handed to the seekbar.
     */
    public final void updateIcon(int pos, Bitmap on, Bitmap off) {
        if (pos == 0) seekbar.setIcon(on);
        else seekbar.setIcon(off);
        seekbar.setPos(pos);
    }

    public IconSeekbarView getSeekbarTheme() {
        return seekbar;
    }
}
