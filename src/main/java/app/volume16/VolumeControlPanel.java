/*
 * Runs a volume panel of five cards on top of VolumePanelBase: a ringer card, four sliders for the
 * music, alarm, notification and voice call streams, and an expand card. The constructor builds
 * the cards and their layout params, onHide adds the layout rules, onShow attaches the views,
 * onReset applies the collapsed look and reads the current volumes, and onUpdate binds each slider
 * to its stream through StreamVolumeListener and a VolumeMonitor. Expand and collapse slide three
 * sliders out from under the volume slider in a direction set by app.panelSide, with expanded
 * tracking which state shows. Every click restarts the shared timer.
 */
package app.volume16;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.VolumeSyncTask;

import app.ui.panel2.LayoutBackgroundTask;
import app.ui.panel2.ViewVisibilityTask;
import app.view2.VolumePanelBase;
import app.volume.panel2.ScaleTouchListener;
import app.volume14.VolumeMonitor;
import app.volume15.ActionRunnable;
import app.volume17.ViewUpdateTask;
import app.volume2.DelayedViewTask;
import app.volume2.LayoutVisibilityTask;
import app.volumepanel.InterstitialRequestRunnable;
import app.volumepanel.LayoutVisibilityRunnable;
import app.volumepanel.ViewActionRunnable;
import app.volumepanel.ViewVisibilityRunnable;
import ui.volume2.ViewShowRunnable;
import ui.volume2.ViewUpdateRunnable;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import cards.BrightnessCard;
import cards.SliderCard;

import ui.slider.SliderView;

public final class VolumeControlPanel extends VolumePanelBase implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    public BrightnessCard ringerCard;
    public SliderCard volumeSlider;
    public SliderCard alarmSlider;
    public SliderCard notSlider;
    public SliderCard callSlider;
    public BrightnessCard expandCard;

    /**
     * Only views and params are created here; the params get their rules in onHide and the views
     * are attached in onShow, so until both have run the cards are neither positioned nor shown.
     */
    public VolumeControlPanel(Context paramContext, CountDownTimer paramCountDownTimer, MyApplication paramMyApplication) {
        super(paramContext, paramCountDownTimer, paramMyApplication);

        BrightnessCard brightnessCard = new BrightnessCard(paramContext);
        this.ringerCard = brightnessCard;

        // Id 505 is the anchor every slider's BELOW rule names in onHide and the key onClick uses
        // for the ringer cycle.
        brightnessCard.setId(505);
        this.ringerCard.setOnClickListener(this);

        BrightnessCard brightnessCard1 = this.ringerCard;
        brightnessCard1.setRadius(this.sliderOffset);
        // -1 is opaque white as an ARGB colour int.
        brightnessCard1.setCardBackgroundColor(-1);

        BrightnessCard brightnessCard3 = this.ringerCard;
        brightnessCard3.setCardElevation(this.smallSpacing);
        brightnessCard3.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);

        // Both round cards are square, buttonSize on a side; each slider below is buttonSize wide
        // and margin tall.
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.fifthParams = cardParams;

        cardParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        cardParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.ringerCard.setOnTouchListener(new ScaleTouchListener(this.ringerCard, 5));

        SliderCard sliderCard = new SliderCard(paramContext);
        this.volumeSlider = sliderCard;

        // Ids 100 to 103 pick the icon branch in StreamVolumeListener, and 100 is also the card
        // the expand card sits below.
        sliderCard.setId(100);

        RelativeLayout.LayoutParams volumeParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.firstParams = volumeParams;

        volumeParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        SliderCard sliderCard2 = new SliderCard(paramContext);
        this.alarmSlider = sliderCard2;

        sliderCard2.setId(101);

        RelativeLayout.LayoutParams alarmParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.secondParams = alarmParams;

        alarmParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        SliderCard sliderCard3 = new SliderCard(paramContext);
        this.notSlider = sliderCard3;

        sliderCard3.setId(102);

        RelativeLayout.LayoutParams notificationParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.thirdParams = notificationParams;

        notificationParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        SliderCard sliderCard4 = new SliderCard(paramContext);
        this.callSlider = sliderCard4;

        sliderCard4.setId(103);

        RelativeLayout.LayoutParams ringerParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.fourthParams = ringerParams;

        ringerParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        BrightnessCard brightnessCard8 = new BrightnessCard(paramContext);
        this.expandCard = brightnessCard8;

        // Id 555 selects the expand branch of onClick.
        brightnessCard8.setId(555);
        this.expandCard.setOnClickListener(this);

        BrightnessCard brightnessCard9 = this.expandCard;
        brightnessCard9.setRadius(this.sliderOffset);
        brightnessCard9.setCardBackgroundColor(-1);

        BrightnessCard brightnessCard11 = this.expandCard;
        brightnessCard11.setCardElevation(this.smallSpacing);
        brightnessCard11.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);

        RelativeLayout.LayoutParams muteParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.sixthParams = muteParams;

        muteParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.expandCard.setOnTouchListener(new ScaleTouchListener(this.expandCard, 5));

        ImageView imgV = this.ringerCard.getImgV();

        // Maps the current ringer mode to the starting icon: normal shows "not_blue", silent
        // "not_blue_off", vibrate "vibrate_blue"; any other mode leaves the image unset.
        boolean isNormalVibrate = (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
        if (isNormalVibrate) {
            Bitmap bitmap = loadIcon("not_blue");

            imgV.setImageBitmap(bitmap);
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            Bitmap bitmap = loadIcon("not_blue_off");

            imgV.setImageBitmap(bitmap);
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            Bitmap bitmap = loadIcon("vibrate_blue");

            imgV.setImageBitmap(bitmap);
        }
    }

    /**
     * Collapses the panel with 100 ms animations if it was left expanded, sliding each hidden
     * slider back by its multiple of smallSpacing plus buttonSize and passing the same three
     * floats that onReset sets as its alpha and scale. Side 0 slides by negative amounts and side
     * 1 by positive ones; with smallSpacing 8 and buttonSize 60 the alarm, notification and call
     * sliders move 68, 136 and 204. The arrow icon and expanded are reset even when nothing was
     * animated.
     */
    @Override
    public final void onStart() {
        switch (app.panelSide) {
            case 0:
                if (this.expanded) {
                    SetProvider.animateTranslationBy(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.75F, 0.97F, 0.97F)
                            .setDuration(100L).withEndAction(new app.volumepanel.VisibilityRunnable(this, 11)).start();

                    SetProvider.animateTranslationBy(this.notSlider.animate(), -(this.smallSpacing * 2) - (this.buttonSize * 2), 0.5F, 0.95F, 0.95F)
                            .setDuration(100L).withEndAction(new ViewVisibilityRunnable(this, 12)).start();

                    SetProvider.animateTranslationBy(this.callSlider.animate(), -(this.smallSpacing * 3) - (this.buttonSize * 3), 0.25F, 0.93F, 0.93F)
                            .setDuration(100L).withEndAction(new app.volume2.VisibilityTask(this, 17)).start();

                    AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), 180.0F, 100L);
                }
                break;
            case 1:
                if (this.expanded) {
                    SetProvider.animateTranslationBy(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 0.75F, 0.97F, 0.97F)
                            .setDuration(100L).withEndAction(new DelayedViewTask(this, 18)).start();

                    SetProvider.animateTranslationBy(this.notSlider.animate(), (
                            this.smallSpacing * 2 + this.buttonSize * 2), 0.5F, 0.95F, 0.95F)
                            .setDuration(100L).withEndAction(new app.panel2.VisibilityTask(this, 13)).start();

                    SetProvider.animateTranslationBy(this.callSlider.animate(), (
                            this.smallSpacing * 3 + this.buttonSize * 3), 0.25F, 0.93F, 0.93F)
                            .setDuration(100L).withEndAction(new ViewActionRunnable(this, 13)).start();

                    AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), -180.0F, 100L);
                }
                break;
        }

        updateExpandIcon();

        this.expanded = false;
    }

    @Override
    public final void onShow() {
        // All four sliders share one spot once onHide has run, so order matters: views added later
        // draw on top, leaving volume above alarm, alarm above notification and notification above
        // call.
        addView(this.ringerCard, fifthParams);
        addView(this.callSlider, fourthParams);
        addView(this.notSlider, thirdParams);
        addView(this.alarmSlider, secondParams);
        addView(this.volumeSlider, firstParams);
        addView(this.expandCard, sixthParams);
    }

    /**
     * Refreshes only the music slider from the live stream volume, handing the off and on icons to
     * the card's updateVolume.
     */
    @Override
    public final void onStop() {
        SliderCard sliderCard = this.volumeSlider;

        int streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Bitmap disabledIcon = loadIcon("volume_white_off");
        Bitmap enabledIcon = loadIcon("volume_white");

        sliderCard.updateVolume(streamVolume, disabledIcon, enabledIcon);
    }

    /**
     * Every slider goes below the ringer card (505) with no END_OF rule, so they
     * share one spot until the expand translations move them apart.
     */
    @Override
    public final void onHide() {
        // RelativeLayout.addRule with an anchor replaces any earlier anchor for the same verb, so
        // calling onHide again still leaves one BELOW rule per card.
        RelativeLayout.LayoutParams volumeParams = this.firstParams;
        volumeParams.addRule(RelativeLayout.BELOW, 505);

        RelativeLayout.LayoutParams alarmParams = this.secondParams;
        alarmParams.addRule(RelativeLayout.BELOW, 505);

        RelativeLayout.LayoutParams notificationParams = this.thirdParams;
        notificationParams.addRule(RelativeLayout.BELOW, 505);

        RelativeLayout.LayoutParams ringerParams = this.fourthParams;
        ringerParams.addRule(RelativeLayout.BELOW, 505);

        RelativeLayout.LayoutParams muteParamsRule = this.sixthParams;
        // The expand card sits under the volume slider, id 100, which onReset keeps visible.
        muteParamsRule.addRule(RelativeLayout.BELOW, 100);

        // Side 0 aligns the panel to the parent's start edge, side 1 to its end edge
        switch (app.panelSide) {
            case 0:
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case 1:
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
        }
    }

    /**
     * These are the collapsed defaults. Hidden sliders fade and shrink further the farther they sit
     * from the volume slider.
     */
    @Override
    public final void onReset() {
        this.ringerCard.setVisibility(View.VISIBLE);
        // Only the volume slider stays visible; call, notification and alarm go GONE with alpha
        // 0.25, 0.5, 0.75 and scale 0.93, 0.95, 0.97, the same values onStart and the collapse
        // branch of onClick pass when sliding them back.
        this.callSlider.setVisibility(View.GONE);
        this.callSlider.setAlpha(0.25F);
        this.callSlider.setScaleX(0.93F);
        this.callSlider.setScaleY(0.93F);
        this.notSlider.setVisibility(View.GONE);
        this.notSlider.setAlpha(0.5F);
        this.notSlider.setScaleX(0.95F);
        this.notSlider.setScaleY(0.95F);
        this.alarmSlider.setVisibility(View.GONE);
        this.alarmSlider.setAlpha(0.75F);
        this.alarmSlider.setScaleX(0.97F);
        this.alarmSlider.setScaleY(0.97F);
        this.volumeSlider.setVisibility(View.VISIBLE);
        this.expandCard.setVisibility(View.VISIBLE);

        updateExpandIcon();

        SliderCard sliderCard = this.volumeSlider;

        // Each slider is reloaded from its stream's current volume, so a reset shows levels
        // changed outside the panel.
        int streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Bitmap disabledIcon = loadIcon("volume_white_off");
        Bitmap enabledIcon = loadIcon("volume_white");

        sliderCard.updateVolume(streamVolume, disabledIcon, enabledIcon);

        SliderCard sliderCard2 = this.alarmSlider;

        int alarmVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        Bitmap disabledIcon2 = loadIcon("alarm_white_off");
        Bitmap enabledIcon2 = loadIcon("alarm_white");

        sliderCard2.updateVolume(alarmVolume, disabledIcon2, enabledIcon2);

        SliderCard sliderCard3 = this.notSlider;

        int notificationVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        Bitmap disabledIcon3 = loadIcon("not_white_off");
        Bitmap enabledIcon3 = loadIcon("not_white");

        sliderCard3.updateVolume(notificationVolume, disabledIcon3, enabledIcon3);

        SliderCard sliderCard4 = this.callSlider;

        int callVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        Bitmap disabledIcon4 = loadIcon("call_white_off");
        Bitmap enabledIcon4 = loadIcon("call_white");

        sliderCard4.updateVolume(callVolume, disabledIcon4, enabledIcon4);
    }

    /**
     * Each call makes four new VolumeMonitor objects and stores them in the base fields, replacing
     * any set before. The raw stream numbers 3, 4, 5 and 0 are the values of
     * AudioManager.STREAM_MUSIC, STREAM_ALARM, STREAM_NOTIFICATION and STREAM_VOICE_CALL, the
     * streams onReset reads for the same sliders.
     */
    @Override
    public final void onUpdate() {
        super.firstSlider = new VolumeMonitor(getContext());

        VolumeMonitor firstMonitor = super.firstSlider;
        SliderView s = volumeSlider.getVerSlider();

        bindStreamVolume(this.audioManager, firstMonitor, s, volumeSlider, 3);

        super.secondSlider = new VolumeMonitor(getContext());

        VolumeMonitor secondMonitor = super.secondSlider;
        s = alarmSlider.getVerSlider();

        bindStreamVolume(this.audioManager, secondMonitor, s, alarmSlider, 4);

        super.thirdSlider = new VolumeMonitor(getContext());

        VolumeMonitor thirdMonitor = super.thirdSlider;
        s = notSlider.getVerSlider();

        bindStreamVolume(this.audioManager, thirdMonitor, s, notSlider, 5);

        super.fourthSlider = new VolumeMonitor(getContext());

        VolumeMonitor fourtMonitor = super.fourthSlider;
        s = callSlider.getVerSlider();

        bindStreamVolume(this.audioManager, fourtMonitor, s, callSlider, 0);
    }

    /**
     * Sets the slider range to the stream's own maximum and its position to the current level, so
     * positions are stream indices: a stream with maximum 15 at level 7 gives a slider from 0 to
     * 15 starting at 7. StreamVolumeListener writes moves back as indices, and the VolumeSyncTask
     * registered on the monitor carries outside changes to this card. Callers pass the card's own
     * getVerSlider as seekBar, so range and listener land on one view.
     */
    public final void bindStreamVolume(AudioManager audioManager, VolumeMonitor volumeMonitor, SliderView seekBar, SliderCard sliderCard, int streamType) {
        seekBar.setMax(audioManager.getStreamMaxVolume(streamType));

        seekBar.setPos(audioManager.getStreamVolume(streamType));

        sliderCard.getVerSlider().setOnProgressChangeListener(new StreamVolumeListener(this, streamType, sliderCard));
        volumeMonitor.registerObserver(streamType, new VolumeSyncTask(sliderCard, audioManager, streamType, 2));
    }

    /**
     * Side 0 shows "right_blue" and side 1 "left_blue"; any other side leaves the icon as it was.
     */
    public final void updateExpandIcon() {
        switch (app.panelSide) {
            case 0:
                ImageView leftImage = this.expandCard.getImgV();
                Bitmap leftBitmap = loadIcon("right_blue");
                leftImage.setImageBitmap(leftBitmap);
                break;

            case 1:
                ImageView rightImage = this.expandCard.getImgV();

                Bitmap rightBitmap = loadIcon("left_blue");
                rightImage.setImageBitmap(rightBitmap);
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 505:
                // Cycles the ringer mode: normal -> silent -> vibrate -> normal
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    AudioManager audioManager = this.audioManager;
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);

                    BrightnessCard brightnessCard = this.ringerCard;
                    Bitmap bitmap = loadIcon("not_blue_off");
                    brightnessCard.getImgV().setImageBitmap(bitmap);
                    // Each branch ends with break so one click moves exactly one step; without it
                    // the mode just set would match the next check and the cycle would skip ahead.
                    break;
                }
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    AudioManager audioManager = this.audioManager;
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);

                    BrightnessCard brightnessCard = this.ringerCard;
                    Bitmap bitmap = loadIcon("vibrate_blue");
                    brightnessCard.getImgV().setImageBitmap(bitmap);

                    // Entering vibrate also drops the notification slider to 0 with an off icon,
                    // and leaving vibrate for normal sets it to 1.
                    SliderView sliderView = this.notSlider.getVerSlider();
                    sliderView.setPos(0);

                    sliderView = this.notSlider.getVerSlider();
                    bitmap = loadIcon("not_blue_off");
                    sliderView.setBmIcon(bitmap);
                    break;
                }
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    AudioManager audioManager = this.audioManager;
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

                    BrightnessCard brightnessCard = this.ringerCard;
                    Bitmap bitmap = loadIcon("not_blue");
                    brightnessCard.getImgV().setImageBitmap(bitmap);

                    SliderView sliderView = this.notSlider.getVerSlider();
                    sliderView.setPos(1);

                    sliderView = this.notSlider.getVerSlider();
                    bitmap = loadIcon("not_white");
                    sliderView.setBmIcon(bitmap);
                }
                break;
            case 555:
                // Side 0 expands by positive offsets of smallSpacing plus buttonSize per step and
                // collapses by the same amounts made negative; side 1 mirrors this. With
                // smallSpacing 8 and buttonSize 60 the steps are 68, 136 and 204 for alarm,
                // notification and call.
                switch (app.panelSide) {
                    case 0:
                        // Expanding passes 1.0 for all three floats over 250 ms with its tasks run
                        // at the start; collapsing passes the onReset alpha and scale values with
                        // its tasks run at the end.
                        if (!this.expanded) {
                            ViewAnimUtils.showTransformMap(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new LayoutVisibilityRunnable(this, 10)).start();

                            ViewAnimUtils.showTransformMap(this.notSlider.animate(), (
                                    this.smallSpacing * 2 + this.buttonSize * 2), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new InterstitialRequestRunnable(this, 8)).start();

                            ViewAnimUtils.showTransformMap(this.callSlider.animate(), (
                                    this.smallSpacing * 3 + this.buttonSize * 3), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewShowRunnable(this, 12)).start();

                            // rotationY sets an absolute 180 and the collapse adds 180 with
                            // rotationYBy, so the angle runs 0, 180, 360, 180 and the arrow flips
                            // on each click.
                            this.expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();

                            // expanded changes as soon as the animations start, so a click during
                            // the 250 ms runs the opposite branch from the views' current
                            // positions.
                            this.expanded = true;
                        } else {
                            SetProvider.animateTranslationBy(
                                    this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.75F, 0.97F, 0.97F)
                                    .setDuration(250L).withEndAction(new ViewUpdateRunnable(this, 11)).start();

                            SetProvider.animateTranslationBy(this.notSlider.animate(), -(this.smallSpacing * 2) - (this.buttonSize * 2), 0.5F, 0.95F, 0.95F)
                                    .setDuration(250L).withEndAction(new LayoutBackgroundTask(this, 12)).start();

                            SetProvider.animateTranslationBy(this.callSlider.animate(), -(this.smallSpacing * 3) - (this.buttonSize * 3), 0.25F, 0.93F, 0.93F)
                                    .setDuration(250L).withEndAction(new ActionRunnable(this, 10)).start();

                            this.expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();

                            this.expanded = false;
                        }
                        break;
                    case 1:
                        if (!this.expanded) {
                            // Offsets here are negative, opposite to side 0, matching the
                            // end-aligned layout onHide sets for side 1.
                            Helpers.animateByOffset(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.25F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewVisibilityTask(this, 14)).start();

                            Helpers.animateByOffset(this.notSlider.animate(), -(this.smallSpacing * 2) - (this.buttonSize * 2), 0.5F, 1.0F, 1.0F).setDuration(250L).withStartAction(new volume.controls.VisibilityTask(this, 11)).start();

                            Helpers.animateByOffset(this.callSlider.animate(), -(this.smallSpacing * 3) - (this.buttonSize * 3), 0.75F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewUpdateTask(this, 9)).start();

                            this.expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();

                            this.expanded = true;
                        } else {
                            SetProvider.animateTranslationBy(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new volume.controls.VisibilityRunnable(this, 10)).start();

                            SetProvider.animateTranslationBy(this.notSlider.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new ui.volume2.VisibilityRunnable(this, 13)).start();

                            SetProvider.animateTranslationBy(this.callSlider.animate(), this.smallSpacing * 3 + this.buttonSize * 3, 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new app.volume2.VisibilityTask(this, 17)).start();

                            this.expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();

                            this.expanded = false;
                        }
                        break;
                }
        }
        // Every click, for any id, cancels and restarts the shared timer so its countdown starts
        // again from full length.
        this.timer.cancel();
        this.timer.start();
    }
}
