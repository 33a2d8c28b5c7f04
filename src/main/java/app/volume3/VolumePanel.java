/*
 * Shows a floating volume panel with a music slider, a ringer-mode button and an expand button,
 * and can slide alarm, notification and voice-call sliders out beside the music slider. The
 * constructor builds the six views and their layout params. onShow attaches the views, onHide
 * gives the params their vertical and side alignment, onReset sets starting visibility, alpha and
 * volumes, and onUpdate links each slider to its audio stream in both directions. The inherited
 * expanded flag is shared by the expand-button click path and onStart, which collapses the panel.
 * app.panelSide decides slide direction, alignment, backgrounds and the expand arrow. Every click
 * restarts the inherited countdown timer.
 */
package app.volume3;

import animation.AnimStringUtils;

import app.ui.panel2.LayoutVisibilityTask;
import app.ui.panel2.ViewVisibilityTask;
import app.volume2.DelayedViewTask;
import app.volume2.VisibilityUpdateTask;
import app.volume.ui.ViewStateRunnable;
import app.volume.ui.ViewVisibilityRunnable;
import app.volumepanel.BannerVisibilityRunnable;
import app.volumepanel.ViewActionRunnable;
import app.panel2.RelativeVisibilityTask;
import app.panel2.VisibilityTask;
import app.volume17.ViewUpdateTask;
import app.volume14.VolumeMonitor;
import app.view2.VolumePanelBase;
import volume.controls.VisibilityRunnable;
import ui.volume4.CardTouchListener;
import app.volume12.VolumeSyncTask;

import app.widget.CardIconView;
import app.widget.VolumeItemView;

import animator.AnimatorHelper;

import animation.SlideStep;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

/**
 * The only constructor takes extra arguments, so the view can only be built in code; the lint
 * warning about a missing standard view constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {

    /**
     * The music bar stays visible; onReset hides the alarm, notification and voice-call bars until
     * the expand button slides them out.
     */
    public VolumeItemView mainSeekBar, alarmVolumeSeekBar, notificationVolumeSeekBar, ringerVolumeSeekBar;
    /**
     * onClick tells these two buttons apart only by their ids, 505 and 555.
     */
    public CardIconView ringerButton, expandButton;
    /**
     * Compared with app.panelSide. Mode 1 is the mirrored layout.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Sizes, paddings, audioManager and app are not declared here; the base panel fills them in
     * before the views below are built.
     */
    public VolumePanel(Context context, CountDownTimer countDownTimer, MyApplication myApplication) {
        super(context, countDownTimer, myApplication);

        ringerButton = new CardIconView(context);
        // Keep this id in step with onClick and with the BELOW rules in onHide, which anchor the
        // four bars to this button.
        ringerButton.setId(505);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(iconSize);
        ringerButton.setCardElevation((float) smallSpacing);

        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        // Square params, buttonSize on each side, used for the ringer button in onShow.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerButton.setOnTouchListener(new CardTouchListener(ringerButton,2));

        mainSeekBar = new VolumeItemView(context, buttonSize, smallSpacing);
        // onHide places the expand button below the view with this id.
        mainSeekBar.setId(100);

        mainSeekBar.offBitmap = loadIcon("volume_pink_off");
        mainSeekBar.onBitmap = loadIcon("volume_pink");
        mainSeekBar.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Each bar is buttonSize wide and margin tall, unlike the square buttons.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmVolumeSeekBar = new VolumeItemView(context, buttonSize, smallSpacing);
        alarmVolumeSeekBar.setId(101);

        alarmVolumeSeekBar.offBitmap = loadIcon("alarm_pink_off");
        alarmVolumeSeekBar.onBitmap = loadIcon("alarm_pink");
        alarmVolumeSeekBar.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationVolumeSeekBar = new VolumeItemView(context, buttonSize, smallSpacing);
        notificationVolumeSeekBar.setId(102);

        notificationVolumeSeekBar.offBitmap = loadIcon("not_pink_off");
        notificationVolumeSeekBar.onBitmap = loadIcon("not_pink");
        notificationVolumeSeekBar.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        ringerVolumeSeekBar = new VolumeItemView(context, buttonSize, smallSpacing);
        ringerVolumeSeekBar.setId(103);

        ringerVolumeSeekBar.offBitmap = loadIcon("call_pink_off");
        ringerVolumeSeekBar.onBitmap = loadIcon("call_pink");
        ringerVolumeSeekBar.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandButton = new CardIconView(context);
        expandButton.setId(555);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(iconSize);
        expandButton.setCardElevation((float) smallSpacing);

        expandButton.getImgV().setPadding(padding, padding, padding, padding);

        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandButton.setOnTouchListener(new CardTouchListener(expandButton,2));

        // Only the two middle bars get a fixed background here; the music and voice-call bars get
        // theirs from updateBackgrounds, which depends on the panel side.
        alarmVolumeSeekBar.setBackgroundResource(R.drawable.bg_black_center);
        notificationVolumeSeekBar.setBackgroundResource(R.drawable.bg_black_center);

        // If the ringer mode matches none of the three cases, the button keeps no icon until a
        // click sets one.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerButton.getImgV().setImageBitmap(loadIcon("not_pink"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerButton.getImgV().setImageBitmap(loadIcon("not_pink_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_pink"));
        }
    }

    /**
     * Views added later draw over earlier ones by default, so the music bar covers the three
     * hidden bars where they overlap. The music bar shares secondParams with the alarm bar, and
     * firstParams is attached to no view here.
     */
    @Override
    public final void onShow() {

        addView(ringerButton, fifthParams);
        addView(ringerVolumeSeekBar, fourthParams);
        addView(notificationVolumeSeekBar, thirdParams);
        addView(alarmVolumeSeekBar, secondParams);
        addView(mainSeekBar, secondParams);
        addView(expandButton, sixthParams);
    }

    @Override
    public final void onHide() {
        // Every bar sits in the same row under the ringer button, so any sideways offset between
        // bars comes only from the slide animations.
        firstParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        secondParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        thirdParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        fourthParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        sixthParams.addRule(RelativeLayout.BELOW, mainSeekBar.getId());

        // A panelSide other than 0 or 1 adds no horizontal rule, so the views keep
        // RelativeLayout's default placement.
        if (app.panelSide == 0) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (app.panelSide == 1) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    /**
     * Collapses an expanded panel with a 100 ms slide, shorter than the 250 ms used by a click.
     * The last values 0.75, 0.5 and 0.25 match the alphas onReset gives the three bars. For
     * example, with buttonSize 48 on side 0, the offsets are -48, -96 and -144.
     */
    @Override
    public final void onStart() {
        if (app.panelSide == 0) {
            if (expanded) {
                SlideStep.slide(alarmVolumeSeekBar.animate(), -buttonSize, 0.75f, 100)
                        .withEndAction(new ViewVisibilityRunnable(this,10))
                        .start();

                SlideStep.slide(notificationVolumeSeekBar.animate(), (-buttonSize * 2), 0.5f, 100)
                        .withEndAction(new app.volume3.VisibilityTask(this, 0))
                        .start();

                SlideStep.slide(ringerVolumeSeekBar.animate(), (-buttonSize * 3), 0.25f, 100)
                        .withEndAction(new RelativeVisibilityTask(this, 9))
                        .start();

                // Turns the arrow back so it points the collapsed way again.
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180, 100);

            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                SlideStep.slide(alarmVolumeSeekBar.animate(), buttonSize, 0.75f, 100)
                        .withEndAction(new LayoutVisibilityTask(this, 8))
                        .start();

                SlideStep.slide(notificationVolumeSeekBar.animate(), buttonSize * 2, 0.5f, 100)
                        .withEndAction(new ViewStateRunnable(this,9))
                        .start();

                SlideStep.slide(ringerVolumeSeekBar.animate(), buttonSize * 3, 0.25f, 100)
                        .withEndAction(new BannerVisibilityRunnable(this, 6))
                        .start();
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180, 100);
            }
        }

        // Runs even when the panel was not expanded. expanded is cleared for every panelSide,
        // including values that skip both branches.
        updateBackgrounds();
        expanded = false;

    }

    @Override
    public final void onStop() {
        // Refreshes only the music bar, because only that bar is always visible.
        mainSeekBar.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Puts the panel in its collapsed state: only the ringer button, the music bar and the expand
     * button are visible. The hidden bars start at the alphas that the collapse animations end on.
     */
    @Override
    public final void onReset() {
        ringerButton.setVisibility(VISIBLE);
        ringerVolumeSeekBar.setVisibility(GONE);
        ringerVolumeSeekBar.setAlpha(0.25f);
        notificationVolumeSeekBar.setVisibility(GONE);
        notificationVolumeSeekBar.setAlpha(0.5f);
        alarmVolumeSeekBar.setVisibility(GONE);
        alarmVolumeSeekBar.setAlpha(0.75f);
        mainSeekBar.setVisibility(VISIBLE);
        expandButton.setVisibility(VISIBLE);

        updateBackgrounds();
        mainSeekBar.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmVolumeSeekBar.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationVolumeSeekBar.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        // The fourth bar follows STREAM_VOICE_CALL, not the ring stream.
        ringerVolumeSeekBar.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    /**
     * Each call creates four new monitors and replaces the ones stored in the inherited fields.
     */
    @Override
    public final void onUpdate() {
        firstSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mainSeekBar);

        secondSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmVolumeSeekBar);

        thirdSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationVolumeSeekBar);

        fourthSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, ringerVolumeSeekBar);
    }

    /**
     * Links one bar to one stream in both directions. The bar's range and position come from the
     * stream, so a stream with maximum 15 at level 7 gives a bar set to 7 out of 15. The listener
     * sends user drags to the stream, and the monitor reports volume changes made elsewhere back
     * to the bar.
     */
    public final void setupSeekBar(int streamType, AudioManager audioManager, VolumeMonitor slider, VolumeItemView item) {
        item.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        item.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        item.getSeekbarTheme().setOnProgressChangeListener(new StreamVolumeListener(this, streamType, item));
        // The observer is registered for streamType, so it reacts only to changes in this stream.
        slider.registerObserver(streamType, new VolumeSyncTask(item, audioManager, streamType, 3));
    }

    /**
     * On side 0 the voice-call bar, the farthest out, gets the right-hand background and the arrow
     * points right. Side 1 mirrors both. Any other side value changes nothing.
     */
    public final void updateBackgrounds() {
        if (app.panelSide == DEFAULT_MODE) {
            mainSeekBar.setBackgroundResource(R.drawable.bg_black_full);
            ringerVolumeSeekBar.setBackgroundResource(R.drawable.bg_black_right);
            expandButton.getImgV().setImageBitmap(loadIcon("right_pink"));
        } else if (app.panelSide == 1) {
            mainSeekBar.setBackgroundResource(R.drawable.bg_black_full);
            ringerVolumeSeekBar.setBackgroundResource(R.drawable.bg_black_left);
            expandButton.getImgV().setImageBitmap(loadIcon("left_pink"));
        }
    }

    /**
     * Each branch reads the ringer mode fresh from audioManager, so only one branch runs per
     * click.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == 505) {
            // Cycles the ringer mode: normal -> silent -> vibrate -> normal.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                ringerButton.getImgV().setImageBitmap(loadIcon("not_pink_off"));
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_pink"));
                // Entering vibrate sets the notification bar to 0, and returning to normal sets it
                // to 1. Switching to silent leaves the bar unchanged.
                notificationVolumeSeekBar.setVolume(0);
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                ringerButton.getImgV().setImageBitmap(loadIcon("not_pink"));
                notificationVolumeSeekBar.setVolume(1);
            }

        } else if (view.getId() == 555) {
            // On side 0 the panel opens to the right, with offsets of +1, +2 and +3 times
            // buttonSize and a value of 1.0f, and closes with the matching negative offsets. The
            // numbered tasks run as the opening slides begin or as the closing slides end.
            if (app.panelSide == DEFAULT_MODE) {
                if (!expanded) {
                    animation.SlideStep.slide(alarmVolumeSeekBar.animate(), buttonSize, 1.0f, 250)
                            .withStartAction(new ViewVisibilityTask(this, 8))
                            .start();

                    animation.SlideStep.slide(notificationVolumeSeekBar.animate(), buttonSize * 2, 1.0f, 250)
                            .withStartAction(new volume.controls.VisibilityTask(this, 4))
                            .start();

                    animation.SlideStep.slide(ringerVolumeSeekBar.animate(), buttonSize * 3, 1.0f, 250)
                            .withStartAction(new ViewUpdateTask(this, 2))
                            .start();

                    // Opening sets an absolute 180° turn. Closing adds 180° to the current angle,
                    // so the arrow goes from 180 to 360 and faces the original way.
                    expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                    expanded = true;
                } else {

                    SlideStep.slide(alarmVolumeSeekBar.animate(), -buttonSize, 0.75f, 250)
                            .withEndAction(new VisibilityRunnable(this, 3))
                            .start();

                    SlideStep.slide(notificationVolumeSeekBar.animate(), (-buttonSize * 2), 0.5f, 250)
                            .withEndAction(new ui.volume2.VisibilityRunnable(this, 6))
                            .start();

                    SlideStep.slide(ringerVolumeSeekBar.animate(), (-buttonSize * 3), 0.25f, 250)
                            .withEndAction(new VisibilityUpdateTask(this, 11))
                            .start();

                    expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                }
            } else if (app.panelSide == 1) {
                // On side 1 the panel opens to the left, with negative offsets. The values run
                // 0.25, 0.5 and 0.75, the reverse of the closing order.
                if (!expanded) {
                    AnimatorHelper.animateSlide(alarmVolumeSeekBar.animate(), -buttonSize, 0.25f, 250).withStartAction(new app.volumepanel.ViewVisibilityRunnable(this, 5)).start();
                    AnimatorHelper.animateSlide(notificationVolumeSeekBar.animate(), (-buttonSize * 2), 0.5f, 250).withStartAction(new app.volume2.LayoutVisibilityTask(this, 11)).start();
                    AnimatorHelper.animateSlide(ringerVolumeSeekBar.animate(), (-buttonSize * 3), 0.75f, 250).withStartAction(new DelayedViewTask(this, 12)).start();
                    expanded = true;
                    expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                } else {
                    // Closing on side 1 uses positive offsets, the mirror of the side 0 close.
                    SlideStep.slide(alarmVolumeSeekBar.animate(), buttonSize, 0.75f, 250)
                            .withEndAction(new VisibilityTask(this, 7))
                            .start();

                    SlideStep.slide(notificationVolumeSeekBar.animate(), buttonSize * 2, 0.5f, 250)
                            .withEndAction(new ViewActionRunnable(this, 6))
                            .start();

                    SlideStep.slide(ringerVolumeSeekBar.animate(), buttonSize * 3, 0.25f, 250)
                            .withEndAction(new app.volume2.VisibilityTask(this, 11))
                            .start();

                    expanded = false;
                    expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                }
            }

        }

        // Runs after every click, whatever the id, so each tap restarts the countdown from its
        // full length.
        timer.cancel();
        timer.start();
    }
}
