/*
 * Builds a panel with a ringer card, a row of four volume sliders beneath it and an expand card
 * under the first slider, then reacts to taps and drags on them. The constructor gives each view a
 * fixed id, sends card taps to onClick and wires drags through bindSlider. Both handlers tell
 * views apart by those ids. onClick reads and writes menuState and expanded, so the ringer icon
 * and the spread or stacked look of the sliders carry over between taps. In this class, slider
 * positions only change icons and do not set a system volume.
 */
package app.volume13;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import animation.AnimUtils;
import app.panel2.RelativeVisibilityTask;
import app.panel2.ViewStateTask;
import app.ui.panel2.LayoutVisibilityTask;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.panel2.PressScaleTouchListener;
import app.volume.ui.ViewStateRunnable;
import app.volumepanel.BannerVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;
import widget.ImageCardView;
import widget.VolumeSliderView;

public final class SoundProfilePanel extends ScaledLayout implements View.OnClickListener {

    public static final int defaultMode = 0;

    public ImageCardView ringerCard;

    public VolumeSliderView volumeSlider;
    public VolumeSliderView alarmSlider;
    public VolumeSliderView notificationSlider;
    public VolumeSliderView callSlider;

    public ImageCardView expandCard;

    public SoundProfilePanel(Context context) {
        super(context);

        ////////////////////////////////////////////////////////////////////////////////////////////
        ringerCard = new ImageCardView(context);
        // Id 1313 is matched in onClick and is the anchor of the BELOW rules for all four sliders,
        // so it must be set before those rules read it through getId().
        ringerCard.setId(1313);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardBackgroundColor(Color.parseColor("#619765"));
        ringerCard.setCardElevation(10.0F);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
        // callParams makes the ringer card an iconSize square, and with no position rule it sits
        // at the panel's top-left.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerCard.setOnTouchListener(new PressScaleTouchListener(ringerCard, 5));
        ////////////////////////////////////////////////////////////////////////////////////////////
        volumeSlider = new VolumeSliderView(context, iconSize, margin);
        volumeSlider.setId(111);
        volumeSlider.setRadius(sliderSize);
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        volumeSlider.getAndroidSeekbar().setMax(100);
        // The range is 0 to 100 and 70 is only a display value. It is set before bindSlider, so no
        // listener fires and the non-muted icon is set directly below.
        volumeSlider.getAndroidSeekbar().setPos(70);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_2"));
        // Each slider is iconSize wide and buttonSpacing tall, with margin on every side.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindSlider(volumeSlider);
        ////////////////////////////////////////////////////////////////////////////////////////////
        alarmSlider = new VolumeSliderView(context, iconSize, margin);
        // Ids 111, 222, 333 and 444 are the cases in bindSlider's switch. If an id changes here
        // but not there, the slider still scales on press but its icon never switches.
        alarmSlider.setId(222);
        alarmSlider.setRadius(sliderSize);
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getAndroidSeekbar().setMax(100);
        alarmSlider.getAndroidSeekbar().setPos(50);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_2"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSlider(alarmSlider);
        ////////////////////////////////////////////////////////////////////////////////////////////
        notificationSlider = new VolumeSliderView(context, iconSize, margin);
        notificationSlider.setId(333);
        notificationSlider.setRadius(sliderSize);
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationSlider.getAndroidSeekbar().setMax(100);
        notificationSlider.getAndroidSeekbar().setPos(60);
        notificationSlider.getImg().setImageBitmap(loadIcon("not_green_2"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSlider(notificationSlider);
        ////////////////////////////////////////////////////////////////////////////////////////////
        callSlider = new VolumeSliderView(context, iconSize, margin);
        callSlider.setId(444);
        callSlider.setRadius(sliderSize);
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getAndroidSeekbar().setMax(100);
        callSlider.getAndroidSeekbar().setPos(80);
        callSlider.getImg().setImageBitmap(loadIcon("call_green_2"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSlider(callSlider);
        ////////////////////////////////////////////////////////////////////////////////////////////
        expandCard = new ImageCardView(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardBackgroundColor(Color.parseColor("#619765"));
        expandCard.setCardElevation(10.0F);
        expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new PressScaleTouchListener(expandCard, 5));
        ////////////////////////////////////////////////////////////////////////////////////////////
        volumeParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        alarmParams.addRule(RelativeLayout.END_OF, volumeSlider.getId());
        alarmParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        notificationParams.addRule(RelativeLayout.END_OF, alarmSlider.getId());
        notificationParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        ringerParams.addRule(RelativeLayout.END_OF, notificationSlider.getId());
        ringerParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        muteParams.addRule(RelativeLayout.BELOW, volumeSlider.getId());
        ////////////////////////////////////////////////////////////////////////////////////////////
        this.addView(ringerCard, callParams);
        this.addView(callSlider, ringerParams);
        this.addView(notificationSlider, notificationParams);
        this.addView(alarmSlider, alarmParams);
        this.addView(volumeSlider, volumeParams);
        this.addView(expandCard, muteParams);
    }

    /**
     * Installs a listener that swaps the slider's icon between its normal and _off image and
     * enlarges the slider while it is held. The id switch picks which field to update, and the
     * image is chosen from the seekbar's current position, not the progress argument. For example,
     * dragging the alarm slider to 0 shows alarm_green_2_off, and any move above 0 restores
     * alarm_green_2. An id outside 111 to 444 matches no case, so only the scaling applies.
     */
    public final void bindSlider(final VolumeSliderView slider) {
        slider.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                switch (slider.getId()) {
                    case 111:
                        if (volumeSlider.getAndroidSeekbar().getPos() == 0)
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_2_off"));
                        else volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_2"));
                        break;
                    case 222:
                        if (alarmSlider.getAndroidSeekbar().getPos() == 0)
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_2_off"));
                        else alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_2"));
                        break;
                    case 333:
                        if (notificationSlider.getAndroidSeekbar().getPos() == 0)
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_green_2_off"));
                        else notificationSlider.getImg().setImageBitmap(loadIcon("not_green_2"));
                        break;
                    case 444:
                        if (callSlider.getAndroidSeekbar().getPos() == 0)
                            callSlider.getImg().setImageBitmap(loadIcon("call_green_2_off"));
                        else callSlider.getImg().setImageBitmap(loadIcon("call_green_2"));
                        break;
                }
            }

            @Override
            public void onPress() {
                // Grows to 110% on touch, and onRelease animates back to 1, so a press with no
                // release leaves the slider enlarged.
                slider.animate().scaleX(1.1F).scaleY(1.1F);
            }

            @Override
            public void onRelease() {
                slider.animate().scaleX(1).scaleY(1);
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1313:
                // Cycles the ringer icon through its three states
                switch (menuState) {
                    // Each case shows the icon for the next state and stores that state: 0 shows
                    // vibrate_white and moves to 1, 1 shows not_white and moves to 2, and 2 shows
                    // not_white_off and returns to 0. A menuState outside 0 to 2 matches no case,
                    // so the tap does nothing.
                    case 0:
                        ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                        menuState = 1;
                        break;
                    case 1:
                        ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
                        menuState = 2;
                        break;
                    case 2:
                        ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
                        menuState = 0;
                        break;
                }
                break;
            case 1414:
                // Slides the other sliders behind the volume slider, or back out again
                if (!expanded) {
                    // Each slider moves back toward the volume slider by its slot count times
                    // (margin + iconSize). With margin 10 and iconSize 100, the call slider shifts
                    // by -330, notification by -220 and alarm by -110. The farther a slider
                    // travels, the fainter and smaller it ends (alpha 0.25 and scale 0.93 for the
                    // call slider), so the three read as layers behind the volume slider. When
                    // each 250 ms animation ends, a task is given this panel and a number.
                    AnimUtils.translateAlphaScale(callSlider.animate(), -(margin * 3) - (iconSize * 3), 0.25F, 0.93f, 0.93f).setDuration(250).withEndAction(new RelativeVisibilityTask(SoundProfilePanel.this, 13)).start();
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), -(margin * 2) - (iconSize * 2), 0.5F, 0.95f, 0.95f).setDuration(250).withEndAction(new LayoutVisibilityTask(SoundProfilePanel.this, 12)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, 0.75F, 0.97f, 0.97f).setDuration(250).withEndAction(new ViewStateRunnable(SoundProfilePanel.this, 14)).start();
                    expandCard.getImgV().animate().rotationY(180F).setDuration(250).start();
                    // expanded flips as soon as the animations start, not when they end. A second
                    // tap within 250 ms therefore runs the return branch, and the new animations
                    // on the same views take over from the ones still running.
                    expanded = true;
                } else {
                    // The return trip goes back home (translation 0, alpha and scale 1), and these
                    // tasks run as the animation starts, before the sliders move.
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new BannerVisibilityRunnable(SoundProfilePanel.this, 10)).start();
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new ViewStateTask(SoundProfilePanel.this, 11)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new ThemeBackgroundRunnable(SoundProfilePanel.this, 11)).start();
                    // Adds 180 to the icon's current rotation, so from 180 this ends at 360. The
                    // next expand's absolute rotationY(180) then turns it back from 360 to 180,
                    // the opposite direction.
                    expandCard.getImgV().animate().rotationYBy(180F).setDuration(250).start();
                    expanded = false;
                }
                break;
        }
    }

}
