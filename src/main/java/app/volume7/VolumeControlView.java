/*
 * Builds a side volume panel from a ringer-mode button, four stream sliders and an expand button,
 * and drives it through the base panel's lifecycle hooks. The constructor creates the views and
 * their RelativeLayout params, onHide fills those params with placement rules for the panel side,
 * and onShow adds the views with them. onUpdate and onReset tie each slider to one AudioManager
 * stream. onClick and onStart slide the alarm, notification and call sliders in or out, with the
 * shared expanded flag choosing the direction, and each click handled by onClick restarts the
 * shared countdown timer.
 */
package app.volume7;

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
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelVisibilityAction;

import app.actions.ActionRunnable;
import app.callbacks.AlarmEndAction;
import app.runnables.CallEndAction2;
import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.CollapseEndAction;
import app.tasks.ExpandStartAction;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.ui.seekbar.ImageCardView;
import app.ui.seekbar.ZalreRiaView;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;

import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * Collapsed, only the ringer button, media slider and expand button are visible, and expanding
 * reveals the other three sliders by translation. The view ids serve both as RelativeLayout
 * anchors and as the keys onClick switches on.
 */
@SuppressLint("ViewConstructor")
public final class VolumeControlView extends VolumePanelBase implements View.OnClickListener {

    /**
     * Steps the ringer mode on each click; its id 505 is also the anchor the slider params are
     * placed below.
     */
    public ImageCardView ringerButton;

    /**
     * Each slider follows one stream, as wired in onUpdate and onReset: media to STREAM_MUSIC,
     * alarm to STREAM_ALARM, notification to STREAM_NOTIFICATION and call to STREAM_VOICE_CALL.
     */
    public ZalreRiaView mediaSlider,alarmSlider,notificationSlider,callSlider;
    /**
     * Toggles between the expanded and collapsed layouts; its params are placed below id 100, the
     * media slider.
     */
    public ImageCardView expandButton;


    public static final int DEFAULT_STATE = 0;

    public VolumeControlView(Context context, CountDownTimer timer, MyApplication app) {
        super(context, timer, app);

        ringerButton = new ImageCardView(context);
        // Id 505 is matched in onClick and referenced by the BELOW rules in onHide, so changing it
        // means changing both places.
        ringerButton.setId(505);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(topOffset);
        ringerButton.setCardBackgroundColor(Color.WHITE);
        ringerButton.setCardElevation(smallSpacing);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        // A square of buttonSize on each side with smallSpacing margins; the params live in base
        // fields and get their placement rules in onHide.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerButton.setOnTouchListener(new TouchScaleListener(ringerButton, 0));

        // Each slider is buttonSize wide and margin tall and holds a muted and an unmuted icon
        // from loadIcon.
        mediaSlider = new ZalreRiaView(context, buttonSize);
        mediaSlider.setId(100);
        mediaSlider.setRadius(iconSize);
        mediaSlider.muteBitmap = loadIcon("volume_red_off");
        mediaSlider.unmuteBitmap = loadIcon("volume_red");
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new ZalreRiaView(context, buttonSize);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.muteBitmap = loadIcon("alarm_red_off");
        alarmSlider.unmuteBitmap = loadIcon("alarm_red");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new ZalreRiaView(context, buttonSize);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        notificationSlider.muteBitmap = loadIcon("not_red_off");
        notificationSlider.unmuteBitmap = loadIcon("not_red");
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new ZalreRiaView(context, buttonSize);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.muteBitmap = loadIcon("call_red_off");
        callSlider.unmuteBitmap = loadIcon("call_red");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize , margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandButton = new ImageCardView(context);
        // Id 555 is the value onClick checks to run the expand or collapse branch.
        expandButton.setId(555);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(topOffset);
        expandButton.setCardBackgroundColor(Color.WHITE);
        expandButton.setCardElevation(smallSpacing);
        expandButton.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandButton.setOnTouchListener(new TouchScaleListener(expandButton, 0));

        // Picks the starting ringer icon from the current mode, using the same icon names onClick
        // sets, so the two stay in step; a mode outside these three leaves the image unset.
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
            ringerButton.getImgV().setImageBitmap(loadIcon("not_red"));
        }else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT){
            ringerButton.getImgV().setImageBitmap(loadIcon("not_red_off"));
        }else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE){
            ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_red"));
        }
    }

    @Override
    public final void onShow() {
        // Adds the children with the params objects that onHide fills; RelativeLayout reads their
        // rules at layout time.
        addView(ringerButton, fifthParams);
        addView(callSlider,fourthParams);
        addView(notificationSlider,thirdParams);
        addView(alarmSlider,secondParams);
        addView(mediaSlider,secondParams);
        addView(expandButton,sixthParams);
    }

    @Override
    public final void onHide() {
        // BELOW 505 places the sliders under the ringer button and BELOW 100 places the expand
        // button under the media slider; the rules go into the same params objects the views are
        // added with.
        firstParams.addRule(RelativeLayout.BELOW,505);
        secondParams.addRule(RelativeLayout.BELOW,505);
        thirdParams.addRule(RelativeLayout.BELOW,505);
        fourthParams.addRule(RelativeLayout.BELOW,505);
        sixthParams.addRule(RelativeLayout.BELOW,100);
        // panelSide 0 pins every element to the start edge and 1 pins it to the end edge; any
        // other value adds no horizontal rule.
        if(app.panelSide==0){
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        }else if(app.panelSide==1){
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    @Override
    public final void onStart(){
        // Collapses the panel without a click when it was left expanded, using the same offsets as
        // the collapse branch of onClick but 100 ms instead of 250 ms.
        if(app.panelSide==0){
            if (expanded) {
                // For example, with smallSpacing 8 and buttonSize 48, the alarm, notification and
                // call sliders move back by 56, 112 and 168 pixels, which undoes the expand
                // offsets.
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                        .setDuration(100)
                        .withEndAction(new AnimEndCallback(this,18))
                        .start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100)
                        .withEndAction(new ExpandStartAction(this,16))
                        .start();
                SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100)
                        .withEndAction(new ActionRunnable(this,22))
                        .start();
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180f,100L);
            }
        }else if(app.panelSide==1){
            if (expanded) {
                SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                        .setDuration(100)
                        .withEndAction(new PanelStepRunnable(this,22))
                        .start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), buttonSize * 2 + smallSpacing * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100)
                        .withEndAction(new PanelVisibilityAction(this,21))
                        .start();
                SetProvider.animateTranslationBy(callSlider.animate(), buttonSize * 3 + smallSpacing * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100)
                        .withEndAction(new CollapseEndAction(this,18))
                        .start();
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180f,100L);
            }
        }

        // Runs whether or not a collapse was started, and expanded is cleared for any panelSide,
        // so the next expand-button click takes the expand branch.
        updateExpandIcon();

        expanded = false;
    }

    @Override
    public final void onStop(){
        // Only the media slider is refreshed here; onReset refreshes all four.
        mediaSlider.setVolume(audioManager.getStreamVolume(audioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset(){

        // Returns to the collapsed layout. The three hidden sliders become GONE, and their alpha
        // and scale match the values passed to the collapse animations, for example 0.25 and 0.93
        // for the call slider.
        ringerButton.setVisibility(View.VISIBLE);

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

        // Re-reads all four stream levels so the sliders show the current volumes after a reset.
        mediaSlider.setVolume(audioManager.getStreamVolume(audioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(audioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(audioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(audioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate(){
        // Each call creates four new VolumeMonitor instances, one per stream, stores them in the
        // base fields and binds each one to its slider.
        firstSlider = new VolumeMonitor(getContext());
        bindSlider(audioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);
        secondSlider = new VolumeMonitor(getContext());
        bindSlider(audioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        bindSlider(audioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
        fourthSlider = new VolumeMonitor(getContext());
        bindSlider(audioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    public final void bindSlider(int type,AudioManager audio,VolumeMonitor volume,ZalreRiaView bar){
        // The slider range follows the stream's own maximum, so a stream with a maximum of 15 at
        // level 7 shows position 7 of 15.
        bar.getSeekbarTheme0().setMax(audio.getStreamMaxVolume(type));
        bar.getSeekbarTheme0().setPos(audio.getStreamVolume(type));
        // User drags go out through a VolumeListener for this stream type, and changes from the
        // monitor come back through a StreamVolumeSync registered for the same type, so each
        // stream is wired in both directions.
        bar.getSeekbarTheme0().setOnProgressChangeListener(new VolumeListener(this,type,bar));
        volume.registerObserver(type, new StreamVolumeSync(bar,type,audio));
    }

    public final void updateExpandIcon(){
        // Only panelSide 0 or 1 sets an icon; any other value keeps the previous image.
        if(app.panelSide==0){
            expandButton.getImgV().setImageBitmap(loadIcon("right_red"));
        }else if(app.panelSide==1){
            expandButton.getImgV().setImageBitmap(loadIcon("left_red"));
        }
    }

    @Override
    public final void onClick(View view) {

        if (view.getId() == 505) {

            // Cycles normal -> silent -> vibrate -> normal
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                ringerButton.getImgV().setImageBitmap(loadIcon("not_red_off"));
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_red"));
                // The notification slider is set to 0 on entering vibrate and to 1 on returning to
                // normal; entering silent leaves it unchanged.
                notificationSlider.setVolume(0);
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                ringerButton.getImgV().setImageBitmap(loadIcon("not_red"));
                notificationSlider.setVolume(1);
            }
        } else if (view.getId() == 555) {
            // Expanding moves the alarm, notification and call sliders one, two and three steps of
            // buttonSize plus smallSpacing. Side 0 uses positive offsets and side 1 uses negative
            // ones, and each collapse uses the opposite sign of its expand.
            if(app.panelSide==0) {
                if (!expanded) {

                    // Start actions run as each animation begins, before the slider moves, while
                    // the collapse branches use end actions that run after the slide finishes.
                    ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1.0f, 1.0f, 1.0f)
                            .setDuration(250)
                            .withStartAction(new LottieRunnable(this,18))
                            .start();
                    ViewAnimUtils.showTransformMap(notificationSlider.animate(), buttonSize * 2 + smallSpacing * 2, 1.0f, 1.0f, 1.0f)
                            .setDuration(250)
                            .withStartAction(new tasks.SliderVisibilityAction(this,16))
                            .start();
                    ViewAnimUtils.showTransformMap(callSlider.animate(), buttonSize * 3 + smallSpacing * 3, 1.0f, 1.0f, 1.0f)
                            .setDuration(250)
                            .withStartAction(new AlarmEndAction(this,17))
                            .start();
                    // rotationY(180) is absolute, while the collapse uses rotationYBy(180), so one
                    // expand followed by one collapse leaves the image at 360 degrees, which looks
                    // the same as 0.
                    expandButton.getImgV().animate().rotationY(180).setDuration(250).start();

                    // The flag flips as soon as the animations start, not when they end, so a
                    // second click within the 250 ms takes the opposite branch.
                    expanded = true;
                } else {
                    SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                            .setDuration(250)
                            .withEndAction(new ViewVisibilityTask(this,19))
                            .start();
                    SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5f, 0.95f, 0.95f)
                            .setDuration(250)
                            .withEndAction(new ViewVisibilityTask2(this,18))
                            .start();
                    SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                            .setDuration(250)
                            .withEndAction(new ViewVisibilityInverseTask(this,18))
                            .start();
                    expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();

                    expanded = false;
                }
            }else if(app.panelSide==1){
                if (!expanded) {

                    Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25f, 1.0f, 1.0f)
                            .setDuration(250)
                            .withStartAction(new LayoutVisibilityTask(this,17))
                            .start();
                    Helpers.animateByOffset(notificationSlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5f, 1.0f, 1.0f)
                            .setDuration(250)
                            .withStartAction(new MediaRunnable(this,19))
                            .start();
                    Helpers.animateByOffset(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.75f, 1.0f, 1.0f)
                            .setDuration(250)
                            .withStartAction(new AnimationEndListener(this,17))
                            .start();
                    expandButton.getImgV().animate().rotationY(180).setDuration(250).start();

                    expanded = true;
                } else {
                    SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                            .setDuration(250)
                            .withEndAction(new LayoutVisibilityInverseTask(this,16))
                            .start();
                    SetProvider.animateTranslationBy(notificationSlider.animate(), buttonSize * 2 + smallSpacing * 2, 0.5f, 0.95f, 0.95f)
                            .setDuration(250)
                            .withEndAction(new tasks.SliderVisibilityTask(this,17))
                            .start();
                    SetProvider.animateTranslationBy(callSlider.animate(), buttonSize * 3 + smallSpacing * 3, 0.25f, 0.93f, 0.93f)
                            .setDuration(250)
                            .withEndAction(new CallEndAction2(this,17))
                            .start();
                    expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();

                    expanded = false;
                }
            }
        }

        // Cancelling and then starting the CountDownTimer restarts it from its full duration on
        // each handled click.
        timer.cancel();
        timer.start();
    }
}
