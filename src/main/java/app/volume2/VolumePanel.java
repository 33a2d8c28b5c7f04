/*
 * Builds a floating volume panel from a ringer-mode card, four stream sliders (music, alarm,
 * notification, voice call) and an expand card, and ties them to AudioManager. The constructor
 * creates the views and their layout params, and the overridden hooks add the views, set their
 * RelativeLayout rules, reset visibility and volumes, and bind each slider to its stream. User
 * drags reach the stream through VolumeProgressListener, and outside volume changes reach the
 * slider through a VolumeMonitor observer. The shared expanded flag, together with app.panelSide,
 * picks which slide animation runs, and every click restarts the base class's countdown timer.
 */
package app.volume2;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewVisibilityInverseTask;
import animation.ViewAnimUtils;
import animation.ViewVisibilityTask2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelVisibilityTask;

import app.tasks.ActionRunnable;
import app.tasks.AnimationEndListener;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.ViewRunnable;

import app.view2.VolumePanelBase;

import app.volume14.VolumeMonitor;
import app.volume19.StreamVolumeSync;

import app.theme.IconCard;
import app.theme.ThemeSeekbar;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import endactions.AlarmEndRunnable;
import finishactions.AlarmEndAction;
import volume.panel2.ScaleTouchListener;
import startactions.AlarmStartAction2;

/**
 * The constructor takes the countdown timer and application object instead of the standard View
 * constructor arguments, so the lint warning about missing View constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {

    /**
     * Public so VolumeProgressListener can change icons and labels directly. The ids set in the
     * constructor are what the switches key on: 505 for the ringer card, 555 for the expand card,
     * and 100 to 103 for the music, alarm, notification and call sliders.
     */
    public IconCard expandCard;
    public IconCard ringerCard;
    public ThemeSeekbar alarmSlider;
    public ThemeSeekbar mediaSlider;
    public ThemeSeekbar notificationSlider;
    public ThemeSeekbar callSlider;
    public static final int DEFAULT_STATE = 0;

    public VolumePanel(Context context, CountDownTimer countDownTimer, MyApplication application) {
        super(context, countDownTimer, application);

        // Ringer card, id 505: clicks cycle the ringer mode in onClick, and onHide places the
        // sliders below it.
        ringerCard = new IconCard(context);
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius((float) topOffset);
        ringerCard.setCardBackgroundColor(-1);
        ringerCard.setCardElevation((float) smallSpacing);

        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // The ringer and expand cards get square buttonSize boxes, and each slider gets a box
        // buttonSize wide and margin tall.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new ScaleTouchListener(ringerCard, 3));

        mediaSlider = new ThemeSeekbar(context, buttonSize);
        mediaSlider.setId(100);
        mediaSlider.setRadius(iconSize);
        // Each slider keeps an off icon and an on icon, and VolumeProgressListener loads the
        // matching bitmap by the same name depending on whether the position is 0.
        mediaSlider.offIcon = loadIcon("volume_red_off");
        mediaSlider.onIcon = loadIcon("volume_red");
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new ThemeSeekbar(context, buttonSize);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.offIcon = loadIcon("alarm_red_off");
        alarmSlider.onIcon = loadIcon("alarm_red");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new ThemeSeekbar(context, buttonSize);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        notificationSlider.offIcon = loadIcon("not_red_off");
        notificationSlider.onIcon = loadIcon("not_red");
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new ThemeSeekbar(context, buttonSize);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.offIcon = loadIcon("call_red_off");
        callSlider.onIcon = loadIcon("call_red");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // Expand card, id 555: its arrow comes from updateExpandIcon and is rotated when the
        // sliders open or close.
        expandCard = new IconCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius((float) topOffset);
        expandCard.setCardBackgroundColor(-1);
        expandCard.setCardElevation((float) smallSpacing);

        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new ScaleTouchListener(expandCard, 3));
        // The starting icon mirrors the current ringer mode. getRingerMode is queried again for
        // each branch, and a mode other than these three leaves the icon unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_red"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_red_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_red"));
        }
    }

    /**
     * Views added later draw over earlier ones, so the media slider and the expand card lie on top
     * of the sliders stacked at the same spot below the ringer card.
     */
    @Override
    public final void onShow() {
        this.addView(ringerCard, fifthParams);
        this.addView(callSlider, fourthParams);
        this.addView(notificationSlider, thirdParams);
        this.addView(alarmSlider, secondParams);
        this.addView(mediaSlider, secondParams);
        this.addView(expandCard, sixthParams);
    }

    /**
     * The rules go onto the same params objects the views were added with, so the views pick them
     * up on their next layout.
     */
    @Override
    public final void onHide() {
        // The sliders stack under the ringer card (505), and the
        // expand card sits under the media slider (100).
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);
        // side 0 aligns the panel to the parent's start, side 1 to its end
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
     * Collapses the panel without a click. While expanded, each extra slider moves back by one,
     * two or three steps of buttonSize + smallSpacing, in 100 ms instead of the 250 ms a click
     * uses. The alpha and scale values match those onReset gives hidden sliders. Side 0 moves in
     * the negative direction and side 1 in the positive one, the same offsets as the click
     * collapse. For example, with buttonSize 48 and smallSpacing 8, the call slider moves by 3×8 +
     * 3×48 = 168.
     */
    @Override
    public final void onStart() {
        if (app.panelSide == 0) {
            if (expanded) {
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new ViewVisibilityTask2(this, 25)).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new ViewVisibilityInverseTask(this, 26)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new animation.LayoutVisibilityTask(this, 24)).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180.0F, 100L);
            }
        } else if (app.panelSide == 1 && expanded) {
            SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new MediaRunnable(this, 27)).start();
            SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new AnimationEndListener(this, 25)).start();
            SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new animation.LayoutVisibilityInverseTask(this, 24)).start();
            AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180.0F, 100L);
        }
        // These two steps run even when the panel was not expanded, so afterwards the next
        // expand-card click always takes the expanding branch.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the media slider is refreshed here; onReset rereads all four streams.
        this.mediaSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // Restores the collapsed look: the ringer card, the media slider and the expand card are
        // visible, and the three extra sliders are hidden. The hidden sliders keep the alpha and
        // scale that the collapse animations end at, and the expand animation grows them back to
        // 1.
        ringerCard.setVisibility(View.VISIBLE);
        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(0.25F);
        callSlider.setScaleX(0.93F);
        callSlider.setScaleY(0.93F);
        notificationSlider.setVisibility(View.GONE);
        notificationSlider.setAlpha(0.5F);
        notificationSlider.setScaleX(0.95F);
        notificationSlider.setScaleY(0.95F);
        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75F);
        alarmSlider.setScaleX(0.97F);
        alarmSlider.setScaleY(0.97F);
        mediaSlider.setVisibility(View.VISIBLE);
        expandCard.setVisibility(View.VISIBLE);
        updateExpandIcon();
        // Each slider is then set from the current volume of its own stream.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // Creates a new VolumeMonitor per stream, stores it in the inherited field, and wires it
        // to its slider. Calling this again replaces the stored monitors with new ones.
        firstSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);
        secondSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
        fourthSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    /**
     * Sets the slider's range to the stream's maximum and moves it to the current volume. It then
     * links both directions: drags go through VolumeProgressListener into AudioManager, and
     * changes made elsewhere reach the slider through a StreamVolumeSync registered on the monitor
     * for the same stream.
     */
    public final void bindSlider(int streamType, AudioManager audioManager, VolumeMonitor streamMonitor, ThemeSeekbar slider) {
        slider.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        slider.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeProgressListener(this, streamType, slider));
        streamMonitor.registerObserver(streamType, new StreamVolumeSync(slider, audioManager, streamType, 1));
    }

    public final void updateExpandIcon() {
        // The arrow bitmap depends on panelSide (right for 0, left for 1); any other value leaves
        // the current bitmap in place.
        if (app.panelSide == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_red"));
        } else if (app.panelSide == 1) {
            expandCard.getImgV().setImageBitmap(loadIcon("left_red"));
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 505:
                // Cycles normal to silent, silent to vibrate, and vibrate back to normal, changing
                // the card icon to match.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_red_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_red"));
                    // The notification slider is set to 0 in vibrate and to 1 back in normal. This
                    // matches VolumeProgressListener, which maps notification position 0 to
                    // vibrate and any other position to normal.
                    notificationSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_red"));
                    notificationSlider.setVolume(1);
                }
                break;
            // Toggles the extra sliders. Expanding animates them outward to full size over 250 ms
            // with start actions. Collapsing moves them back by the same offsets to the onReset
            // alpha and scale, with end actions.
            case 555:
                if (app.panelSide == 0) {
                    if (!expanded) {
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new VisibilityUpdateTask(this, 0)).start();
                        ViewAnimUtils.showTransformMap(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new PanelVisibilityTask(this, 28)).start();
                        ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new AlarmStartAction2(this, 19)).start();
                        // Expanding sets an absolute 180° turn and collapsing adds another 180°,
                        // so after a full cycle the arrow faces its original way again.
                        expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                        expanded = true;
                    } else {
                        SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new ActionRunnable(this, 27)).start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new AlarmEndRunnable(this, 26)).start();
                        SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new app.tasks.VisibilityRunnable(this, 28)).start();
                        expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25F, 1.0F, 1.0F).setDuration(250L).withStartAction(new animation.VisibilityRunnable(this, 24)).start();
                        Helpers.animateByOffset(notificationSlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewRunnable(this, 27)).start();
                        Helpers.animateByOffset(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.75F, 1.0F, 1.0F).setDuration(250L).withStartAction(new locale.VisibilityRunnable(this, 25)).start();
                        expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                        expanded = true;
                    } else {
                        SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new LottieRunnable(this, 27)).start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new tasks.SliderVisibilityAction(this, 25)).start();
                        SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new AlarmEndAction(this, 25)).start();
                        expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                        expanded = false;
                    }
                }
        }
        // Every click, including one from a view with another id, cancels the countdown and starts
        // it again from its full length.
        CountDownTimer countDownTimer = this.timer;
        countDownTimer.cancel();
        countDownTimer.start();
    }
}
