/*
 * Builds a floating volume panel from a ringer-mode toggle card, four stream sliders (media,
 * alarm, notification, voice call) and an expand card, all laid out with RelativeLayout rules. The
 * constructor creates the views and their layout params, onHide puts the positioning rules on
 * those params, onShow adds the views, and onUpdate binds each slider to its audio stream through
 * setupSeekbar. A click on the expand card slides the alarm, notification and call sliders out
 * beside the media slider or back under it, and records the result in the shared expanded flag.
 * onStart and onReset bring the panel back to its collapsed look, and every click restarts the
 * base class's timer.
 */
package app.volume.ui3;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;
import animation.LayoutVisibilityTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import app.actions.CallEndAction2;
import app.callbacks.AlarmEndAction;
import app.runnables.ActionRunnable;
import app.tasks.AnimEndCallback;
import app.tasks.CallCollapseAction;
import app.tasks.CollapseEndAction;
import app.tasks.MediaRunnable;
import app.view2.VolumePanelBase;
import app.ui.cardthemes.ImageCard;
import app.ui.cardthemes.ZalreRia;
import app.volume14.VolumeMonitor;

/**
 * The lint warning is suppressed because this view has only a three-argument constructor, so it
 * cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel2 extends VolumePanelBase implements View.OnClickListener {

    /**
     * Ringer toggle. Its id 505 is the value onClick switches on and the view that onHide places
     * every slider below.
     */
    public ImageCard ringerCard;
    /**
     * Media slider with id 100. It stays visible when the panel is collapsed, and onHide lays the
     * expand card out below it.
     */
    public ZalreRia volumeBar;
    /**
     * The alarm, notification and call sliders are the three that onReset hides. Expanding moves
     * them out by one, two and three steps of smallSpacing + buttonSize.
     */
    public ZalreRia alarmBar;
    public ZalreRia notificationBar;
    public ZalreRia callBar;
    /**
     * Expand toggle with id 555, which onClick uses to pick the expand/collapse branch.
     */
    public ImageCard expandCard;

    /**
     * Creates all six views and their layout params but adds none of them. Sizes come from
     * base-class fields, and the ids set here must match the ones onClick and onHide test.
     */
    public VolumePanel2(Context paramContext, final CountDownTimer paramCountDownTimer, MyApplication paramMyApplication) {
        super(paramContext, paramCountDownTimer, paramMyApplication);
        this.ringerCard = new ImageCard(paramContext);
        this.ringerCard.setId(505);
        this.ringerCard.setOnClickListener(this);
        this.ringerCard.setRadius(this.sliderOffset);
        this.ringerCard.setCardElevation(this.smallSpacing);
        this.ringerCard.getImgV().setPadding(padding,padding,padding,padding);
        // The two cards get square buttonSize params, while each slider gets params that are
        // buttonSize wide and margin tall.
        this.fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        this.fifthParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);
        final ImageCard imageCard = this.ringerCard;
        this.ringerCard.setOnTouchListener(new TouchFeedbackListener(imageCard, 0));
        // The slider ids run from 100 to 103. Only 100 is referenced elsewhere in this class, as
        // the anchor for the expand card.
        this.volumeBar = new ZalreRia(paramContext);
        this.volumeBar.setId(100);
        this.volumeBar.setRadius(iconSize);
        this.firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        this.firstParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);
        this.alarmBar = new ZalreRia(paramContext);
        this.alarmBar.setId(101);
        this.alarmBar.setRadius(iconSize);
        this.secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        this.secondParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);
        this.notificationBar = new ZalreRia(paramContext);
        this.notificationBar.setId(102);
        this.notificationBar.setRadius(iconSize);
        this.thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        this.thirdParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);
        this.callBar = new ZalreRia(paramContext);
        this.callBar.setId(103);
        this.callBar.setRadius(iconSize);
        this.fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        this.fourthParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);
        // Set up the same way as the ringer card, but with id 555 so that onClick can tell the two
        // apart.
        this.expandCard = new ImageCard(paramContext);
        this.expandCard.setId(555);
        this.expandCard.setOnClickListener(this);
        this.expandCard.setRadius(this.sliderOffset);
        this.expandCard.setCardElevation(this.smallSpacing);
        this.expandCard.getImgV().setPadding(padding,padding,padding,padding);
        this.sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        this.sixthParams.setMargins(smallSpacing,smallSpacing,smallSpacing,smallSpacing);
        final ImageCard im2 = this.expandCard;
        this.expandCard.setOnTouchListener(new TouchFeedbackListener(im2, 0));
        // Any other ringer mode leaves the ringer card with no image.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
        else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
        }
    }

    @Override
    public final void onShow() {
        // Later children draw over earlier ones. The media slider is added after the other three
        // and shares secondParams with the alarm slider, and the third and fourth params get the
        // same rules in onHide. So while the extra sliders sit untranslated, the media slider
        // covers them.
        addView(this.ringerCard, this.fifthParams);
        addView(this.callBar,this.fourthParams);
        addView(this.notificationBar, this.thirdParams);
        addView(this.alarmBar, this.secondParams);
        addView(this.volumeBar, this.secondParams);
        addView(this.expandCard, this.sixthParams);
    }

    @Override
    public final void onHide() {
        // All four slider params are placed below the ringer card (505), and the expand card's
        // params below the media slider (100). Because the slider params share identical rules,
        // the sliders occupy one spot until they are translated.
        this.firstParams.addRule(RelativeLayout.BELOW, 505);
        this.secondParams.addRule(RelativeLayout.BELOW, 505);
        this.thirdParams.addRule(RelativeLayout.BELOW, 505);
        this.fourthParams.addRule(RelativeLayout.BELOW, 505);
        this.sixthParams.addRule(RelativeLayout.BELOW, 100);
        // side 0 aligns the panel to the parent's start, side 1 to its end
        if (this.app.panelSide == 0) {
            this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (this.app.panelSide == 1) {
            this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    @Override
    public final void onStart() {
        // Collapses an expanded panel in 100 ms, against 250 ms for a click. On side 0 the offsets
        // are negative: with smallSpacing 8 and buttonSize 48, the alarm, notification and call
        // sliders move by -56, -112 and -168. The three trailing numbers match the alpha and X/Y
        // scale that onReset sets on each bar.
        if (this.app.panelSide == 0) {
            if (this.expanded) {
                SetProvider.animateTranslationBy(this.alarmBar.animate(), ((smallSpacing + buttonSize) *-1), 0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new ActionRunnable(this, 18)).start();
                SetProvider.animateTranslationBy(this.notificationBar.animate(), (smallSpacing * 2 + buttonSize * 2) * -1, 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new PanelStepRunnable(this, 18)).start();
                SetProvider.animateTranslationBy(this.callBar.animate(), (smallSpacing * 3 + buttonSize * 3) * -1, 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new PanelVisibilityAction(this, 17)).start();
                AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), 180.0F, 100L);
            }

        } else if (this.app.panelSide == 1) {
            // Same as side 0 with the signs flipped, so with the numbers above the offsets become
            // +56, +112 and +168.
            if (this.expanded) {
                SetProvider.animateTranslationBy(this.alarmBar.animate(), smallSpacing + buttonSize,0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new CollapseEndAction(this,14)).start();
                SetProvider.animateTranslationBy(this.notificationBar.animate(), buttonSize * 2 + smallSpacing * 2, 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new PanelStepTask(this,19)).start();
                SetProvider.animateTranslationBy(this.callBar.animate(), buttonSize * 3 + smallSpacing * 3, 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new PanelVisibilityTask(this,18)).start();
                AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), -180.0F, 100L);
            }
        }
        // Runs whether or not the panel was expanded, and the flag is cleared at once rather than
        // when the animations end.
        updateExpandIcon();
        this.expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the media slider is refreshed here; the other three keep the values they last
        // showed.
        ZalreRia zalreRia = this.volumeBar;
        // The bar is reset to the current media volume.
        int i = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        zalreRia.setIconAndPos(i, loadIcon("volume_white_off"), loadIcon("volume_white"));
    }

    @Override
    public final void onReset() {
        // Collapsed look: the ringer card, media slider and expand card are shown, and the other
        // sliders are GONE, growing fainter and smaller with distance (alpha 0.75/0.5/0.25, scale
        // 0.97/0.95/0.93). Each slider is then reloaded from its stream's current volume.
        this.ringerCard.setVisibility(View.VISIBLE);
        this.callBar.setVisibility(View.GONE);
        this.callBar.setAlpha(0.25F);
        this.callBar.setScaleX(0.93F);
        this.callBar.setScaleY(0.93F);
        this.notificationBar.setVisibility(View.GONE);
        this.notificationBar.setAlpha(0.5F);
        this.notificationBar.setScaleX(0.95F);
        this.notificationBar.setScaleY(0.95F);
        this.alarmBar.setVisibility(View.GONE);
        this.alarmBar.setAlpha(0.75F);
        this.alarmBar.setScaleX(0.97F);
        this.alarmBar.setScaleY(0.97F);
        this.volumeBar.setVisibility(View.VISIBLE);
        this.expandCard.setVisibility(View.VISIBLE);
        updateExpandIcon();
        (this.volumeBar).setIconAndPos(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
        (this.alarmBar).setIconAndPos(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM), loadIcon("alarm_white_off"), loadIcon("alarm_white"));
        (this.notificationBar).setIconAndPos(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), loadIcon("not_white_off"), loadIcon("not_white"));
        (this.callBar).setIconAndPos(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), loadIcon("call_white_off"), loadIcon("call_white"));
    }

    @Override
    public final void onUpdate() {
        // Every call creates four new VolumeMonitor objects and stores them in the base slider
        // fields, replacing whatever those fields held. Each one is paired with a fixed stream
        // constant and slider.
        this.firstSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.volumeBar);
        this.secondSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmBar);
        this.thirdSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationBar);
        this.fourthSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callBar);
    }

    /**
     * The range and position both come from the AudioManager, so a stream with a maximum index of
     * 15 at index 7 shows position 7 of 15. The max is set before the position. The listener gets
     * this panel, the stream and the slider, and the monitor gets a VolumeSyncer for the same
     * slider and stream.
     */
    public final void setupSeekbar(int paramInt, AudioManager paramAudioManager, VolumeMonitor paramSliderVolume, final ZalreRia paramZalreRia) {
        (paramZalreRia.getSeekbarTheme()).setMax(paramAudioManager.getStreamMaxVolume(paramInt));
        (paramZalreRia.getSeekbarTheme()).setPos(paramAudioManager.getStreamVolume(paramInt));
        paramZalreRia.getSeekbarTheme().setOnProgressChangeListener(new RingerSeekbarListener(this,paramInt,paramZalreRia));
        paramSliderVolume.registerObserver(paramInt, new VolumeSyncer(paramZalreRia, paramAudioManager, paramInt, 0));
    }

    /**
     * Shows the icon named for the direction the sliders move when expanding: positive offsets on
     * side 0, negative on side 1. Any other side leaves the current image in place.
     */
    public final void updateExpandIcon() {
        if (this.app.panelSide == 0) {
            this.expandCard.getImgV().setImageBitmap(loadIcon("right_white"));
        } else if (this.app.panelSide == 1) {
            this.expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
        }
    }

    /**
     * Handles clicks from the two cards, since only they register this listener. Ids other than
     * 505 and 555 skip the switch but still restart the timer.
     */
    @Override
    public final void onClick(View paramView) { // CHECK ID AT FIRST
        final boolean expand;
        switch (paramView.getId()) {
            // Cycles the ringer mode normal → silent → vibrate → normal. The else-if chain makes
            // each click advance one step, even though the mode changes inside a branch. Any other
            // mode does nothing.
            case 505 : {
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    // Entering vibrate moves the notification slider to 0 with its off icon, and
                    // leaving vibrate moves it to 1 with its on icon. These lines set only the
                    // slider, not the notification stream.
                    this.notificationBar.getSeekbarTheme().setPos(0);
                    notificationBar.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
                    this.notificationBar.getSeekbarTheme().setPos(1);
                    notificationBar.getSeekbarTheme().setIcon(loadIcon("not_white"));
                }
                break;
            }
            // Toggles the extra sliders. Expanding animates them with 1.0 for all three trailing
            // values and attaches start actions, which run as each animation begins. Collapsing
            // uses the reduced values and end actions, which run once the animation finishes.
            case 555 : {
                if (this.app.panelSide == 0) {
                    if (!this.expanded) {
                        ViewAnimUtils.showTransformMap(
                                this.alarmBar.animate(),
                                smallSpacing + buttonSize,
                                1.0F,
                                1.0F,
                                1.0F)
                                .setDuration(250L)
                                .withStartAction(new LayoutVisibilityInverseTask(this,12)).start();
                        ViewAnimUtils.showTransformMap(
                                this.notificationBar.animate(),
                                buttonSize * 2 + smallSpacing * 2,
                                1.0F,
                                1.0F,
                                1.0F)
                                .setDuration(250L)
                                .withStartAction(new tasks.SliderVisibilityTask(this,13)).start();
                        ViewAnimUtils.showTransformMap(
                                this.callBar.animate(),
                                buttonSize * 3 + smallSpacing * 3,
                                1.0F,
                                1.0F,
                                1.0F)
                                .setDuration(250L)
                                .withStartAction(new CallEndAction2(this, 13)).start();
                        // rotationY sets an absolute angle, while collapsing adds 180 with
                        // rotationYBy. So expanding turns the icon to 180, collapsing takes it to
                        // 360 (which looks like 0), and the next expand animates from 360 back to
                        // 180.
                        this.expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        expand = true;
                    } else {

                        SetProvider.animateTranslationBy(this.alarmBar.animate(),
                                -(smallSpacing + buttonSize),
                                0.75F,
                                0.97F,
                                0.97F)
                                .setDuration(250L)
                                .withEndAction(new tasks.PanelStepAction(this, 19)).start();
                        SetProvider.animateTranslationBy(this.notificationBar.animate(),
                                -(smallSpacing * 2 + buttonSize * 2),
                                0.5F,
                                0.95F,
                                0.95F)
                                .setDuration(250L)
                                .withEndAction(new AnimEndCallback(this,14)).start();
                        SetProvider.animateTranslationBy(this.callBar.animate(),
                                -(smallSpacing * 3 + buttonSize * 3),
                                0.25F,
                                0.93F,
                                0.93F)
                                .setDuration(250L)
                                .withEndAction(new CallCollapseAction(this, 13)).start();
                        this.expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expand = false;
                    }
                    // The flag flips as soon as the animations start, so a second click during
                    // them takes the other branch.
                    this.expanded = expand;
                }
                else if (this.app.panelSide == 1) {
                    // Mirror of side 0: expansion moves each slider by a negative offset and
                    // collapse by a positive one.
                    if (!this.expanded) {
                        Helpers.animateByOffset(
                                this.alarmBar.animate(),
                                -smallSpacing - buttonSize,
                                0.25F,
                                1.0F,
                                1.0F).setDuration(250L).withStartAction(new AlarmEndAction(this, 13)).start();
                        Helpers.animateByOffset(
                                this.notificationBar.animate(),
                                -(smallSpacing * 2 + buttonSize * 2),
                                0.5F,
                                1.0F,
                                1.0F).setDuration(250L).withStartAction(new ViewVisibilityTask(this,15)).start();
                        Helpers.animateByOffset(
                                this.callBar.animate(),
                                -(smallSpacing * 3 + buttonSize * 3),
                                0.75F,
                                1.0F,
                                1.0F).setDuration(250L).withStartAction(new ViewVisibilityTask2(this, 14)).start();
                        this.expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        expand = true;
                    } else {
                        SetProvider.animateTranslationBy(
                                this.alarmBar.animate(),
                                smallSpacing + buttonSize,
                                0.75F,
                                0.97F,
                                0.97F).setDuration(250L).withEndAction(new ViewVisibilityInverseTask(this,14)).start();
                        SetProvider.animateTranslationBy(
                                this.notificationBar.animate(),
                                buttonSize * 2 + smallSpacing * 2,
                                0.5F,
                                0.95F,
                                0.95F).setDuration(250L).withEndAction(new LayoutVisibilityTask(this,14)).start();
                        SetProvider.animateTranslationBy(
                                this.callBar.animate(),
                                buttonSize * 3 + smallSpacing * 3,
                                0.25F,
                                0.93F,
                                0.93F).setDuration(250L).withEndAction(new MediaRunnable(this, 17)).start();
                        this.expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expand = false;
                    }
                    this.expanded = expand;
                }
                break;
            }
        }
        // Cancelling and then starting a CountDownTimer restarts it from its full duration, so
        // each click on either card extends the timer.
        this.timer.cancel();
        this.timer.start();
    }
}
