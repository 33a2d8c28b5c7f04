/*
 * Abstract panel base that stores the application, a shared CountDownTimer and the system
 * AudioManager. It sizes itself from the screen width the way ScaledLayout does, but with buttons
 * at 12 percent. Subclasses supply the six lifecycle hooks and fill the four VolumeMonitor slots
 * and six LayoutParams. loadIcon reads bitmaps from the icon_volume group through ThemeBitmaps.
 */
package app.view2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;

import app.prefs.ThemeBitmaps;
import app.volume14.VolumeMonitor;

import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * Panel
 */
public abstract class VolumePanelBase extends RelativeLayout {
    public final MyApplication app;
    public VolumeMonitor firstSlider, secondSlider, thirdSlider, fourthSlider;
    public int buttonSize, margin, smallSpacing, padding, innerPadding, sliderSize, iconSize,
            sliderOffset, topOffset;
    public boolean expanded;
    public final CountDownTimer timer;
    public final AudioManager audioManager;
    public RelativeLayout.LayoutParams firstParams, secondParams, thirdParams, fourthParams, fifthParams, sixthParams;

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onReset();

    public abstract void onUpdate();

    public final Bitmap loadIcon(String s) {
        return ThemeBitmaps.loadBitmap(getContext(), "icon_volume", s);
    }

    public VolumePanelBase(Context context, CountDownTimer timer, MyApplication app) {
        super(context);

        this.timer = timer;
        this.app = app;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Color 0 is fully transparent, so only the child views show.
        setBackgroundColor(0);

        // For a 1080-pixel width: buttonSize 129, margin 516, smallSpacing 21, padding 30,
        // innerPadding 10, sliderSize and sliderOffset 63, iconSize and topOffset 21.
        int sw = getResources().getDisplayMetrics().widthPixels;
        buttonSize = sw * 12 / 100;
        margin = buttonSize * 4;
        smallSpacing = sw / 50;
        padding = sw / 100 * 3;
        innerPadding = smallSpacing / 2;
        sliderSize = smallSpacing * 3;
        iconSize = smallSpacing;
        sliderOffset = sliderSize;
        topOffset = smallSpacing;
    }
}
