/*
 * Card stacking three children in a FrameLayout: a numeric label at the top centre, a
 * ProgressSliderView centred across the full width and an icon at the bottom centre. The
 * constructor's size argument sets all three. Label and icon are squares of half the size, and the
 * slider is twice that half plus twice the size tall, so i = 100 gives 50 px squares and a 300 px
 * slider. setVolume keeps all three in step.
 */
package app.widget3;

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

import app.volume10.ProgressSliderView;

@SuppressLint("ViewConstructor")
public final class TextWelroFen extends CardView {
    public final ImageView icon;
    public Bitmap offBitmap;
    public Bitmap onBitmap;
    public final TextView text;
    public final ProgressSliderView seekbar;

    @SuppressLint({"ClickableViewAccessibility"})
    public TextWelroFen(Context context, int i) {
        super(context, null);
        int i2 = i;
        setCardBackgroundColor(Color.parseColor("#2A282C"));
        this.text = new TextView(context);
        this.text.setGravity(Gravity.CENTER);
        this.text.setTextColor(Color.parseColor("#ffffff"));
        int i3 = i2 / 2;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i3, i3);
        // Gravity 49 is TOP | CENTER_HORIZONTAL; the 81 used for the icon is BOTTOM |
        // CENTER_HORIZONTAL.
        layoutParams.gravity = 49;
        addView(this.text, layoutParams);
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (i3 * 2) + (i2 * 2));
        layoutParams.gravity = Gravity.CENTER;
        this.seekbar = new ProgressSliderView(context);
        addView(this.seekbar, layoutParams);
        this.icon = new ImageView(context);
        layoutParams = new FrameLayout.LayoutParams(i3, i3);
        layoutParams.gravity = 81;
        layoutParams.setMargins(0, 0, 0, 25);
        addView(this.icon, layoutParams);
    }

    public ImageView getImg() {
        return this.icon;
    }

    public ProgressSliderView getSeekbarTheme() {
        return this.seekbar;
    }

    public TextView getTextView() {
        return this.text;
    }

    /**
     * Value 0 shows offBitmap and any other value shows onBitmap; both start null and are assigned
     * only by callers.
     */
    public void setVolume(int i) {
        ImageView imageView = this.icon;
        Bitmap bitmap;
        if (i == 0) {
            bitmap = this.offBitmap;
        } else {
            bitmap = this.onBitmap;
        }
        imageView.setImageBitmap(bitmap);
        this.text.setText(String.valueOf(i));
        this.seekbar.setPos(i);
    }
}
