/*
 * A dark CardView that stacks a numeric label at the top, a GradientVolumeView in the middle and a
 * square icon at the bottom. setVolume updates all three from one position, choosing the muted
 * bitmap when the position is zero.
 */
package app.view.label;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.volume.panel3.GradientVolumeView;

@SuppressLint("ViewConstructor")
public final class LabeledZalreRia extends CardView {
    public final GradientVolumeView seekbar;
    public final ImageView icon;
    public final TextView label;

    /**
     * Both start as null and must be assigned before setVolume, or the icon is left empty.
     */
    public Bitmap activeBitmap;
    public Bitmap mutedBitmap;

    @SuppressLint("ClickableViewAccessibility")
    public LabeledZalreRia(Context c, int widthOfSeekbar) {
        super(c, null);

        setCardBackgroundColor(Color.parseColor("#2A282C"));

        label = new TextView(c);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.parseColor("#ffffff"));
        // Half of widthOfSeekbar, with integer division, sets the size of both the label and icon
        // squares; 100 gives 50.
        int point = widthOfSeekbar / 2;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(point, point);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        addView(label,lp);

        // height of seekbar,like seekbar + margin for icon = 2 * width of seekbar + width of icon * 2
        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, point * 2 + widthOfSeekbar * 2);
        // With widthOfSeekbar 100 the bar is 50*2 + 200 = 300 px tall and is centered, so it sits
        // between the label and the icon.
        lp.gravity = Gravity.CENTER;

        seekbar = new GradientVolumeView(c);
        addView(seekbar,lp);

        icon = new ImageView(c);
        lp = new FrameLayout.LayoutParams(point, point);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The 25 px bottom margin is in raw pixels and does not scale with widthOfSeekbar.
        lp.setMargins(0,0,0,25);
        addView(icon,lp);
    }

    public ImageView getImg() {
        return icon;
    }

    public GradientVolumeView getSeekbarTheme() {
        return seekbar;
    }

    public TextView getTextView() {
        return label;
    }

    /**
     * The label shows the same position as plain decimal text, so 0 reads "0" next to the muted
     * icon.
     */
    public void setVolume(int pos) {
        icon.setImageBitmap(pos == 0 ? mutedBitmap : activeBitmap);
        label.setText(String.valueOf(pos));
        seekbar.setPos(pos);
    }
}
