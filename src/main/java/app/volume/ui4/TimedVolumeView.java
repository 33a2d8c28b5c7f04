/*
 * Builds a floating volume panel with four stream sliders (music, alarm, notification, call), a
 * ringer-mode toggle and a button that shows or hides the alarm, notification and call sliders.
 * The base class supplies sizes, layout params, the AudioManager, app settings, the countdown
 * timer and the expanded flag, and this class overrides its hooks. The constructor creates the
 * views, onHide adds layout rules, onShow attaches the views, onUpdate binds each slider to its
 * stream through bindStreamSlider and StreamVolumeListener, and onReset and onStop reload volumes.
 * Every click on either toggle restarts the timer.
 */
package app.volume.ui4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import animation.SlideStep;

import animation.AnimStringUtils;

import app.volume.dark.DarkIconCard;
import app.volume.dark.DarkWelroFen;

import app.volume.panel.VolumeSyncTask;

import app.volume14.VolumeMonitor;


import app.volume.ui.ViewStateRunnable;
import app.volume.ui.ViewVisibilityRunnable;

import app.volume18.ScaleTouchListener;

import app.volume2.DelayedViewTask;
import app.volume2.LayoutVisibilityTask;
import app.volume2.VisibilityTask;
import app.volume2.VisibilityUpdateTask;

import app.view2.VolumePanelBase;

import app.panel2.RelativeVisibilityTask;
import app.panel2.ViewStateTask;

import app.ui.panel2.ViewVisibilityTask;

import app.volume17.ViewUpdateTask;

import app.volumepanel.BannerVisibilityRunnable;
import app.volumepanel.ViewActionRunnable;

import motion.AnimatorHelper;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

import ui.volume2.VisibilityRunnable;

import tasks.AlarmStartAction2;

@SuppressLint({"ViewConstructor"})
public final class TimedVolumeView extends VolumePanelBase implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    public DarkWelroFen alarmSlider;
    public DarkWelroFen callSlider;
    public DarkWelroFen notificationSlider;
    public DarkIconCard ringerToggle;
    public DarkIconCard vibrateToggle;
    public DarkWelroFen volumeSlider;

    public TimedVolumeView(Context context, CountDownTimer timer, MyApplication app) {
        super(context, timer, app);

        // toggle ringer
        this.ringerToggle = new DarkIconCard(context);
        // Ids tie the pieces together: onClick dispatches on 505 and 555, StreamVolumeListener
        // switches on the slider ids 100 to 103, and onHide places views relative to 505 and 100.
        this.ringerToggle.setId(505);
        this.ringerToggle.setOnClickListener(this);
        this.ringerToggle.setRadius((float) iconSize);
        this.ringerToggle.setCardElevation((float) this.smallSpacing);
        this.ringerToggle.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.fifthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.ringerToggle.setOnTouchListener(new ScaleTouchListener(this.ringerToggle, 2));

        // main volume
        this.volumeSlider = new DarkWelroFen(context, this.buttonSize, this.smallSpacing);
        this.volumeSlider.setId(100);
        // The slider keeps its own muted and unmuted bitmaps in these fields, while
        // StreamVolumeListener loads the same two icons by name again when it swaps the image.
        this.volumeSlider.muteBitmap = loadIcon("volume_white_off");
        this.volumeSlider.volumeBitmap = loadIcon("volume_white");
        this.volumeSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        // Sliders are buttonSize wide and margin tall, while the two toggles use buttonSize
        // squares.
        this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, margin);
        this.firstParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        // alarm
        this.alarmSlider = new DarkWelroFen(context, this.buttonSize, this.smallSpacing);
        this.alarmSlider.setId(101);
        this.alarmSlider.muteBitmap = loadIcon("alarm_white_off");
        this.alarmSlider.volumeBitmap = loadIcon("alarm_white");
        this.alarmSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, margin);
        this.secondParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        // notification
        this.notificationSlider = new DarkWelroFen(context, this.buttonSize, this.smallSpacing);
        this.notificationSlider.setId(102);
        this.notificationSlider.muteBitmap = loadIcon("not_white_off");
        this.notificationSlider.volumeBitmap = loadIcon("not_white");
        this.notificationSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, margin);
        this.thirdParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        // call
        this.callSlider = new DarkWelroFen(context, this.buttonSize, this.smallSpacing);
        this.callSlider.setId(103);
        this.callSlider.muteBitmap = loadIcon("call_white_off");
        this.callSlider.volumeBitmap = loadIcon("call_white");
        this.callSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, margin);
        this.fourthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        // expand toggle
        this.vibrateToggle = new DarkIconCard(context);
        this.vibrateToggle.setId(555);
        this.vibrateToggle.setOnClickListener(this);
        this.vibrateToggle.setRadius((float) iconSize);
        this.vibrateToggle.setCardElevation((float) this.smallSpacing);
        this.vibrateToggle.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.vibrateToggle.setOnTouchListener(new ScaleTouchListener(this.vibrateToggle, 2));
        // Only the alarm and notification sliders get their background here. The music and call
        // backgrounds depend on panelSide and are set in updateRingerIcon.
        this.alarmSlider.setBackgroundResource(R.drawable.bg_black_center);
        this.notificationSlider.setBackgroundResource(R.drawable.bg_black_center);

        // The initial ringer icon mirrors the current ringer mode. After that, onClick keeps it in
        // step, and StreamVolumeListener changes it whenever the notification slider moves.
        if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerToggle.getImgV().setImageBitmap(loadIcon("not_white"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerToggle.getImgV().setImageBitmap(loadIcon("not_white_off"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerToggle.getImgV().setImageBitmap(loadIcon("vibrate_white"));
        }
    }

    @Override
    public final void onShow() {
        // Each view keeps the params object it is added with, so the rules onHide adds to these
        // same objects apply to the attached views at the next layout pass.
        addView(this.ringerToggle, this.fifthParams);
        addView(this.callSlider, this.fourthParams);
        addView(this.notificationSlider, this.thirdParams);
        addView(this.alarmSlider, this.secondParams);
        addView(this.volumeSlider, this.secondParams);
        addView(this.vibrateToggle, this.sixthParams);
    }

    @Override
    public final void onHide() {
        // All sliders go below the ringer toggle (505), and the
        // expand toggle goes below the volume slider (100). The rules take effect at the next
        // layout pass.
        this.firstParams.addRule(RelativeLayout.BELOW, 505);
        this.secondParams.addRule(RelativeLayout.BELOW, 505);
        this.thirdParams.addRule(RelativeLayout.BELOW, 505);
        this.fourthParams.addRule(RelativeLayout.BELOW, 505);
        this.sixthParams.addRule(RelativeLayout.BELOW, 100);
        // panelSide picks the edge the
        // column hugs. Any other panelSide adds no alignment rule.
        if (app.panelSide == 0) {
            this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (app.panelSide == 1) {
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
        // If the panel was left expanded, this collapses it. Each extra slider gets one, two or
        // three buttonSize steps toward the panelSide edge, with its resting alpha, over 100 ms
        // instead of the 250 ms used on click, and the expand toggle icon is turned back.
        if (app.panelSide == 0) {
            if (expanded) {
                SlideStep.slide(this.alarmSlider.animate(), -buttonSize, 0.75f, 100L).withEndAction(new AlarmStartAction2(this, 29)).start();
                SlideStep.slide(this.notificationSlider.animate(), -(buttonSize * 2), 0.5f, 100L).withEndAction(new RelativeVisibilityTask(this, 8)).start();
                SlideStep.slide(this.callSlider.animate(), -(buttonSize * 3), 0.25f, 100L).withEndAction(new app.ui.panel2.LayoutVisibilityTask(this, 7)).start();
                AnimStringUtils.rotateYAndStart(this.vibrateToggle.getImgV().animate(), 180.0f, 100L);
            }
        } else if (app.panelSide == 1 && expanded) {
            SlideStep.slide(this.alarmSlider.animate(), buttonSize, 0.75f, 100L).withEndAction(new ViewStateRunnable(this, 8)).start();
            SlideStep.slide(this.notificationSlider.animate(), buttonSize * 2, 0.5f, 100L).withEndAction(new BannerVisibilityRunnable(this, 5)).start();
            SlideStep.slide(this.callSlider.animate(), buttonSize * 3, 0.25f, 100L).withEndAction(new ViewStateTask(this, 6)).start();
            AnimStringUtils.rotateYAndStart(this.vibrateToggle.getImgV().animate(), -180.0f, 100L);
        }
        // This runs whether or not the panel was expanded. Clearing expanded afterwards makes the
        // next expand-toggle click take the expand branch.
        updateRingerIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Re-reading the music stream lets the main slider show changes made
        // elsewhere.
        this.volumeSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // Restores the collapsed layout: the toggles and the music slider are visible and the
        // three extra sliders are gone. It then reloads every slider from its stream, so the panel
        // opens on current volumes.
        this.ringerToggle.setVisibility(View.VISIBLE);
        // The hidden sliders get the same alphas (0.25,
        // 0.5, 0.75) that the collapse branches in onClick pass for each slider.
        this.callSlider.setVisibility(View.GONE);
        this.callSlider.setAlpha(0.25f);
        this.notificationSlider.setVisibility(View.GONE);
        this.notificationSlider.setAlpha(0.5f);
        this.alarmSlider.setVisibility(View.GONE);
        this.alarmSlider.setAlpha(0.75f);
        this.volumeSlider.setVisibility(View.VISIBLE);
        this.vibrateToggle.setVisibility(View.VISIBLE);
        updateRingerIcon();
        this.volumeSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        this.alarmSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        this.notificationSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        this.callSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // Creates a fresh VolumeMonitor per stream, keeps it in the inherited fields, and binds
        // each slider to its stream. Each call replaces the monitors stored by any previous call.
        AudioManager audioManager = this.audioManager;
        this.firstSlider = new VolumeMonitor(getContext());
        bindStreamSlider(AudioManager.STREAM_MUSIC, audioManager, this.firstSlider, this.volumeSlider);
        this.secondSlider = new VolumeMonitor(getContext());
        bindStreamSlider(AudioManager.STREAM_ALARM, audioManager, this.secondSlider, this.alarmSlider);
        this.thirdSlider = new VolumeMonitor(getContext());
        bindStreamSlider(AudioManager.STREAM_NOTIFICATION, audioManager, this.thirdSlider, this.notificationSlider);
        this.fourthSlider = new VolumeMonitor(getContext());
        bindStreamSlider(AudioManager.STREAM_VOICE_CALL, audioManager, this.fourthSlider, this.callSlider);
    }

    public final void bindStreamSlider(int streamType, AudioManager audioManager, VolumeMonitor slider, DarkWelroFen welroFen) {
        // Seeds the slider's range and position from AudioManager so that one slider step equals
        // one volume step. For a stream with maximum 15 at level 7, the seekbar gets max 15 and
        // pos 7. The listener then carries user drags to the stream, and a VolumeSyncTask for the
        // same slider and stream type is registered with the monitor.
        welroFen.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        welroFen.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        welroFen.getSeekbarTheme().setOnProgressChangeListener(new StreamVolumeListener(this, streamType, welroFen));
        slider.registerObserver(streamType, new VolumeSyncTask(welroFen, audioManager, streamType, 1));
    }

    public final void updateRingerIcon() {
        // Sets the visuals that depend on panelSide: the music slider's full background, the call
        // slider's right- or left-edge background, and an arrow on the expand toggle (right for
        // side 0, left for side 1). Other panelSide values change nothing.
        if (app.panelSide == 0) {
            this.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
            this.callSlider.setBackgroundResource(R.drawable.bg_black_right);
            this.vibrateToggle.getImgV().setImageBitmap(loadIcon("right_white"));
        } else if (app.panelSide == 1) {
            this.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
            this.callSlider.setBackgroundResource(R.drawable.bg_black_left);
            this.vibrateToggle.getImgV().setImageBitmap(loadIcon("left_white"));
        }
    }

    @Override
    public final void onClick(View view) {
        // Two buttons share this handler and are told apart by view id. Whatever branch runs, the
        // countdown timer starts over at the end.
        boolean expand;
        switch (view.getId()) {
            case 505:
                // Ringer cycle: normal goes to silent, silent to vibrate, and vibrate back to
                // normal. Only one branch runs per click, because each else-if reads the mode only
                // after the earlier test failed. Entering vibrate sets the notification slider to
                // 0, and returning to normal sets it to 1.
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    this.ringerToggle.getImgV().setImageBitmap(loadIcon("not_white_off"));
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.ringerToggle.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    this.notificationSlider.setVolume(0);
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    this.ringerToggle.getImgV().setImageBitmap(loadIcon("not_white"));
                    this.notificationSlider.setVolume(1);
                }
                break;
            case 555:
                // On expand, alarm, notification and call get offsets of one, two and three
                // buttonSize with alpha 1.0, and their start actions run as the animation begins.
                // On collapse they get the same amounts negated, with alphas 0.75, 0.5 and 0.25,
                // and the end actions run once the 250 ms animation finishes.
                if (app.panelSide == 0) {
                    if (!expanded) {
                        SlideStep.slide(this.alarmSlider.animate(), buttonSize, 1.0f, 250L).withStartAction(new LayoutVisibilityTask(this, 10)).start();
                        SlideStep.slide(this.notificationSlider.animate(), buttonSize * 2, 1.0f, 250L).withStartAction(new DelayedViewTask(this, 11)).start();
                        SlideStep.slide(this.callSlider.animate(), buttonSize * 3, 1.0f, 250L).withStartAction(new app.panel2.VisibilityTask(this, 6)).start();
                        // rotationY sets an absolute 180 degrees, while collapse uses rotationYBy,
                        // which adds 180. A full open-close cycle goes 0 to 180 to 360, and the
                        // next expand animates from 360 back to 180.
                        this.vibrateToggle.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                        expand = true;
                    } else {
                        SlideStep.slide(this.alarmSlider.animate(), -buttonSize, 0.75f, 250L).withEndAction(new ViewActionRunnable(this, 5)).start();
                        SlideStep.slide(this.notificationSlider.animate(), -(buttonSize * 2), 0.5f, 250L).withEndAction(new VisibilityUpdateTask(this, 10)).start();
                        SlideStep.slide(this.callSlider.animate(), -(buttonSize * 3), 0.25f, 250L).withEndAction(new ViewVisibilityRunnable(this, 9)).start();
                        this.vibrateToggle.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                        expand = false;
                    }
                    expanded = expand;
                    break;
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        AnimatorHelper.translateFade(this.alarmSlider.animate(), -buttonSize, 0.25f, 250L).withStartAction(new ViewVisibilityTask(this, 7)).start();
                        AnimatorHelper.translateFade(this.notificationSlider.animate(), -(buttonSize * 2), 0.5f, 250L).withStartAction(new volume.controls.VisibilityTask(this, 3)).start();
                        AnimatorHelper.translateFade(this.callSlider.animate(), -(buttonSize * 3), 0.75f, 250L).withStartAction(new ViewUpdateTask(this, 1)).start();
                        this.vibrateToggle.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                        expanded = true;
                        break;
                    } else {
                        SlideStep.slide(this.alarmSlider.animate(), buttonSize, 0.75f, 250L).withEndAction(new volume.controls.VisibilityRunnable(this, 2)).start();
                        SlideStep.slide(this.notificationSlider.animate(), buttonSize * 2, 0.5f, 250L).withEndAction(new VisibilityRunnable(this, 5)).start();
                        SlideStep.slide(this.callSlider.animate(), buttonSize * 3, 0.25f, 250L).withEndAction(new VisibilityTask(this, 10)).start();
                        this.vibrateToggle.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                        expanded = false;
                        break;
                    }
                }
                // Reached for id 555 only when panelSide is neither 0 nor 1. In that case nothing
                // animates and expanded keeps its value.
                break;
        }
        // Cancelling first drops the pending countdown, so start() begins a single new one from
        // the full length.
        this.timer.cancel();
        this.timer.start();
    }
}
