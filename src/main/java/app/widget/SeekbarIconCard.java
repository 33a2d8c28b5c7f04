/*
 * Stacks a LedSeekbar and an ImageView in one card, with the icon laid over the seekbar's bottom
 * end, and keeps the icon in step with the level. A caller first assigns offIcon and onIcon. It
 * then calls setVolume, which picks one of them by whether the value is zero and passes the same
 * value on to the seekbar.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import led.LedSeekbar;

/**
 * A LedSeekbar with the stream's icon over its bottom end. size sizes the children: the seekbar is
 * size/2 + 3 * size tall, and the icon is a size/2 square at bottom centre, raised by padding/3.
 */
@SuppressLint("ViewConstructor")
public final class SeekbarIconCard extends CardView {
    public final ImageView icon;
    /**
     * Both bitmaps are null until a caller assigns them. setVolume hands whichever one it picks
     * straight to the ImageView.
     */
    public Bitmap offIcon;
    public Bitmap onIcon;
    public final LedSeekbar seekbar;

    public SeekbarIconCard(Context context, int size, int padding) {
        super(context, null);
        // Integer division: for size 45, half is 22, so the seekbar is 22 + 135 = 157 px tall.
        int half = size / 2;
        this.seekbar = new LedSeekbar(context);
        setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        // Only the seekbar's height is fixed; MATCH_PARENT makes its width follow the card.
        addView(this.seekbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, half + (size * 3)));
        this.icon = new ImageView(context);
        // The icon square uses the same half value that lengthens the seekbar, so for size 45 it
        // is 22 by 22 px.
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(half, half);
        // 81 is Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM.
        iconParams.gravity = 81;
        // Only the bottom margin is set, so the icon sits padding/3 above the card's bottom edge;
        // padding 30 lifts it 10 px.
        iconParams.setMargins(0, 0, 0, padding / 3);
        addView(this.icon, iconParams);
    }

    public ImageView getImg() {
        return this.icon;
    }

    public LedSeekbar getLedSeekbar() {
        return this.seekbar;
    }

    /**
     * Zero shows offIcon and any other value shows onIcon; then the seekbar moves to the value.
     */
    public void setVolume(int volume) {
        // Any nonzero value, including a negative one, selects onIcon.
        this.icon.setImageBitmap(volume == 0 ? offIcon : onIcon);
        this.seekbar.setPos(volume);
    }
}
