/*
 * Builds a volume panel with a ringer-mode card, four stream sliders and an expand/collapse card,
 * and keeps the sliders in step with the system stream volumes through AudioManager. The
 * constructor creates the child views and their LayoutParams. onShow adds the views with those
 * same LayoutParams objects, and onHide writes the alignment rules onto them, so both depend on
 * the constructor's objects. onUpdate binds each slider to its stream and a fresh VolumeMonitor,
 * and onReset restores the collapsed look and reads the current volumes. onClick and onStart
 * animate the three hidden sliders in and out according to app.panelSide and the shared expanded
 * flag, and every onClick call restarts the shared timer.
 */
package app.volume;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import app.view2.VolumePanelBase;
import app.volume.card.IconCardView;
import app.volume.card.WelroFenView;
import app.volume14.VolumeMonitor;

/**
 * Panel with six children: ringerCard (id 505), mediaSlider (100), alarmSlider (101), ringSlider
 * (102), callSlider (103) and toggleCard (555). The ids matter because onClick switches on 505 and
 * 555, and onHide anchors layout rules to 505 and 100.
 */
@SuppressLint("ViewConstructor")
public final class VolumeView extends VolumePanelBase implements View.OnClickListener {
   /**
    * Sliders for the notification (ringSlider), alarm, voice-call and music (mediaSlider) streams,
    * each tied to its stream by bindSlider in onUpdate. mediaSlider stays visible, while the other
    * three start hidden in the same spot and are moved out only when the panel is expanded.
    */
   public WelroFenView ringSlider;   public WelroFenView alarmSlider;   public WelroFenView callSlider;   public WelroFenView mediaSlider;
   /**
    * Card whose click cycles the ringer mode; its image shows the current mode.
    */
   public IconCardView ringerCard;
   /**
    * Card whose click expands or collapses the three extra sliders; updateExpandIcon chooses its
    * arrow image and the animations flip it with a Y rotation.
    */
   public IconCardView toggleCard;


   /**
    * Creates every child and its LayoutParams but adds none of them; onShow does that. Card params
    * are square (buttonSize by buttonSize), slider params are buttonSize wide and margin high, and
    * all of them use smallSpacing margins on every side.
    */
   public VolumeView(Context context,
                        CountDownTimer timer,
                        MyApplication app) {
        super(context, timer, app);
        ringerCard = new IconCardView(context);
        // Id 505 selects the ringer branch in onClick and is the BELOW anchor for all four slider
        // params in onHide.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardBackgroundColor(Color.parseColor("#619765"));
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // fifthParams never gets a BELOW rule in onHide, so this card stays at the top with the
        // sliders placed under it.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 0));


        // Each slider is built with the same size, radius and inner padding; only the muted and
        // unmuted bitmaps differ per stream.
        mediaSlider = new WelroFenView(context, buttonSize, smallSpacing);
        // Id 100 is the anchor for toggleCard's params in onHide, placing the toggle under the
        // music slider.
        mediaSlider.setId(100);
        mediaSlider.setRadius(sliderSize);
        mediaSlider.muteBitmap = loadIcon("volume_black_off");
        mediaSlider.volumeBitmap = loadIcon("volume_black");
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // All four slider params later get the same BELOW 505 rule and the same side alignment, so
        // the sliders occupy one spot and expanding spreads them out by translation.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);


        alarmSlider = new WelroFenView(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.setRadius(sliderSize);
        alarmSlider.muteBitmap = loadIcon("alarm_black_off");
        alarmSlider.volumeBitmap = loadIcon("alarm_black");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);


        ringSlider = new WelroFenView(context, buttonSize, smallSpacing);
        ringSlider.setId(102);
        ringSlider.setRadius(sliderSize);
        ringSlider.muteBitmap = loadIcon("not_black_off");
        ringSlider.volumeBitmap = loadIcon("not_black");
        ringSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);


        callSlider = new WelroFenView(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.setRadius(sliderSize);
        callSlider.muteBitmap = loadIcon("call_black_off");
        callSlider.volumeBitmap = loadIcon("call_black");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);


        toggleCard = new IconCardView(context);
        // Id 555 selects the expand/collapse branch in onClick.
        toggleCard.setId(555);
        toggleCard.setOnClickListener(this);
        toggleCard.setRadius(sliderOffset);
        toggleCard.setCardBackgroundColor(Color.parseColor("#619765"));
        toggleCard.setCardElevation(smallSpacing);
        toggleCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        toggleCard.setOnTouchListener(new TouchScaleListener(toggleCard, 0));

        // The starting image mirrors the current ringer mode with the same icons onClick uses; a
        // mode outside these three leaves the image unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_black_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_black"));
        }
    }

    /**
     * RelativeLayout draws children in the order they are added, so among the stacked sliders
     * callSlider is drawn lowest and mediaSlider on top, covering the others while the panel is
     * collapsed.
     */
    @Override public final void onShow() {
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(ringSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(mediaSlider, firstParams);
        addView(toggleCard, sixthParams);
    }

    /**
     * The rules go onto the LayoutParams objects given to addView in onShow, so they change where
     * the already added views are laid out. Sliders go under the ringer card and the toggle under
     * the music slider. Every child is aligned to the start edge for panelSide 0 or the end edge
     * for panelSide 1; any other value adds no side rule.
     */
    @Override public final void onHide() {
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);
        int app_mode= app.panelSide;
        switch (app_mode){
            case 0:
                // Layouts
                fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case 1:
                // Layouts
                fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
        }
    }

    /**
     * Collapses the panel quickly (100 ms) if it is expanded, with the same offsets and end values
     * as the collapse branch of onClick. It then resets the toggle image and clears expanded, even
     * when nothing was animated.
     */
    @Override public final void onStart() {
        int app_mode= app.panelSide;
        switch (app_mode){
            case 0:
                    // Offsets grow by one step of smallSpacing + buttonSize per slider: with
                    // smallSpacing 8 and buttonSize 48, the alarm, ring and call sliders move by
                    // -56, -112 and -168. The trailing values match the alpha and scale onReset
                    // applies, e.g. 0.75 and 0.97 for the alarm slider. Each slider becomes GONE
                    // only when its animation ends.
                    if (expanded){
                        // Slider2
                        SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                                .setDuration(100)
                                .withEndAction(() -> alarmSlider.setVisibility(View.GONE))
                                .start();
                        // Slider3
                        SetProvider.animateTranslationBy(ringSlider.animate(), -(smallSpacing * 2) - buttonSize*2, 0.5f, 0.95f, 0.95f)
                                .setDuration(100)
                                .withEndAction(() -> ringSlider.setVisibility(View.GONE))
                                .start();
                        // Slider4
                        SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize*3, 0.25f, 0.93f, 0.93f)
                                .setDuration(100)
                                .withEndAction(() -> callSlider.setVisibility(View.GONE))
                                .start();
                        AnimStringUtils.rotateYAndStart(toggleCard.getImgV().animate(),180f,100);
                    }
                    break;
            case 1:
                if (expanded) {
                    // Mirror of the panelSide 0 branch: the same magnitudes with the sign flipped,
                    // because the children are aligned to the other edge.
                    SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                            .setDuration(100)
                            .withEndAction(() -> alarmSlider.setVisibility(View.GONE))
                            .start();
                    SetProvider.animateTranslationBy(ringSlider.animate(), (smallSpacing * 2) + buttonSize*2, 0.5f, 0.95f, 0.95f)
                            .setDuration(100)
                            .withEndAction(() -> ringSlider.setVisibility(View.GONE))
                            .start();
                    SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3) + buttonSize*3, 0.25f, 0.93f, 0.93f)
                            .setDuration(100)
                            .withEndAction(() -> callSlider.setVisibility(View.GONE))
                            .start();
                    AnimStringUtils.rotateYAndStart(toggleCard.getImgV().animate(),-180f,100);
                }
                break;
        }
        updateExpandIcon();
        // Cleared unconditionally, so the next toggle click always takes the expand branch.
        expanded = false;
    }

    /**
     * Refreshes only the music slider from STREAM_MUSIC; onReset refreshes all four.
     */
    @Override public final void onStop() {
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Returns every child to the collapsed state. Call, ring and alarm become GONE with alpha
     * 0.25, 0.5 and 0.75 and scale 0.93, 0.95 and 0.97, matching the end values of the collapse
     * animations, so a later expand starts from the same look. The method then reads every stream
     * volume, but it does not change expanded.
     */
    @Override public final void onReset() {
        ringerCard.setVisibility(View.VISIBLE);

        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);

        ringSlider.setVisibility(View.GONE);
        ringSlider.setAlpha(0.5f);
        ringSlider.setScaleX(0.95f);
        ringSlider.setScaleY(0.95f);

        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);
        mediaSlider.setVisibility(View.VISIBLE);
        toggleCard.setVisibility(View.VISIBLE);
        updateExpandIcon();
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        // ringSlider shows STREAM_NOTIFICATION, the same stream onUpdate binds it to.
        ringSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override public final void onUpdate() {
        // Each call creates a new VolumeMonitor for every stream and stores it in the inherited
        // fields, replacing whatever they held before.
        firstSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);

        secondSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, ringSlider);

        fourthSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    // ===== Helper methods =====

    public final void bindSlider(int stream, AudioManager audioManager, VolumeMonitor monitor, WelroFenView slider) {
        // The range comes from the stream's maximum and the position from its current level, so
        // the slider matches the system at bind time. The progress listener receives this panel,
        // the stream and the slider, and the observer registered with the monitor receives the
        // slider, audioManager and the same stream constant.
        slider.getAndroidSeekbar().setMax(audioManager.getStreamMaxVolume(stream));
        slider.getAndroidSeekbar().setPos(audioManager.getStreamVolume(stream));
        slider.getAndroidSeekbar().setOnProgressChangeListener(new VolumeProgressListener(this, stream, slider));
        monitor.registerObserver(stream, new StreamVolumeSync(slider, audioManager, stream));
    }

    /**
     * Picks the toggle arrow by panel side: right_black for side 0 and left_black for side 1. Any
     * other value leaves the current image in place.
     */
    public final void updateExpandIcon() {
        int app_mode= app.panelSide;
        switch (app_mode){
            case 0:
                toggleCard.getImgV().setImageBitmap(loadIcon("right_black"));
                break;
            case 1:
                    toggleCard.getImgV().setImageBitmap(loadIcon("left_black"));
                break;
        }
    }

    @Override public final void onClick(View v) {
        switch (v.getId()) {
            case 505:
                // Cycles NORMAL to SILENT to VIBRATE and back to NORMAL, updating the icon each
                // time. Entering vibrate sets the ring slider to 0, entering normal sets it to 1,
                // and entering silent leaves it alone. Only the first matching branch of the chain
                // runs, so one click advances exactly one step.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_black_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_black"));
                    ringSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));
                    ringSlider.setVolume(1);
                }
                break;
            case 555:
                // Chooses expand or collapse from expanded. Slider k of 1 to 3 moves by k times
                // (smallSpacing + buttonSize). For side 0 the expand offset is positive and the
                // collapse offset negative, and side 1 is the reverse. Sliders become VISIBLE when
                // expansion starts and GONE when collapse ends, so they stay visible for the whole
                // move.
                int app_mode= app.panelSide;
                switch (app_mode){
                    case 0:
                            if (!expanded) {
                                // Slider2
                                ViewAnimUtils.showTransformMap(alarmSlider.animate(),   smallSpacing + buttonSize        , 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(() -> alarmSlider.setVisibility(View.VISIBLE)).start();
                                // Slider3
                                ViewAnimUtils.showTransformMap(ringSlider.animate(),2*smallSpacing + buttonSize*2      , 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(() -> ringSlider.setVisibility(View.VISIBLE)).start();
                                // Slider4
                                ViewAnimUtils.showTransformMap(callSlider.animate(),3*smallSpacing + buttonSize *3     , 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(() -> callSlider.setVisibility(View.VISIBLE)).start();
                                // CARD
                                toggleCard.getImgV().animate().rotationY(180f).setDuration(250).start();
                                // Set right after the 250 ms animations start, not when they end,
                                // so a second click during the animation already takes the
                                // collapse branch.
                                expanded = true;
                            } else {
                                // Slider2
                                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                                        .setDuration(250)
                                        .withEndAction(() -> alarmSlider.setVisibility(View.GONE))
                                        .start();
                                // Slider3
                                SetProvider.animateTranslationBy(ringSlider.animate(), -(smallSpacing * 2) - buttonSize*2, 0.5f, 0.95f, 0.95f)
                                        .setDuration(250)
                                        .withEndAction(() -> ringSlider.setVisibility(View.GONE))
                                        .start();
                                // Slider4
                                SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize*3, 0.25f, 0.93f, 0.93f)
                                        .setDuration(250)
                                        .withEndAction(() -> callSlider.setVisibility(View.GONE))
                                        .start();
                                // CARD
                                toggleCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                                expanded = false;
                            }
                            break;
                    case 1:
                        if (!expanded) {
                            // Slider2
                            Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25f, 1.0f, 1.0f)
                                    .setDuration(250)
                                    .withStartAction(() -> alarmSlider.setVisibility(View.VISIBLE))
                                    .start();
                            // Slider3
                            Helpers.animateByOffset(ringSlider.animate(), -(smallSpacing * 2) - buttonSize*2, 0.5f, 1.0f, 1.0f)
                                    .setDuration(250)
                                    .withStartAction(() -> ringSlider.setVisibility(View.VISIBLE))
                                    .start();
                            // Slider4
                            Helpers.animateByOffset(callSlider.animate(), -(smallSpacing * 3) - buttonSize*3, 0.75f, 1.0f, 1.0f)
                                    .setDuration(250)
                                    .withStartAction(() -> callSlider.setVisibility(View.VISIBLE))
                                    .start();
                            // CARD
                            toggleCard.getImgV().animate().rotationY(180f).setDuration(250).start();
                            expanded = true;
                        } else {
                            // Slider2
                            SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                                    .setDuration(250)
                                    .withEndAction(() -> alarmSlider.setVisibility(View.GONE))
                                    .start();
                            // Slider3
                            SetProvider.animateTranslationBy(ringSlider.animate(), (smallSpacing * 2) + buttonSize*2, 0.5f, 0.95f, 0.95f)
                                    .setDuration(250)
                                    .withEndAction(() -> ringSlider.setVisibility(View.GONE))
                                    .start();
                            // Slider4
                            SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3) + buttonSize*3, 0.25f, 0.93f, 0.93f)
                                    .setDuration(250)
                                    .withEndAction(() -> callSlider.setVisibility(View.GONE))
                                    .start();
                            // CARD
                            toggleCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                            expanded = false;
                        }
                        break;
                }
                break;
        }
        // Restarts the countdown from its full duration after every click on either card, so
        // interacting with the panel keeps pushing back the timer's finish.
        timer.cancel();
        timer.start();
    }
}
