/*
 * Builds a volume panel of six cards: a ringer-mode button, an expand button and four slider cards
 * for the music, alarm, notification and voice-call streams. The constructor creates each card
 * with a fixed id and its layout params. The overridden hooks do the rest: onHide adds the
 * RelativeLayout rules that place the cards, onShow attaches the cards, onReset restores the
 * collapsed look and icons, onUpdate binds each slider to its audio stream, and onStart collapses
 * an expanded panel. Clicks either cycle the ringer mode or slide the three hidden sliders in and
 * out, toggling the shared expanded flag. Every click restarts the shared countdown timer.
 */
package volume.panel;

import actions.ActionRunnable;

import animation.LayoutVisibilityInverseTask;
import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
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

import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;

import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.CollapseEndAction;
import app.tasks.CollapseEndTask;
import app.tasks.LottieRunnable;

import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import callbacks.AlarmEndAction;
import com.welnotix.customvolume.volumecontrol.MyApplication;
import runnables.CallEndAction2;
import app.volume.panel.TouchScaleListener;
import ui.icon.IconBarView;
import ui.iosseekbar.ImageCard;
import ui.iosseekbar.IosZalreRia;

/**
 * The constructor takes more than a Context, so the view has no standard constructor usable for
 * inflation; the lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    /**
     * The two ImageCard buttons are the only cards wired to onClick; the four IosZalreRia cards
     * take input through their seekbars, which onUpdate binds.
     */
    public ImageCard expandCard, ringerCard;
    public IosZalreRia  alarmCard, callCard, musicCard, notificationCard;

    /**
     * The ids set here are matched in onClick (505 ringer, 555 expand) and used as anchors by the
     * BELOW rules in onHide (505, 100). The first to sixth params fields it fills are the ones
     * onHide adds rules to and onShow passes to addView.
     */
    public VolumePanel(Context context, CountDownTimer timer, MyApplication prefs) {
        super(context, timer, prefs);

        ringerCard = new ImageCard(context);
        // Id 505 routes clicks to the ringer-mode cycle in onClick and is the anchor every slider
        // is placed below.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardBackgroundColor(Color.WHITE);
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // Buttons are buttonSize square, while the slider params below are buttonSize wide and
        // margin tall.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 1));

        // No click listener is set on the slider cards, so clicks on them never reach onClick.
        musicCard = new IosZalreRia(context);
        musicCard.setId(100);
        musicCard.setRadius(iconSize);
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmCard = new IosZalreRia(context);
        alarmCard.setId(101);
        alarmCard.setRadius(iconSize);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationCard = new IosZalreRia(context);
        notificationCard.setId(102);
        notificationCard.setRadius(iconSize);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callCard = new IosZalreRia(context);
        callCard.setId(103);
        callCard.setRadius(iconSize);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // Id 555 selects the expand and collapse branch in onClick.
        expandCard = new ImageCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardBackgroundColor(Color.WHITE);
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new TouchScaleListener(expandCard, 1));

        // The initial ringer icon mirrors the current mode; if the mode matches none of the three
        // constants, no image is set.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_black_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_black"));
        }
    }

    @Override
    public final void onShow() {
        // The cards are added to this layout in this order; the rules added to their params in
        // onHide decide where each one lands.
        addView(ringerCard, fifthParams);
        addView(callCard, fourthParams);
        addView(notificationCard, thirdParams);
        addView(alarmCard, secondParams);
        addView(musicCard, secondParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // All four slider params get the same BELOW 505 anchor, so the sliders share one slot
        // under the ringer button until they are translated sideways. The expand button is
        // anchored below the music card, id 100.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // Side 0 aligns the panel to the start edge, side 1 to the end edge
        if (app.panelSide == 0) {
            // With any panelSide other than 0 or 1, none of the params gets a horizontal alignment
            // rule.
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
    public final void onStart() {
        // Collapses an expanded panel quickly, in 100 ms instead of the 250 ms used in onClick.
        // Each card moves back by the same multiple of smallSpacing + buttonSize that expansion
        // used, and the alpha and scale values passed here match the resting values set in
        // onReset. The offset sign and the icon rotation direction flip with panelSide.
        if (app.panelSide == 0) {
            if (expanded) {
                SetProvider.animateTranslationBy(alarmCard.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new CollapseEndTask(this, 15)).start();
                SetProvider.animateTranslationBy(notificationCard.animate(), -smallSpacing * 2 - buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new ActionRunnable(this, 21)).start();
                SetProvider.animateTranslationBy(callCard.animate(), -smallSpacing * 3 - buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new PanelStepRunnable(this, 21)).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180, 100);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                SetProvider.animateTranslationBy(alarmCard.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new PanelVisibilityAction(this, 20)).start();
                SetProvider.animateTranslationBy(notificationCard.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new CollapseEndAction(this, 17)).start();
                SetProvider.animateTranslationBy(callCard.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new PanelStepTask(this, 22)).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180, 100);
            }
        }
        // The expand icon is reset and expanded is cleared even when the panel was not expanded,
        // so after this hook the panel is always treated as collapsed.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Refreshes the music card's icons from the current music stream volume, using the same
        // two bitmaps as onReset.
        musicCard.setIcons(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_black"));
    }

    @Override
    public final void onReset() {
        // Restores the collapsed state: only the ringer, music and expand cards are visible. The
        // alarm, notification and call cards are hidden, with alpha and scale getting smaller the
        // farther they sit from the music card (0.75/0.97, 0.5/0.95, 0.25/0.93). The expand
        // animations in onClick raise these toward 1.0.
        ringerCard.setVisibility(View.VISIBLE);
        callCard.setVisibility(View.GONE);
        callCard.setAlpha(0.25f);
        callCard.setScaleX(0.93f);
        callCard.setScaleY(0.93f);
        notificationCard.setVisibility(View.GONE);
        notificationCard.setAlpha(0.5f);
        notificationCard.setScaleX(0.95f);
        notificationCard.setScaleY(0.95f);
        alarmCard.setVisibility(View.GONE);
        alarmCard.setAlpha(0.75f);
        alarmCard.setScaleX(0.97f);
        alarmCard.setScaleY(0.97f);
        musicCard.setVisibility(View.VISIBLE);
        expandCard.setVisibility(View.VISIBLE);

        updateExpandIcon();

        // Each card receives its stream's current volume together with an off bitmap and an on
        // bitmap for that stream.
        musicCard.setIcons(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_black"));
        alarmCard.setIcons(audioManager.getStreamVolume(AudioManager.STREAM_ALARM), loadIcon("alarm_white_off"), loadIcon("alarm_black"));
        notificationCard.setIcons(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), loadIcon("not_white_off"), loadIcon("not_black"));
        callCard.setIcons(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), loadIcon("call_white_off"), loadIcon("call_black"));
    }

    @Override
    public final void onUpdate() {
        // A new VolumeMonitor is created for each stream every time this hook runs and stored in
        // the inherited slider fields.
        firstSlider = new VolumeMonitor(getContext());
        bindStreamSeekbar(audioManager, firstSlider, musicCard.getIosSeekbar(), musicCard, AudioManager.STREAM_MUSIC);

        secondSlider = new VolumeMonitor(getContext());
        bindStreamSeekbar(audioManager, secondSlider, alarmCard.getIosSeekbar(), alarmCard, AudioManager.STREAM_ALARM);

        thirdSlider = new VolumeMonitor(getContext());
        bindStreamSeekbar(audioManager, thirdSlider, notificationCard.getIosSeekbar(), notificationCard, AudioManager.STREAM_NOTIFICATION);

        fourthSlider = new VolumeMonitor(getContext());
        bindStreamSeekbar(audioManager, fourthSlider, callCard.getIosSeekbar(), callCard, AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * Sets the bar's range from the stream's maximum volume and its position from the current
     * volume. It then attaches a VolumeSeekListener for this stream to the card's seekbar and
     * registers a StreamVolumeSync observer on the monitor for the same stream type. The range and
     * position go to the seekbar argument while the listener goes on card.getIosSeekbar(); every
     * caller in onUpdate passes card.getIosSeekbar() as the seekbar, so both refer to the same
     * bar.
     */
    public final void bindStreamSeekbar(AudioManager manager, VolumeMonitor monitor, IconBarView seekbar, IosZalreRia card, int streamType) {
        seekbar.setMax(manager.getStreamMaxVolume(streamType));
        seekbar.setPos(manager.getStreamVolume(streamType));
        card.getIosSeekbar().setOnProgressChangeListener(new VolumeSeekListener(this, streamType, card));
        monitor.registerObserver(streamType, new StreamVolumeSync(card,manager,streamType, 0));
    }

    /**
     * Side 0 shows the right-arrow bitmap and side 1 the left-arrow one; any other side leaves the
     * image unchanged.
     */
    public final void updateExpandIcon() {
        if (app.panelSide == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_black"));
        } else if (app.panelSide == 1) {
            expandCard.getImgV().setImageBitmap(loadIcon("left_black"));
        }
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId != 505) {
            if (viewId == 555) {
                // Card k (alarm 1, notification 2, call 3) moves by k × (smallSpacing +
                // buttonSize). For example, with smallSpacing 10 and buttonSize 100, the call card
                // moves 330. Side 0 expands with positive offsets and collapses with negative
                // ones; side 1 uses the opposite signs. Expanding uses start actions and
                // collapsing uses end actions.
                if (app.panelSide == 0) {
                    if (!expanded) {
                        ViewAnimUtils.showTransformMap(alarmCard.animate(), smallSpacing + buttonSize, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new LottieRunnable(this, 17)).start();
                        ViewAnimUtils.showTransformMap(notificationCard.animate(), smallSpacing * 2 + buttonSize * 2, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new tasks.SliderVisibilityAction(this, 15)).start();
                        ViewAnimUtils.showTransformMap(callCard.animate(), smallSpacing * 3 + buttonSize * 3, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new AlarmEndAction(this, 16)).start();
                        // Expanding sets an absolute rotationY of 180, while collapsing adds
                        // another 180 with rotationYBy, so the icon's rotation value keeps growing
                        // across toggles.
                        expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        SetProvider.animateTranslationBy(alarmCard.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new ViewVisibilityTask(this, 18)).start();
                        SetProvider.animateTranslationBy(notificationCard.animate(), -smallSpacing * 2 - buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new ViewVisibilityTask2(this, 17)).start();
                        SetProvider.animateTranslationBy(callCard.animate(), -smallSpacing * 3 - buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new ViewVisibilityInverseTask(this, 17)).start();
                        expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        // On side 1 the values passed after the offset are 0.25, 0.5 and 0.75 per
                        // card, where side 0 passes 1.0 for all three.
                        Helpers.animateByOffset(alarmCard.animate(), -smallSpacing - buttonSize, 0.25f, 1.0f, 1.0f).setDuration(250).withStartAction(new AnimationEndListener(this, 16)).start();
                        Helpers.animateByOffset(notificationCard.animate(), -smallSpacing * 2 - buttonSize * 2, 0.5f, 1.0f, 1.0f).setDuration(250).withStartAction(new LayoutVisibilityInverseTask(this, 15)).start();
                        Helpers.animateByOffset(callCard.animate(), -smallSpacing * 3 - buttonSize * 3, 0.75f, 1.0f, 1.0f).setDuration(250).withStartAction(new tasks.SliderVisibilityTask(this, 16)).start();
                        expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        SetProvider.animateTranslationBy(alarmCard.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new CallEndAction2(this, 16)).start();
                        SetProvider.animateTranslationBy(notificationCard.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new tasks.PanelStepAction(this, 22)).start();
                        SetProvider.animateTranslationBy(callCard.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new AnimEndCallback(this, 17)).start();
                        expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                }
            }
            // Cancelling and then starting restarts the countdown from its full duration, so each
            // expand or collapse click resets it.
            timer.cancel();
            timer.start();
            return;
        }
        // Cycles the ringer mode: normal -> silent -> vibrate -> normal
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_black_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_black"));
            notificationCard.getIosSeekbar().setPos(0);
            notificationCard.getIosSeekbar().setIcon(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            // Returning to normal sets the notification slider to position 1 rather than to a
            // stored earlier volume.
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));
            notificationCard.getIosSeekbar().setPos(1);
            notificationCard.getIosSeekbar().setIcon(loadIcon("not_black"));
        }
        // Ringer clicks restart the countdown the same way the other clicks do.
        timer.cancel();
        timer.start();
    }
}
