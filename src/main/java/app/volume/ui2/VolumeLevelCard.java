/*
 * Stacks three views in a dark card to show one volume level: a number label at the top, a
 * vertical slider in the middle and a small icon near the bottom. Every size comes from the
 * iconSize passed in. setVolume keeps the three in step by choosing mutedIcon or volumeIcon,
 * writing the value as text and moving the slider to it.
 */
package app.volume.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.control.VerticalSliderView;

@SuppressLint("ViewConstructor")
public final class VolumeLevelCard extends CardView {
    public final VerticalSliderView seekbar;
    public final ImageView icon;
    public final TextView levelText;
    /**
     * Both bitmaps start out null. setVolume hands whichever one applies straight to the icon, so
     * callers assign both first.
     */
    public Bitmap mutedIcon,volumeIcon;

    @SuppressLint("ClickableViewAccessibility")
    public VolumeLevelCard(Context context, int iconSize) {
        super(context);
        setCardBackgroundColor(Color.parseColor("#17202E"));
        FrameLayout.LayoutParams levelTextParams,iconParams,sliderParams;
        levelText = new TextView(context);
        levelText.setGravity(Gravity.CENTER);
        levelText.setTextColor(Color.parseColor("#ffffff"));
        // The label is a square of half iconSize, and integer division drops the remainder:
        // iconSize 81 gives 40 px.
        levelTextParams = new FrameLayout.LayoutParams(iconSize / 2,iconSize / 2);
        levelTextParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addView(levelText,levelTextParams);
        // The height is iconSize rounded down to even, plus two iconSizes. For example, iconSize
        // 81 gives 80 + 162 = 242 px.
        sliderParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (iconSize / 2) * 2 + iconSize * 2);
        sliderParams.gravity = Gravity.CENTER;
        seekbar = new VerticalSliderView(context);
        addView(seekbar,sliderParams);
        icon = new ImageView(context);
        iconParams = new FrameLayout.LayoutParams(iconSize / 2, iconSize / 2);
        iconParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Holds the icon 25 px above the card's bottom edge.
        iconParams.setMargins(0,0,0,25);
        addView(icon,iconParams);
    }

    public ImageView getImg() {
        return icon;
    }

    public VerticalSliderView getSeekbarTheme() {
        return seekbar;
    }
    public TextView getTextView() {
        return levelText;
    }

    /**
     * Only value 0 shows mutedIcon. The same value also goes to the label and to the slider
     * position, so all three views agree after each call.
     */
    public void setVolume(int value) {
        icon.setImageBitmap(value == 0 ? mutedIcon : volumeIcon);
        levelText.setText(String.valueOf(value));
        seekbar.setPos(value);
    }
}
