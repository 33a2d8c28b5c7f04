/*
 * Builds a volume panel from a ringer-mode card, four stream sliders (music, alarm, notification,
 * voice call) and an expand card, all children of a RelativeLayout. The constructor creates the
 * views and their LayoutParams, onHide adds the placement rules to those params, and onShow adds
 * the views with them. onReset puts the panel in its collapsed state, and onUpdate binds each
 * slider to its AudioManager stream through a VolumeMonitor. The inherited expanded flag and
 * app.panelSide are shared by onClick, onStart and updateExpandIcon: panelSide picks the side the
 * views align to and the sign of every slide offset, and expanded picks whether an expand tap
 * opens or closes the stack.
 */
package app.volume12;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.ViewAnimUtils;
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

import action.ActionRunnable;
import alarm.AlarmEndAction;
import app.tasks.AnimationEndListener;
import app.tasks.CollapseEndAction;
import app.tasks.MediaRunnable;
import app.ui.cards2.ImageCard;
import app.ui.cards2.ZalreRia;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import callback.CallEndAction2;
import com.welnotix.customvolume.volumecontrol.MyApplication;
import ui.volume4.IconTouchListener;

/**
 * The lint warning is suppressed because the only constructor takes a CountDownTimer and the
 * application object, so this view cannot be inflated from XML and must be built in code.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel2 extends VolumePanelBase implements View.OnClickListener {

    public static final int INITIAL_MODE = 0;
    /**
     * Ids 100 to 103 go to music, alarm, notification and call in that order. Collapsed, only
     * musicSlider is visible; the other three are GONE and are offset out to their own slots when
     * the panel expands.
     */
    public ZalreRia musicSlider, alarmSlider, notificationSlider, callSlider;
    /**
     * The ids 505 (ringer) and 555 (expand) are what onClick dispatches on. onHide also anchors
     * the sliders below 505, so these ids must stay in step with those methods.
     */
    public ImageCard ringerCard, expandCard;

    public VolumePanel2(
            Context context, CountDownTimer tM, MyApplication mC) {
        super(context, tM, mC);

        ringerCard = new ImageCard(context);
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardBackgroundColor(Color.parseColor("#F6A400"));
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // Both cards get square buttonSize params, while each slider's params are buttonSize wide
        // by margin tall.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new IconTouchListener(ringerCard, 1));

        musicSlider = new ZalreRia(context);
        // Id 100 is also the anchor that onHide places the expand card below.
        musicSlider.setId(100);
        musicSlider.setRadius(iconSize);
        musicSlider.getSeekbarTheme().setColor(Color.parseColor("#64A09E"));
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new ZalreRia(context);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.getSeekbarTheme().setColor(Color.parseColor("#FFBE66"));
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new ZalreRia(context);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        notificationSlider.getSeekbarTheme().setColor(Color.parseColor("#F6A400"));
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new ZalreRia(context);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.getSeekbarTheme().setColor(Color.parseColor("#BE4202"));
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new ImageCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardBackgroundColor(Color.parseColor("#F6A400"));
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new IconTouchListener(expandCard, 1));

        // Picks the ringer icon from the current mode. A mode other than the three checked leaves
        // the card without an icon. The return only skips this step, since it is the constructor's
        // last one.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
        } else {
            if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
                return;
            }
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
        }
    }

    @Override
    public final void onShow() {
        // Children draw in the order they are added. musicSlider is added after the three sliders
        // that share its spot below the ringer card, so it draws over them while they are
        // collapsed.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(musicSlider, secondParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // Every slider is anchored directly below the ringer card, so they overlap until the
        // expand animations offset them. The expand card is anchored below musicSlider (id 100).
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);
        // All views are aligned to the same side of the panel, chosen by the app's mode.
        int rule;
        if (app.panelSide == 0) {
            rule = RelativeLayout.ALIGN_PARENT_START;
        } else {
            // A panelSide other than 0 or 1 returns before any alignment rule is added, leaving
            // every view at RelativeLayout's default placement.
            if (app.panelSide != 1) {
                return;
            }
            rule = RelativeLayout.ALIGN_PARENT_END;
        }
        fifthParams.addRule(rule);
        firstParams.addRule(rule);
        secondParams.addRule(rule);
        thirdParams.addRule(rule);
        fourthParams.addRule(rule);
        sixthParams.addRule(rule);
    }

    @Override
    public final void onStart() {
        // Collapses an open panel. Each slider moves back one slot (smallSpacing + buttonSize) per
        // position. With smallSpacing 8 and buttonSize 48, alarm moves 56, notification 112 and call
        // 168. The alpha and scale targets equal the collapsed values set in onReset.
        if (app.panelSide == 0) {
            if (expanded) {
                // The collapse slides back by whole slots. The end actions receive this panel and
                // a number, and run only after each 100 ms slide finishes.
                Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize,
                        0.75f, 0.97f, 0.97f)
                        .setDuration(100L).withEndAction(
                                new ActionRunnable(this, 15)
                        ).start();

                Helpers.animateByOffset(notificationSlider.animate(),
                        -smallSpacing * 2 - buttonSize * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100)
                        .withEndAction(new PanelStepRunnable(this, 15)
                        ).start();

                Helpers.animateByOffset(callSlider.animate(),
                        -smallSpacing * 3 - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100).withEndAction(
                                new PanelVisibilityAction(this, 14)
                        ).start();

                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(),
                        180f, 100L);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                // On the end side the stack opened toward negative offsets, so collapsing here
                // moves each slider back by a positive amount.
                Helpers.animateByOffset(alarmSlider.animate(), smallSpacing + buttonSize,
                        0.75f, 0.97f, 0.97f)
                        .setDuration(100L).withEndAction(
                                new CollapseEndAction(this, 11)
                        ).start();

                Helpers.animateByOffset(notificationSlider.animate(),
                        smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100)
                        .withEndAction(new PanelStepTask(this, 16)
                        ).start();

                Helpers.animateByOffset(callSlider.animate(),
                        smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100).withEndAction(
                                new PanelVisibilityTask(this, 15)
                        ).start();

                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(),
                        -180f, 100L);
            }
        }
        // Runs even when the panel was not expanded, so the arrow image is refreshed for
        // panelSide. expanded is cleared last so that the next expand-card tap takes the opening
        // branch.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Refreshes only the music slider from the current STREAM_MUSIC volume. It passes both the
        // off and the on icon and leaves the choice between them to setIconAndPos.
        musicSlider.setIconAndPos(audioManager.getStreamVolume(
                AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"),
                loadIcon("volume_white"));
    }

    @Override
    public final void onReset() {
        // Collapsed state: the ringer card, music slider and expand card stay visible. The deeper
        // a slider sits in the stack, the lower the alpha and scale it gets (alarm 0.75/0.97,
        // notification 0.5/0.95, call 0.25/0.93), matching the targets the collapse animations
        // return to.
        ringerCard.setVisibility(View.VISIBLE);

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

        musicSlider.setVisibility(View.VISIBLE);
        expandCard.setVisibility(View.VISIBLE);
        updateExpandIcon();

        // Each slider is re-read from its own stream, so the panel shows current levels even when
        // they were changed outside the panel.
        musicSlider.setIconAndPos(audioManager.getStreamVolume(
                AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"),
                loadIcon("volume_white"));
        alarmSlider.setIconAndPos(audioManager.getStreamVolume(
                AudioManager.STREAM_ALARM), loadIcon("alarm_white_off"),
                loadIcon("alarm_white"));
        notificationSlider.setIconAndPos(audioManager.getStreamVolume(
                AudioManager.STREAM_NOTIFICATION), loadIcon("not_white_off"),
                loadIcon("not_white"));
        callSlider.setIconAndPos(audioManager.getStreamVolume(
                AudioManager.STREAM_VOICE_CALL), loadIcon("call_white_off"),
                loadIcon("call_white"));
    }

    @Override
    public final void onUpdate() {
        // Each call creates a new VolumeMonitor per stream and stores it in the inherited slider
        // fields, replacing the reference from any earlier call.
        firstSlider = new VolumeMonitor(getContext());
        setupStreamSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, musicSlider);
        secondSlider = new VolumeMonitor(getContext());
        setupStreamSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        setupStreamSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
        fourthSlider = new VolumeMonitor(getContext());
        setupStreamSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    public final void setupStreamSlider(int stream, AudioManager audioManager, VolumeMonitor volumeMonitor, ZalreRia slider) {
        // Scales the seek bar to this stream's own maximum, which differs between streams, then
        // shows the current level. VolumeChangeListener becomes the seek bar's progress listener,
        // and VolumeSyncTask is registered with the monitor for the same stream.
        slider.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(stream));
        slider.getSeekbarTheme().setPos(audioManager.getStreamVolume(stream));
        // Attached after setPos, so the initial position set on the line above is not reported to
        // the listener created here.
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeChangeListener(this, stream, slider));
        volumeMonitor.registerObserver(stream, new VolumeSyncTask(slider, audioManager, stream, 0));
    }

    /**
     * Start side (0) shows right_white and end side (1) shows left_white. Any other panelSide
     * keeps whatever image the card already has.
     */
    public final void updateExpandIcon() {
        if (app.panelSide == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_white"));
        } else {
            if (app.panelSide != 1) {
                return;
            }
            expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
        }
    }

    @Override
    public final void onClick(View v) {
        // Clicks come only from the two cards that register this listener. 505 cycles the ringer
        // mode, 555 toggles the slider stack, and either way the timer restarts at the end.
        int id = v.getId();
        if (id != 505) {
            if (id == 555) {
                // The expanded flag decides the direction. Opening moves each slider out by its
                // slot number times (smallSpacing + buttonSize), back to full alpha and scale,
                // over 250 ms. For example, with smallSpacing 10 and buttonSize 40 the alarm,
                // notification and call offsets are 50, 100 and 150.
                if (app.panelSide == 0) {
                    if (!expanded) {
                        // The opening paths attach start actions, which the animator runs as each
                        // slide begins. The closing paths attach end actions, which run only after
                        // the slide ends.
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(),
                                smallSpacing + buttonSize, 1f, 1f, 1f)
                                .setDuration(250L).withStartAction(new MediaRunnable(this, 14)
                                ).start();

                        ViewAnimUtils.showTransformMap(notificationSlider.animate(),
                                smallSpacing * 2 + buttonSize * 2, 1f, 1f, 1f)
                                .setDuration(250).withStartAction(new AnimationEndListener(this, 12)
                                ).start();

                        ViewAnimUtils.showTransformMap(callSlider.animate(),
                                smallSpacing * 3 + buttonSize * 3, 1f, 1f, 1f)
                                .setDuration(250).withStartAction(new LayoutVisibilityInverseTask(this, 9)
                                ).start();
                        // rotationY sets an absolute angle, while closing uses rotationYBy, which
                        // adds to the current one. From 0 the arrow goes to 180 on opening and 360
                        // on closing, and the next opening turns it back to 180.
                        expandCard.getImgV().animate().rotationY(180f).setDuration(250).start();
                        expanded = true;
                    } else {
                        // Closing on the start side reverses the same slot offsets and returns
                        // alpha and scale to the collapsed values from onReset.
                        Helpers.animateByOffset(alarmSlider.animate(),
                                -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                                .setDuration(250L).withEndAction(
                                        new tasks.SliderVisibilityTask(this, 10)
                                ).start();

                        Helpers.animateByOffset(notificationSlider.animate(),
                                -smallSpacing * 2 - buttonSize * 2, 0.5f, 0.95f, 0.95f)
                                .setDuration(250).withEndAction(new CallEndAction2(this, 10)
                                ).start();

                        Helpers.animateByOffset(callSlider.animate(),
                                -smallSpacing * 3 - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                                .setDuration(250).withEndAction(
                                        new PanelStepAction(this, 16)
                                ).start();

                        expandCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    // On the end side the stack opens toward negative offsets at full scale,
                    // mirroring the start side.
                    if (!expanded) {
                        Helpers.animateByOffset(alarmSlider.animate(),
                                -smallSpacing - buttonSize, 0.25f, 1f, 1f)
                                .setDuration(250L).withStartAction(
                                        new tasks.SliderVisibilityAction(this, 12)
                                ).start();

                        Helpers.animateByOffset(notificationSlider.animate(),
                                -smallSpacing * 2 - buttonSize * 2, 0.5f, 1f, 1f)
                                .setDuration(250).withStartAction(new AlarmEndAction(this, 10)
                                ).start();

                        Helpers.animateByOffset(callSlider.animate(),
                                -smallSpacing * 3 - buttonSize * 3, 0.75f, 1f, 1f)
                                .setDuration(250).withStartAction(
                                        new ViewVisibilityTask(this, 12)
                                ).start();

                        expandCard.getImgV().animate().rotationY(180f).setDuration(250).start();
                        expanded = true;
                    } else {
                        // Closing on the end side moves each slider back by a positive slot offset
                        // to the collapsed alpha and scale.
                        Helpers.animateByOffset(alarmSlider.animate(),
                                smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                                .setDuration(250L).withEndAction(
                                        new ViewVisibilityTask2(this, 11)
                                ).start();

                        Helpers.animateByOffset(notificationSlider.animate(),
                                smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                                .setDuration(250).withEndAction(
                                        new ViewVisibilityInverseTask(this, 11)
                                ).start();

                        Helpers.animateByOffset(callSlider.animate(),
                                smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                                .setDuration(250).withEndAction(
                                        new LayoutVisibilityTask(this, 11)
                                ).start();

                        expandCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                        expanded = false;
                    }
                }
            }
        // The ringer card cycles normal -> silent -> vibrate -> normal.
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // The mode is read afresh on each click, and the chained else-ifs make exactly one
            // transition per click.
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
            // Entering vibrate moves only the notification seek bar to 0 with the off icon. No
            // notification-stream volume call is made here.
            notificationSlider.getSeekbarTheme().setPos(0);
            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
            // Returning to normal sets the notification seek bar to 1 with its on icon, again
            // without calling AudioManager for that stream.
            notificationSlider.getSeekbarTheme().setPos(1);
            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white"));
        }
        // Runs after either card is tapped. Calling cancel before start restarts the
        // CountDownTimer from its full duration, so each tap gives the panel a fresh countdown.
        timer.cancel();
        timer.start();
    }
}
