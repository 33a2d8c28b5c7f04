/*
 * Builds a side volume panel with a ringer-mode button, an expand button and four sliders for the
 * music, alarm, notification and voice-call streams, and drives them through the lifecycle hooks
 * it overrides from VolumePanelBase. The constructor creates the cards and their shared
 * LayoutParams objects. onHide attaches RelativeLayout rules to those params, and onShow adds the
 * views with them. onReset returns the panel to its collapsed state and reloads every slider from
 * AudioManager, while onUpdate binds each slider to its stream. onClick cycles the ringer mode or
 * fans the extra sliders out and back using the shared expanded flag, restarting the countdown
 * timer on every click.
 */
package app.control;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepAction;
import tasks.PanelStepRunnable;
import tasks.PanelVisibilityAction;

import app.actions.AlarmEndAction;
import app.callbacks.CallEndAction2;
import app.runnables.ActionRunnable;
import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.ExpandStartAction;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;

import app.view2.VolumePanelBase;
import app.volume.ui2.VolumeIconCard;
import app.volume.ui2.VolumeLevelCard;
import app.volume14.VolumeMonitor;
import app.volume7.TouchScaleListener;

import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * The lint warning is suppressed because the only constructor takes a timer and the application
 * object instead of the standard view constructor signatures that inflation needs, so this view is
 * only ever built in code.
 */
@SuppressLint("ViewConstructor")
public final class VolumeControlView extends VolumePanelBase implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * Each VolumeLevelCard stands for one AudioManager stream, as paired in onReset and onUpdate:
     * mediaSlider with music, alarmSlider with alarm, notificationSlider with notification and
     * callSlider with voice call.
     */
    public VolumeLevelCard alarmSlider;
    public VolumeLevelCard callSlider;
    /**
     * expandCard and ringerCard are the two square buttons; onClick tells them apart only by the
     * ids 555 and 505 set in the constructor.
     */
    public VolumeIconCard expandCard;
    public VolumeIconCard ringerCard;
    public VolumeLevelCard notificationSlider;
    public VolumeLevelCard mediaSlider;

    public VolumeControlView(Context context, CountDownTimer timer, MyApplication app) {
        super(context, timer, app);

        ringerCard = new VolumeIconCard(context);
        // Id 505 is also the key onClick switches on, and the anchor every slider's BELOW rule
        // points to in onHide, so it must stay unique in this layout.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(topOffset);
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // The ringer and expand cards are square (buttonSize by buttonSize). The sliders are
        // buttonSize wide by margin tall.
        fifthParams = new LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 1));

        mediaSlider = new VolumeLevelCard(context, buttonSize);
        // Id 100 is the anchor that sixthParams uses in onHide to place the expand card below this
        // slider.
        mediaSlider.setId(100);
        mediaSlider.setRadius(iconSize);
        mediaSlider.mutedIcon = loadIcon("volume_white_off");
        mediaSlider.volumeIcon = loadIcon("volume_white");
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        firstParams = new LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new VolumeLevelCard(context, buttonSize);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.mutedIcon = loadIcon("alarm_white_off");
        alarmSlider.volumeIcon = loadIcon("alarm_white");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new VolumeLevelCard(context, buttonSize);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        notificationSlider.mutedIcon = loadIcon("not_white_off");
        notificationSlider.volumeIcon = loadIcon("not_white");
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new VolumeLevelCard(context, buttonSize);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.mutedIcon = loadIcon("call_white_off");
        callSlider.volumeIcon = loadIcon("call_white");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new VolumeIconCard(context);
        // Id 555 routes clicks to the expand branch of onClick.
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new TouchScaleListener(expandCard, 1));

        // Picks the ringer icon from the current mode, using the same icon names onClick sets
        // after each change, so the button matches the system state when created. A mode outside
        // these three leaves the image unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_fly"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_fly_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_fly"));
        }

    }

    @Override
    public final void onShow() {
        // Placement comes from the RelativeLayout rules on each params object. The add order only
        // decides which view draws on top where views overlap.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(mediaSlider, secondParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onHide() {

        // All four slider params get the same BELOW and alignment rules, so the sliders sit
        // stacked in one spot under the ringer card. Expanding fans them out purely by
        // translation, and the expand card sits below the slider with id 100.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // side 0: panel on the start edge, sliders open toward the end; side 1: the reverse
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

            default:
                break;
        }
    }

    @Override
    public final void onStart() {
        // Collapses the fan only if it is open, undoing the offsets onClick applied. For example,
        // with buttonSize 40 and smallSpacing 8, alarm moves back 48, notification 96 and call
        // 144, so the farthest slider travels the most. Side 0 moves by negative amounts and side
        // 1 by positive ones.
        if (app.panelSide == 0) {
            if (expanded) {
                // The trailing values 0.75f, 0.97f, 0.97f equal the alpha and scale onReset gives
                // alarmSlider, as 0.5f/0.95f and 0.25f/0.93f do for notification and call. A
                // slider collapsed here therefore matches a freshly reset one. The 100 ms duration
                // is shorter than the 250 ms click animations.
                SetProvider
                        .animateTranslationBy(alarmSlider.animate(), -(buttonSize + smallSpacing), 0.75f, 0.97f, 0.97f).setDuration(100)
                        .withEndAction(new PanelStepAction(this, 23)).start();

                SetProvider
                        .animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2 + buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(100).
                        withEndAction(new AnimEndCallback(this, 19)).start();

                SetProvider
                        .animateTranslationBy(callSlider.animate(), -(smallSpacing * 3 + buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(100).
                        withEndAction(new ExpandStartAction(this, 17)).start();

                // Turns the expand icon back by 180 degrees on side 0, or by -180 on side 1 below.
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180, 100);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                SetProvider
                        .animateTranslationBy(alarmSlider.animate(), buttonSize + smallSpacing, 0.75f, 0.97f, 0.97f).setDuration(100)
                        .withEndAction(new ActionRunnable(this, 23)).start();

                SetProvider
                        .animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(100)
                        .withEndAction(new PanelStepRunnable(this, 23)).start();

                SetProvider
                        .animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(100)
                        .withEndAction(new PanelVisibilityAction(this, 22)).start();

                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180, 100);
            }
        }

        // The icon is reset and the flag cleared at once, while the collapse animations still run.
        // A click on the expand card within those 100 ms therefore takes the expand branch.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the media slider is refreshed here, from the current STREAM_MUSIC volume.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // Puts the panel in its collapsed starting state: the ringer, media slider and expand card
        // are visible, and the other three sliders are GONE.
        ringerCard.setVisibility(VISIBLE);

        // Hidden sliders are parked at a reduced alpha and scale, with the farthest one faintest
        // and smallest: call 0.25/0.93, notification 0.5/0.95, alarm 0.75/0.97. The click and
        // onStart collapse animations end at these same values.
        callSlider.setVisibility(GONE);
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);

        notificationSlider.setVisibility(GONE);
        notificationSlider.setAlpha(0.5f);
        notificationSlider.setScaleX(0.95f);
        notificationSlider.setScaleY(0.95f);

        alarmSlider.setVisibility(GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);

        mediaSlider.setVisibility(VISIBLE);

        expandCard.setVisibility(VISIBLE);
        updateExpandIcon();

        // Each slider is loaded from its own stream's current volume, so the panel opens showing
        // live levels.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));

    }

    @Override
    public final void onUpdate() {
        // Each call stores fresh VolumeMonitor instances in the inherited fields and rebinds all
        // four sliders. The stream given to setupSeekbar must match the slider pairing used in
        // onReset.
        firstSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);

        secondSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);

        fourthSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    @Override
    public final void onClick(View view) {
        // Only the ringer (505) and expand (555) cards register this listener; any other id falls
        // through to the timer restart.
        switch (view.getId()) {
            case 505:
                // Each click advances the ringer one step, normal to silent to vibrate and back to
                // normal, and swaps the icon to match. Only one branch runs, because the mode is
                // read before it is changed and the branches are else-if.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_fly_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_fly"));
                    // Entering vibrate shows the notification slider at 0, and returning to normal
                    // sets it to 1. Going to silent leaves that slider unchanged.
                    notificationSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_fly"));
                    notificationSlider.setVolume(1);
                }
                break;

            case 555:
                // expanded decides the direction: false slides the three hidden sliders out and
                // sets it true, and true slides them back and sets it false.
                if (app.panelSide == 0) {
                    if (!expanded) {
                        // Side 0 moves the sliders out by one, two and three steps of buttonSize +
                        // smallSpacing (alarm, notification, call) to full alpha and scale.
                        // withStartAction runs its task as the animation begins, whereas the
                        // collapse paths use withEndAction to run theirs after it finishes.
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(), buttonSize + smallSpacing, 1.0f, 1.0f, 1.0f).setDuration(250)
                                .withStartAction(new LottieRunnable(this, 19)).start();

                        ViewAnimUtils.showTransformMap(notificationSlider.animate(), buttonSize * 2 + smallSpacing * 2, 1.0f, 1.0f, 1.0f)
                                .setDuration(250)
                                .withStartAction(new tasks.SliderVisibilityAction(this, 17)).start();

                        ViewAnimUtils.showTransformMap(callSlider.animate(), buttonSize * 3 + smallSpacing * 3, 1.0f, 1.0f, 1.0f).setDuration(250)
                                .withStartAction(new AlarmEndAction(this, 18)).start();

                        // rotationY(180) sets an absolute angle, while the collapse branch uses
                        // rotationYBy(180), which adds 180 to whatever angle the icon currently
                        // has.
                        expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        // The collapse offsets are the exact negatives of the expand offsets
                        // above, and the trailing values match onReset's alpha and scale for each
                        // slider.
                        SetProvider
                                .animateTranslationBy(alarmSlider.animate(),
                                        -(buttonSize + smallSpacing),
                                        0.75f, 0.97f, 0.97f).setDuration(250)
                                .withEndAction(new ViewVisibilityTask(this, 20)).start();

                        SetProvider
                                .animateTranslationBy(notificationSlider.animate(),
                                        -(smallSpacing * 2 + buttonSize * 2),
                                        0.5f,
                                        0.95f, 0.95f).setDuration(250)
                                .withEndAction(new ViewVisibilityTask2(this, 19)).start();

                        SetProvider
                                .animateTranslationBy(callSlider.animate(),
                                        -(smallSpacing * 3 + buttonSize * 3),

                                        0.25f,
                                        0.93f, 0.93f).setDuration(250)
                                .withEndAction(new ViewVisibilityInverseTask(this, 19)).start();

                        expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        // Side 1 mirrors side 0 with negative offsets, fanning the sliders the
                        // other way. The collapse below adds the same distances back.
                        Helpers.animateByOffset(alarmSlider.animate(), -(buttonSize + smallSpacing), 0.25f, 1.0f, 1.0f)
                                .setDuration(250).withStartAction(new LayoutVisibilityTask(this, 18)).start();

                        Helpers.animateByOffset(notificationSlider.animate(),
                                -(smallSpacing * 2 + buttonSize * 2), 0.5f, 1.0f, 1.0f)
                                .setDuration(250).withStartAction(new MediaRunnable(this, 20)).start();

                        Helpers.animateByOffset(callSlider.animate(),
                                -(smallSpacing * 3 + buttonSize * 3), 0.75f, 1.0f, 1.0f)
                                .setDuration(250).withStartAction(new AnimationEndListener(this, 18)).start();
                        expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        // Positive offsets here undo the negative expand offsets of side 1, one,
                        // two and three steps of buttonSize + smallSpacing.
                        SetProvider
                                .animateTranslationBy(alarmSlider.animate(),
                                        buttonSize + smallSpacing,
                                        0.75f,
                                        0.97f, 0.97f).setDuration(250).withEndAction(new LayoutVisibilityInverseTask(this, 17)).start();

                        SetProvider
                                .animateTranslationBy(notificationSlider.animate(),
                                        buttonSize * 2 + smallSpacing * 2,
                                        0.5f,
                                        0.95f, 0.95f).setDuration(250).
                                withEndAction(new tasks.SliderVisibilityTask(this, 18)).start();

                        SetProvider
                                .animateTranslationBy(callSlider.animate(),
                                        buttonSize * 3 + smallSpacing * 3,
                                        0.25f,
                                        0.93f, 0.93f).setDuration(250).
                                withEndAction(new CallEndAction2(this, 18)).start();
                        expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                }
                break;

            default:
                break;
        }

        // Every click, even one with an unmatched id, cancels and restarts the timer, so its
        // countdown runs again from its full length.
        timer.cancel();
        timer.start();
    }

    /**
     * Sets the bar's max and position from this stream's maximum and current volume, so the
     * starting position is within range. It then attaches a VolumeChangeListener for the same
     * stream and slider, and registers a VolumeSync with the monitor under that stream. changer
     * should be a monitor created for this slider, as onUpdate does.
     */
    public final void setupSeekbar(int stream, AudioManager manager, VolumeMonitor changer, VolumeLevelCard slider) {
        slider.getSeekbarTheme().setMax(manager.getStreamMaxVolume(stream));
        slider.getSeekbarTheme().setPos(manager.getStreamVolume(stream));
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeChangeListener(this, stream, slider));
        changer.registerObserver(stream, new VolumeSync(slider, manager, stream, 0));
    }

    /**
     * Chooses right_fly on side 0 and left_fly on side 1. Any other side value leaves the current
     * image as it is. Called from onStart and onReset, so the icon is restored whenever the panel
     * collapses that way.
     */
    public final void updateExpandIcon() {
        if (app.panelSide == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_fly"));
        } else {
            if (app.panelSide == 1) {
                expandCard.getImgV().setImageBitmap(loadIcon("left_fly"));
            }
        }
    }

}
