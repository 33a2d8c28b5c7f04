/*
 * Builds a white card with a LevelBarView near the top and the stream icon centred at the bottom,
 * both sized from the constructor arguments. There is no number label. setVolume keeps the icon
 * and the bar in step from one level, so offIcon and onIcon must be assigned first.
 */
package app.ui.volumeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.volume17.LevelBarView;

/**
 * A LevelBarView with the stream's icon over its bottom end. size sizes the children: the bar
 * is 3 * size tall below a top margin of twice padding, and the icon is a size/2 square at bottom
 * centre, raised by padding/3.
 */
@SuppressLint("ViewConstructor")
public final class VolumeZalreRia extends CardView {
    public final LevelBarView seekbar;
    public final ImageView icon;
    public Bitmap offIcon;
    public Bitmap onIcon;

    public VolumeZalreRia(Context context, int size, int padding) {
        super(context, null);
        // Example: size 100 and padding 30 give a 300 px bar starting 60 px below the card's top,
        // a 50 px square icon, and a 10 px lift. Padding 10 lifts the icon only 3 px, since
        // padding/3 truncates.
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size * 3);
        // No gravity is set on the bar, so it sits at the top of the card and the top margin alone
        // sets its offset.
        barParams.setMargins(0, padding * 2, 0, 0);
        this.seekbar = new LevelBarView(context);
        setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        addView(this.seekbar, barParams);
        this.icon = new ImageView(context);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(size / 2, size / 2);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        iconParams.setMargins(0, 0, 0, padding / 3);
        addView(this.icon, iconParams);
    }

    public ImageView getImg() {
        return this.icon;
    }

    public LevelBarView getSeekbarTheme() {
        return this.seekbar;
    }

    /**
     * Zero shows offIcon and any other value shows onIcon; then the bar moves to the value.
     */
    public void setVolume(int volume) {
        this.icon.setImageBitmap(volume == 0 ? offIcon : onIcon);
        this.seekbar.setPos(volume);
    }
}
