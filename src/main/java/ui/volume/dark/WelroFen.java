/*
 * Builds a dark card holding three overlaid children, all sized from one size argument: a square
 * value label at the top centre, a T3SeekbarTheme6 bar centred vertically and an icon at the
 * bottom centre. setVolume updates all three from one number: it chooses the muted or unmuted
 * bitmap, writes the number as text and sets the bar position.
 */
package ui.volume.dark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welnotix.customvolume.volumecontrol.volume.BaseView.BaseThemeVolume.theme.T3.theme.T6.T3SeekbarTheme6;

@SuppressLint("ViewConstructor")
public final class WelroFen extends CardView {
    public final T3SeekbarTheme6 seekbar;
    public final ImageView icon;
    public final TextView valueText;

    /**
     * Both bitmaps stay null until the caller assigns them; setVolume shows whichever one matches,
     * so a missing one leaves the icon empty.
     */
    public Bitmap unmutedBitmap, mutedBitmap;


    @SuppressLint("ClickableViewAccessibility")
    public WelroFen(Context ctx, int size) {
        super(ctx, null);
        setCardBackgroundColor(Color.parseColor("#2A282C"));

        valueText = new TextView(ctx);
        valueText.setGravity(Gravity.CENTER);
        valueText.setTextColor(Color.parseColor("#ffffff"));
        // The label and the icon are both size / 2 pixels square; for example, size 80 gives 40 by
        // 40.
        LayoutParams valueTP = new FrameLayout.LayoutParams(size / 2, size / 2);
        valueTP.gravity = Gravity.CENTER_HORIZONTAL;
        addView(valueText, valueTP);
        // (size / 2) * 2 equals size only for even sizes, because integer division drops the
        // remainder: size 101 gives 50 * 2 + 202 = 302 pixels, while size 100 gives 300.
        FrameLayout.LayoutParams seekbarLP = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, (size / 2) * 2 + (size * 2)
        );
        seekbarLP.gravity = Gravity.CENTER;
        seekbar = new T3SeekbarTheme6(ctx);
        this.addView(seekbar, seekbarLP);

        this.icon = new ImageView(ctx);
        FrameLayout.LayoutParams ImgLP = new FrameLayout.LayoutParams(size / 2, size / 2);
        ImgLP.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The 25-pixel bottom margin is fixed and does not scale with size, unlike the other
        // dimensions.
        ImgLP.setMargins(0, 0, 0, 25);
        addView(icon, ImgLP);
    }

    public ImageView getImg() {
        return icon;
    }

    public T3SeekbarTheme6 getSeekbarTheme() {
        return seekbar;
    }

    public TextView getTextView() {
        return valueText;
    }

    public void setVolume(int vol) {
        this.icon.setImageBitmap(vol == 0 ? mutedBitmap : unmutedBitmap);
        // The label shows the plain decimal number, so zero appears as 0 next to the muted icon.
        this.valueText.setText(String.valueOf(vol));
        seekbar.setPos(vol);
    }
}
