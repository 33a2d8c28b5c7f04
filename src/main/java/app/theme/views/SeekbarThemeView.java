/*
 * Wraps one VolumeSliderView in a transparent RelativeLayout that it fills, pads the slider above
 * and below by an amount scaled to screen width, and swaps the slider's icon between an off and an
 * on bitmap depending on the position it is given.
 */
package app.theme.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RelativeLayout;

import app.volume.ui.VolumeSliderView;

@SuppressLint("ViewConstructor")
public final class SeekbarThemeView extends RelativeLayout {

    public final VolumeSliderView seekbarTheme;

    @SuppressLint("ClickableViewAccessibility")
    public SeekbarThemeView (Context context){
        super(context);

        // The padding is 2% of the screen width in pixels, using integer division. For example, a
        // 1080-px-wide screen gives 2*1080/100 = 21.
        int pad = 2 * getResources().getDisplayMetrics().widthPixels / 100;
        setBackgroundColor(Color.TRANSPARENT);
        seekbarTheme = new VolumeSliderView(context);
        seekbarTheme.setPadding(0, pad, 0, pad);
        LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        addView(seekbarTheme,cardParams);
    }


    /**
     * Position 0 shows imgOfF, and any other value, including a negative one, shows imgOfOn. The
     * icon is set before the position is passed on to the slider.
     */
    public final void updateIcon(int position, Bitmap imgOfF, Bitmap imgOfOn) {
        if (position ==0){
            seekbarTheme.setIcon(imgOfF);
        }else {
            seekbarTheme.setIcon(imgOfOn);
        }
        seekbarTheme.setPos(position);
    }

    public VolumeSliderView getSeekbarTheme() {
        return seekbarTheme;
    }

}
