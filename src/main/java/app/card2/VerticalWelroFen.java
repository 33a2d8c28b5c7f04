/*
 * Black vertical volume card that stacks a tall seek bar with a small square icon at the bottom
 * centre. setVolume positions the bar and picks the icon bitmap.
 */
package app.card2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.welnotix.customvolume.volumecontrol.volume.BaseView.BaseThemeVolume.theme.T11.SeekbarVerT11;

/**
 * 竖向音量条
 */
public final class VerticalWelroFen extends CardView {

    public final ImageView icon;
    public final SeekbarVerT11 seekBar;
    public Bitmap onBitmap;

    public Bitmap offBitmap;

    @SuppressLint("ClickableViewAccessibility")
    public VerticalWelroFen(Context context, int leftMargin, int rightMargin) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#000000"));
        // All sizes derive from leftMargin. With 40, vMargin is 20 and the bar is 20 + 120 = 140
        // tall, filling the card's width.
        int vMargin = leftMargin / 2;
        FrameLayout.LayoutParams skLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, vMargin + leftMargin * 3);
        seekBar = new SeekbarVerT11(context);

        // The bar is added first, so the icon added after it draws on top wherever the two
        // overlap.
        addView(seekBar, skLP);


        icon = new ImageView(context);
        final FrameLayout.LayoutParams volLP = new FrameLayout.LayoutParams(vMargin, vMargin);
        volLP.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The icon is a vMargin square, lifted by a third of rightMargin using integer division,
        // so a rightMargin of 20 gives 6.
        volLP.setMargins(0, 0, 0, rightMargin / 3);

        addView(icon, volLP);
    }

    public ImageView getImg() {
        return icon;
    }

    public SeekbarVerT11 getSk() {
        return seekBar;
    }

    /***
     * 设置音量
     *
     * @param volume 音量
     */
    public void setVolume(int volume) {
        // offBitmap shows only at volume 0; every other value shows onBitmap.
        icon.setImageBitmap(volume == 0 ? offBitmap : onBitmap);

        seekBar.setPos(volume);
    }
}
