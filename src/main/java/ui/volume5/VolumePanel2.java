/*
 * Builds a volume panel docked to one side of the screen. It holds a ringer-mode button, four
 * stream sliders (music, alarm, notification and voice call) and an expand button, using the
 * sizes, timer and audioManager it inherits from VolumePanelBase. The constructor creates the
 * views and their layout params, onHide gives those params RelativeLayout rules for the edge
 * chosen by app.panelSide, and onShow adds the views to the panel with them. onReset and onUpdate
 * copy each stream's volume and maximum from audioManager into its slider. onClick cycles the
 * ringer mode or slides the alarm, notification and call sliders out and back, tracking this with
 * the inherited expanded flag.
 */
package ui.volume5;

import animation.AnimStringUtils;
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
import android.widget.RelativeLayout;

import tasks.PanelStepAction;
import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import actions.AlarmEndAction;

import app.tasks.AnimationEndListener;
import app.tasks.CollapseEndAction;
import app.tasks.MediaRunnable;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;

import callbacks.CallEndAction2;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import runnables.ActionRunnable;

import ui.card2.ImageCard;
import ui.card2.ZalreRia;
import ui.volume4.IconTouchListener;

import app.volume12.VolumeSyncTask;

/**
 * The panel is only built through the three-argument constructor, so the lint warning about
 * missing standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel2 extends VolumePanelBase implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    /**
     * The ids given to these views in the constructor are 505 for the ringer button, 100 to 103
     * for the sliders and 555 for the expand button. onClick switches on them, and onHide's BELOW
     * rules refer to them.
     */
    public ImageCard ringerButton;
    public ZalreRia callSlider, notificationSlider, alarmSlider, volumeSlider;
    public ImageCard expandButton;

    public VolumePanel2(Context context, CountDownTimer timer, MyApplication app) {
        super(context, timer, app);

        // Both buttons share one recipe: a rounded card with a dark background, elevation, padded
        // image and a square buttonSize slot. Each also gets an IconTouchListener wrapped around
        // the same card.
        ringerButton = new ImageCard(context);
        ringerButton.setId(505);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(sliderOffset);
        ringerButton.setCardBackgroundColor(Color.parseColor("#3E1404"));
        ringerButton.setCardElevation(smallSpacing);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        // The click listener and the touch listener are set separately, so onClick still receives
        // taps after IconTouchListener sees the touch.
        ringerButton.setOnTouchListener(new IconTouchListener(ringerButton, 3));

        // Every slider is buttonSize wide and margin tall, with the same rounding. Only the
        // seekbar colour differs, getting darker from the music slider to the call slider.
        volumeSlider = new ZalreRia(context);
        volumeSlider.setId(100);
        volumeSlider.setRadius(iconSize);
        volumeSlider.getSeekbarTheme().setColor(Color.parseColor("#BB6B24"));
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new ZalreRia(context);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.getSeekbarTheme().setColor(Color.parseColor("#964315"));
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new ZalreRia(context);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        notificationSlider.getSeekbarTheme().setColor(Color.parseColor("#6A2B05"));
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new ZalreRia(context);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.getSeekbarTheme().setColor(Color.parseColor("#3E1404"));
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandButton = new ImageCard(context);
        expandButton.setId(555);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(sliderOffset);
        expandButton.setCardBackgroundColor(Color.parseColor("#3E1404"));
        expandButton.setCardElevation(smallSpacing);
        expandButton.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandButton.setOnTouchListener(new IconTouchListener(expandButton, 3));

        // The starting icon mirrors the ringer mode at construction time. A mode other than these
        // three leaves the image unset until the button is clicked.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
            ringerButton.getImgV().setImageBitmap(loadIcon("not_white"));
        else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
            ringerButton.getImgV().setImageBitmap(loadIcon("not_white_off"));
        else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
            ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_white"));
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through to the timer restart at the end, so every click keeps the
        // panel alive.
        switch (v.getId()) {
            case 505:
                // Each click advances the ringer mode one step: normal to silent, silent to
                // vibrate, vibrate to normal. Only one branch runs per click, because the matched
                // branch changes the mode and the rest are else-ifs.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_white_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    // Entering vibrate moves the notification slider's shown position to 0 with
                    // the off icon. Returning to normal moves it to 1. No notification stream
                    // volume is written here, only the slider's display.
                    notificationSlider.getSeekbarTheme().setPos(0);
                    notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_white"));
                    notificationSlider.getSeekbarTheme().setPos(1);
                    notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white"));
                }
                break;
            case 555:
                // When expanding on side 0, slider k (alarm 1, notification 2, call 3) is moved
                // right by k times (smallSpacing + buttonSize) and brought to full alpha and
                // scale. For example, smallSpacing 8 and buttonSize 48 place them at 56, 112 and
                // 168 pixels.
                if (app.panelSide == 0) {
                    if (!expanded) {
                        alarmSlider.animate()
                                .translationX(smallSpacing + buttonSize)
                                .alpha(1)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(250)
                                .withStartAction(new tasks.SliderVisibilityAction(this, 13))
                                .start();
                        notificationSlider.animate()
                                .translationX((smallSpacing * 2) + (buttonSize * 2))
                                .alpha(1)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(250)
                                .withStartAction(new AlarmEndAction(this, 12))
                                .start();
                        callSlider.animate()
                                .translationX((smallSpacing * 3) + (buttonSize * 3))
                                .alpha(1)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(250)
                                .withStartAction(new ViewVisibilityTask(this, 14))
                                .start();
                        // Expanding sets an absolute rotation of 180, while collapsing adds 180 to
                        // the current rotation. After one expand and one collapse the image sits
                        // at 360 degrees.
                        expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        // Collapsing moves each slider to the negated offset of its expand step.
                        // It also returns the slider to the graded alpha and scale that onReset
                        // uses (0.75/0.97, 0.5/0.95, 0.25/0.93), with a task run when each
                        // animation ends.
                        alarmSlider.animate()
                                .translationX(-smallSpacing - buttonSize)
                                .alpha(0.75f)
                                .scaleX(0.97f)
                                .scaleY(0.97f)
                                .setDuration(250)
                                .withEndAction(new ViewVisibilityTask2(this, 13))
                                .start();
                        notificationSlider.animate()
                                .translationX(-(smallSpacing * 2) - (buttonSize * 2))
                                .alpha(0.50f)
                                .scaleX(0.95f)
                                .scaleY(0.95f)
                                .setDuration(250)
                                .withEndAction(new ViewVisibilityInverseTask(this, 13))
                                .start();
                        callSlider.animate()
                                .translationX(-(smallSpacing * 3) - (buttonSize * 3))
                                .alpha(0.25f)
                                .scaleX(0.93f)
                                .scaleY(0.93f)
                                .setDuration(250)
                                .withEndAction(new LayoutVisibilityTask(this, 13))
                                .start();
                        expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        alarmSlider.animate()
                                .translationX(-smallSpacing - buttonSize)
                                .alpha(0.25f)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(250)
                                .withStartAction(new MediaRunnable(this, 16))
                                .start();
                        notificationSlider.animate()
                                .translationX(-(smallSpacing * 2) - (buttonSize * 2))
                                .alpha(0.50f)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(250)
                                .withStartAction(new AnimationEndListener(this, 14))
                                .start();
                        callSlider.animate()
                                .translationX(-(smallSpacing * 3) - (buttonSize * 3))
                                .alpha(0.75f)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(250)
                                .withStartAction(new LayoutVisibilityInverseTask(this, 11))
                                .start();
                        expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        // On side 1, collapsing moves the sliders to positive offsets of the same
                        // sizes as the expand step, with the same graded alpha and scale as on
                        // side 0.
                        alarmSlider.animate()
                                .translationX(smallSpacing + buttonSize)
                                .alpha(0.75f)
                                .scaleX(0.97f)
                                .scaleY(0.97f)
                                .setDuration(250)
                                .withEndAction(new tasks.SliderVisibilityTask(this, 12))
                                .start();
                        notificationSlider.animate()
                                .translationX((smallSpacing * 2) + (buttonSize * 2))
                                .alpha(0.50f)
                                .scaleX(0.95f)
                                .scaleY(0.95f)
                                .setDuration(250)
                                .withEndAction(new CallEndAction2(this, 12))
                                .start();
                        callSlider.animate()
                                .translationX((smallSpacing * 3) + (buttonSize * 3))
                                .alpha(0.25f)
                                .scaleX(0.93f)
                                .scaleY(0.93f)
                                .setDuration(250)
                                .withEndAction(new PanelStepAction(this, 18))
                                .start();
                        expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                }
                break;
            default:
                break;
        }
        // Cancel followed by start restarts the inherited countdown from its full length on every
        // click.
        timer.cancel();
        timer.start();
    }

    @Override
    public void onShow() {
        // The order of addView sets drawing order, so later children draw over earlier ones and
        // the expand button ends up on top. The volume slider reuses secondParams, the same params
        // object as the alarm slider.
        addView(ringerButton, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(volumeSlider, secondParams);
        addView(expandButton, sixthParams);
    }

    @Override
    public void onHide() {
        // All sliders are placed BELOW the ringer button (505) with identical margins and edge
        // rules, so they occupy the same spot. Only their translationX separates them. The expand
        // button goes BELOW view 100, the music slider.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);
        // location 0 pins the panel to the start edge, 1 to the end edge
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

    @Override
    public void onStart() {
        // If the panel is still expanded when this runs, the same collapse as onClick is played in
        // 100 ms instead of 250 ms, each with its own end task.
        if (app.panelSide == 0) {
            if (expanded) {
                alarmSlider.animate()
                        .translationX(-smallSpacing - buttonSize)
                        .alpha(0.75f)
                        .scaleX(0.97f)
                        .scaleY(0.97f)
                        .setDuration(100)
                        .withEndAction(new ActionRunnable(this, 17))
                        .start();
                notificationSlider.animate()
                        .translationX(-(smallSpacing * 2) - (buttonSize * 2))
                        .alpha(0.50f)
                        .scaleX(0.95f)
                        .scaleY(0.95f)
                        .setDuration(100)
                        .withEndAction(new PanelStepRunnable(this, 17))
                        .start();
                callSlider.animate()
                        .translationX(-(smallSpacing * 3) - (buttonSize * 3))
                        .alpha(0.25f)
                        .scaleX(0.93f)
                        .scaleY(0.93f)
                        .setDuration(100)
                        .withEndAction(new PanelVisibilityAction(this, 16))
                        .start();
                // The expand image is turned back through the AnimStringUtils helper, using 180 on
                // side 0 and -180 on side 1.
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180f, 100);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                alarmSlider.animate()
                        .translationX(smallSpacing + buttonSize)
                        .alpha(0.75f)
                        .scaleX(0.97f)
                        .scaleY(0.97f)
                        .setDuration(100)
                        .withEndAction(new CollapseEndAction(this, 13))
                        .start();
                notificationSlider.animate()
                        .translationX((smallSpacing * 2) + (buttonSize * 2))
                        .alpha(0.5f)
                        .scaleX(0.95f)
                        .scaleY(0.95f)
                        .setDuration(100)
                        .withEndAction(new PanelStepTask(this, 18))
                        .start();
                callSlider.animate()
                        .translationX((smallSpacing * 3) + (buttonSize * 3))
                        .alpha(0.25f)
                        .scaleX(0.93f)
                        .scaleY(0.93f)
                        .setDuration(100)
                        .withEndAction(new PanelVisibilityTask(this, 17))
                        .start();
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180f, 100);
            }
        }
        // The icon is reset and expanded is cleared at once, before the 100 ms animations finish.
        // Both happen even when the panel was not expanded.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public void onStop() {
        // Only the music slider is refreshed here, from the current STREAM_MUSIC volume. It is
        // given both the off and the on icon.
        volumeSlider.setIconAndPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                loadIcon("volume_white_off"), loadIcon("volume_white"));
    }

    @Override
    public void onReset() {
        // Restores the collapsed layout: the ringer button, music slider and expand button are
        // visible, and the other three sliders are GONE. Those three are given the same alpha and
        // scale the collapse animations end on, so the next expand starts from a consistent state.
        ringerButton.setVisibility(View.VISIBLE);
        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);
        notificationSlider.setVisibility(View.GONE);
        notificationSlider.setAlpha(0.5f);
        notificationSlider.setScaleX(0.95f);
        notificationSlider.setScaleY(0.95f);
        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);
        volumeSlider.setVisibility(View.VISIBLE);
        expandButton.setVisibility(View.VISIBLE);

        updateExpandIcon();

        // Each slider is paired with its stream and its own off/on icon pair, so every visible
        // value matches audioManager after a reset.
        volumeSlider.setIconAndPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                loadIcon("volume_white_off"), loadIcon("volume_white"));
        alarmSlider.setIconAndPosition(audioManager.getStreamVolume(AudioManager.STREAM_ALARM),
                loadIcon("alarm_white_off"), loadIcon("alarm_white"));
        notificationSlider.setIconAndPosition(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION),
                loadIcon("not_white_off"), loadIcon("not_white"));
        callSlider.setIconAndPosition(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
                loadIcon("call_white_off"), loadIcon("call_white"));
    }

    @Override
    public void onUpdate() {
        // Each call creates four new VolumeMonitor objects and stores them in the inherited
        // firstSlider to fourthSlider fields, replacing any earlier references. Each monitor is
        // bound to one stream and its slider.
        setupSlider(AudioManager.STREAM_MUSIC, audioManager,
                firstSlider = new VolumeMonitor(getContext()), volumeSlider);
        setupSlider(AudioManager.STREAM_ALARM, audioManager,
                secondSlider = new VolumeMonitor(getContext()), alarmSlider);
        setupSlider(AudioManager.STREAM_NOTIFICATION, audioManager,
                thirdSlider = new VolumeMonitor(getContext()), notificationSlider);
        setupSlider(AudioManager.STREAM_VOICE_CALL, audioManager,
                fourthSlider = new VolumeMonitor(getContext()), callSlider);
    }

    /**
     * Connects one slider to one audio stream in both directions. A VolumeSeekbarListener gets
     * this panel, the stream and the slider, and a VolumeSyncTask is registered on the monitor for
     * the same stream and slider.
     */
    public void setupSlider(int stream, AudioManager audioManager,
                            VolumeMonitor volumeMonitor, ZalreRia slider) {
        // The maximum is set before the position, so the current volume is placed against that
        // stream's own range. For example, a stream with 7 steps at volume 3 shows as 3 of 7.
        slider.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(stream));
        slider.getSeekbarTheme().setPos(audioManager.getStreamVolume(stream));
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSeekbarListener(this, stream, slider));
        // The 1 passed to VolumeSyncTask is used as given and is not interpreted here.
        volumeMonitor.registerObserver(stream, new VolumeSyncTask(slider, audioManager, stream, 1));
    }

    /**
     * Picks the expand icon by panel side: "right_white" for side 0 and "left_white" for side 1.
     * Any other side value leaves the current image unchanged.
     */
    public void updateExpandIcon() {
        if (app.panelSide == 0) {
            expandButton.getImgV().setImageBitmap(loadIcon("right_white"));
        } else if (app.panelSide == 1) {
            expandButton.getImgV().setImageBitmap(loadIcon("left_white"));
        }
    }
}
