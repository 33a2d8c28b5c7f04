/*
 * Builds a side panel of four stream-volume sliders (music, alarm, notification, voice call) and
 * two cards: one card cycles the ringer mode, the other slides the alarm, notification and call
 * sliders out or back. The constructor creates the views and fills the base-class layout-param
 * fields. The lifecycle overrides attach the views, add relative-layout rules, reset visibility
 * and values, and bind each slider to its stream through setupSlider. The shared expanded flag
 * records whether the three extra sliders are out: onClick toggles it, and onStart animates them
 * back and clears it. app.panelSide picks the edge: 0 aligns to start, 1 to end, and other values
 * skip the layout and animation branches.
 */
package app.volume.panel;

import animation.AnimStringUtils;
import animation.SetProvider;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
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

import app.action.CallEndAction2;
import app.alarm.AlarmEndAction;
import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.CollapseEndAction;
import app.transition.TransitionEndAction;
import ralvevel.ImageCardView;
import ralvevel.ZalreRiaView;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;

import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * The lint suppression covers the lack of the usual (Context, AttributeSet) constructor; the only
 * constructor also takes a timer and the application object, so this view cannot be inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanelView extends VolumePanelBase implements View.OnClickListener {
    /**
     * Clicking it (id 505) cycles the ringer mode, and the four slider params are placed below it.
     */
    public ImageCardView ringerCard;
    /**
     * Clicking it (id 555) toggles the extra sliders, and its image is rotated around the Y axis
     * on each toggle.
     */
    public ImageCardView ringerModeCard;
    /**
     * Music-stream slider, id 100, which stays visible after onReset and is the anchor the
     * ringer-mode card sits below.
     */
    public ZalreRiaView volumeSlider;
    /**
     * The alarm, notification and call sliders (ids 101 to 103) are GONE after onReset and are
     * moved only by the expand and collapse animations.
     */
    public ZalreRiaView alarmSlider;
    public ZalreRiaView notificationSlider;
    public ZalreRiaView callSlider;
    /**
     * Creates all six views with fixed ids and builds their layout params, but adds nothing to the
     * layout and sets no position rules; onShow and onHide do those steps.
     */
    public VolumePanelView(Context context, CountDownTimer countDownTimer, MyApplication myApplication) {
        super(context, countDownTimer, myApplication);

        ringerCard = new ImageCardView(context);
        // These ids are compared literally in onClick and onHide, so each must stay unique in this
        // panel.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 0));

        volumeSlider = new ZalreRiaView(context);
        volumeSlider.setId(100);
        volumeSlider.setRadius(iconSize);
        // Sliders are buttonSize wide and margin tall, while the two cards are square at
        // buttonSize by buttonSize.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new ZalreRiaView(context);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new ZalreRiaView(context);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new ZalreRiaView(context);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        ringerModeCard = new ImageCardView(context);
        ringerModeCard.setId(555);
        ringerModeCard.setOnClickListener(this);
        ringerModeCard.setRadius(sliderOffset);
        ringerModeCard.setCardElevation(smallSpacing);
        ringerModeCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerModeCard.setOnTouchListener(new TouchScaleListener(ringerModeCard, 0));

        // The same three icons are used when onClick cycles the mode, so both places must agree; a
        // ringer mode other than these three leaves the image unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
        }
    }

    @Override
    public final void onShow() {
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(volumeSlider, secondParams);
        addView(ringerModeCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // The alarm, notification and call slider params
        // stack under the ringer card (id 505) and the ringer-mode card under id 100. Changing
        // those ids breaks the layout anchors as well as the click dispatch.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        // addRule adds to the params, and these calls only add rules, so each call stacks more
        // rules onto the same objects.
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // A side value other than 0 or 1 adds no horizontal alignment, so the views keep only
        // their BELOW rules.
        int side = app.panelSide;
        if (side == 0) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (side == 1) {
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
        int side = app.panelSide;
        if (side == 0) {
            // Runs only when the sliders are out. With smallSpacing 8 and buttonSize 48, the
            // alarm, notification and call sliders move by -56, -112 and -168, one step per slot;
            // the numbers after each offset match the alpha and scale that onReset gives each
            // collapsed slider.
            if (expanded) {
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                        .setDuration(100L).withEndAction(new TransitionEndAction(this, 20)).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100L).withEndAction(new tasks.PanelStepRunnable(this, 20)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100L).withEndAction(new tasks.PanelVisibilityAction(this, 19)).start();
                AnimStringUtils.rotateYAndStart(ringerModeCard.getImgV().animate(), 180f, 100L);
            }
        } else if (side == 1) {
            if (expanded) {
                // Mirror of the side-0 branch with positive offsets, so the sliders travel back
                // toward the end edge.
                SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                        .setDuration(100L).withEndAction(new CollapseEndAction(this, 16)).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), (smallSpacing * 2) + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100L).withEndAction(new tasks.PanelStepTask(this, 21)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3) + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100L).withEndAction(new tasks.PanelVisibilityTask(this, 20)).start();
                AnimStringUtils.rotateYAndStart(ringerModeCard.getImgV().animate(), -180f, 100L);
            }
        }
        // Runs whether or not anything was animated, so after this call the icon and the flag
        // match the collapsed state.
        updateRingerIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Passes only the current music volume and its off and on icons; the other three sliders
        // are left as they are here.
        volumeSlider.d(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
    }

    @Override
    public final void onReset() {
        // Puts the panel in its collapsed state with no animation: the ringer card, the music
        // slider and the ringer-mode card are visible, and the other three are GONE.
        ringerCard.setVisibility(View.VISIBLE);
        callSlider.setVisibility(View.GONE);
        // These alpha and scale values are the same numbers the collapse animations pass, so a
        // reset panel and an animated-back panel start from the same look.
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);
        notificationSlider.setVisibility(View.GONE);
        notificationSlider.setAlpha(0.50f);
        notificationSlider.setScaleX(0.95f);
        notificationSlider.setScaleY(0.95f);
        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);
        volumeSlider.setVisibility(View.VISIBLE);
        ringerModeCard.setVisibility(View.VISIBLE);
        updateRingerIcon();
        // Each slider then receives its own stream's current volume with the matching off and on
        // icons.
        volumeSlider.d(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
        alarmSlider.d(audioManager.getStreamVolume(AudioManager.STREAM_ALARM), loadIcon("alarm_white_off"), loadIcon("alarm_white"));
        notificationSlider.d(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), loadIcon("not_white_off"), loadIcon("not_white"));
        callSlider.d(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), loadIcon("call_white_off"), loadIcon("call_white"));
    }

    @Override
    public final void onUpdate() {
        // Every call creates four new monitors and stores them in the base-class fields, replacing
        // the references held before.
        firstSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeSlider);
        secondSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
        fourthSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }
    /**
     * Syncs the slider's range and position with the stream's current volume. User drags go
     * through SeekbarChangeListener, and external volume changes reach the slider through the
     * monitor's observer.
     */
    public final void setupSlider(int streamType, AudioManager audioMngr, VolumeMonitor volumeMonitor, ZalreRiaView zalreRiaView) {
        // With a stream whose maximum is 15, the slider range becomes 0 to 15 and the position is
        // the stream's current volume within it.
        zalreRiaView.getSeekbarTheme().setMax(audioMngr.getStreamMaxVolume(streamType));
        zalreRiaView.getSeekbarTheme().setPos(audioMngr.getStreamVolume(streamType));
        // The listener gets the stream type, so a drag is routed to that stream and not to the
        // others.
        zalreRiaView.getSeekbarTheme().setOnProgressChangeListener(new SeekbarChangeListener(this, streamType, zalreRiaView));

        // The trailing 0 is passed through to VolumeSyncTask as it stands.
        volumeMonitor.registerObserver(streamType, new VolumeSyncTask(zalreRiaView, audioMngr, streamType, 0));
    }
    /**
     * Sets the ringer-mode card icon from the panel side: side 0 gets right_white and side 1 gets
     * left_white; any other side value leaves the icon unchanged.
     */
    public final void updateRingerIcon() {
        int side = app.panelSide;
        if (side == 0) {
            ringerModeCard.getImgV().setImageBitmap(loadIcon("right_white"));
        } else if (side == 1) {
            ringerModeCard.getImgV().setImageBitmap(loadIcon("left_white"));
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the two cards register this listener, so in practice id is 505 or 555; any other id
        // only restarts the timer.
        int id = view.getId();
        if (id != 505) {
            if (id == 555) {
                int side = app.panelSide;
                boolean expandedNow;
                // Toggling follows the expanded flag. Expanding moves each slider out by one slot
                // per position and starts it at full alpha and scale, and collapsing runs the
                // onStart motion with a 250 ms duration.
                if (side == 0) {
                    if (!this.expanded) {
                        long duration = 250L;
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1f, 1f, 1f)
                                .setDuration(duration).withStartAction(new AnimationEndListener(this, 15)).start();
                        duration = 250L;
                        ViewAnimUtils.showTransformMap(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 1f, 1f, 1f)
                                .setDuration(duration).withStartAction(new LayoutVisibilityInverseTask(this, 14)).start();
                        ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 1f, 1f, 1f)
                                .setDuration(duration).withStartAction(new tasks.SliderVisibilityTask(this, 15)).start();
                        // rotationY sets an absolute angle, while rotationYBy in the collapse
                        // branch adds 180 degrees to the current angle.
                        ringerModeCard.getImgV().animate().rotationY(180f).setDuration(250).start();

                        expandedNow = true;
                    } else {
                        long duration = 250L;
                        SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                                .setDuration(duration).withEndAction(new CallEndAction2(this, 15)).start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.50f, 0.95f, 0.95f)
                                .setDuration(duration).withEndAction(new tasks.PanelStepAction(this, 21)).start();
                        SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                                .setDuration(duration).withEndAction(new AnimEndCallback(this, 16)).start();
                        ringerModeCard.getImgV().animate().rotationYBy(180f).setDuration(duration).start();

                        expandedNow = false;
                    }
                    // The flag flips as soon as the animations start, so a second click during a
                    // 250 ms animation takes the other branch right away.
                    expanded = expandedNow;
                } else if (side == 1) {
                    if (!expanded) {
                        long duration = 250L;
                        // On the end side the expand offsets are negative, the opposite of side 0.
                        // For example, with smallSpacing 8 and buttonSize 48, the call slider
                        // moves by -168.
                        Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25f, 1f, 1f)
                                .setDuration(duration).withStartAction(new tasks.SliderVisibilityAction(this, 14)).start();
                        Helpers.animateByOffset(notificationSlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5f, 1f, 1f)
                                .setDuration(duration).withStartAction(new AlarmEndAction(this, 15)).start();
                        Helpers.animateByOffset(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.75f, 1f, 1f)
                                .setDuration(duration).withStartAction(new ViewVisibilityTask(this, 17)).start();
                        ringerModeCard.getImgV().animate().rotationY(180f).setDuration(duration).start();

                        expandedNow = true;
                    } else {
                        long duration = 250L;
                        SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                                .setDuration(duration).withEndAction(new ViewVisibilityTask2(this, 16)).start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                                .setDuration(duration).withEndAction(new ViewVisibilityInverseTask(this, 16)).start();
                        SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                                .setDuration(duration).withEndAction(new LayoutVisibilityTask(this, 16)).start();
                        ringerModeCard.getImgV().animate().rotationYBy(180f).setDuration(duration).start();

                        expandedNow = false;
                    }
                    expanded = expandedNow;
                }
            }
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // Cycle order is NORMAL to SILENT to VIBRATE and back to NORMAL, and each step also
            // sets the matching ringer-card icon.
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
            // Entering vibrate shows the notification slider at position 0 with the off icon. Only
            // the slider display changes here; no stream volume is set.
            notificationSlider.getSeekbarTheme().setPos(0);
            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
            // Going back to normal puts the notification slider at position 1 with the on icon.
            notificationSlider.getSeekbarTheme().setPos(1);
            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white"));
        }
        // Cancelling and then starting again restarts the base-class countdown from its full
        // length after every click this method handles.
        timer.cancel();
        timer.start();
    }
}
