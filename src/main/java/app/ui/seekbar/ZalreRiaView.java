/*
 * Stacks a number label, a ThumbBarView slider and an icon inside a white card, all sized from one
 * int, and setVolume updates all three together.
 */
package app.ui.seekbar;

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

import app.volume7.ThumbBarView;

@SuppressLint("ViewConstructor")
public final class ZalreRiaView extends CardView {
    public final TextView textView;
    public final ThumbBarView seekbarTheme;
    public final ImageView imageView;
    public Bitmap unmuteBitmap, muteBitmap;

    @SuppressLint("ClickableViewAccessibility")
    public ZalreRiaView(Context context, int size) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#ffffff"));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#000000"));
        // The label and icon are size/2 squares. The slider spans the full width and is size*2 +
        // (size/2)*2 high: 300 for size 100, or 302 for size 101 because of integer halving.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size / 2, size / 2);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addView(textView, params);
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size * 2 + (size / 2) * 2);
        params.gravity = Gravity.CENTER;

        seekbarTheme = new ThumbBarView(context);
        addView(seekbarTheme, params);

        imageView = new ImageView(context);
        params = new FrameLayout.LayoutParams(size / 2, size / 2);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.setMargins(0, 0, 0, 25);
        addView(imageView, params);
    }

    public ImageView getImg() {
        return imageView;
    }

    public ThumbBarView getSeekbarTheme0() {
        return seekbarTheme;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Picks muteBitmap only at 0 and unmuteBitmap otherwise; both start null and must be assigned
     * before an icon appears. The label shows vol as text and the slider position is set to vol,
     * with no range check here.
     */
    @SuppressLint("SetTextI18n")
    public void setVolume(int vol) {
        imageView.setImageBitmap(vol == 0 ? muteBitmap : unmuteBitmap);
        textView.setText(vol + "");
        getSeekbarTheme0().setPos(vol);
    }
}
