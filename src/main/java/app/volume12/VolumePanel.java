/*
 * Builds a panel with a ringer card, a left card and four sliders (volume, alarm, notification,
 * call), placed by RelativeLayout rules that refer to hard-coded view ids. bindSlider gives each
 * slider a listener that swaps its icon at position zero and scales it while pressed; nothing here
 * writes to AudioManager. Clicks on the ringer card step its icon through a three-state cycle held
 * in menuState. Clicks on the left card animate the alarm, notification and call sliders away or
 * back, and the expanded flag tracks which. menuState, expanded, loadIcon and the size fields such
 * as margin and iconSize are inherited, not declared here.
 */
package app.volume12;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import actions.SlideStartAction;
import animation.AnimUtils;
import app.tasks.LottieRunnable;
import app.tasks.ViewRunnable;
import app.tasks.VisibilityRunnable;
import app.ui.cards2.ImageCard;
import app.ui.cards2.ZalreRia;
import app.ui.volume2.TouchScaleListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import callbacks.AlarmEndRunnable;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {

    /**
     * The value of menuState from which the next ringer-card click shows the vibrate icon; the
     * third click in the cycle returns menuState to it.
     */
    public static final int DEFAULT_STATE = 0;

    public ZalreRia callSlider;
    public ZalreRia volumeSlider;
    public ZalreRia alarmSlider;
    public ZalreRia notifySlider;

    public ImageCard ringerCard;
    public ImageCard leftCard;


    /**
     * Each view gets its id before any addRule refers to it. RelativeLayout resolves those rules
     * at layout time, so the order of the addView calls does not decide where views are placed.
     */
    public VolumePanel(Context context) {
        super(context);
        ringerCard = new ImageCard(context);
        ringerCard.setId(1313);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardBackgroundColor(Color.parseColor("#F6A400"));
        ringerCard.setCardElevation(10f);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
        // The params field names do not match their views: callParams sizes the ringer card,
        // ringerParams the call slider and muteParams the left card. The cards are iconSize
        // square; each slider is iconSize wide and buttonSpacing tall.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 1));
        volumeSlider = new ZalreRia(context);
        volumeSlider.setId(111);
        volumeSlider.setRadius(smallMargin);
        volumeSlider.getSeekbarTheme().setMax(100);
        volumeSlider.getSeekbarTheme().setPos(70);
        volumeSlider.getSeekbarTheme().setColor(Color.parseColor("#64A09E"));
        volumeSlider.getSeekbarTheme().setIcon(loadIcon("volume_white"));
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindSlider(volumeSlider);
        alarmSlider = new ZalreRia(context);
        alarmSlider.setId(222);
        alarmSlider.setRadius(smallMargin);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider.getSeekbarTheme().setColor(Color.parseColor("#FFBE66"));
        alarmSlider.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSlider(alarmSlider);
        notifySlider = new ZalreRia(context);
        notifySlider.setId(333);
        notifySlider.setRadius(smallMargin);
        notifySlider.getSeekbarTheme().setMax(100);
        notifySlider.getSeekbarTheme().setPos(60);
        notifySlider.getSeekbarTheme().setColor(Color.parseColor("#F6A400"));
        notifySlider.getSeekbarTheme().setIcon(loadIcon("not_white"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSlider(notifySlider);
        callSlider = new ZalreRia(context);
        callSlider.setId(444);
        callSlider.setRadius(smallMargin);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);
        callSlider.getSeekbarTheme().setColor(Color.parseColor("#BE4202"));
        callSlider.getSeekbarTheme().setIcon(loadIcon("call_white"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSlider(callSlider);
        leftCard = new ImageCard(context);
        leftCard.setId(1414);
        leftCard.setOnClickListener(this);
        leftCard.setRadius(sliderOffset);
        leftCard.setCardBackgroundColor(Color.parseColor("#F6A400"));
        leftCard.setCardElevation(10f);
        leftCard.getImgV().setImageBitmap(loadIcon("left_white"));
        leftCard.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        leftCard.setOnTouchListener(new TouchScaleListener(leftCard, 1));
        // The result is one row under the ringer card with volume (111), alarm (222), notification
        // (333) and call (444) from left to right, each END_OF the previous id. The left card sits
        // under the volume slider.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);
        this.addView(ringerCard, callParams);
        this.addView(callSlider, ringerParams);
        this.addView(notifySlider, notificationParams);
        this.addView(alarmSlider, alarmParams);
        this.addView(volumeSlider, volumeParams);
        this.addView(leftCard, muteParams);
    }

    /**
     * The listener reads the slider's id when progress changes, not when it is bound. Any id other
     * than 111, 222, 333 or 444 still gets the press and release scaling, but its icon never
     * changes.
     */
    public void bindSlider(ZalreRia slider) {
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Swap to the "off" icon when a slider reaches zero
                switch (slider.getId()) {
                    case 111:
                        // The check reads the slider's position rather than the progress argument.
                        // For example, dragging the volume slider to 0 shows volume_white_off, and
                        // any later move above 0 shows volume_white again.
                        if (volumeSlider.getSeekbarTheme().getPos() == 0) {
                            volumeSlider.getSeekbarTheme().setIcon(loadIcon("volume_white_off"));
                        } else {
                            volumeSlider.getSeekbarTheme().setIcon(loadIcon("volume_white"));
                        }
                        break;
                    case 222:
                        if (alarmSlider.getSeekbarTheme().getPos() == 0) {
                            alarmSlider.getSeekbarTheme().setIcon(loadIcon("alarm_white_off"));
                        } else {
                            alarmSlider.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
                        }
                        break;
                    case 333:
                        if (notifySlider.getSeekbarTheme().getPos() == 0) {
                            notifySlider.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
                        } else {
                            notifySlider.getSeekbarTheme().setIcon(loadIcon("not_white"));
                        }
                        break;
                    case 444:
                        if (callSlider.getSeekbarTheme().getPos() == 0) {
                            callSlider.getSeekbarTheme().setIcon(loadIcon("call_white_off"));
                        } else {
                            callSlider.getSeekbarTheme().setIcon(loadIcon("call_white"));
                        }
                        break;
                }
            }

            @Override
            public void onPress() {
                // Pressing enlarges the slider by 10% and releasing restores it; unlike
                // VolumeChangeListener, no timer is touched.
                slider.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onRelease() {
                slider.animate().scaleX(1.0f).scaleY(1.0f);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1313:
                // Cycle the ringer card icon through its three states
                if (menuState == DEFAULT_STATE) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    menuState = 1;
                } else if (menuState == 1) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
                    menuState = 2;
                } else if (menuState == 2) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
                    menuState = DEFAULT_STATE;
                }
                break;
            case 1414:
                // Each slider's offset is minus a whole number of (margin + iconSize) steps: three
                // for call, two for notification and one for alarm. The following three arguments
                // get smaller the farther the slider travels. For example, with margin 8 and
                // iconSize 60 the offsets are -204, -136 and -68.
                if (!expanded) {
                    AnimUtils.translateAlphaScale(callSlider.animate(), -margin * 3 - iconSize * 3, 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new AlarmEndRunnable(this, 12)).start();
                    AnimUtils.translateAlphaScale(notifySlider.animate(), -margin * 2 - iconSize * 2, 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new VisibilityRunnable(this, 13)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new animation.VisibilityRunnable(this, 9)).start();
                    leftCard.getImgV().animate().rotationY(180).setDuration(250L).start();
                    // expanded changes as soon as the animations start, not when they end. A
                    // second click within the 250 ms therefore runs the other branch at once.
                    expanded = true;
                } else {
                    // Back to the home place (translation 0, alpha and scale 1); here the
                    // runnables run at the start of the animation, not the end.
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewRunnable(this, 12)).start();
                    AnimUtils.translateAlphaScale(notifySlider.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new SlideStartAction(this, 11)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new LottieRunnable(this, 13)).start();
                    // rotationYBy adds 180 to the 180 set when expanding, ending at 360, which
                    // looks the same as the unrotated image. The next expand animates back to an
                    // absolute 180, so the value alternates between 180 and 360.
                    leftCard.getImgV().animate().rotationYBy(180).setDuration(250L).start();
                    expanded = false;
                }
                break;
        }
    }
}
