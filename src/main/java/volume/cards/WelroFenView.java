/*
 * Builds a card that stacks three views in one frame: a numeric label pinned to the top, a
 * vertical slider centered behind them, and a mute-state icon pinned to the bottom. setVolume
 * keeps all three in step with a single value.
 */
package volume.cards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.controls.VerticalSlider;

@SuppressLint("ViewConstructor")
public final class WelroFenView extends CardView {

    public final TextView label;
    public final VerticalSlider seekbar;
    public final ImageView icon;

    /**
     * The constructor sets neither bitmap; setVolume reads whichever bitmap these fields hold at
     * call time, so assign them before the first call.
     */
    public Bitmap unmutedIcon;
    public Bitmap mutedIcon;

    @SuppressLint("ClickableViewAccessibility")
    public WelroFenView(Context context, int size) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#2A282C"));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.parseColor("#ffffff"));

        // Integer division: size 101 gives a 50 by 50 label and icon.
        int half = size / 2;
        LayoutParams params = new LayoutParams(half, half);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addView(label, params);

        // Height is half*2 + size*2, so size 100 gives 300 and size 101
        // gives 302.
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, half * 2 + size * 2);
        params.gravity = Gravity.CENTER;
        seekbar = new VerticalSlider(context);
        addView(seekbar, params);

        icon = new ImageView(context);
        params = new LayoutParams(half, half);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Margins here are raw pixels, so the gap of 25 does not scale with screen density.
        params.setMargins(0, 0, 0, 25);
        addView(icon, params);
    }

    public ImageView getImg() {
        return icon;
    }

    public VerticalSlider getSeekbarTheme() {
        return seekbar;
    }

    public TextView getTextView() {
        return label;
    }

    public void setVolume(int volume) {
        ImageView imageView = icon;
        // Only zero picks the muted bitmap; any other value, including a negative one, picks the
        // unmuted bitmap.
        Bitmap bitmap = volume == 0 ? mutedIcon : unmutedIcon;
        imageView.setImageBitmap(bitmap);
        label.setText(String.valueOf(volume));
        VerticalSlider slider = seekbar;
        slider.setPos(volume);
    }
}
