/*
 * Builds a floating volume panel from a ringer-mode button, four stream sliders (music, alarm,
 * notification, voice call) and a toggle button, laid out in a RelativeLayout on the side given by
 * app.panelSide. The constructor creates the views and their LayoutParams objects. onHide attaches
 * the BELOW and side-alignment rules to those shared params, and onShow adds the views with them.
 * onUpdate binds each slider to its stream's range and level, while onReset and onStop re-read
 * levels from the AudioManager. The expanded flag records whether the alarm, notification and call
 * sliders are slid out; onClick and onStart move them and flip it, and every click restarts the
 * inherited timer.
 */
package app.volume17;

import animation.AnimStringUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import animation.SlideStep;

import anim.AnimatorHelper;

import app.panel2.RelativeVisibilityTask;
import app.panel2.ViewStateTask;
import app.ui.panel2.LayoutVisibilityTask;
import app.ui.volumeviews.GreyImageCard;
import app.ui.volumeviews.VolumeZalreRia;
import app.view2.VolumePanelBase;
import app.volume.ui.ViewStateRunnable;
import app.volume.ui3.VolumeSyncer;
import app.volume14.VolumeMonitor;
import app.volume2.DelayedViewTask;
import app.volume2.VisibilityUpdateTask;
import app.volumepanel.BannerVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;
import app.volumepanel.ViewActionRunnable;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

import panelactions.AlarmStartAction2;

@SuppressLint("ViewConstructor")
public final class VolumePanelView
extends VolumePanelBase
implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Ringer-mode button; its id 505 is both the onClick switch key and the anchor the sliders are
     * placed below.
     */
    public GreyImageCard mainButton;
    public VolumeZalreRia volumeBar;
    /**
     * The alarm, notification and call sliders are the three the toggle slides out and back;
     * onReset leaves them GONE until expanded.
     */
    public VolumeZalreRia alarmBar;
    public VolumeZalreRia notificationBar;
    public VolumeZalreRia callBar;
    public GreyImageCard toggleButton;

    /**
     * Creates every child view with a fixed id, an off/on icon pair and padding, plus the
     * LayoutParams each one will use; it adds no views itself, so nothing appears until onShow
     * runs.
     */
    public VolumePanelView(Context context, CountDownTimer countDownTimer, MyApplication myApplication) {
        super(context, countDownTimer, myApplication);
        this.mainButton = new GreyImageCard(context);
        // The ids 505, 100 to 103 and 555 are hard-coded again in onClick and in onHide's BELOW
        // rules, so changing one here means changing it there too.
        this.mainButton.setId(505);
        this.mainButton.setOnClickListener(this);
        this.mainButton.setRadius(iconSize);
        this.mainButton.setCardElevation(smallSpacing);
        this.mainButton.getImgV().setPadding(padding, padding, padding, padding);
        this.fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        this.fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        this.mainButton.setOnTouchListener(new ScaleTouchListener(this.mainButton));
        this.volumeBar = new VolumeZalreRia(context, buttonSize, smallSpacing);
        this.volumeBar.setId(100);
        this.volumeBar.offIcon = this.loadIcon("volume_green_off");
        this.volumeBar.onIcon = this.loadIcon("volume_green");
        this.volumeBar.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        // Sliders are buttonSize wide and margin tall, with the same smallSpacing on all four
        // sides as the two square buttons.
        this.firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        this.firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        this.alarmBar = new VolumeZalreRia(context, buttonSize, smallSpacing);
        this.alarmBar.setId(101);
        this.alarmBar.offIcon = this.loadIcon("alarm_green_off");
        this.alarmBar.onIcon = this.loadIcon("alarm_green");
        this.alarmBar.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        this.secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        this.notificationBar = new VolumeZalreRia(context, buttonSize, smallSpacing);
        this.notificationBar.setId(102);
        this.notificationBar.offIcon = this.loadIcon("not_green_off");
        this.notificationBar.onIcon = this.loadIcon("not_green");
        this.notificationBar.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        this.thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        this.callBar = new VolumeZalreRia(context, buttonSize, smallSpacing);
        this.callBar.setId(103);
        this.callBar.offIcon = this.loadIcon("call_green_off");
        this.callBar.onIcon = this.loadIcon("call_green");
        this.callBar.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        this.fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        this.toggleButton = new GreyImageCard(context);
        this.toggleButton.setId(555);
        this.toggleButton.setOnClickListener(this);
        this.toggleButton.setRadius(iconSize);
        this.toggleButton.setCardElevation(smallSpacing);
        this.toggleButton.getImgV().setPadding(padding, padding, padding, padding);
        this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.toggleButton.setOnTouchListener(new ScaleTouchListener(this.toggleButton));
        // Only the middle two sliders get a fixed centred background here; the music and call
        // backgrounds depend on the panel side and are set in updateToggleIcon.
        this.alarmBar.setBackgroundResource(R.drawable.bg_black_center);
        this.notificationBar.setBackgroundResource(R.drawable.bg_black_center);
        // Seeds the ringer button icon from the current mode: normal shows the notification icon,
        // silent its off variant, vibrate the vibrate icon; onClick keeps it in step afterwards,
        // and any other mode leaves the image unset.
        if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.mainButton.getImgV().setImageBitmap(this.loadIcon("not_green"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            this.mainButton.getImgV().setImageBitmap(this.loadIcon("not_green_off"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            this.mainButton.getImgV().setImageBitmap(this.loadIcon("vibrate_green"));
        }
    }

    @Override
    public void onShow() {
        // Views added later are drawn above earlier ones where they overlap, so the music slider
        // and the toggle sit on top of the sliders added before them.
        this.addView(this.mainButton, this.fifthParams);
        this.addView(this.callBar, this.fourthParams);
        this.addView(this.notificationBar, this.thirdParams);
        this.addView(this.alarmBar, this.secondParams);
        this.addView(this.volumeBar, this.secondParams);
        this.addView(this.toggleButton, this.sixthParams);
    }

    @Override
    public void onHide() {
        // The sliders hang under the ringer button (505) and
        // the toggle under the volume slider (100).
        this.firstParams.addRule(RelativeLayout.BELOW, 505);
        this.secondParams.addRule(RelativeLayout.BELOW, 505);
        this.thirdParams.addRule(RelativeLayout.BELOW, 505);
        this.fourthParams.addRule(RelativeLayout.BELOW, 505);
        this.sixthParams.addRule(RelativeLayout.BELOW, 100);
        // Side 0 pins every view to the parent's start edge and side 1 to its end edge; any other
        // panelSide value adds no horizontal rule, leaving the views at the default position.
        switch (app.panelSide) {
            case 0: {
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            }
            case 1: {
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        }
    }

    @Override
    public void onStart() {
        // Collapses only when left expanded, using 100 ms animations, shorter than the 250 ms ones
        // in onClick; the three sliders move back and the toggle arrow turns back.
        switch (app.panelSide) {
            case 0: {
                if (!this.expanded) break;
                // Offsets grow with slider order: with buttonSize 100 the alarm, notification and
                // call sliders get -100, -200 and -300, with 0.75, 0.5 and 0.25, the same alphas
                // onReset gives them.
                SlideStep.slide(this.alarmBar.animate(), -this.buttonSize, 0.75f, 100L).withEndAction(new RelativeVisibilityTask(this, 7)).start();
                SlideStep.slide(this.notificationBar.animate(), -(this.buttonSize * 2), 0.5f, 100L).withEndAction(new LayoutVisibilityTask(this, 6)).start();
                SlideStep.slide(this.callBar.animate(), -(this.buttonSize * 3), 0.25f, 100L).withEndAction(new ViewStateRunnable(this, 7)).start();
                AnimStringUtils.rotateYAndStart(this.toggleButton.getImgV().animate(), 180.0f, 100L);
                break;
            }
            case 1: {
                if (!this.expanded) break;
                SlideStep.slide(this.alarmBar.animate(), this.buttonSize, 0.75f, 100L).withEndAction(new BannerVisibilityRunnable(this, 4)).start();
                SlideStep.slide(this.notificationBar.animate(), this.buttonSize * 2, 0.5f, 100L).withEndAction(new ViewStateTask(this, 5)).start();
                SlideStep.slide(this.callBar.animate(), this.buttonSize * 3, 0.25f, 100L).withEndAction(new ThemeBackgroundRunnable(this, 4)).start();
                AnimStringUtils.rotateYAndStart(this.toggleButton.getImgV().animate(), -180.0f, 100L);
            }
        }
        // Backgrounds and arrow are refreshed and expanded is cleared even when nothing was
        // animated, so the next toggle click always starts from the collapsed branch.
        this.updateToggleIcon();
        this.expanded = false;
    }

    @Override
    public void onStop() {
        // Music is the only slider refreshed here.
        this.volumeBar.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void onReset() {
        // Returns the panel to its collapsed look: ringer button, music slider and toggle visible,
        // the other three GONE with the alphas the collapse calls pass.
        this.mainButton.setVisibility(View.VISIBLE);
        this.callBar.setVisibility(View.GONE);
        this.callBar.setAlpha(0.25f);
        this.notificationBar.setVisibility(View.GONE);
        this.notificationBar.setAlpha(0.5f);
        this.alarmBar.setVisibility(View.GONE);
        this.alarmBar.setAlpha(0.75f);
        this.volumeBar.setVisibility(View.VISIBLE);
        this.toggleButton.setVisibility(View.VISIBLE);
        this.updateToggleIcon();
        // Live levels are read for all four streams so every slider matches the system even if a
        // level changed elsewhere.
        this.volumeBar.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        this.alarmBar.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        this.notificationBar.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        this.callBar.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public void onUpdate() {
        // Each stream gets its own new VolumeMonitor stored in the base-class slider fields;
        // calling this again replaces the stored monitors with fresh ones.
        this.firstSlider = new VolumeMonitor(this.getContext());
        this.setupSeekBar(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.volumeBar);
        this.secondSlider = new VolumeMonitor(this.getContext());
        this.setupSeekBar(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmBar);
        this.thirdSlider = new VolumeMonitor(this.getContext());
        this.setupSeekBar(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationBar);
        this.fourthSlider = new VolumeMonitor(this.getContext());
        this.setupSeekBar(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callBar);
    }

    /**
     * Sets the range before the position so the current level falls inside it; a stream reporting
     * max 15 and level 7 gives a bar at 7 of 15. It then attaches a StreamVolumeListener tied to
     * this stream and slider, and registers a VolumeSyncer for stream n on the monitor. n must be
     * an AudioManager stream constant, since it goes straight to getStreamMaxVolume and
     * getStreamVolume.
     */
    public void setupSeekBar(int n, AudioManager audioManager, VolumeMonitor volumeMonitor, VolumeZalreRia volumeZalreRia) {
        volumeZalreRia.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(n));
        volumeZalreRia.getSeekbarTheme().setPos(audioManager.getStreamVolume(n));
        volumeZalreRia.getSeekbarTheme().setOnProgressChangeListener(new StreamVolumeListener(this, n, volumeZalreRia));
        volumeMonitor.registerObserver(n, new VolumeSyncer(volumeZalreRia, audioManager, n, 2));
    }

    /**
     * Picks side-dependent looks: side 0 uses the right-edged call background and the right arrow,
     * side 1 the left ones; any other side value changes nothing.
     */
    public void updateToggleIcon() {
        switch (app.panelSide) {
            case 0: {
                this.volumeBar.setBackgroundResource(R.drawable.bg_black_full);
                this.callBar.setBackgroundResource(R.drawable.bg_black_right);
                this.toggleButton.getImgV().setImageBitmap(this.loadIcon("right_green"));
                break;
            }
            case 1: {
                this.volumeBar.setBackgroundResource(R.drawable.bg_black_full);
                this.callBar.setBackgroundResource(R.drawable.bg_black_left);
                this.toggleButton.getImgV().setImageBitmap(this.loadIcon("left_green"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the fixed ids from the constructor; any other id falls through to the
        // timer restart alone.
        switch (view.getId()) {
            case 505: {
                // Cycles the ringer from normal to silent to vibrate and back to normal; each
                // branch breaks after acting, so one click advances exactly one step.
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    this.mainButton.getImgV().setImageBitmap(this.loadIcon("not_green_off"));
                    break;
                }
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.mainButton.getImgV().setImageBitmap(this.loadIcon("vibrate_green"));
                    // Entering vibrate shows the notification slider at 0 and returning to normal
                    // shows it at 1; the silent step leaves it as it was.
                    this.notificationBar.setVolume(0);
                    break;
                }
                // A mode outside the three handled ones leaves both the ringer and its icon
                // unchanged.
                if (this.audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) break;
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                this.mainButton.getImgV().setImageBitmap(this.loadIcon("not_green"));
                this.notificationBar.setVolume(1);
                break;
            }
            case 555: {
                // On each side, expand and collapse move the sliders with opposite signs: side 1
                // expands with negative multiples of buttonSize and collapses with positive ones,
                // while side 0 does the reverse.
                switch (app.panelSide) {
                    case 1: {
                        // Collapsing runs its visibility runnables as end actions, after the slide
                        // finishes, whereas the expand branches run theirs as start actions,
                        // before the slide begins.
                        if (this.expanded) {
                            SlideStep.slide(this.alarmBar.animate(), this.buttonSize, 0.75f, 250L).withEndAction(new app.volume2.VisibilityTask(this, 9)).start();
                            SlideStep.slide(this.notificationBar.animate(), this.buttonSize * 2, 0.5f, 250L).withEndAction(new app.volumepanel.VisibilityRunnable(this, 4)).start();
                            SlideStep.slide(this.callBar.animate(), this.buttonSize * 3, 0.25f, 250L).withEndAction(new app.volumepanel.ViewVisibilityRunnable(this, 4)).start();
                            // rotationYBy adds 180 to the 180 set on expand, giving 360, which
                            // faces the same way as 0; because expand uses the absolute
                            // rotationY(180), the rotation alternates between 180 and 360 instead
                            // of growing.
                            this.toggleButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                            this.expanded = false;
                            break;
                        }
                        // The third arguments here run 0.25, 0.5 and 0.75 for alarm, notification
                        // and call, the reverse of the order the collapse calls use.
                        AnimatorHelper.translateAndFade(this.alarmBar.animate(), -this.buttonSize, 0.25f, 250L).withStartAction(new ViewUpdateTask(this, 0)).start();
                        AnimatorHelper.translateAndFade(this.notificationBar.animate(), -(this.buttonSize * 2), 0.5f, 250L).withStartAction(new volume.controls.VisibilityRunnable(this, 1)).start();
                        AnimatorHelper.translateAndFade(this.callBar.animate(), -(this.buttonSize * 3), 0.75f, 250L).withStartAction(new ui.volume2.VisibilityRunnable(this, 4)).start();
                        this.toggleButton.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                        this.expanded = true;
                        break;
                    }
                    case 0: {
                        if (!this.expanded) {
                            // Side 0 expand passes 1.0 for all three sliders; with buttonSize 100
                            // the offsets are 100, 200 and 300.
                            animation.SlideStep.slide(this.alarmBar.animate(), this.buttonSize, 1.0f, 250L).withStartAction(new DelayedViewTask(this, 10)).start();
                            animation.SlideStep.slide(this.notificationBar.animate(), this.buttonSize * 2, 1.0f, 250L).withStartAction(new app.panel2.VisibilityTask(this, 5)).start();
                            animation.SlideStep.slide(this.callBar.animate(), this.buttonSize * 3, 1.0f, 250L).withStartAction(new ViewActionRunnable(this, 4)).start();
                            this.toggleButton.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                            this.expanded = true;
                            break;
                        }
                        // Mirrors the collapse in onStart but over 250 ms, with the same offsets
                        // and values.
                        SlideStep.slide(this.alarmBar.animate(), -this.buttonSize, 0.75f, 250L).withEndAction(new VisibilityUpdateTask(this, 9)).start();
                        SlideStep.slide(this.notificationBar.animate(), -(this.buttonSize * 2), 0.5f, 250L).withEndAction(new app.volume.ui.ViewVisibilityRunnable(this, 8)).start();
                        SlideStep.slide(this.callBar.animate(), -(this.buttonSize * 3), 0.25f, 250L).withEndAction(new AlarmStartAction2(this, 28)).start();
                        this.toggleButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                        this.expanded = false;
                    }
                }
            }
        }
        // Reached on every click, whatever the id; cancel followed by start restarts the countdown
        // from its full length.
        this.timer.cancel();
        this.timer.start();
    }
}
