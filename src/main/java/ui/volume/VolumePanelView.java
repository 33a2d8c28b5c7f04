/*
 * Builds a panel of two card buttons and four vertical sliders and handles their taps and drags.
 * The constructor creates each child and gives it a numeric id and layout rules that place the
 * ringer button on top, the four sliders in a row below it and the expand button under the first
 * slider. bindProgressListener swaps a slider's icon between its normal and off image and scales
 * the slider while it is pressed. onClick uses the inherited menuState and expanded fields to
 * cycle the ringer icon and to slide three sliders in or out.
 */
package ui.volume;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import animation.AnimUtils;
import animation.VisibilityRunnable;

import app.card.ImageCardView;
import app.card.ZalreRiaView;
import app.tasks.LottieRunnable;
import app.tasks.ViewRunnable;
import app.ui.volume2.TouchScaleListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import dispatch.AlarmEndRunnable;

public final class VolumePanelView extends ScaledLayout implements View.OnClickListener {

    /**
     * First value of the ringer cycle held in menuState: 0, then 1, then 2, then back to 0.
     */
    public static final int STATE_NONE = 0;

    public ImageCardView ringerButton;

    public ZalreRiaView volumeSlider;

    public ZalreRiaView alarmSlider;

    public ZalreRiaView notificationSlider;

    public ZalreRiaView callSlider;

    public ImageCardView expandButton;

    public VolumePanelView(Context context) {
        super(context);
        ringerButton = new ImageCardView(context);
        // The ids 1313, 111, 222, 333, 444 and 1414 are used both by the layout rules below and by
        // the id switches in bindProgressListener and onClick, so changing one means changing
        // every use of it.
        ringerButton.setId(1313);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(sliderOffset);
        ringerButton.setCardBackgroundColor(Color.parseColor("#FFD600"));
        ringerButton.setCardElevation(10.0F);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        ringerButton.getImgV().setImageBitmap(loadIcon("not_black"));
        // callParams sizes the ringer button as an iconSize square; further down, ringerParams is
        // used for callSlider and muteParams for expandButton.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerButton.setOnTouchListener(new TouchScaleListener(ringerButton, 3));
        volumeSlider = new ZalreRiaView(context);
        volumeSlider.setId(111);
        volumeSlider.setRadius(smallMargin);
        volumeSlider.getSeekbarTheme().setMax(100);
        volumeSlider.getSeekbarTheme().setPos(70);
        volumeSlider.getSeekbarTheme().setIcon(loadIcon("volume_black"));
        // Sliders are iconSize wide and buttonSpacing tall, each with the same margin on all four
        // sides.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(volumeSlider);
        alarmSlider = new ZalreRiaView(context);
        alarmSlider.setId(222);
        alarmSlider.setRadius(smallMargin);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider.getSeekbarTheme().setIcon(loadIcon("alarm_black"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(alarmSlider);
        notificationSlider = new ZalreRiaView(context);
        notificationSlider.setId(333);
        notificationSlider.setRadius(smallMargin);
        notificationSlider.getSeekbarTheme().setMax(100);
        notificationSlider.getSeekbarTheme().setPos(60);
        notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_black"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(notificationSlider);

        callSlider = new ZalreRiaView(context);
        callSlider.setId(444);
        callSlider.setRadius(smallMargin);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);
        callSlider.getSeekbarTheme().setIcon(loadIcon("call_black"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(callSlider);

        expandButton = new ImageCardView(context);
        expandButton.setId(1414);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(sliderOffset);
        expandButton.setCardBackgroundColor(Color.parseColor("#FFD600"));
        expandButton.setCardElevation(10.0F);
        expandButton.getImgV().setImageBitmap(loadIcon("left_black"));
        expandButton.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandButton.setOnTouchListener(new TouchScaleListener(expandButton, 3));
        // Every slider sits below the ringer button, and each END_OF rule chains to the previous
        // slider's id, giving the row order volume, alarm, notification, call; the expand button
        // goes under the volume slider.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);
        addView(ringerButton, callParams);
        addView(callSlider, ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(expandButton, muteParams);
    }

    /**
     * The listener reads the slider through its id-matched field rather than the parameter; since
     * each of these ids belongs to exactly one field, both refer to the same view.
     */
    public final void bindProgressListener(ZalreRiaView slider) {
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int pos) {
                // Example: the alarm slider (222) dragged to 0 shows "alarm_white_off", and any
                // position above 0 restores "alarm_black"; an id outside the four cases changes
                // nothing.
                switch (slider.getId()) {
                    case 111:
                        if (volumeSlider.getSeekbarTheme().getPos() == 0) {
                            volumeSlider.getSeekbarTheme().setIcon(loadIcon("volume_white_off"));
                        } else {
                            volumeSlider.getSeekbarTheme().setIcon(loadIcon("volume_black"));
                        }
                        break;
                    case 222:
                        if (alarmSlider.getSeekbarTheme().getPos() == 0) {
                            alarmSlider.getSeekbarTheme().setIcon(loadIcon("alarm_white_off"));
                        } else {
                            alarmSlider.getSeekbarTheme().setIcon(loadIcon("alarm_black"));
                        }
                        break;
                    case 333:
                        if (notificationSlider.getSeekbarTheme().getPos() == 0) {
                            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
                        } else {
                            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_black"));
                        }
                        break;
                    case 444:
                        if (callSlider.getSeekbarTheme().getPos() == 0) {
                            callSlider.getSeekbarTheme().setIcon(loadIcon("call_white_off"));
                        } else {
                            callSlider.getSeekbarTheme().setIcon(loadIcon("call_black"));
                        }
                        break;
                }
            }

            @Override
            public void onRelease() {
                slider.animate().scaleX(1.0F).scaleY(1.0F);
            }

            @Override
            public void onPress() {
                // Pressing grows the slider to 110 percent, and onRelease animates it back to
                // scale 1.0.
                slider.animate().scaleX(1.1F).scaleY(1.1F);
            }


        });
    }

    /**
     * Cycles the ringer button icon, or expands and collapses the sliders with the expand button.
     */
    @Override
    public void onClick(View view) {
        // Stays false unless the expand branch runs, so the assignment to expanded at the end of
        // the 1414 case toggles it on each tap.
        boolean isEnabled = false;
        switch (view.getId()) {
            case 1313:
                // The else-if chain makes one step per tap: 0 shows vibrate and moves to 1, 1
                // shows "not_black" and moves to 2, 2 shows "not_black_off" and returns to 0;
                // separate ifs would run all three steps in one tap. A menuState outside 0 to 2
                // leaves the icon unchanged.
                if (menuState == 2) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_black_off"));
                    menuState = STATE_NONE;
                } else if (menuState == STATE_NONE) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_black"));
                    menuState = 1;
                } else if (menuState == 1) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_black"));
                    menuState = 2;
                }
                break;
            case 1414:
                if (!expanded) {
                    isEnabled = true;
                    // Each slider moves one more margin plus iconSize: with margin 10 and iconSize
                    // 100 the call slider moves -330, notification -220 and alarm -110, with alpha
                    // dropping from 0.75 for alarm to 0.25 for call and scale from 0.97 to 0.93.
                    // The volume slider does not move.
                    AnimUtils.translateAlphaScale(
                                callSlider.animate(),
                                -(margin * 3) - (iconSize * 3),
                                0.25f,
                                0.93f,
                                0.93f)
                            .setDuration(250L)
                            .withEndAction(new AlarmEndRunnable(this, 16))
                            .start();

                    AnimUtils.translateAlphaScale(
                                    notificationSlider.animate(),
                                    -(margin * 2) - (iconSize * 2),
                                    0.5f,
                                    0.95f,
                                    0.95f)
                            .setDuration(250L)
                            .withEndAction(new app.tasks.VisibilityRunnable(this, 17))
                            .start();

                    AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, 0.75f, 0.97f, 0.97f)
                            .setDuration(250L)
                            .withEndAction(new VisibilityRunnable(this, 13))
                            .start();

                    // rotationY sets an absolute 180, while the collapse branch uses rotationYBy,
                    // so after one expand and collapse the angle is 360 and the next expand turns
                    // back to 180.
                    expandButton.getImgV().animate().rotationY(180.0F).setDuration(250L).
                            start();

                } else {
                    // The sliders return to their home place: translation 0, alpha and scale 1.
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1.0f, 1.0f, 1.0f)
                            .setDuration(250L)
                            .withStartAction(new ViewRunnable(this, 16))
                            .start();
                    // Here the runnables are start actions, so they run as the 250 ms return
                    // animation begins, whereas the expand branch runs its runnables only after
                    // the slide finishes.
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), 0, 1.0f, 1.0f, 1.0f)
                            .setDuration(250L)
                            .withStartAction(new locale.VisibilityRunnable(this, 15))
                            .start();

                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1.0f, 1.0f, 1.0f)
                            .setDuration(250L)
                            .withStartAction(new LottieRunnable(this, 15))
                            .start();
                    expandButton.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                }
                // expanded flips as soon as the tap is handled, not when the 250 ms animations
                // end.
                expanded = isEnabled;
                break;
        }
    }
}
