/*
 * A dark card showing one volume level three ways: a number label at the top, a slider filling the
 * middle and an icon at the bottom, all sized from the constructor's i. setVolume keeps the three
 * in step.
 */
package volumepanel;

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

import app.volumepanel2.SliderView;

@SuppressLint({"ViewConstructor"})
public final class VolumeItemCard extends CardView {
    // Not set in this class; setVolume shows mutedIcon at level 0 and activeIcon otherwise.
    public Bitmap activeIcon;
    public final ImageView icon;
    public Bitmap mutedIcon;
    public final SliderView seekbarTheme;
    public final TextView textView;

    @SuppressLint({"ClickableViewAccessibility"})
    public VolumeItemCard(Context context, int i) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#2A282C"));
        TextView textView2 = new TextView(context);
        this.textView = textView2;
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextColor(Color.parseColor("#ffffff"));
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(i / 2, i / 2);
        // 49 is Gravity.TOP | CENTER_HORIZONTAL, and 81 below is BOTTOM | CENTER_HORIZONTAL.
        textParams.gravity = 49;
        addView(textView2, textParams);
        // Slider height is (i/2)*2 + 2i with integer division; i = 101 gives 100 + 202 = 302.
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (i / 2) * 2 + (i * 2));
        cardParams.gravity = Gravity.CENTER;
        SliderView sliderTheme = new SliderView(context);
        this.seekbarTheme = sliderTheme;
        addView(sliderTheme, cardParams);
        ImageView icon = new ImageView(context);
        this.icon = icon;
        int i2 = i / 2;
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(i2, i2);
        iconParams.gravity = 81;
        // The 25 px bottom margin is in raw pixels and does not scale with i.
        iconParams.setMargins(0, 0, 0, 25);
        addView(icon, iconParams);
    }

    public ImageView getImg() {
        return this.icon;
    }

    public SliderView getSeekbarTheme() {
        return this.seekbarTheme;
    }

    public TextView getTextView() {
        return this.textView;
    }

    // setVolume(0) shows mutedIcon and "0"; setVolume(35) shows activeIcon and "35"; the slider
    // moves to the same value.
    public void setVolume(int i) {
        this.icon.setImageBitmap(i == 0 ? this.mutedIcon : this.activeIcon);
        this.textView.setText(String.valueOf(i));
        this.seekbarTheme.setPos(i);
    }
}
