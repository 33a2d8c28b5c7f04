/*
 * Builds a volume panel in a RelativeLayout with a ringer-mode button, four sliders bound to the
 * music, alarm, notification and voice-call streams, and an expand button, all aligned to the
 * start or end edge chosen by app.panelSide. The overridden hooks add the views, attach layout
 * rules, bind each slider to its AudioManager stream through a VolumeMonitor, and restore
 * visibility, alpha and levels. When collapsed only the media slider shows. The expand button
 * slides the other three sliders by one, two and three buttonSize steps and back, and the
 * inherited expanded flag records which state the panel is in. Every click restarts the inherited
 * countdown timer.
 */
package ui.panel;

import animation.AnimStringUtils;
import animation.LayoutVisibilityTask;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import animation.SlideStep;
import tasks.PanelVisibilityTask;

import tasks.SliderVisibilityAction;
import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

import app.alarm.AlarmEndRunnable;
import app.alarm.AlarmStartAction2;
import app.tasks.ActionRunnable;
import app.tasks.AnimationEndListener;
import app.tasks.CollapseEndAction;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.ViewRunnable;
import app.tasks.VisibilityRunnable;
import app.ui.cards.CardTouchListener;
import app.ui.cards.SeekbarSyncListener;
import app.ui.volume.CenteredImageCard;
import app.ui.volume.VolumeSeekCard;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import util.AnimatorHelper;

/**
 * The constructor takes a timer and the application object besides the Context, so Android lint's
 * check for a standard view constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel2 extends VolumePanelBase implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Tapping it cycles the device ringer mode, and its id is the anchor that every slider is
     * placed below.
     */
    public CenteredImageCard ringerButton;
    /**
     * This is the only slider left visible by onReset, and the expand button is laid out below it.
     */
    public VolumeSeekCard mediaSlider;
    public VolumeSeekCard alarmSlider;
    public VolumeSeekCard notificationSlider;
    public VolumeSeekCard callSlider;
    /**
     * Its id 555 is the case in onClick that expands or collapses the three extra sliders.
     */
    private CenteredImageCard expandButton;

    public VolumePanel2(Context context, CountDownTimer timer, MyApplication app) {
        super(context, timer, app);

        // Id 505 is the value onClick switches on to cycle the ringer mode.
        ringerButton = new CenteredImageCard(context);
        ringerButton.setId(505);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(iconSize);
        ringerButton.setCardBackgroundColor(Color.WHITE);
        ringerButton.setCardElevation(smallSpacing);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        // The params are square at buttonSize. They are stored in the inherited field so onHide
        // can add alignment rules to them later.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerButton.setOnTouchListener(new CardTouchListener(ringerButton, 1));

        mediaSlider = new VolumeSeekCard(context, buttonSize, smallSpacing);
        mediaSlider.setId(100);
        // The low and high bitmaps are the off and on icons the slider card can switch between.
        mediaSlider.low = loadIcon("volume_green_3_off");
        mediaSlider.high = loadIcon("volume_green_3");
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Slider params are buttonSize wide and margin tall, and the same shape is used for all
        // four sliders.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new VolumeSeekCard(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.low = loadIcon("alarm_green_3_off");
        alarmSlider.high = loadIcon("alarm_green_3");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new VolumeSeekCard(context, buttonSize, smallSpacing);
        notificationSlider.setId(102);
        notificationSlider.low = loadIcon("not_green_3_off");
        notificationSlider.high = loadIcon("not_green_3");
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new VolumeSeekCard(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.low = loadIcon("call_green_3_off");
        callSlider.high = loadIcon("call_green_3");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandButton = new CenteredImageCard(context);
        expandButton.setId(555);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(iconSize);
        expandButton.setCardBackgroundColor(Color.WHITE);
        expandButton.setCardElevation(smallSpacing);
        expandButton.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandButton.setOnTouchListener(new CardTouchListener(expandButton, 1));
        // The first icon follows the current ringer mode. If getRingerMode returns none of the
        // three modes tested, no image is set here.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerButton.getImgV().setImageBitmap(loadIcon("not_green_3"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerButton.getImgV().setImageBitmap(loadIcon("not_green_3_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_green_3"));
        }

    }

    @Override
    public void onShow() {
        // RelativeLayout draws children in the order they are added, so the media slider is drawn
        // above the other sliders and the expand button is drawn above everything.
        addView(ringerButton, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(mediaSlider, secondParams);
        addView(expandButton, sixthParams);
    }

    @Override
    public void onHide() {
        // The four slider params are placed below the ringer button, and the expand button is
        // placed below the media slider by its id 100. Calling addRule again with the same verb
        // replaces its anchor, so repeated calls do not stack these rules.
        firstParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        secondParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        thirdParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        fourthParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        sixthParams.addRule(RelativeLayout.BELOW, mediaSlider.getId());

        // Side 0 pins every view to the parent's start edge and side 1 to its end edge. Any other
        // value adds no alignment rule.
        switch (app.panelSide) {
            case 0:
                fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case 1:
                fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
        }

    }

    @Override
    public void onStart() {
        // If the panel is open, the three sliders are pulled back in 100 ms with the same alpha
        // values onReset uses. Side 0 passes negative offsets and side 1 passes positive ones, the
        // opposite of each side's expand direction.
        switch (app.panelSide) {
            case 0:
                if (expanded) {
                    SlideStep.slide(alarmSlider.animate(), -buttonSize, 0.75f, 100).withEndAction(new ViewVisibilityTask(this, 10)).start();
                    SlideStep.slide(notificationSlider.animate(), -2 * buttonSize, 0.5f, 100).withEndAction(new ViewVisibilityTask2(this, 9)).start();
                    SlideStep.slide(callSlider.animate(), -3 * buttonSize, 0.25f, 100).withEndAction(new ViewVisibilityInverseTask(this, 9)).start();
                    AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180f, 100);
                }
                break;
            case 1:
                if (expanded) {
                    SlideStep.slide(alarmSlider.animate(), buttonSize, 0.75f, 100).withEndAction(new LayoutVisibilityTask(this, 9)).start();
                    SlideStep.slide(notificationSlider.animate(), 2 * buttonSize, 0.5f, 100).withEndAction(new MediaRunnable(this, 12)).start();
                    SlideStep.slide(callSlider.animate(), 3 * buttonSize, 0.25f, 100).withEndAction(new AnimationEndListener(this, 11)).start();
                    AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180f, 100);
                }
                break;
        }

        // The flag is cleared even when no animation ran, so the next expand-button click always
        // takes the expand branch.
        updateIcons();
        expanded = false;
    }

    @Override
    public void onStop() {
        // Only the media level is re-read here. The other three sliders are refreshed in onReset.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void onReset() {
        // Ringer, media and expand views are shown and the other sliders are hidden. Their alphas
        // 0.25, 0.5 and 0.75 match the values the collapse animations pass, so a reset panel looks
        // the same as a collapsed one.
        ringerButton.setVisibility(View.VISIBLE);

        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(0.25f);

        notificationSlider.setVisibility(View.GONE);
        notificationSlider.setAlpha(0.5f);

        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75f);

        mediaSlider.setVisibility(View.VISIBLE);

        expandButton.setVisibility(View.VISIBLE);

        updateIcons();

        // Levels are read from AudioManager each time, so volume changes made elsewhere while the
        // panel was away are shown.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public void onUpdate() {
        // Each call creates new monitors and overwrites the inherited firstSlider to fourthSlider
        // fields. Slider 1 maps to music, 2 to alarm, 3 to notification and 4 to voice call.
        firstSlider = new VolumeMonitor(getContext());

        bindSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);

        secondSlider = new VolumeMonitor(getContext());

        bindSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new VolumeMonitor(getContext());

        bindSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);

        fourthSlider = new VolumeMonitor(getContext());

        bindSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);

    }

    /**
     * Wires one slider to one stream in both directions. Seekbar changes go to a
     * StreamVolumeListener for that stream, and changes seen by the monitor go to a
     * SeekbarSyncListener for the same slider. The maximum is set before the position, so the
     * bar's range matches the stream: a maximum of 15 and a volume of 7 give position 7 of 15.
     */
    public void bindSlider(int stream, AudioManager audioManager, VolumeMonitor monitor, VolumeSeekCard slider) {
        slider.getRealmeSeekbar().setMax(audioManager.getStreamMaxVolume(stream));
        slider.getRealmeSeekbar().setPos(audioManager.getStreamVolume(stream));
        slider.getRealmeSeekbar().setOnProgressChangeListener(new StreamVolumeListener(this, stream, slider));
        monitor.registerObserver(stream, new SeekbarSyncListener(slider, audioManager, stream, 1));
    }

    /**
     * Backgrounds and the arrow icon depend on panelSide. Side 0 shows the right arrow and side 1
     * the left arrow, and any other value leaves them unchanged.
     */
    public void updateIcons() {
        switch (app.panelSide) {
            case 0:
                mediaSlider.setBackgroundResource(R.drawable.bg_back_right_5);
                callSlider.setBackgroundResource(R.drawable.bg_back_full_5);
                expandButton.getImgV().setImageBitmap(loadIcon("right_green_3"));
                break;
            case 1:
                mediaSlider.setBackgroundResource(R.drawable.bg_back_full_5);
                callSlider.setBackgroundResource(R.drawable.bg_back_left_5);
                expandButton.getImgV().setImageBitmap(loadIcon("left_green_3"));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only ids 505 and 555 have cases. Any other view falls through to the timer restart.
        switch (v.getId()) {
            case 505:
                // The mode cycles normal, silent, vibrate, normal, so three clicks return to the
                // start. Entering vibrate sets the notification slider to 0 and returning to
                // normal sets it to 1, and the icon follows the same choices as the constructor.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_green_3_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_green_3"));
                    notificationSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_green_3"));
                    notificationSlider.setVolume(1);
                }
                break;
            case 555:

                switch (app.panelSide) {
                    case 0:
                        if (!expanded) {
                            // Side 0 expands with positive offsets of one, two and three
                            // buttonSize and full alpha. The start actions run when each animation
                            // begins, before the slide.
                            SlideStep.slide(alarmSlider.animate(), buttonSize, 1f, 250).withStartAction(new VisibilityRunnable(this, 11)).start();
                            SlideStep.slide(notificationSlider.animate(), 2 * buttonSize, 1f, 250).withStartAction(new animation.VisibilityRunnable(this, 7)).start();
                            SlideStep.slide(callSlider.animate(), 3 * buttonSize, 1f, 250).withStartAction(new ViewRunnable(this, 10)).start();
                            // rotationY(180) sets an absolute angle and rotationYBy(180) adds to
                            // the current one. Expanding goes to 180, collapsing goes to 360, and
                            // the next expand animates from 360 back to 180.
                            expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                            expanded = true;
                        } else {
                            // The collapse reverses the expand offsets and passes alphas of 0.75,
                            // 0.5 and 0.25. Its end actions run only after each slide finishes.
                            SlideStep.slide(alarmSlider.animate(), -buttonSize, 0.75f, 250).withEndAction(new locale.VisibilityRunnable(this, 9)).start();
                            SlideStep.slide(notificationSlider.animate(), -2 * buttonSize, 0.5f, 250).withEndAction(new LottieRunnable(this, 11)).start();
                            SlideStep.slide(callSlider.animate(), -3 * buttonSize, 0.25f, 250).withEndAction(new SliderVisibilityAction(this, 10)).start();
                            expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                            expanded = false;
                        }
                        break;
                    case 1:
                        if (!expanded) {
                            // Side 1 mirrors side 0 with negative offsets through
                            // AnimatorHelper.slideAndFade and passes alphas of 0.25, 0.5 and 0.75.
                            AnimatorHelper.slideAndFade(alarmSlider.animate(), -buttonSize, 0.25f, 250).withStartAction(new CollapseEndAction(this, 8)).start();
                            AnimatorHelper.slideAndFade(notificationSlider.animate(), -2 * buttonSize, 0.5f, 250).withStartAction(new tasks.PanelStepTask(this, 13)).start();
                            AnimatorHelper.slideAndFade(callSlider.animate(), -3 * buttonSize, 0.75f, 250).withStartAction(new PanelVisibilityTask(this, 13)).start();
                            expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                            expanded = true;
                        } else {
                            // Side 1 collapses with positive offsets, again reversing its own
                            // expand direction.
                            SlideStep.slide(alarmSlider.animate(), buttonSize, 0.75f, 250).withEndAction(new AlarmStartAction2(this, 10)).start();
                            SlideStep.slide(notificationSlider.animate(), 2 * buttonSize, 0.5f, 250).withEndAction(new ActionRunnable(this, 14)).start();
                            SlideStep.slide(callSlider.animate(), 3 * buttonSize, 0.25f, 250).withEndAction(new AlarmEndRunnable(this, 11)).start();
                            expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                            expanded = false;
                        }
                        break;
                }
                break;
        }

        // Cancel then start makes the countdown run again from its full length after every click,
        // whichever view was clicked.
        timer.cancel();
        timer.start();
    }


}
