/*
 * Builds a floating volume panel with a ringer-mode button, four stream sliders (music, alarm,
 * notification, voice call) and an expand button that shows or hides the last three sliders. The
 * constructor creates the views and their RelativeLayout params. onShow adds the views, and onHide
 * attaches placement rules to those same params according to app.panelSide. onUpdate binds each
 * slider to its audio stream, and onReset and onStop refresh slider values from AudioManager. The
 * shared expanded flag records whether the three extra sliders are out; onClick flips it with 250
 * ms animations and onStart collapses them with 100 ms ones.
 */
package app.volume.panel2;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.LayoutVisibilityInverseTask;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.tasks.ActionRunnable;
import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.ViewRunnable;
import app.tasks.VisibilityRunnable;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import view.card.ImageCardView;
import view.card.ZalreRiaView;

import tasks.SliderVisibilityTask;
import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * View-based panel that handles its own button clicks; the base class supplies audioManager, app,
 * timer, the sizing fields and the expanded flag.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel2 extends VolumePanelBase implements View.OnClickListener {

    /**
     * Slider bound to STREAM_MUSIC in onUpdate; its id 100 is the anchor that onHide places the
     * expand button below.
     */
    public ZalreRiaView volumeSlider;
    /**
     * Slider bound to STREAM_ALARM; it is the first of the three sliders that expand and collapse.
     */
    public ZalreRiaView alarmSlider;
    /**
     * Slider bound to STREAM_NOTIFICATION; it is the only slider whose value onClick changes when
     * the ringer mode cycles.
     */
    public ZalreRiaView notificationSlider;
    /**
     * Slider bound to STREAM_VOICE_CALL; it sits farthest from the volume slider, three slots away
     * when expanded.
     */
    public ZalreRiaView callSlider;

    /**
     * Button with id 505; a click cycles the ringer mode, and onHide places all four sliders below
     * it.
     */
    public ImageCardView ringerButton;
    /**
     * Button with id 555; a click expands or collapses the alarm, notification and call sliders.
     */
    public ImageCardView expandButton;

    /**
     * Creates every child view but adds none of them; onShow adds them later. The hard-coded ids
     * must match the cases in onClick and the anchors used in onHide.
     */
    public VolumePanel2(Context context, CountDownTimer timer, MyApplication instance) {
        super(context, timer, instance);

        ringerButton = new ImageCardView(context);
        ringerButton.setId(505);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(topOffset);
        ringerButton.setCardBackgroundColor(Color.WHITE);
        ringerButton.setCardElevation(smallSpacing);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);

        // The two buttons use square buttonSize by buttonSize params, while each slider below gets
        // buttonSize by margin params.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerButton.setOnTouchListener(new ScaleTouchListener(ringerButton, 0));

        // Each slider gets an off bitmap and an on bitmap; the same pattern repeats for all four
        // sliders with their own icon names.
        volumeSlider = new ZalreRiaView(context, buttonSize, smallSpacing);
        volumeSlider.setId(100);
        volumeSlider.setRadius(iconSize);
        volumeSlider.offBitmap = loadIcon("volume_blue_off");
        volumeSlider.onBitmap = loadIcon("volume_blue");
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new ZalreRiaView(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.offBitmap = loadIcon("alarm_blue_off");
        alarmSlider.onBitmap = loadIcon("alarm_blue");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new ZalreRiaView(context, buttonSize, smallSpacing);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        notificationSlider.offBitmap = loadIcon("not_blue_off");
        notificationSlider.onBitmap = loadIcon("not_blue");
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new ZalreRiaView(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.offBitmap = loadIcon("call_blue_off");
        callSlider.onBitmap = loadIcon("call_blue");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandButton = new ImageCardView(context);
        expandButton.setId(555);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(topOffset);
        expandButton.setCardBackgroundColor(Color.WHITE);
        expandButton.setCardElevation(smallSpacing);
        expandButton.getImgV().setPadding(padding, padding, padding, padding);

        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandButton.setOnTouchListener(new ScaleTouchListener(expandButton, 0));

        // Picks the initial ringer icon from the current mode, using the same bitmaps onClick
        // uses. A mode other than the three checked leaves the button with no bitmap.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) ringerButton.getImgV().setImageBitmap(loadIcon("not_blue"));
        else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
            ringerButton.getImgV().setImageBitmap(loadIcon("not_blue_off"));
        else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
            ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
    }

    @Override
    public void onShow() {
        // Each view goes in with its own params object, and onHide later adds rules to those same
        // objects.
        addView(ringerButton, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(volumeSlider, firstParams);
        addView(expandButton, sixthParams);
    }

    @Override
    public void onHide() {
        // The four sliders stack below the ringer button (id 505), and the expand button goes
        // below the volume slider (id 100).
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // Align every view to the side of the screen the panel is shown on
        if (app.panelSide == 0) {
            // panelSide 0 pins every view to the start edge, 1 pins them to the end edge, and any
            // other value adds no horizontal rule.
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

    @Override
    public void onStart() {
        // Collapses the extra sliders if they were left expanded; the offsets point back toward
        // the volume slider, negative on side 0 and positive on side 1.
        if (app.panelSide == 0) {

            if (expanded) {
                // Each slider slides back by its slot distance of smallSpacing plus buttonSize per
                // slot. For example, with smallSpacing 8 and buttonSize 48, alarm moves 56,
                // notification 112 and call 168. Its alpha and scale go to the values onReset
                // uses.
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, .75f, .97f, .97f)
                        .setDuration(100)
                        .withEndAction(new AnimationEndListener(this, 6))
                        .start();

                SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, .5f, .95f, .95f)
                        .setDuration(100)
                        .withEndAction(new LayoutVisibilityInverseTask(this, 4))
                        .start();

                SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, .25f, .93f, .93f)
                        .setDuration(100)
                        .withEndAction(new SliderVisibilityTask(this, 5))
                        .start();


                // Turns the expand arrow back over 100 ms, matching the slider animations.
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180f, 100);
            }
        } else
        if (app.panelSide == 1) {

            if (expanded) {
                // The mirror of the side-0 branch: the same slot distances with a positive sign
                // and the same alpha and scale targets.
                SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, .75f, .97f, .97f)
                        .setDuration(100)
                        .withEndAction(new callbacks.CallEndAction2(this, 5))
                        .start();

                SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, .5f, .95f, .95f)
                        .setDuration(100)
                        .withEndAction(new tasks.PanelStepAction(this, 9))
                        .start();

                SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, .25f, .93f, .93f)
                        .setDuration(100)
                        .withEndAction(new AnimEndCallback(this, 7))
                        .start();

                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180f, 100);
            }
        }
        // The flag is cleared as soon as the animations start, not when they end, so a click
        // during them already sees the panel as collapsed.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public void onStop() {
        // Only the music slider is refreshed here; the other three keep their last value.
        volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void onReset() {
        // Puts the panel in its collapsed look: ringer, volume and expand controls visible, and
        // the other three sliders gone.
        ringerButton.setVisibility(VISIBLE);

        // The alpha and scale set here are the same targets the collapse animations end at, so the
        // panel looks alike after a reset or a collapse.
        callSlider.setVisibility(GONE);
        callSlider.setAlpha(.25f);
        callSlider.setScaleX(.93f);
        callSlider.setScaleY(.93f);
        notificationSlider.setVisibility(GONE);
        notificationSlider.setAlpha(.5f);
        notificationSlider.setScaleX(.95f);
        notificationSlider.setScaleY(.95f);
        alarmSlider.setVisibility(GONE);
        alarmSlider.setAlpha(.75f);
        alarmSlider.setScaleX(.97f);
        alarmSlider.setScaleY(.97f);
        volumeSlider.setVisibility(VISIBLE);

        expandButton.setVisibility(VISIBLE);
        updateExpandIcon();

        // Reads each slider's value straight from its stream so the panel matches volume changes
        // made while it was away.
        volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public void onUpdate() {

        // Each call creates four new monitors and stores them in the base-class fields, replacing
        // any earlier ones. Each monitor is registered only for its own stream.
        firstSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeSlider);

        secondSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);

        fourthSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    /**
     * Sets the seekbar range to 0 through the stream's maximum and its position to the current
     * volume. It then attaches a progress listener for slider changes and registers a
     * StreamVolumeSync on the monitor so outside volume changes reach the slider.
     */
    public void setupSeekbar(int streamType, AudioManager audioManager, VolumeMonitor monitor, ZalreRiaView slider) {
        // The maximum is set before the position; the other order would set a position against the
        // old range.
        slider.getAndroidSeekbar().setMax(audioManager.getStreamMaxVolume(streamType));
        slider.getAndroidSeekbar().setPos(audioManager.getStreamVolume(streamType));
        slider
                .getAndroidSeekbar()
                .setOnProgressChangeListener(new VolumeProgressListener(this, streamType, slider));
        monitor.registerObserver(streamType, new StreamVolumeSync(slider, audioManager, streamType));
    }

    public void updateExpandIcon() {
        // The arrow icon depends only on the panel side: side 0 shows "right_blue", side 1 shows
        // "left_blue", and any other value leaves the current image.
        int mode = app.panelSide;
        ImageView image;
        if (mode == 0) {
            image = expandButton.getImgV();
            image.setImageBitmap(loadIcon("right_blue"));
        } else
            if (mode == 1) {
            image = expandButton.getImgV();
            image.setImageBitmap(loadIcon("left_blue"));
            }
    }

    @Override
    public void onClick(View mView) {
        // Only ids 505 and 555 are handled, but any click on a view using this listener still
        // reaches the timer restart at the end.
        switch (mView.getId()) {
            case 505:
                // Cycles the ringer: normal -> silent -> vibrate -> normal
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                    // Only the notification slider is changed during the cycle: set to 0 when
                    // entering vibrate and to 1 when returning to normal. Entering silent leaves
                    // it alone.
                    notificationSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_blue"));
                    notificationSlider.setVolume(1);
                }
                break;
            case 555:
                // Starts as the current state and is overwritten by whichever branch runs. If
                // panelSide is neither 0 nor 1, expanded stays unchanged.
                boolean wasExpanded = expanded;
                if (app.panelSide == 0) {

                    if (!expanded) {
                        // Expanding on side 0 uses positive slot offsets (one, two and three
                        // slots) with full alpha and scale. The collapse branch below uses the
                        // same offsets negated.
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(new tasks.SliderVisibilityAction(this, 5))
                                .start();
                        ViewAnimUtils.showTransformMap(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 1f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(new actions.AlarmEndAction(this, 4))
                                .start();

                        ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 1f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(new ViewVisibilityTask(this, 5))
                                .start();
                        // rotationY sets an absolute 180 degrees, while the collapse branch uses
                        // rotationYBy to add 180. After one expand and one collapse the angle is
                        // 360, which shows the same face as 0.
                        expandButton.getImgV().animate()
                                .rotationY(180f)
                                .setDuration(250)
                                .start();

                        wasExpanded = true;
                    } else {

                        // The collapse targets on side 0 match onStart and onReset: alpha 0.75,
                        // 0.5 and 0.25, and scale 0.97, 0.95 and 0.93, for the alarm, notification
                        // and call sliders.
                        SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75F, 0.97F, 0.97F)
                                .setDuration(250L)
                                .withEndAction(new ViewVisibilityTask2(this, 5))
                                .start();

                        SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, .5f, .95f, .95f)
                                .setDuration(250L)
                                .withEndAction(new ViewVisibilityInverseTask(this, 5))
                                .start();

                        SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, .25f, .93f, .93f)
                                .setDuration(250L)
                                .withEndAction(new LayoutVisibilityTask(this, 5))
                                .start();

                        expandButton.getImgV().animate()
                                .rotationYBy(180f)
                                .setDuration(250)
                                .start();
                        wasExpanded = false;
                    }
                    // The new state is stored right after the animations are started, so a second
                    // quick click reverses from the new state.
                    expanded = wasExpanded;
                } else {
                    if (app.panelSide == 1) {

                        if (!expanded) {

                            // Expanding on side 1 uses negative slot offsets, the mirror of side
                            // 0. The third argument here is 0.25, 0.5 and 0.75, whereas side 0
                            // passes 1 for all three.
                            Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, .25f, 1f, 1f)
                                    .setDuration(250)
                                    .withStartAction(new ActionRunnable(this, 9))
                                    .start();

                            Helpers.animateByOffset(notificationSlider.animate(), -2 * smallSpacing - 2 * buttonSize, .5f, 1f, 1f)
                                    .setDuration(250)
                                    .withStartAction(new runnables.AlarmEndRunnable(this, 6))
                                    .start();

                            Helpers.animateByOffset(callSlider.animate(), -3 * smallSpacing - 3 * buttonSize, .75f, 1f, 1f)
                                    .setDuration(250)
                                    .withStartAction(new VisibilityRunnable(this, 6))
                                    .start();


                            // Turns the arrow to an absolute 180 degrees, the same as on side 0.
                            expandButton.getImgV().animate()
                                    .rotationY(180)
                                    .setDuration(250)
                                    .start();

                            wasExpanded = true;
                        } else {
                            // Collapsing on side 1 moves each slider by a positive slot offset,
                            // using the same alpha and scale targets as onReset.
                            SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75F, 0.97F, 0.97F)
                                    .setDuration(250L)
                                    .withEndAction(new animation.VisibilityRunnable(this, 3))
                                    .start();
                            SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5F, 0.95F, 0.95F)
                                    .setDuration(250L)
                                    .withEndAction(new ViewRunnable(this, 5))
                                    .start();
                            SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, .25f, .93f, .93f)
                                    .setDuration(250L)
                                    .withEndAction(new locale.VisibilityRunnable(this, 5))
                                    .start();

                            // Adds 180 degrees to the current angle, like the side-0 collapse.
                            expandButton.getImgV().animate()
                                    .rotationYBy(180f)
                                    .setDuration(250L)
                                    .start();
                            wasExpanded = false;
                        }
                        // Stores the new expand state for side 1 in the same way as for side 0.
                        expanded = wasExpanded;
                    }
                }
                break;
        }
        // Cancelling and then starting the CountDownTimer restarts the countdown from its full
        // length, so every click keeps the panel up for the whole period again.
        timer.cancel();
        timer.start();
    }
}
