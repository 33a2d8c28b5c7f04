/*
 * Builds a volume panel of cards in a RelativeLayout: a ringer-mode button, four stream sliders
 * (music, alarm, notification, voice call) and an expand button, using layout params, sizes,
 * audioManager and timer inherited from VolumePanelBase. The base class's hooks drive it: onShow
 * adds the cards, onHide attaches position rules keyed on card ids and app.panelSide, onUpdate
 * ties each slider to its AudioManager stream, and onReset restores the collapsed state with only
 * ringer, media and expand cards visible. Clicks cycle the ringer mode or slide the alarm,
 * notification and call sliders out and back toward app.panelSide, with the inherited expanded
 * flag recording which state is showing. onStart collapses an open panel quickly, and every click
 * restarts the countdown timer.
 */
package app.volumepanel2;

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
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import app.tasks.AnimEndCallback;
import app.tasks.ExpandStartAction;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.VisibilityRunnable;
import app.tasks.ViewRunnable;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import app.volume9.ScaleTouchListener;

import callbacks.CallEndAction2;

import tasks.SliderVisibilityTask;
import com.welnotix.customvolume.volumecontrol.MyApplication;

import actions.AlarmEndAction;

import volumepanel.ImageCard;
import volumepanel.VolumeItemCard;

/**
 * The lint suppression is needed because the only constructor takes (Context, CountDownTimer,
 * MyApplication), not the standard view constructors, so this view can only be created in code,
 * never inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanelView extends VolumePanelBase implements View.OnClickListener {
    /**
     * The panelSide value meaning the panel sits at the parent's start edge; the value 1 means the
     * end edge.
     */
    public static final int DEFAULT_MODE = 0;
    public ImageCard expandButton;
    public VolumeItemCard mediaSlider;
    public VolumeItemCard callSlider;
    public VolumeItemCard notificationSlider;
    public VolumeItemCard alarmSlider;
    public ImageCard ringerButton;

    /**
     * Builds every card and its layout params but adds none of them; onShow adds them and onHide
     * gives the params their position rules. The ids set here (505, 100–103, 555) are the keys
     * that onHide's BELOW rules and onClick's dispatch depend on.
     */
    public VolumePanelView(Context context, CountDownTimer timer, MyApplication app){
        super(context, timer, app);

        ringerButton = new ImageCard(context);
        ringerButton.setId(505);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(topOffset);
        ringerButton.setCardElevation(smallSpacing);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        // The two buttons get square buttonSize-by-buttonSize params, while the sliders below get
        // buttonSize wide by margin tall.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        // Only the two clickable buttons get a ScaleTouchListener; the sliders have none.
        ringerButton.setOnTouchListener(new ScaleTouchListener(ringerButton, 1));

        mediaSlider = new VolumeItemCard(context, buttonSize);
        mediaSlider.setId(100);
        mediaSlider.setRadius(iconSize);
        mediaSlider.mutedIcon = loadIcon("volume_white_off");
        mediaSlider.activeIcon = loadIcon("volume_white");
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new VolumeItemCard(context, buttonSize);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.mutedIcon = loadIcon("alarm_white_off");
        alarmSlider.activeIcon = loadIcon("alarm_white");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new VolumeItemCard(context, buttonSize);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        notificationSlider.mutedIcon = loadIcon("not_white_off");
        notificationSlider.activeIcon = loadIcon("not_white");
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new VolumeItemCard(context, buttonSize);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.mutedIcon = loadIcon("call_white_off");
        callSlider.activeIcon = loadIcon("call_white");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandButton = new ImageCard(context);
        expandButton.setId(555);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(topOffset);
        expandButton.setCardElevation(smallSpacing);
        expandButton.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandButton.setOnTouchListener(new ScaleTouchListener(expandButton, 1));

        // The ringer mode is read once so the button starts with the right icon: 2, 0 and 1 are
        // AudioManager's NORMAL, SILENT and VIBRATE modes. Any other value leaves the button
        // without an image.
        int m = audioManager.getRingerMode();
        if(m == 2){
            ringerButton.getImgV().setImageBitmap(loadIcon("not_red"));
        }else if(m == 0){
            ringerButton.getImgV().setImageBitmap(loadIcon("not_red_off"));
        }else if(m == 1){
            ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_red"));
        }else{
            return;
        }
    }

    @Override
    public void onShow(){
        // Children are drawn in the order they are added, so the media slider lands on top of the
        // other three sliders, which share its position while collapsed, and the expand button is
        // drawn above everything.
        addView(ringerButton, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(mediaSlider, secondParams);
        addView(expandButton, sixthParams);
    }
    @Override
    public void onHide(){
        // These rules change params objects the children may already hold, so the new position
        // takes effect at the next layout. All four slider params hang below the ringer button (id
        // 505), so collapsed sliders stack in the same spot.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        // The expand button hangs below the media slider (id 100), not below the ringer button.
        sixthParams.addRule(RelativeLayout.BELOW, 100);
        // A panelSide other than 0 or 1 adds no alignment rule, leaving the cards at
        // RelativeLayout's default horizontal position.
        if(app.panelSide == 0) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        }else if(app.panelSide == 1){
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }else{
            return;
        }
    }

    /**
     * Collapses an open panel in 100 ms instead of onClick's 250 ms. The icon is reset and
     * expanded cleared even when nothing was open, so the next expand click always starts from the
     * collapsed branch.
     */
    @Override
    public void onStart(){
        if(app.panelSide == 0){
            if(expanded){
                // Each slider moves back by its own multiple of buttonSize+smallSpacing and
                // returns to the alpha and scale values onReset assigns. For example, with
                // buttonSize 48 and smallSpacing 8, the call slider moves 3 × 56 = 168 px.
                SetProvider.animateTranslationBy(alarmSlider.animate(), -buttonSize-smallSpacing, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new LayoutVisibilityInverseTask (this, 19)).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), -2*buttonSize-2*smallSpacing, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new SliderVisibilityTask (this, 20)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), -3*buttonSize-3*smallSpacing, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new CallEndAction2(this, 21)).start();
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180, 100);
            }
        }else if(app.panelSide == 1){
            // On the end side the same three sliders move by positive offsets and the arrow turns
            // the opposite way.
            if(expanded){
                SetProvider.animateTranslationBy(alarmSlider.animate(), buttonSize+smallSpacing, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new tasks.PanelStepAction(this, 26)).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), 2*buttonSize+2*smallSpacing, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new AnimEndCallback(this, 22)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), 3*buttonSize+3*smallSpacing, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new ExpandStartAction(this, 20)).start();
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180, 100);
            }
        }
        updateExpandIcon();
        expanded = false;
    }
    /**
     * Only the music slider is re-read here; the other three keep their last values until onReset
     * or their observers update them.
     */
    @Override
    public void onStop(){
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void onReset(){
        ringerButton.setVisibility(View.VISIBLE);
        // The hidden sliders are given exactly the alpha and scale that the collapse animations
        // end on, so expanding from a reset panel animates from the same starting look as
        // expanding after a collapse.
        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);
        notificationSlider.setVisibility(View.GONE);
        notificationSlider.setAlpha(0.5f);
        notificationSlider.setScaleX(0.95f);
        notificationSlider.setScaleY(0.95f);
        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);
        mediaSlider.setVisibility(View.VISIBLE);

        expandButton.setVisibility(View.VISIBLE);
        updateExpandIcon();

        // All four positions are re-read from AudioManager, because volumes may have changed while
        // the panel was hidden.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    /**
     * Each call creates four new VolumeMonitor instances and overwrites the inherited fields;
     * earlier monitors are not unregistered here.
     */
    @Override
    public void onUpdate(){
        this.firstSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);
        this.secondSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        this.thirdSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
        this.fourthSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }
    /**
     * Sets the slider's range to the stream's maximum and its position to the current level, then
     * attaches a SeekbarListener for user drags and registers a StreamVolumeSync with the monitor
     * for changes made outside the panel.
     */
    public void bindSlider(int stream, AudioManager audioManager, VolumeMonitor monitor, VolumeItemCard slider){
        // The maximum must be set before the position, so that a current volume above the
        // seekbar's previous maximum is not measured against the old range.
        slider.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(stream));
        slider.getSeekbarTheme().setPos(audioManager.getStreamVolume(stream));
        slider.getSeekbarTheme().setOnProgressChangeListener(new SeekbarListener(this, stream, slider));
        monitor.registerObserver(stream, new StreamVolumeSync(slider, audioManager, stream));
    }
    /**
     * The arrow image depends only on panelSide, not on expanded; the open or closed direction
     * comes from the image view's Y rotation.
     */
    public void updateExpandIcon(){
        if(app.panelSide == DEFAULT_MODE){expandButton.getImgV().setImageBitmap(loadIcon("right_red"));}
        else if(app.panelSide == 1){expandButton.getImgV().setImageBitmap(loadIcon("left_red"));}
        else{return;}
    }

    /**
     * Ids 505 and 555 are the only handled cards. The timer restart at the end runs for every
     * click, so any tap on a listened card keeps the panel alive for a full countdown.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == 505){
            // getRingerMode is read fresh in each test, but only the first matching branch runs,
            // so one tap advances exactly one step: normal to silent, silent to vibrate, vibrate
            // to normal.
            if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                ringerButton.getImgV().setImageBitmap(loadIcon("not_red_off"));
            }else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT){
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_red"));
                // In vibrate mode the notification slider is shown at 0. Returning to normal sets
                // it to 1, not to the stream's actual level; the silent step leaves it untouched.
                notificationSlider.setVolume(0);
            }else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE){
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                ringerButton.getImgV().setImageBitmap(loadIcon("not_red"));
                notificationSlider.setVolume(1);
            }

        }else if(v.getId() == 555){
            // The expand branch sends the three sliders away from the side the panel is anchored
            // to. Offsets of 1, 2 and 3 steps of buttonSize+smallSpacing line them up after the
            // media slider.
            if(app.panelSide == DEFAULT_MODE){
                if(!expanded){
                    // Start actions run at the beginning of the animation, so the sliders become
                    // visible before they slide out. Collapse uses end actions instead, hiding
                    // them only after they have slid back.
                    ViewAnimUtils.showTransformMap(alarmSlider.animate(), buttonSize+smallSpacing, 1, 1, 1).setDuration(250).withStartAction(new VisibilityRunnable(this, 23)).start();
                    ViewAnimUtils.showTransformMap(notificationSlider.animate(), 2*buttonSize+2*smallSpacing, 1,1,1).setDuration(250).withStartAction(new animation.VisibilityRunnable(this, 19)).start();
                    ViewAnimUtils.showTransformMap(callSlider.animate(), 3*buttonSize+3*smallSpacing, 1, 1, 1).setDuration(250).withStartAction(new ViewRunnable(this, 22)).start();
                    // Expanding sets an absolute Y rotation of 180, while collapsing adds 180 more
                    // with rotationYBy. The accumulated angle therefore keeps growing over
                    // repeated toggles, and the arrow flips on each toggle.
                    expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                    expanded = true;
                }else{
                    // The negative offsets undo the expand translations exactly, provided
                    // buttonSize and smallSpacing have not changed in between.
                    SetProvider.animateTranslationBy(alarmSlider.animate(), -buttonSize-smallSpacing, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new locale.VisibilityRunnable(this, 20)).start();
                    SetProvider.animateTranslationBy(notificationSlider.animate(), -2*buttonSize-2*smallSpacing, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new LottieRunnable(this, 22)).start();
                    SetProvider.animateTranslationBy(callSlider.animate(), -3*buttonSize-3*smallSpacing, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new tasks.SliderVisibilityAction(this, 20)).start();
                    expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                }
                }else if(app.panelSide == 1){
                    // The end-side panel mirrors the start side, using negative offsets to expand
                    // and positive ones to collapse.
                    if(!expanded){
                        // The alpha values here rise with distance (0.25, 0.5, 0.75); the start
                        // side expands all three sliders to 1.
                        Helpers.animateByOffset(alarmSlider.animate(), -buttonSize-smallSpacing, 0.25f, 1, 1).setDuration(250).withStartAction(new AlarmEndAction(this, 20)).start();
                        Helpers.animateByOffset(notificationSlider.animate(), -2*buttonSize-2*smallSpacing, 0.5f, 1,1).setDuration(250).withStartAction(new ViewVisibilityTask(this, 22)).start();
                        Helpers.animateByOffset(callSlider.animate(), -3*buttonSize-3*smallSpacing, 0.75f, 1, 1).setDuration(250).withStartAction(new ViewVisibilityTask2(this, 22)).start();
                        expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    }else{
                        SetProvider.animateTranslationBy(alarmSlider.animate(), buttonSize+smallSpacing, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new ViewVisibilityInverseTask(this, 22)).start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), 2*buttonSize+2*smallSpacing, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new LayoutVisibilityTask(this, 21)).start();
                        SetProvider.animateTranslationBy(callSlider.animate(), 3*buttonSize+3*smallSpacing, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new MediaRunnable(this, 23)).start();
                        expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                }
            }
            // cancel followed by start restarts the CountDownTimer from its full length rather
            // than continuing its remaining time.
            timer.cancel();
            timer.start();
    }
}
