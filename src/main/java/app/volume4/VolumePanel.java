/*
 * Builds a volume panel with a ringer button, sliders for the music, alarm, ring and voice-call
 * streams, and an expand button, placed along one side of the parent by app.panelSide (0 for
 * start, 1 for end). The work is split over overridden VolumePanelBase hooks. The constructor
 * makes the views and their params, onHide fills in the placement rules, onShow adds the views and
 * onUpdate binds each slider to its stream. onReset and onStop reload slider positions, and
 * onStart collapses the row. Each tap restarts the shared countdown timer.
 */
package app.volume4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import animation.SlideStep;

import animation.AnimStringUtils;
import animation.PressScaleListener;

import app.view2.VolumePanelBase;

import app.ui.panel2.LayoutVisibilityTask;
import app.ui.panel2.ViewVisibilityTask;
import app.volume14.VolumeMonitor;
import app.volume15.ActionRunnable;
import app.volume18.SliderSync;
import app.volume2.DelayedViewTask;
import app.volume2.VisibilityUpdateTask;
import app.volume17.ViewUpdateTask;
import app.volume3.VisibilityTask;
import app.volume.ui.ViewStateRunnable;
import app.volume.ui.ViewVisibilityRunnable;
import app.panel2.RelativeVisibilityTask;
import app.volumepanel.ViewActionRunnable;
import app.volumepanel.VisibilityRunnable;

import helpers.AnimatorHelper;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

import cards.ImageCardView;
import cards.VolumeSliderCard;


@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    public ImageCardView ringerCard;
    public VolumeSliderCard mediaSlider, alarmSlider, ringSlider, callSlider;
    public ImageCardView expandCard;

    public VolumePanel(final Context context, final CountDownTimer countDownTimer, MyApplication myApplication) {
        super(context, countDownTimer, myApplication);

        ringerCard = new ImageCardView(context);
        // 505 is the id onClick matches for the ringer tap and the anchor of the sliders' BELOW
        // rules.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(iconSize);
        ringerCard.setCardElevation(smallSpacing);

        ringerCard.getImgV().setPadding(padding, padding, padding, padding);

        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        ringerCard.setOnTouchListener(new PressScaleListener(ringerCard, 2));


        // Slider ids 100 to 103 are the keys VolumeChangeListener switches on, and 100 is also the
        // anchor of the expand button's BELOW rule.
        mediaSlider = new VolumeSliderCard(context, buttonSize, smallSpacing);
        mediaSlider.setId(100);
        mediaSlider.iconOff = loadIcon("volume_gold_off");
        mediaSlider.iconOn = loadIcon("volume_gold");
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);


        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new VolumeSliderCard(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.iconOff = loadIcon("alarm_gold_off");
        alarmSlider.iconOn = loadIcon("alarm_gold");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        ringSlider = new VolumeSliderCard(context, buttonSize, smallSpacing);
        ringSlider.setId(102);
        ringSlider.iconOff = loadIcon("not_gold_off");
        ringSlider.iconOn = loadIcon("not_gold");
        ringSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new VolumeSliderCard(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.iconOff = loadIcon("call_gold_off");
        callSlider.iconOn = loadIcon("call_gold");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new ImageCardView(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(iconSize);
        expandCard.setCardElevation(smallSpacing);

        expandCard.getImgV().setPadding(padding, padding, padding, padding);

        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard.setOnTouchListener(new PressScaleListener(expandCard, 2));

        // Only the two middle sliders get a fixed centre background. updateLayoutForMode sets the
        // media and call sliders' backgrounds from panelSide.
        alarmSlider.setBackgroundResource(R.drawable.bg_black_center);
        ringSlider.setBackgroundResource(R.drawable.bg_black_center);

        // The ringer icon starts from the system ringer mode. A mode that matches none of the
        // three leaves the icon unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_gold"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_gold_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_gold"));
        }
    }

    @Override
    public final void onShow() {
        // Pairs the children with their params as follows: fifth for the ringer card, fourth for
        // call, third for ring, second for alarm and for media, and sixth for the expand card.
        // Their placement comes from the rules onHide adds to these same objects.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(ringSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(mediaSlider, secondParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // Every slider params object goes BELOW the ringer card, and the expand button BELOW the
        // media slider. addRule keeps one value per verb, so repeated calls leave the rules
        // unchanged as long as panelSide stays the same.
        firstParams.addRule(BELOW, ringerCard.getId());
        secondParams.addRule(BELOW, ringerCard.getId());
        thirdParams.addRule(BELOW, ringerCard.getId());
        fourthParams.addRule(BELOW, ringerCard.getId());
        sixthParams.addRule(BELOW, mediaSlider.getId());

        // panelSide 0 pins every item to the parent's start edge and 1 pins them to its end edge;
        // any other value adds neither rule.
        if (app.panelSide == 0) {
            fifthParams.addRule(ALIGN_PARENT_START);
            firstParams.addRule(ALIGN_PARENT_START);
            secondParams.addRule(ALIGN_PARENT_START);
            thirdParams.addRule(ALIGN_PARENT_START);
            fourthParams.addRule(ALIGN_PARENT_START);
            sixthParams.addRule(ALIGN_PARENT_START);
        } else if (app.panelSide == 1) {
            fifthParams.addRule(ALIGN_PARENT_END);
            firstParams.addRule(ALIGN_PARENT_END);
            secondParams.addRule(ALIGN_PARENT_END);
            thirdParams.addRule(ALIGN_PARENT_END);
            fourthParams.addRule(ALIGN_PARENT_END);
            sixthParams.addRule(ALIGN_PARENT_END);
        }
    }

    @Override
    public final void onStart() {
        if (app.panelSide == 0) {
            // If the row was left expanded, the three extra sliders slide back with the same
            // offsets and third arguments as onClick's collapse branch for that side, but over 100
            // instead of 250. For example, with buttonSize 120 on side 0 they move -120, -240 and
            // -360.
            if (expanded) {
                SlideStep.slide(alarmSlider.animate(), -buttonSize, 0.75F, 100L)
                        .withEndAction(new VisibilityUpdateTask(this, 12)).start();
                SlideStep.slide(ringSlider.animate(), -buttonSize * 2, 0.5F, 100L)
                        .withEndAction(new ViewVisibilityRunnable(this, 11)).start();
                SlideStep.slide(callSlider.animate(), -buttonSize * 3, 0.25F, 100L)
                        .withEndAction(new VisibilityTask(this, 1)).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180.0F, 100L);

            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                SlideStep.slide(alarmSlider.animate(), buttonSize, 0.75F, 100L)
                        .withEndAction(new RelativeVisibilityTask(this, 10)).start();
                SlideStep.slide(ringSlider.animate(), buttonSize * 2, 0.5F, 100L)
                        .withEndAction(new LayoutVisibilityTask(this, 9)).start();
                SlideStep.slide(callSlider.animate(), buttonSize * 3, 0.25F, 100L)
                        .withEndAction(new ViewStateRunnable(this, 10)).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180.0F, 100L);

            }
        }
        // These two steps run whether or not the row was expanded, so expanded is always false
        // after onStart, even while the slides are still running.
        updateLayoutForMode();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the media slider is reloaded here, from the current music volume; onReset reloads
        // all four.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // The three extra sliders are hidden with alphas 0.25, 0.5 and 0.75 for call, ring and
        // alarm, the same values the collapse slides pass for them.
        ringerCard.setVisibility(VISIBLE);
        callSlider.setVisibility(GONE);
        callSlider.setAlpha(0.25f);
        ringSlider.setVisibility(GONE);
        ringSlider.setAlpha(0.5f);
        alarmSlider.setVisibility(GONE);
        alarmSlider.setAlpha(0.75f);
        mediaSlider.setVisibility(VISIBLE);
        expandCard.setVisibility(VISIBLE);
        updateLayoutForMode();
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        ringSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // Each call makes four new VolumeMonitor objects, stored in the inherited fields
        // firstSlider to fourthSlider. The stream-to-slider pairs here must match those in onReset
        // and the ids VolumeChangeListener switches on.
        firstSlider = new VolumeMonitor(getContext());
        bindStreamSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);

        secondSlider = new VolumeMonitor(getContext());
        bindStreamSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new VolumeMonitor(getContext());
        bindStreamSlider(AudioManager.STREAM_RING, audioManager, thirdSlider, ringSlider);

        fourthSlider = new VolumeMonitor(getContext());
        bindStreamSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            case 505:
                // Cycle ringer mode: normal -> silent -> vibrate -> normal
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    // getRingerMode is read again for each condition, but the else-if chain stops
                    // after the first match, so one tap moves exactly one step. A mode that
                    // matches none of the three changes nothing.
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_gold_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_gold"));
                    // Entering vibrate sets the ring slider to 0, and returning to normal sets it
                    // to 1. This matches VolumeChangeListener, which maps ring position 0 to
                    // vibrate and any other position to normal.
                    ringSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_gold"));
                    ringSlider.setVolume(1);
                }
                break;
            case 555:
                // Side 0 expands toward positive offsets and side 1 toward negative ones, each
                // slider one buttonSize further out than the one before. With buttonSize 120,
                // alarm, ring and call move 120, 240 and 360, signed by side, and collapsing uses
                // the same magnitudes with the opposite sign.
                if (app.panelSide == 0) {
                    if (!expanded) {
                        animation.SlideStep.slide(alarmSlider.animate(), buttonSize, 1.0F, 250L)
                                .withStartAction(new VisibilityRunnable(this, 5)).start();
                        animation.SlideStep.slide(ringSlider.animate(), buttonSize * 2, 1.0F, 250L)
                                .withStartAction(new app.volumepanel.ViewVisibilityRunnable(this, 6)).start();
                        animation.SlideStep.slide(callSlider.animate(), buttonSize * 3, 1.0F, 250L)
                                .withStartAction(new app.volume2.LayoutVisibilityTask(this, 12)).start();
                        expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        // expanded flips when the animations start, so onStart treats a row that
                        // is still expanding as expanded.
                        expanded = true;
                    } else {
                        SlideStep.slide(alarmSlider.animate(), -buttonSize, 0.75F, 250L)
                                .withEndAction(new DelayedViewTask(this, 13)).start();
                        SlideStep.slide(ringSlider.animate(), -buttonSize * 2, 0.5F, 250L)
                                .withEndAction(new app.panel2.VisibilityTask(this, 8)).start();
                        SlideStep.slide(callSlider.animate(), -buttonSize * 3, 0.25F, 250L)
                                .withEndAction(new ViewActionRunnable(this, 7)).start();
                        expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        AnimatorHelper.translateFade(alarmSlider.animate(), -buttonSize, 0.25F, 250L)
                                .withStartAction(new ActionRunnable(this, 4)).start();
                        AnimatorHelper.translateFade(ringSlider.animate(), -buttonSize * 2, 0.5F, 250L)
                                .withStartAction(new ViewVisibilityTask(this, 9)).start();
                        AnimatorHelper.translateFade(callSlider.animate(), -buttonSize * 3, 0.75F, 250L)
                                .withStartAction(new volume.controls.VisibilityTask(this, 5)).start();
                        expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        SlideStep.slide(alarmSlider.animate(), buttonSize, 0.75F, 250L)
                                .withEndAction(new ViewUpdateTask(this, 3)).start();
                        SlideStep.slide(ringSlider.animate(), buttonSize * 2, 0.5F, 250L)
                                .withEndAction(new volume.controls.VisibilityRunnable(this, 4)).start();
                        SlideStep.slide(callSlider.animate(), buttonSize * 3, 0.25F, 250L)
                                .withEndAction(new ui.volume2.VisibilityRunnable(this, 7)).start();
                        expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                }
                break;
        }
        // Runs after either case and after any other id. cancel followed by start runs the
        // countdown again from its full length, so each tap postpones the timer's finish.
        timer.cancel();
        timer.start();
    }

    /**
     * Sets the slider's range to the stream maximum before setting its position to the current
     * volume, so a stream with max 15 at volume 7 shows 7 of 15. The VolumeChangeListener writes
     * later changes back to the stream. A SliderSync registered on the monitor is given the
     * slider, the AudioManager and the same streamType.
     */
    public final void bindStreamSlider(int streamType, AudioManager audioManager, VolumeMonitor monitor, VolumeSliderCard slider) {
        slider.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        slider.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeChangeListener(this, streamType, slider));
        monitor.registerObserver(streamType, new SliderSync(slider, audioManager, streamType, 1));
    }

    /**
     * The media slider gets the full background on both sides. The call slider's background and
     * the arrow icon follow panelSide: bg_black_right with right_gold on side 0, and bg_black_left
     * with left_gold on side 1. Any other panelSide leaves them unchanged.
     */
    public final void updateLayoutForMode() {
        if (app.panelSide == 0) {
            mediaSlider.setBackgroundResource(R.drawable.bg_black_full);
            callSlider.setBackgroundResource(R.drawable.bg_black_right);
            expandCard.getImgV().setImageBitmap(loadIcon("right_gold"));
        } else if (app.panelSide == 1) {
            mediaSlider.setBackgroundResource(R.drawable.bg_black_full);
            callSlider.setBackgroundResource(R.drawable.bg_black_left);
            expandCard.getImgV().setImageBitmap(loadIcon("left_gold"));

        }
    }
}
