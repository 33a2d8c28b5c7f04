/*
 * Builds a floating volume panel with a ringer-mode card, four stream sliders (music, alarm,
 * notification and voice call) and an expand card, and keeps them tied to AudioManager. The
 * constructor creates each control and its layout params. onHide adds RelativeLayout rules that
 * stack the sliders under the ringer card and dock every view to the start or end edge by
 * app.panelSide, and onShow adds the views with those params. onUpdate binds each slider to its
 * stream, and onReset restores the collapsed look and current levels. Clicks cycle the ringer mode
 * or slide the alarm, notification and call sliders out and back, with the shared expanded flag
 * recording which.
 */
package app.volume.panel3;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.ViewAnimUtils;
import animation.SetProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import app.view2.VolumePanelBase;
import app.view.label.FilledImageCard;
import app.view.label.LabeledZalreRia;
import app.volume14.VolumeMonitor;
import volume.panel.StreamVolumeSync;
import app.volume.panel.TouchScaleListener;

/**
 * The ViewConstructor lint check is suppressed because the only constructor takes extra arguments
 * besides Context, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanelView extends VolumePanelBase implements View.OnClickListener {
    public static final int NO_EXPAND = 0;
    /**
     * Card that cycles the ringer mode; its id 505 is what onClick switches on and what the slider
     * params are placed below.
     */
    public FilledImageCard ringerButton;
    /**
     * Music slider, the one left visible when collapsed; its id 100 is the anchor the expand card
     * is placed below.
     */
    public LabeledZalreRia volumeButton;
    /**
     * Alarm, notification and call sliders are GONE while collapsed and slide out one, two and
     * three steps on expand.
     */
    public LabeledZalreRia alarmButton;
    public LabeledZalreRia notificationButton;
    public LabeledZalreRia callButton;
    /**
     * Card that toggles expansion; its id 555 routes clicks to the slide animations.
     */
    public FilledImageCard expandButton;

    public VolumePanelView(Context context, CountDownTimer countdownTimer, MyApplication myApplication) {
        super(context, countdownTimer, myApplication);

        {
            ringerButton = new FilledImageCard(context);
            // Keep this id at 505, because onClick dispatches on it and the BELOW rules in onHide
            // look it up through getId.
            ringerButton.setId(505);
            ringerButton.setOnClickListener(this);
            ringerButton.setRadius(topOffset);
            ringerButton.setCardElevation(smallSpacing);
            ringerButton.getImgV().setPadding(padding, padding, padding, padding);
            // The two cards get square params, buttonSize by buttonSize, while the sliders get
            // buttonSize by margin.
            fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
            ringerButton.setOnTouchListener(new TouchScaleListener(ringerButton, 2));
        }

        {
            volumeButton = new LabeledZalreRia(context, buttonSize);
            volumeButton.setId(100);
            volumeButton.setRadius(iconSize);
            // Each slider gets two icons loaded by name through loadIcon, one with the _off suffix
            // and one without.
            volumeButton.mutedBitmap = loadIcon("volume_white_off");
            volumeButton.activeBitmap = loadIcon("volume_white");
            volumeButton.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            // These params objects receive their BELOW and ALIGN rules later in onHide, so the
            // rules only take effect on views laid out with these same instances.
            firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
            firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        }

        {
            alarmButton = new LabeledZalreRia(context, buttonSize);
            alarmButton.setId(101);
            alarmButton.setRadius(iconSize);
            alarmButton.mutedBitmap = loadIcon("alarm_white_off");
            alarmButton.activeBitmap = loadIcon("alarm_white");
            alarmButton.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
            secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        }

        {
            notificationButton = new LabeledZalreRia(context, buttonSize);
            notificationButton.setId(102);
            notificationButton.setRadius(iconSize);
            notificationButton.mutedBitmap = loadIcon("not_white_off");
            notificationButton.activeBitmap = loadIcon("not_white");
            notificationButton.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
            thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        }

        {
            callButton = new LabeledZalreRia(context, buttonSize);
            callButton.setId(103);
            callButton.setRadius(iconSize);
            callButton.mutedBitmap = loadIcon("call_white_off");
            callButton.activeBitmap = loadIcon("call_white");
            callButton.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
            fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        }

        {
            expandButton = new FilledImageCard(context);
            expandButton.setId(555);
            expandButton.setOnClickListener(this);
            expandButton.setRadius(topOffset);
            expandButton.setCardElevation(smallSpacing);
            expandButton.getImgV().setPadding(padding, padding, padding, padding);
            sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
            expandButton.setOnTouchListener(new TouchScaleListener(expandButton, 2));
        }

        // The ringer card's first icon follows the current ringer mode; if getRingerMode returns
        // none of the three modes, no image is set.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerButton.getImgV().setImageBitmap(loadIcon("not_gold"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerButton.getImgV().setImageBitmap(loadIcon("not_gold_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_gold"));
        }
    }

    @Override
    public final void onShow() {
        // Each view is attached with a params object from the constructor, so the rules onHide
        // adds to those objects decide where it sits.
        addView(ringerButton, fifthParams);
        addView(callButton, fourthParams);
        addView(notificationButton, thirdParams);
        addView(alarmButton, secondParams);
        addView(volumeButton, secondParams);
        addView(expandButton, sixthParams);
    }

    @Override
    public final void onHide() {
        // BELOW rules refer to a sibling's id, so all four sliders sit under the ringer card and
        // the expand card sits under volumeButton.
        firstParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        secondParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        thirdParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        fourthParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        sixthParams.addRule(RelativeLayout.BELOW, volumeButton.getId());
        // side 0 docks the panel to the start edge, side 1 to the end edge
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
    public final void onStart() {
        // An open panel is collapsed with 100 ms versions of the collapse animations in onClick; a
        // closed panel only has its expand icon reset.
        if (app.panelSide == 0) {
            if (expanded) {
                // Each slider moves back by its distance from the expanded spot, and the alpha and
                // scale values match those onReset assigns. With buttonSize 48 and smallSpacing 8,
                // alarm moves by -56, notification by -112 and call by -168.
                SetProvider.animateTranslationBy(alarmButton.animate(),
                        -(smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                        .setDuration(100).withEndAction(() -> alarmButton.setVisibility(View.GONE)).start();
                SetProvider.animateTranslationBy(notificationButton.animate(),
                        -((smallSpacing * 2) + (buttonSize * 2)), 0.5f, 0.95f, 0.95f)
                        .setDuration(100).withEndAction(() -> notificationButton.setVisibility(View.GONE)).start();
                SetProvider.animateTranslationBy(callButton.animate(),
                        -((smallSpacing * 3) + (buttonSize * 3)), 0.25f, 0.93f, 0.93f)
                        .setDuration(100).withEndAction(() -> callButton.setVisibility(View.GONE)).start();
                // Turns the expand icon by 180 degrees on the Y axis over 100 ms.
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180f, 100L);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                // On the end edge the sliders opened toward negative X, so collapsing moves them
                // by positive amounts: 56, 112 and 168 in the example above.
                SetProvider.animateTranslationBy(alarmButton.animate(),
                        (smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                        .setDuration(100).withEndAction(() -> alarmButton.setVisibility(View.GONE)).start();
                SetProvider.animateTranslationBy(notificationButton.animate(),
                        (smallSpacing * 2) + (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                        .setDuration(100).withEndAction(() -> notificationButton.setVisibility(View.GONE)).start();
                SetProvider.animateTranslationBy(callButton.animate(),
                        (smallSpacing * 3) + (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                        .setDuration(100).withEndAction(() -> callButton.setVisibility(View.GONE)).start();
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180f, 100L);
            }

        }
        // The flag is cleared at once, not when the animations end; the end actions set each
        // slider to GONE afterwards.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the music slider is refreshed here, from STREAM_MUSIC.
        volumeButton.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // Puts the three extra sliders into the collapsed state with the alpha and scale pairs
        // 0.25/0.93, 0.5/0.95 and 0.75/0.97, the same numbers the collapse animations pass, so an
        // expand always starts from these values.
        ringerButton.setVisibility(View.VISIBLE);
        callButton.setVisibility(View.GONE);
        callButton.setAlpha(0.25f);
        callButton.setScaleX(0.93f);
        callButton.setScaleY(0.93f);
        notificationButton.setVisibility(View.GONE);
        notificationButton.setAlpha(0.5f);
        notificationButton.setScaleX(0.95f);
        notificationButton.setScaleY(0.95f);
        alarmButton.setVisibility(View.GONE);
        alarmButton.setAlpha(0.75f);
        alarmButton.setScaleX(0.97f);
        alarmButton.setScaleY(0.97f);
        volumeButton.setVisibility(View.VISIBLE);
        expandButton.setVisibility(View.VISIBLE);
        updateExpandIcon();
        // Each slider gets the current level of its own stream.
        volumeButton.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmButton.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationButton.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callButton.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // Each call creates a new VolumeMonitor per stream and stores it in the inherited slider
        // field, replacing the one set by an earlier call.
        firstSlider = new VolumeMonitor(getContext());
        bindSeekBar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeButton);
        secondSlider = new VolumeMonitor(getContext());
        bindSeekBar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmButton);
        thirdSlider = new VolumeMonitor(getContext());
        bindSeekBar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationButton);
        fourthSlider = new VolumeMonitor(getContext());
        bindSeekBar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callButton);
    }

    /**
     * Links one slider to one audio stream in three steps: the range, the current level, and the
     * listeners in both directions.
     */
    public final void bindSeekBar(int stream, AudioManager audio, VolumeMonitor monitor, LabeledZalreRia seekBarView) {
        // The max is set before the position so the position falls within the stream's own range.
        // For example, a stream with max 15 at level 7 gives a bar with max 15 at position 7.
        seekBarView.getSeekbarTheme().setMax(audio.getStreamMaxVolume(stream));
        seekBarView.getSeekbarTheme().setPos(audio.getStreamVolume(stream));
        // A progress listener built from this panel, the stream and the view is set on the seek
        // bar. An observer built from the view, AudioManager and the same stream is then
        // registered on the monitor.
        seekBarView.getSeekbarTheme().setOnProgressChangeListener(new StreamVolumeListener(this, stream, seekBarView));
        monitor.registerObserver(stream, new StreamVolumeSync(seekBarView, audio, stream, 1));
    }

    /**
     * Picks the arrow icon for the docking side; a panelSide other than 0 or 1 leaves the current
     * image.
     */
    public final void updateExpandIcon() {
        if (app.panelSide == 0) {
            expandButton.getImgV().setImageBitmap(loadIcon("right_gold"));
        } else if (app.panelSide == 1) {
            expandButton.getImgV().setImageBitmap(loadIcon("left_gold"));
        }
    }

    @Override
    public final void onClick(View btn) {
        switch (btn.getId()) {
            case 505:
                // Each click moves the ringer one step through NORMAL, SILENT, VIBRATE and back to
                // NORMAL, updating the card icon to match.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_gold_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_gold"));
                    // The notification slider is shown at 0 on entering vibrate and at 1 on
                    // returning to normal; entering silent leaves it unchanged.
                    notificationButton.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_gold"));
                    notificationButton.setVolume(1);
                }
                break;
            // Expanding or collapsing depends on the expanded flag, and the direction depends on
            // the docking side.
            case 555:
                if (app.panelSide == 0) {
                    if (!expanded) {
                        // Slides the sliders out by one, two and three steps of buttonSize plus
                        // smallSpacing and makes each visible as its animation starts. With
                        // buttonSize 48 and smallSpacing 8, that is 56, 112 and 168.
                        ViewAnimUtils.showTransformMap(alarmButton.animate(), smallSpacing + buttonSize, 1.0f, 1.0f, 1.0f)
                                .setDuration(250)
                                .withStartAction(() -> alarmButton.setVisibility(View.VISIBLE))
                                .start();
                        ViewAnimUtils.showTransformMap(notificationButton.animate(), buttonSize * 2 + smallSpacing * 2, 1.0f, 1.0f, 1.0f)
                                .setDuration(250)
                                .withStartAction(() -> notificationButton.setVisibility(View.VISIBLE))
                                .start();
                        ViewAnimUtils.showTransformMap(callButton.animate(), buttonSize * 3 + smallSpacing * 3, 1.0f, 1.0f, 1.0f)
                                .setDuration(250)
                                .withStartAction(() -> callButton.setVisibility(View.VISIBLE))
                                .start();
                        // Expanding sets rotationY to 180 outright, while collapsing adds 180 with
                        // rotationYBy. After one open and close the image is at 360, which draws
                        // the same as 0.
                        expandButton.getImgV().animate().rotationY(180f).setDuration(250).start();
                        expanded = true;
                    } else {
                        // The collapse uses the 250 ms version of the animation in onStart and
                        // sets each slider to GONE when its animation ends.
                        SetProvider.animateTranslationBy(alarmButton.animate(),
                                -(smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                                .setDuration(250).withEndAction(() -> alarmButton.setVisibility(View.GONE)).start();
                        SetProvider.animateTranslationBy(notificationButton.animate(),
                                -((smallSpacing * 2) + (buttonSize * 2)), 0.5f, 0.95f, 0.95f)
                                .setDuration(250).withEndAction(() -> notificationButton.setVisibility(View.GONE)).start();
                        SetProvider.animateTranslationBy(callButton.animate(),
                                -((smallSpacing * 3) + (buttonSize * 3)), 0.25f, 0.93f, 0.93f)
                                .setDuration(250).withEndAction(() -> callButton.setVisibility(View.GONE)).start();
                        expandButton.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        // On the end edge the sliders open toward negative X with the same step
                        // sizes, through Helpers.animateByOffset instead of ViewAnimUtils.
                        Helpers.animateByOffset(alarmButton.animate(), -smallSpacing - buttonSize, 0.25f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(() -> alarmButton.setVisibility(View.VISIBLE))
                                .start();
                        Helpers.animateByOffset(notificationButton.animate(), -((smallSpacing * 2) + (buttonSize * 2)), 0.5f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(() -> notificationButton.setVisibility(View.VISIBLE))
                                .start();
                        Helpers.animateByOffset(callButton.animate(), -((smallSpacing * 3) + (buttonSize * 3)), 0.75f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(() -> callButton.setVisibility(View.VISIBLE))
                                .start();
                        expandButton.getImgV().animate().rotationY(180f).setDuration(250).start();
                        expanded = true;
                    } else {
                        // Moves the sliders back by the positive step sizes, undoing the negative
                        // offsets of the end-edge expand.
                        SetProvider.animateTranslationBy(alarmButton.animate(),
                                (smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                                .setDuration(250).withEndAction(() -> alarmButton.setVisibility(View.GONE)).start();
                        SetProvider.animateTranslationBy(notificationButton.animate(),
                                (smallSpacing * 2) + (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                                .setDuration(250).withEndAction(() -> notificationButton.setVisibility(View.GONE)).start();
                        SetProvider.animateTranslationBy(callButton.animate(),
                                (smallSpacing * 3) + (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                                .setDuration(250).withEndAction(() -> callButton.setVisibility(View.GONE)).start();
                        expandButton.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                        expanded = false;
                    }
                }
                break;
        }
        // Every click cancels and restarts the inherited CountDownTimer, including clicks that
        // change nothing, so each interaction starts the countdown again from its full length.
        timer.cancel();
        timer.start();
    }
}
