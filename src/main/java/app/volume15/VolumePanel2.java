/*
 * Builds a side volume panel from four slider cards (media, alarm, notification and voice-call
 * streams), a ringer-mode button and an expand button, all children of this RelativeLayout-based
 * panel. The constructor creates the views and their layout params. onHide adds positioning rules
 * to the same param objects that onShow passes to addView. onReset collapses the panel to the
 * media slider alone, and onUpdate binds every slider to its audio stream through bindSlider.
 * Clicks cycle the ringer mode or slide the three extra sliders out and back, and every click
 * restarts the shared countdown timer.
 */
package app.volume15;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;

import app.panel2.RelativeVisibilityTask;
import app.panel2.ViewStateTask;
import app.view2.VolumePanelBase;
import app.volume.ui.ViewStateRunnable;
import app.volume14.VolumeMonitor;
import app.volume2.DelayedViewTask;
import app.volume2.LayoutVisibilityTask;
import app.volume2.VisibilityTask;
import app.volume2.VisibilityUpdateTask;
import app.volumepanel.BannerVisibilityRunnable;
import app.volumepanel.LayoutVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;
import app.volumepanel.ViewActionRunnable;
import app.widget.RoundedVolumeBar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import slidercards.CallIconCard;
import slidercards.SliderCard;

import ui.panel.TouchScaleListener;
import ui.volume2.VisibilityRunnable;
import ui.volume2.ViewHideRunnable;

import volume.controls.VolumeSyncTask;

import actions.AlarmStartAction2;

/**
 * Lint's ViewConstructor check is suppressed because the only constructor needs a timer and the
 * application object besides the Context, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel2 extends VolumePanelBase implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Each card is bound to one stream in onUpdate: volumeSlider to STREAM_MUSIC, alarmSlider to
     * STREAM_ALARM, notificationSlider to STREAM_NOTIFICATION and callSlider to STREAM_VOICE_CALL;
     * their ids 100 to 103 are set in the constructor.
     */
    public SliderCard volumeSlider, alarmSlider, notificationSlider, callSlider;
    /**
     * onClick dispatches on the ids 505 (ringerButton) and 555 (expandButton), so those ids must
     * stay in step with the case labels there.
     */
    public CallIconCard ringerButton, expandButton;

    public VolumePanel2(final Context context, CountDownTimer countDownTimer, MyApplication app2) {
        super(context, countDownTimer, app2);
        ringerButton = new CallIconCard(context);
        ringerButton.setId(505);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(sliderOffset);
        ringerButton.setCardBackgroundColor(Color.WHITE);
        ringerButton.setCardElevation(smallSpacing);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        // The ringer button's params are square, buttonSize by buttonSize, while the slider params
        // below are buttonSize wide and margin tall.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        View.OnTouchListener ringerTouch = new TouchScaleListener(ringerButton, 3);
        ringerButton.setOnTouchListener(ringerTouch);
        volumeSlider = new SliderCard(context);
        volumeSlider.setId(100);
        // The four slider params get no positioning rules here; onHide adds them later, so the
        // views must not be laid out before that call.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        alarmSlider = new SliderCard(context);
        alarmSlider.setId(101);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        notificationSlider = new SliderCard(context);
        notificationSlider.setId(102);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        callSlider = new SliderCard(context);
        callSlider.setId(103);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandButton = new CallIconCard(context);
        expandButton.setId(555);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(sliderOffset);
        expandButton.setCardBackgroundColor(Color.WHITE);
        expandButton.setCardElevation(smallSpacing);
        expandButton.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        View.OnTouchListener themeBackgroundTouch = new TouchScaleListener(expandButton, 3);
        expandButton.setOnTouchListener(themeBackgroundTouch);
        // The first icon mirrors the current ringer mode; any mode other than these three leaves
        // the image unset until the first click.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerButton.getImgV().setImageBitmap(loadIcon("not_blue"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerButton.getImgV().setImageBitmap(loadIcon("not_blue_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
        }
    }

    @Override
    public final void onShow() {
        // Children are drawn in the order they are added, so volumeSlider is drawn above the
        // alarm, notification and call sliders it covers, and the expand button sits on top of all
        // of them.
        addView(ringerButton, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(volumeSlider, firstParams);
        addView(expandButton, sixthParams);
    }

    @Override
    public final void onHide() {
        // All four sliders share one anchor below the ringer button, so they overlap in one spot
        // until the expand animation moves them sideways; the expand button is anchored below the
        // media slider instead.
        firstParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        secondParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        thirdParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        fourthParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        sixthParams.addRule(RelativeLayout.BELOW, volumeSlider.getId());
        // side 0 anchors the panel to the start edge, side 1 to the end edge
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
     * If the panel is left expanded, the three extra sliders are pulled back in 100 ms instead of
     * the 250 ms a click uses. The trailing alpha and scale values (.75/.97, .50/.95, .25/.93)
     * match what onReset sets, so a collapsed panel looks the same either way.
     */
    @Override
    public final void onStart() {
        if (app.panelSide == 0) {
            if (expanded) {
                // Each slider moves back by its own distance of n times (smallSpacing +
                // buttonSize): with smallSpacing 8 and buttonSize 48 that is 56, 112 and 168
                // pixels for the alarm, notification and call sliders. The sign is negative for
                // side 0 and positive for side 1.
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, .75f, .97f, .97f)
                        .setDuration(100)
                        .withEndAction(new ViewStateRunnable(this, 5))
                        .start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, .50f, .95f, .95f)
                        .setDuration(100)
                        .withEndAction(new BannerVisibilityRunnable(this, 2))
                        .start();
                SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, .25f, .93f, .93f)
                        .setDuration(100)
                        .withEndAction(new ViewStateTask(this, 3))
                        .start();
                // The expand icon turns 180 degrees about Y on side 0 and -180 on side 1, undoing
                // the flip made when the panel was expanded.
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180, 100);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, .75f, .97f, .97f)
                        .setDuration(100)
                        .withEndAction(new ThemeBackgroundRunnable(this, 2))
                        .start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, .50f, .95f, .95f)
                        .setDuration(100)
                        .withEndAction(new ViewHideRunnable(this, 3))
                        .start();
                SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, .25f, .93f, .93f)
                        .setDuration(100)
                        .withEndAction(new LayoutVisibilityRunnable(this, 2))
                        .start();
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180, 100);
            }
        }
        // The icon and the flag are reset even when the panel was not expanded, so a later click
        // on the expand button always starts from the collapsed state.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the media slider is refreshed here; the other three keep whatever position they
        // last showed.
        volumeSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
    }

    @Override
    public final void onReset() {
        // Alpha and scale are set even on the hidden sliders, so the expand animation always
        // starts from the same faded, shrunken look.
        ringerButton.setVisibility(VISIBLE);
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
        // Each slider is fed its stream's current volume from the AudioManager together with its
        // off and on icons.
        volumeSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
        alarmSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM), loadIcon("alarm_white_off"), loadIcon("alarm_white"));
        notificationSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), loadIcon("not_white_off"), loadIcon("not_white"));
        callSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), loadIcon("call_white_off"), loadIcon("call_white"));
    }

    @Override
    public final void onUpdate() {
        // Every call builds four new VolumeMonitor instances and rebinds the sliders, replacing
        // whatever monitors the base-class fields held before.
        firstSlider = new VolumeMonitor(getContext());
        bindSlider(audioManager, firstSlider, volumeSlider.getVerSlider(), volumeSlider, AudioManager.STREAM_MUSIC);
        secondSlider = new VolumeMonitor(getContext());
        bindSlider(audioManager, secondSlider, alarmSlider.getVerSlider(), alarmSlider, AudioManager.STREAM_ALARM);
        thirdSlider = new VolumeMonitor(getContext());
        bindSlider(audioManager, thirdSlider, notificationSlider.getVerSlider(), notificationSlider, AudioManager.STREAM_NOTIFICATION);
        fourthSlider = new VolumeMonitor(getContext());
        bindSlider(audioManager, fourthSlider, callSlider.getVerSlider(), callSlider, AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * bindSlider sizes the bar to the stream's range and seeds it with the live volume. For
     * example, a max of 15 and a current volume of 7 give setMax(15) and then setPos(7). It then
     * attaches a listener that reacts to drags and registers a VolumeSyncTask with the monitor for
     * the same stream.
     */
    public final void bindSlider(AudioManager audio, VolumeMonitor monitor, RoundedVolumeBar slider, final SliderCard card, final int streamType) {
        final int maxVolume = audio.getStreamMaxVolume(streamType);
        slider.setMax(maxVolume);
        slider.setPos(audio.getStreamVolume(streamType));
        // The listener is attached to card.getVerSlider(), not to the slider argument; onUpdate
        // passes that same bar as the argument, so both refer to one view there.
        card.getVerSlider().setOnProgressChangeListener(new VolumeSliderListener(this, streamType, card));
        monitor.registerObserver(streamType, new VolumeSyncTask(card, audio, streamType, 1));
    }

    /**
     * A panelSide value other than 0 or 1 leaves the expand icon as it was. The arrow points
     * toward the side where the sliders slide out.
     */
    public final void updateExpandIcon() {
        if (app.panelSide == 0) {
            expandButton.getImgV().setImageBitmap(loadIcon("right_blue"));
        } else if (app.panelSide == 1) {
            expandButton.getImgV().setImageBitmap(loadIcon("left_blue"));
        }
    }

    @Override
    public final void onClick(View v) {
        // Only ids 505 and 555 have cases; a click from any other view falls through to the timer
        // restart.
        switch (v.getId()) {
            case 505:
                // The ringer mode cycles normal, then silent, then vibrate, then normal again.
                // Each branch sets the mode only inside itself, so a click advances exactly one
                // step.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                    // In vibrate mode the notification bar is set to 0 with its off icon.
                    // Returning to normal sets it to 1, so the bar shows a non-zero level again.
                    notificationSlider.getVerSlider().setPos(0);
                    notificationSlider.getVerSlider().setIcon(loadIcon("not_blue_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_blue"));
                    notificationSlider.getVerSlider().setPos(1);
                    notificationSlider.getVerSlider().setIcon(loadIcon("not_white"));
                }
                break;
            case 555:
                if (app.panelSide == 0) {
                    // Expanding moves slider n out by n times (smallSpacing + buttonSize), so each
                    // card clears the one before it. For example, with smallSpacing 8 and
                    // buttonSize 48 the offsets are 56, 112 and 168 pixels. The start actions run
                    // before the motion begins.
                    if (!expanded) {
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1, 1, 1)
                                .setDuration(250)
                                .withStartAction(new ViewActionRunnable(this, 2))
                                .start();
                        ViewAnimUtils.showTransformMap(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 1, 1, 1)
                                .setDuration(250)
                                .withStartAction(new VisibilityUpdateTask(this, 7))
                                .start();
                        ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 1, 1, 1)
                                .setDuration(250)
                                .withStartAction(new app.volume.ui.ViewVisibilityRunnable(this, 6))
                                .start();
                        // Expanding sets rotationY to exactly 180, while collapsing adds 180 with
                        // rotationYBy. After a collapse the value is therefore 360, which looks
                        // the same as 0.
                        expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        // Collapsing reverses the offsets and restores the faded, shrunken look
                        // from onReset. The end actions run only after each slide finishes.
                        SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, .75f, .97f, .97f)
                                .setDuration(250)
                                .withEndAction(new AlarmStartAction2(this, 26))
                                .start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, .50f, .95f, .95f)
                                .setDuration(250)
                                .withEndAction(new RelativeVisibilityTask(this, 5))
                                .start();
                        SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, .25f, .93f, .93f)
                                .setDuration(250)
                                .withEndAction(new app.ui.panel2.LayoutVisibilityTask(this, 4))
                                .start();
                        expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        // On side 1 the sliders move out to negative X by the same distances that
                        // side 0 uses in the positive direction.
                        Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, .25f, 1, 1)
                                .setDuration(250)
                                .withStartAction(new VisibilityRunnable(this, 2))
                                .start();
                        Helpers.animateByOffset(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, .50f, 1, 1)
                                .setDuration(250)
                                .withStartAction(new VisibilityTask(this, 7))
                                .start();
                        Helpers.animateByOffset(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, .75f, 1, 1)
                                .setDuration(250)
                                .withStartAction(new app.volumepanel.VisibilityRunnable(this, 2))
                                .start();
                        expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        // The side-1 collapse moves by positive offsets, mirroring the side-0
                        // collapse at the same 250 ms duration.
                        SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, .75f, .97f, .97f)
                                .setDuration(250)
                                .withEndAction(new app.volumepanel.ViewVisibilityRunnable(this, 2))
                                .start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, .50f, .95f, .95f)
                                .setDuration(250)
                                .withEndAction(new LayoutVisibilityTask(this, 8))
                                .start();
                        SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, .25f, .93f, .93f)
                                .setDuration(250)
                                .withEndAction(new DelayedViewTask(this, 8))
                                .start();
                        expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                }
                break;
        }
        // The countdown restarts after every click, including ids with no case, so any interaction
        // extends how long the panel stays up.
        timer.cancel();
        timer.start();
    }
}
