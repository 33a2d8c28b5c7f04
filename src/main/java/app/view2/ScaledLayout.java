/*
 * Base layout that derives every spacing field from the screen width in pixels at construction;
 * the LayoutParams fields, menuState and expanded are left for subclasses such as VolumePanel to
 * fill and use.
 */
package app.view2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import app.prefs.ThemeBitmaps;

/**
 * Layout
 */
public class ScaledLayout extends RelativeLayout {
    public int iconSize;
    public int buttonSpacing;
    public int margin;
    public int padding;
    public int innerPadding;
    public int sliderSize;
    public int smallMargin;
    public int sliderOffset;
    public int topOffset;
    public RelativeLayout.LayoutParams volumeParams, alarmParams, notificationParams, ringerParams, callParams, muteParams;
    public int menuState;
    public boolean expanded;

    public ScaledLayout(Context context) {
        super(context);

        // For a 1080-pixel-wide screen: iconSize 108, buttonSpacing 432, margin 21, padding 30,
        // innerPadding 10, sliderSize 63, and smallMargin, sliderOffset and topOffset 21, 63 and
        // 21.
        int sw = getResources().getDisplayMetrics().widthPixels;
        iconSize = sw * 10 / 100;
        buttonSpacing = iconSize * 4;
        margin = sw / 50;
        // Integer division comes first, so 1080 gives 10 * 3 = 30 rather than 32.
        padding = sw / 100 * 3;
        innerPadding = margin / 2;
        sliderSize = margin * 3;
        smallMargin = margin;
        sliderOffset = sliderSize;
        topOffset = margin;
    }

    public final Bitmap loadIcon(String s) {
        return ThemeBitmaps.loadBitmap(getContext(), "icon_volume", s);
    }
}
