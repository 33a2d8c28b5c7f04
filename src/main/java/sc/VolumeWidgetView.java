/*
 * Builds a volume panel with a ringer-mode card, four stream sliders (music, alarm, notification,
 * voice call) and a toggle card that slides the alarm, notification and call sliders out and back.
 * The constructor creates the views and their layout params and picks the ringer icon. onHide adds
 * positioning rules to those params based on app.panelSide, and onShow adds the views with the
 * same params objects. onReset puts the panel back in its collapsed look, and onUpdate binds each
 * slider to its audio stream in both directions. The inherited expanded flag, the params fields
 * and the inherited timer are shared by the toggle handler, onStart and onReset; every click on
 * either card restarts the timer.
 */
package sc;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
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
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.CollapseEndAction;
import app.tasks.MediaRunnable;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import app.ui.volume2.StreamVolumeSync;
import ui.volume4.IconTouchListener;
import ralvevel.ImageCard;
import ralvevel.ZalreRia;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import handlers.AlarmEndAction;

/**
 * The lint suppression is needed because the only constructor takes a timer and the application
 * object instead of the standard (Context, AttributeSet) pair, so this view cannot be inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
public final class VolumeWidgetView extends VolumePanelBase implements View.OnClickListener {
    /**
     * The ringer card cycles the ringer mode on click and shows an icon for the current mode.
     */
    public ImageCard ringerCard;
    /**
     * The music slider stays visible. The alarm, notification and call sliders are hidden when
     * collapsed and revealed by the toggle card.
     */
    public ZalreRia volumeSeekbar, alarmSeekbar, notificationSeekbar, callSeekbar;
    /**
     * The toggle card expands or collapses the three hidden sliders, and its image flips around
     * the Y axis to match.
     */
    public ImageCard toggleCard;

    public static final int DEFAULT_STATE = 0;


    /**
     * The ids set here double as anchors. onHide places the sliders below id 505 and the toggle
     * card below id 100, and onClick dispatches on 505 and 555, so changing an id means updating
     * all three places.
     */
    public VolumeWidgetView(Context context, CountDownTimer timer, MyApplication app) {
        super(context,timer,app);

        ringerCard = new ImageCard(context);
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardBackgroundColor(Color.parseColor("#FF2164"));
        ringerCard.setCardElevation(smallSpacing);

        // The cards use square params of buttonSize on each side, while the sliders further down
        // use buttonSize by margin.
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);
        // Both cards get an IconTouchListener in addition to the click listener set above.
        ringerCard.setOnTouchListener(new IconTouchListener(ringerCard, 2));

        volumeSeekbar = new ZalreRia(context);
        volumeSeekbar.setId(100);
        volumeSeekbar.setRadius(iconSize);

        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);

        alarmSeekbar = new ZalreRia(context);
        alarmSeekbar.setId(101);
        alarmSeekbar.setRadius(iconSize);

        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);

        notificationSeekbar = new ZalreRia(context);
        notificationSeekbar.setId(102);
        notificationSeekbar.setRadius(iconSize);

        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);

        callSeekbar = new ZalreRia(context);
        callSeekbar.setId(103);
        callSeekbar.setRadius(iconSize);

        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);

        toggleCard = new ImageCard(context);
        toggleCard.setId(555);
        toggleCard.setOnClickListener(this);
        toggleCard.setRadius(sliderOffset);
        toggleCard.setCardBackgroundColor(Color.parseColor("#FF2164"));
        toggleCard.setCardElevation(smallSpacing);

        toggleCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);
        toggleCard.setOnTouchListener(new IconTouchListener(toggleCard, 2));




        // The ringer mode is read at construction so the card starts with the matching icon. A
        // mode other than the three tested leaves the image unset.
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
        // Views are added in this order, and volumeSeekbar is added with secondParams, the same
        // params object as alarmSeekbar.
        addView(ringerCard,fifthParams);
        addView(callSeekbar, fourthParams);
        addView(notificationSeekbar, thirdParams);
        addView(alarmSeekbar, secondParams);
        addView(volumeSeekbar, secondParams);
        addView(toggleCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // These rules are added to the params objects that onShow passes to addView, so they
        // affect those views wherever the base class calls the two methods.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);


        // The toggle card is placed below the view with id 100, which is volumeSeekbar.
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // Side 0 aligns the panel to the parent's start, side 1 to its end
        if (app.panelSide == 0) {
            // Every params object gets the same alignment, so the whole column sits on one side. A
            // panelSide other than 0 or 1 adds no alignment rule.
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
        // The panel collapses here only when it is expanded; otherwise only the toggle icon is
        // refreshed and the flag cleared.
        if (app.panelSide == 0) {
            if (expanded) {
                ViewPropertyAnimator anim1 = alarmSeekbar.animate();
                // The three offsets grow by one slot each, where a slot is one button plus one
                // spacing. For example, with smallSpacing 8 and buttonSize 48 they are -56, -112
                // and -168, which reverse the positive slides of the expand branch for side 0.
                int offset1 = -smallSpacing-buttonSize;
                // The alpha and scale arguments, such as 0.75, 0.97 and 0.97 here, equal the
                // resting values onReset gives this slider, so a collapsed slider looks the same
                // whether it got there by animation or by reset.
                SetProvider.animateTranslationBy(anim1, offset1, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new runnables.ActionRunnable(this,16)).start();

                ViewPropertyAnimator anim2 = notificationSeekbar.animate();
                int offset2 = -(2 * smallSpacing) -2 * buttonSize;
                SetProvider.animateTranslationBy(anim2, offset2, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new PanelStepRunnable(this,16)).start();

                ViewPropertyAnimator anim3 = callSeekbar.animate();
                int offset3 = -(3 * smallSpacing) -3* buttonSize;
                SetProvider.animateTranslationBy(anim3, offset3, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new PanelVisibilityAction(this, 15)).start();

                // The toggle image rotates in 100 ms, matching the slider animations in this
                // method rather than the 250 ms used on click.
                AnimStringUtils.rotateYAndStart(toggleCard.getImgV().animate(),180,100);
            }
        } else if (app.panelSide == 1) {

            if (expanded) {
                ViewPropertyAnimator anim1 = alarmSeekbar.animate();
                // On side 1 the offsets are positive because the expand branch moved the sliders
                // by negative amounts.
                int offset1 = smallSpacing+buttonSize;
                SetProvider.animateTranslationBy(anim1, offset1, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new CollapseEndAction(this,12)).start();

                ViewPropertyAnimator anim2 = notificationSeekbar.animate();
                int offset2 = (2 * smallSpacing) + 2 * buttonSize;
                SetProvider.animateTranslationBy(anim2, offset2, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new PanelStepTask(this,17)).start();

                ViewPropertyAnimator anim3 = callSeekbar.animate();
                int offset3 = (3 * smallSpacing) + 3 * buttonSize;
                SetProvider.animateTranslationBy(anim3, offset3, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new PanelVisibilityTask(this,16)).start();
                AnimStringUtils.rotateYAndStart(toggleCard.getImgV().animate(),-180,100);
            }
        }
        // expanded is cleared after the animations are started, so a toggle click that follows
        // treats the panel as collapsed.
        updateToggleIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {

        // Only the music slider icon is refreshed here, from the current music stream volume. The
        // other sliders get theirs in onReset.
        volumeSeekbar.updateIcon(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
    }

    @Override
    public final void onReset() {
        // Collapsed state: the ringer card, music slider and toggle card are visible, and the
        // other three sliders are gone. Their alpha and scale are set to the values the collapse
        // animations end at.
        ringerCard.setVisibility(View.VISIBLE);

        // Alpha and scale drop further for sliders farther out: alarm 0.75 and 0.97, notification
        // 0.5 and 0.95, call 0.25 and 0.93.
        callSeekbar.setVisibility(GONE);
        callSeekbar.setAlpha(0.25f);
        callSeekbar.setScaleX(0.93f);
        callSeekbar.setScaleY(0.93f);

        notificationSeekbar.setVisibility(GONE);
        notificationSeekbar.setAlpha(0.5f);
        notificationSeekbar.setScaleX(0.95f);
        notificationSeekbar.setScaleY(0.95f);

        alarmSeekbar.setVisibility(GONE);
        alarmSeekbar.setAlpha(0.75f);
        alarmSeekbar.setScaleX(0.97f);
        alarmSeekbar.setScaleY(0.97f);

        volumeSeekbar.setVisibility(VISIBLE);
        toggleCard.setVisibility(VISIBLE);



        updateToggleIcon();

        // Each slider icon is chosen from its own stream's current volume. The off bitmap is
        // passed before the on bitmap, and it is the same pair of names used elsewhere in this
        // file.
        volumeSeekbar.updateIcon(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
        alarmSeekbar.updateIcon(audioManager.getStreamVolume(AudioManager.STREAM_ALARM), loadIcon("alarm_white_off"), loadIcon("alarm_white"));
        notificationSeekbar.updateIcon((audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)), loadIcon("not_white_off"), loadIcon("not_white"));
        callSeekbar.updateIcon(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), loadIcon("call_white_off"), loadIcon("call_white"));
    }

    @Override
    public final void onUpdate() {
        // A new VolumeMonitor is created and stored in the inherited field on each call, one per
        // stream, before its slider is wired.
        firstSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_MUSIC,audioManager, firstSlider, volumeSeekbar);
       secondSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_ALARM,audioManager, secondSlider, alarmSeekbar);
       thirdSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_NOTIFICATION,audioManager, thirdSlider, notificationSeekbar);
        fourthSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_VOICE_CALL,audioManager,fourthSlider, callSeekbar);
    }

    /**
     * The slider range is taken from the stream's maximum volume, and its position from the
     * current volume. A StreamVolumeListener handles progress changes on the slider, and a
     * StreamVolumeSync observer registered on the monitor handles changes to the stream, so the
     * two are linked in both directions.
     */
    public final void setupSeekbar(int streamType, AudioManager audioManager,VolumeMonitor volumeMonitor, ZalreRia zalreRia){
        zalreRia.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        zalreRia.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        zalreRia.getSeekbarTheme().setOnProgressChangeListener(new StreamVolumeListener(this,streamType,zalreRia));
        volumeMonitor.registerObserver(streamType, new StreamVolumeSync(zalreRia,audioManager,streamType,1));
    }

    /**
     * Side 0 shows the right arrow and side 1 the left arrow. Any other value leaves the current
     * image in place.
     */
    public final void updateToggleIcon() {
        if (app.panelSide == 0) {
            toggleCard.getImgV().setImageBitmap(loadIcon("right_white"));
        } else if (app.panelSide == 1) {
            toggleCard.getImgV().setImageBitmap(loadIcon("left_white"));
        } else {
            return;
        }
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // Only the two cards register this class as their click listener, so ids 505 and 555 are
        // the only ones dispatched.
        if (id == 505) {
            // Cycles the ringer mode: normal -> silent -> vibrate -> normal
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                // Entering vibrate sets the notification slider to position 0 with its off icon.
                // Returning to normal sets it to position 1 with its on icon; the silent step
                // leaves the slider alone.
                notificationSeekbar.getSeekbarTheme().setPos(0);
                notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
                notificationSeekbar.getSeekbarTheme().setPos(1);
                notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_white"));
            }
        } else if(id == 555){
            if (app.panelSide == 0) {
                if (!expanded) {
                    ViewPropertyAnimator anim1 = alarmSeekbar.animate();
                    // Expanding on side 0 moves each slider by a positive offset and animates
                    // alpha and scale to 1.0 over 250 ms. The reveal work is attached as start
                    // actions, so it runs as each slide begins rather than after it ends.
                    int offset1 = +smallSpacing + buttonSize;
                    ViewAnimUtils.showTransformMap(anim1, offset1, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new AnimationEndListener(this,13)).start();

                    ViewPropertyAnimator anim2 = notificationSeekbar.animate();
                    int offset2 = 2 * smallSpacing + 2 * buttonSize;
                    ViewAnimUtils.showTransformMap(anim2, offset2, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new LayoutVisibilityInverseTask(this,10)).start();

                    ViewPropertyAnimator anim3 = callSeekbar.animate();
                    int offset3 = 3 * smallSpacing + 3 * buttonSize;
                    ViewAnimUtils.showTransformMap(anim3, offset3, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new tasks.SliderVisibilityTask(this,11)).start();

                    // Expanding sets an absolute rotation of 180, while collapsing adds 180 to the
                    // current rotation.
                    toggleCard.getImgV().animate().rotationY(180f).setDuration(250).start();

                    expanded = true;
                } else{
                    // Collapsing on side 0 uses the same negative offsets and resting alpha and
                    // scale as onStart, but over 250 ms, with the follow-up work attached as end
                    // actions.
                    ViewPropertyAnimator anim1 = alarmSeekbar.animate();
                    int offset1 = -smallSpacing-buttonSize;
                    SetProvider.animateTranslationBy(anim1, offset1, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new callbacks.CallEndAction2(this,11)).start();

                    ViewPropertyAnimator anim2 = notificationSeekbar.animate();
                    int offset2 = -(2 * smallSpacing) -2 * buttonSize;
                    SetProvider.animateTranslationBy(anim2, offset2, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new tasks.PanelStepAction(this,17)).start();

                    ViewPropertyAnimator anim3 = callSeekbar.animate();
                    int offset3 = -(3 * smallSpacing) -3* buttonSize;
                    SetProvider.animateTranslationBy(anim3, offset3, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new AnimEndCallback(this,13)).start();

                    toggleCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();

                    expanded = false;
                }
            } else if (app.panelSide == 1) {

                if (!expanded) {
                    ViewPropertyAnimator anim1 = alarmSeekbar.animate();
                    // On side 1 the expand offsets are negative, mirroring side 0. For example,
                    // with smallSpacing 8 and buttonSize 48 the sliders move by -56, -112 and
                    // -168.
                    int offset1 = -smallSpacing-buttonSize;
                    // The alpha-like arguments rise outward here (0.25, 0.5, 0.75), unlike the 1.0
                    // used by the side 0 expand.
                    Helpers.animateByOffset(anim1, offset1, 0.25f, 1.0f, 1.0f).setDuration(250).withStartAction(new AlarmEndAction(this,11)).start();

                    ViewPropertyAnimator anim2 = notificationSeekbar.animate();
                    int offset2 = -(2 * smallSpacing) -2 * buttonSize;
                    Helpers.animateByOffset(anim2, offset2, 0.5f, 1.0f, 1.0f).setDuration(250).withStartAction(new ViewVisibilityTask(this,13)).start();

                    ViewPropertyAnimator anim3 = callSeekbar.animate();
                    int offset3 = -(3 * smallSpacing) -3* buttonSize;
                    Helpers.animateByOffset(anim3, offset3, 0.75f, 1.0f, 1.0f).setDuration(250).withStartAction(new ViewVisibilityTask2(this,12)).start();

                    toggleCard.getImgV().animate().rotationY(180f).setDuration(250).start();

                    expanded = true;
                } else{
                    ViewPropertyAnimator anim1 = alarmSeekbar.animate();
                    // Collapsing on side 1 applies the positive offsets that undo the negative
                    // expand offsets, with the same resting alpha and scale as onReset.
                    int offset1 = +smallSpacing+buttonSize;
                    SetProvider.animateTranslationBy(anim1, offset1, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new ViewVisibilityInverseTask(this,12)).start();

                    ViewPropertyAnimator anim2 = notificationSeekbar.animate();
                    int offset2 = (2 * smallSpacing) + 2 * buttonSize;
                    SetProvider.animateTranslationBy(anim2, offset2, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new LayoutVisibilityTask(this,12)).start();

                    ViewPropertyAnimator anim3 = callSeekbar.animate();
                    int offset3 = (3 * smallSpacing) + 3 * buttonSize;
                    SetProvider.animateTranslationBy(anim3, offset3, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new MediaRunnable(this,15)).start();


                    toggleCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();

                    expanded = false;
                }
            }
        }

        // Cancelling and then starting the CountDownTimer restarts its countdown from the full
        // duration, so any click on either card extends the time before the timer finishes.
        timer.cancel();
        timer.start();
    }

}
