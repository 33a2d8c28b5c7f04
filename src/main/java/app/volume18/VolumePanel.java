/*
 * Panel layout with a ringer button at the top-left, four WelroFen sliders (volume, alarm,
 * notification, call) in a row beneath it, and a round button under the first slider. Sizes come
 * from the ScaledLayout fields. View ids tie the pieces together: layout rules point at them,
 * onClick branches on them, and the slider listener chooses the icon to update by them. Tapping
 * the ringer button cycles three icons through menuState. Tapping the lower button slides three
 * sliders toward the first one or back, flips its icon and toggles expanded. No code here changes
 * audio levels.
 */
package app.volume18;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;

import animation.AnimUtils;
import app.actions.ActionRunnable;
import app.seekbar.WelroFen;
import app.seekbar.WelroFenBase;
import app.tasks.CollapseEndAction;
import app.tasks.ExpandStartAction;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

/**
 * layout for our volume panel
 */
public final class VolumePanel extends ScaledLayout implements View.OnClickListener {
    /**
     * Ids 1313 and 1414, set in the constructor, are how onClick tells these two buttons apart.
     */
    public WelroFenBase ringerButton, muteButton;
    public WelroFen volumeSlider, alarmSlider, notificationSlider, callSlider;

    /**
     * Installs a listener that reads slider.getId() on each change, so the slider's id and its
     * matching field must be set before any drag. Ids other than 111, 222, 333 and 444 only get
     * the press and release scaling.
     */
    public final void bindSlider(final WelroFen slider) {
        slider.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onProgressChanged(int i) {
                // The new value i is not used; each branch reads the position back from the named
                // field and shows the off icon only at 0.
                switch (slider.getId()) {
                    case 111:
                        if (volumeSlider.getAndroidSeekbar().getPos() == 0) {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_pink_1_off"));
                        } else {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_pink_1"));
                        }
                        break;
                    case 222:
                        if (alarmSlider.getAndroidSeekbar().getPos() == 0)
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_pink_1_off"));
                        else alarmSlider.getImg().setImageBitmap(loadIcon("alarm_pink_1"));
                        break;
                    case 333:
                        if (notificationSlider.getAndroidSeekbar().getPos() == 0)
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_pink_1_off"));
                        else
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_pink_1"));
                        break;
                    case 444:
                        if (callSlider.getAndroidSeekbar().getPos() == 0)
                            callSlider.getImg().setImageBitmap(loadIcon("call_pink_1_off"));
                        else callSlider.getImg().setImageBitmap(loadIcon("call_pink_1"));
                        break;
                }
            }

            // Release and press only scale the slider between 1 and 1.1; unlike
            // SliderProgressHandler, no timer is touched and no volume is set.
            @Override
            public final void onRelease() {
                slider.animate().scaleX(1f).scaleY(1f);
            }

            @Override
            public final void onPress() {
                slider.animate().scaleX(1.1f).scaleY(1.1f);
            }
        });
    }

    public VolumePanel(Context context) {
        super(context);

        ringerButton = new WelroFenBase(context);
        // Id 1313 is what onClick matches and what every slider rule places itself below.
        ringerButton.setId(1313);
        ringerButton.setOnClickListener(this);
        // sliderOffset equals sliderSize, three times margin, so the buttons get the same corner
        // radius as the sliders.
        ringerButton.setRadius(sliderOffset);
        ringerButton.setCardElevation(10f);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        ringerButton.getImgV().setImageBitmap(loadIcon("not_pink_1"));
        // The ringer button is laid out with callParams, a square of iconSize with margin on every
        // side; with no rules it sits at the top-left.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerButton.setOnTouchListener(new ScaleTouchListener(ringerButton, 0));

        volumeSlider = new WelroFen(context, iconSize, margin);
        volumeSlider.setId(111);
        volumeSlider.setRadius(sliderSize);
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Starting positions 70, 50, 60 and 80 out of 100 are fixed here, not read from the audio
        // system.
        volumeSlider.getAndroidSeekbar().setMax(100);
        volumeSlider.getAndroidSeekbar().setPos(70);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_pink_1"));
        // Each slider is iconSize wide and buttonSpacing (four icon sizes) tall: on a 1080-pixel
        // screen, 108 by 432 with 21-pixel margins.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindSlider(volumeSlider);

        alarmSlider = new WelroFen(context, iconSize, margin);
        alarmSlider.setId(222);
        alarmSlider.setRadius(sliderSize);
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getAndroidSeekbar().setMax(100);
        alarmSlider.getAndroidSeekbar().setPos(50);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_pink_1"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSlider(alarmSlider);

        notificationSlider = new WelroFen(context, iconSize, margin);
        notificationSlider.setId(333);
        notificationSlider.setRadius(sliderSize);
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationSlider.getAndroidSeekbar().setMax(100);
        notificationSlider.getAndroidSeekbar().setPos(60);
        notificationSlider.getImg().setImageBitmap(loadIcon("not_pink_1"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSlider(notificationSlider);

        callSlider = new WelroFen(context, iconSize, margin);
        callSlider.setId(444);
        callSlider.setRadius(sliderSize);
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getAndroidSeekbar().setMax(100);
        callSlider.getAndroidSeekbar().setPos(80);
        callSlider.getImg().setImageBitmap(loadIcon("call_pink_1"));
        // The call slider is laid out with ringerParams.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSlider(callSlider);

        muteButton = new WelroFenBase(context);
        muteButton.setId(1414);
        muteButton.setOnClickListener(this);
        muteButton.setRadius(sliderOffset);
        muteButton.setCardElevation(10f);
        muteButton.getImgV().setImageBitmap(loadIcon("left_pink_1"));
        muteButton.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        muteButton.setOnTouchListener(new ScaleTouchListener(muteButton, 0));

        // Rules name sibling ids, so each id must match one set above. Every slider sits below the
        // ringer button, and each one after the first starts at the end of the previous slider.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);

        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);

        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);

        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);

        // The round button goes under the volume slider and, having no horizontal rule, aligns to
        // the layout's start.
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // Positions come from the rules, not from add order. Later-added children are drawn above
        // earlier ones where they overlap, so volumeSlider draws over the other sliders.
        addView(ringerButton, callParams);

        addView(callSlider, ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(muteButton, muteParams);
    }


    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 1313:
                // menuState cycles 0, 1, 2 and back to 0, showing the vibrate, not_pink_1 and
                // not_pink_1_off icons in turn. It starts at 0, so the first tap shows vibrate.
                // Only the icon changes; the ringer mode is left alone.
                switch (menuState) {
                    case 0:
                        ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_pink_1"));
                        menuState = 1;
                        break;
                    case 1:
                        ringerButton.getImgV().setImageBitmap(loadIcon("not_pink_1"));
                        menuState = 2;
                        break;
                    case 2:
                        ringerButton.getImgV().setImageBitmap(loadIcon("not_pink_1_off"));
                        menuState = 0;
                        break;
                }
                break;
            case 1414:
                if (!expanded) {
                    // Offsets grow with distance from the volume slider: for iconSize 108 and
                    // margin 21 they are -387, -258 and -129. The farther sliders also get lower
                    // alpha (0.25, 0.5, 0.75) and smaller scale.
                    AnimUtils.translateAlphaScale(callSlider.animate(), -margin * 3 - iconSize * 3, 0.25f, 0.93f, 0.93f)
                            .setDuration(250)
                            .withEndAction(new ExpandStartAction(this, 7)).start();
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), -margin * 2 - iconSize * 2, 0.5f, 0.95f, 0.95f)
                            .setDuration(250)
                            .withEndAction(new ActionRunnable(this, 9)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, 0.75f, 0.97f, 0.97f)
                            .setDuration(250)
                            .withEndAction(new PanelStepRunnable(this, 10)).start();
                    // rotationY sets an absolute 180 while collapse uses rotationYBy, so the angle
                    // runs 0, 180, 360, then back to 180 on the next expand.
                    muteButton.getImgV().animate().rotationY(180).setDuration(250).start();
                    // The flag flips as soon as the animations start, so a tap during the 250 ms
                    // animation begins the opposite one at once.
                    expanded = true;
                } else {
                    // Collapse returns the sliders home (translation 0, alpha and scale 1), and its
                    // callbacks are start actions rather than end actions.
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new PanelVisibilityAction(this, 9)).start();
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new CollapseEndAction(this, 7)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new PanelStepTask(this, 11)).start();
                    muteButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                }
                break;
        }
    }
}
