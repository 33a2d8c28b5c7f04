/*
 * Builds a volume panel and handles taps on its two buttons. A ringer button sits on top, four
 * SeekbarRow sliders run in a row below it, and a speaker button sits under the first slider.
 * Sizes, margins and the menuState and expanded flags come from ScaledLayout. Slider moves only
 * swap icons, the ringer button cycles three icons, and the speaker button slides the three
 * right-hand sliders sideways and toggles expanded.
 */
package app.ui.panel2;

import animation.LayoutVisibilityInverseTask;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.animators.AnimatorHelper;
import app.volume18.ScaleTouchListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume5.CallCard;
import app.volume5.SeekbarRow;

import tasks.SliderVisibilityTask;
import animation.SlideStep;

public final class VolumePanelLayout extends ScaledLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Their ids 111, 222, 333 and 444 serve both as RelativeLayout anchors and as the keys
     * bindProgressListener switches on.
     */
    public SeekbarRow volumeSlider, alarmSlider, notificationSlider, callSlider;
    public CallCard ringerButton, speakerButton;

    public VolumePanelLayout(Context context) {
        super(context);
        ringerButton = new CallCard(context);
        // Id 1313 anchors the sliders' BELOW rules and is matched in onClick; this button is sized
        // by callParams.
        ringerButton.setId(1313);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(sliderOffset);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        ringerButton.getImgV().setImageBitmap(loadIcon("not_white"));
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerButton.setOnTouchListener(new ScaleTouchListener(ringerButton, 1));

        volumeSlider = new SeekbarRow(context);
        volumeSlider.setId(111);
        // Every slider spans 0 to 100. The starting positions 70, 50, 60 and 80 are display values
        // only, since nothing here reads an audio stream.
        volumeSlider.getSeekbarTheme().setMax(100);
        volumeSlider.getSeekbarTheme().setPos(70);
        volumeSlider.getSeekbarTheme().setIcon(loadIcon("volume_white"));
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(volumeSlider);

        alarmSlider = new SeekbarRow(context);
        alarmSlider.setId(222);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(alarmSlider);

        notificationSlider = new SeekbarRow(context);
        notificationSlider.setId(333);
        notificationSlider.getSeekbarTheme().setMax(100);
        notificationSlider.getSeekbarTheme().setPos(60);
        notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(notificationSlider);

        callSlider = new SeekbarRow(context);
        callSlider.setId(444);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);
        callSlider.getSeekbarTheme().setIcon(loadIcon("call_white"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(callSlider);

        speakerButton = new CallCard(context);
        speakerButton.setId(1414);
        speakerButton.setOnClickListener(this);
        speakerButton.setRadius(sliderOffset);
        speakerButton.setCardElevation(10);
        speakerButton.getImgV().setImageBitmap(loadIcon("left_white"));
        speakerButton.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        speakerButton.setOnTouchListener(new ScaleTouchListener(speakerButton, 1));

        // Rules chain the sliders left to right as volume, alarm, notification, call, all below
        // the ringer button, with the speaker button under the volume slider. For example,
        // alarmSlider is END_OF 111, so it starts after volumeSlider's end plus both sliders'
        // margins.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // Add order sets drawing order, not position: volumeSlider and speakerButton are added
        // last, so they draw above the others, and sliders moved left in onClick pass under the
        // volume slider.
        addView(ringerButton, callParams);
        addView(callSlider,ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(speakerButton, muteParams);

    }

    /**
     * Attaches a listener that only refreshes the icon of the slider whose id it matches. Press
     * and release do nothing, and no audio stream is changed.
     */
    public final void bindProgressListener(final SeekbarRow slider) {
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onRelease() {
            }

            @Override
            public void onPress() {
            }

            @Override
            public void onProgressChanged(int progress) {
                // Position 0 picks the _off icon and anything else the normal one; ids outside the
                // four cases are ignored.
                switch (slider.getId()) {
                    case 111:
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
                        if (notificationSlider.getSeekbarTheme().getPos() == 0) {
                            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
                        } else {
                            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white"));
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
        });
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Cycle 0 to 1 to 2 to 0: from 0 show vibrate_white, from 1 show not_white, from 2
            // show not_white_off. A menuState outside 0 to 2 matches no branch, so the tap changes
            // nothing. Only the icon and menuState change; no ringer mode is set.
            case 1313:
                if (menuState == 2) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_white_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    menuState = 1;
                } else if (menuState == 1) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_white"));
                    menuState = 2;
                }
                break;
            case 1414:
                // callSlider, notificationSlider and alarmSlider move left by three, two and one
                // iconSize, each its slot count from volumeSlider. Their end actions run once each
                // move finishes.
                if (!expanded) {
                    SlideStep.slide(callSlider.animate(), -(iconSize * 3), 0.25f, 250)
                            .withEndAction(new ViewVisibilityTask(this, 0)).start();
                    SlideStep.slide(notificationSlider.animate(), -(iconSize * 2), 0.5f, 250)
                            .withEndAction(new app.tasks.AnimationEndListener(this, 27)).start();
                    SlideStep.slide(alarmSlider.animate(), -iconSize, 0.75f, 250)
                            .withEndAction(new LayoutVisibilityInverseTask(this, 26)).start();
                    // This branch sets an absolute 180 while the other adds 180, so the rotation
                    // goes 180, then 360, then back to 180 on the next tap; 360 looks the same as
                    // 0.
                    speakerButton.getImgV().animate().rotationY(180).setDuration(250).start();
                    // expanded flips when the animations start, not when they end, so a second tap
                    // during them starts the opposite set at once.
                    expanded = true;
                } else {
                    // Moves the three sliders back right by the same distances; these tasks are
                    // start actions, so they run before the move begins.
                    AnimatorHelper.translateAndFade(callSlider.animate(), iconSize * 3, 0.75f, 250)
                            .withStartAction(new SliderVisibilityTask(this, 27)).start();
                    AnimatorHelper.translateAndFade(notificationSlider.animate(), iconSize * 2, 0.5f, 250)
                            .withStartAction(new app.animators.CallEndAction2(this, 29)).start();
                    AnimatorHelper.translateAndFade(alarmSlider.animate(), iconSize, 0.25f, 250)
                            .withStartAction(new app.volume2.VisibilityTask(this, 4)).start();
                    speakerButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                }
                break;
        }
    }
}
