/*
 * Builds a side volume panel with a ringer-mode button, four stream sliders (music, alarm,
 * notification, call) and an expand button, placed with RelativeLayout rules keyed on fixed view
 * ids. The constructor creates the views and their layout params without attaching them. onShow
 * adds the views, onHide adds BELOW and start or end alignment rules chosen by app.panelSide, and
 * onUpdate ties each slider to its AudioManager stream. Clicking the expand card slides the alarm,
 * notification and call sliders out or back by multiples of buttonSize and flips the expanded
 * flag, which onStart also reads to collapse the panel. Each click on the cards restarts the
 * shared countdown timer.
 */
package app.volume6;

import animation.AnimStringUtils;

import util.AnimatorHelper;

import app.volume2.VisibilityUpdateTask;
import app.volume.ui.ViewVisibilityRunnable;
import app.panel2.RelativeVisibilityTask;
import app.panel2.VisibilityTask;
import app.ui.panel2.LayoutBackgroundTask;
import app.ui.panel2.ViewVisibilityTask;
import ui.volume2.ViewShowRunnable;
import ui.volume2.ViewUpdateRunnable;
import app.volumepanel.ViewActionRunnable;
import volume.controls.VisibilityRunnable;
import app.volume15.ActionRunnable;
import app.ui2.IconCardView;
import app.ui2.VolumeSliderCard;
import app.volume14.VolumeMonitor;
import app.view2.VolumePanelBase;
import app.volume17.ViewUpdateTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import animation.SlideStep;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

/**
 * The ids 505 (ringer), 100 to 103 (music, alarm, notification and call sliders) and 555 (expand)
 * are what onHide's BELOW rules and onClick's checks test against, so any change to an id must
 * also be made at those uses.
 */
@SuppressLint("ViewConstructor")
public final class VolumeControlView extends VolumePanelBase implements View.OnClickListener {
    public IconCardView ringerCard;
    public VolumeSliderCard musicSlider, alarmSlider, notificationSlider, callSlider;
    public IconCardView expandCard;


    /**
     * Only creates the views and their params. Nothing is added to the layout here, so onShow must
     * run before any of these views appear.
     */
    public VolumeControlView(Context context, CountDownTimer countDownTimer, MyApplication myApplication) {
        super(context, countDownTimer, myApplication);
        this.ringerCard = new IconCardView(context);
        this.ringerCard.setId(505);
        // Routes taps to onClick, which tells the ringer card from the expand card by id.
        this.ringerCard.setOnClickListener(this);
        this.ringerCard.setRadius(this.iconSize);
        this.ringerCard.setCardBackgroundColor(Color.WHITE);
        this.ringerCard.setCardElevation(this.smallSpacing);
        this.ringerCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        // The ringer card gets a square buttonSize by buttonSize cell with a smallSpacing margin
        // on every side.
        this.fifthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        RelativeLayout.LayoutParams params = this.fifthParams;
        int i2 = this.smallSpacing;
        params.setMargins(i2, i2, i2, i2);
        this.ringerCard.setOnTouchListener(new TouchScaleListener(this.ringerCard));
        this.musicSlider = new VolumeSliderCard(context, this.buttonSize, this.smallSpacing);
        this.musicSlider.setId(100);
        this.musicSlider.mutedBitmap = loadIcon("volume_blue_off");
        this.musicSlider.activeBitmap = loadIcon("volume_blue");
        this.musicSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        // Slider cells are buttonSize wide and margin tall, unlike the square cells of the ringer
        // and expand cards.
        this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, margin);
        RelativeLayout.LayoutParams params2 = this.firstParams;
        int i3 = this.smallSpacing;
        params2.setMargins(i3, i3, i3, i3);
        this.alarmSlider = new VolumeSliderCard(context, this.buttonSize, this.smallSpacing);
        this.alarmSlider.setId(101);
        this.alarmSlider.mutedBitmap = loadIcon("alarm_blue_off");
        this.alarmSlider.activeBitmap = loadIcon("alarm_blue");
        this.alarmSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, margin);
        RelativeLayout.LayoutParams params3 = this.secondParams;
        int i4 = this.smallSpacing;
        params3.setMargins(i4, i4, i4, i4);
        this.notificationSlider = new VolumeSliderCard(context, this.buttonSize, this.smallSpacing);
        this.notificationSlider.setId(102);
        // The notification slider reuses the not_blue icons that also mark the ringer card's
        // normal and silent modes.
        this.notificationSlider.mutedBitmap = loadIcon("not_blue_off");
        this.notificationSlider.activeBitmap = loadIcon("not_blue");
        this.notificationSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, margin);
        RelativeLayout.LayoutParams params4 = this.thirdParams;
        int i5 = this.smallSpacing;
        params4.setMargins(i5, i5, i5, i5);
        this.callSlider = new VolumeSliderCard(context, this.buttonSize, this.smallSpacing);
        this.callSlider.setId(103);
        this.callSlider.mutedBitmap = loadIcon("call_blue_off");
        this.callSlider.activeBitmap = loadIcon("call_blue");
        this.callSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, margin);
        RelativeLayout.LayoutParams params5 = this.fourthParams;
        int i6 = this.smallSpacing;
        params5.setMargins(i6, i6, i6, i6);
        this.expandCard = new IconCardView(context);
        // Id 555 is the value onClick tests to toggle the expanded state.
        this.expandCard.setId(555);
        this.expandCard.setOnClickListener(this);
        this.expandCard.setRadius(this.iconSize);
        this.expandCard.setCardBackgroundColor(Color.WHITE);
        this.expandCard.setCardElevation(this.smallSpacing);
        this.expandCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        RelativeLayout.LayoutParams params6 = this.sixthParams;
        int i7 = this.smallSpacing;
        params6.setMargins(i7, i7, i7, i7);
        this.expandCard.setOnTouchListener(new TouchScaleListener(this.expandCard));
        // Any other ringer mode leaves the ringer
        // icon unset.
        if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("not_blue_off"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
        }
    }

    @Override
  public final void onShow() {
    addView(this.ringerCard, this.fifthParams);
    addView(this.callSlider, this.fourthParams);
    addView(this.notificationSlider, this.thirdParams);
    addView(this.alarmSlider, this.secondParams);
    addView(this.musicSlider, this.secondParams);
    addView(this.expandCard, this.sixthParams);
  }

  @Override
  public final void onHide() {
        // The sliders sit below the ringer card and the expand
        // card sits below the music slider (id 100).
        this.firstParams.addRule(RelativeLayout.BELOW, 505);
        this.secondParams.addRule(RelativeLayout.BELOW, 505);
        this.thirdParams.addRule(RelativeLayout.BELOW, 505);
        this.fourthParams.addRule(RelativeLayout.BELOW, 505);
        this.sixthParams.addRule(RelativeLayout.BELOW, 100);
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
        if (this.app.panelSide == 0) {
            if (this.expanded) {
                // Start-side collapse moves the sliders back by one, two and three buttonSize
                // steps; with a buttonSize of 60, for example, the call slider shifts by -180.
                SlideStep.slide(this.alarmSlider.animate(), -this.buttonSize, 0.75f, 100).withEndAction(new VisibilityTask(this, 9)).start();
                SlideStep.slide(this.notificationSlider.animate(), -(this.buttonSize * 2), 0.5f, 100).withEndAction(new ViewActionRunnable(this, 9)).start();
                SlideStep.slide(this.callSlider.animate(), -(this.buttonSize * 3), 0.25f, 100).withEndAction(new VisibilityUpdateTask(this, 14)).start();
                AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), 180.0f, 100);
            }
        } else if (this.app.panelSide == 1 && this.expanded) {
            // The end-side case mirrors the start side with positive offsets, because on this side
            // the sliders expanded with negative ones.
            SlideStep.slide(this.alarmSlider.animate(), this.buttonSize, 0.75f, 100).withEndAction(new ViewVisibilityRunnable(this, 13)).start();
            SlideStep.slide(this.notificationSlider.animate(), this.buttonSize * 2, 0.5f, 100).withEndAction(new app.volume3.VisibilityTask(this, 3)).start();
            SlideStep.slide(this.callSlider.animate(), this.buttonSize * 3, 0.25f, 100).withEndAction(new RelativeVisibilityTask(this, 12)).start();
            AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), -180.0f, 100);
        }
        // Runs even when nothing was expanded, so the call slider's background and the expand
        // arrow always match panelSide afterwards.
        updateBackground();
        this.expanded = false;
    }

    @Override
  public final void onStop() {
      // Refreshes only the music slider, from STREAM_MUSIC; onReset refreshes all four.
      this.musicSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
  public final void onReset() {
      // Only the ringer, music and expand views show while collapsed.
      // The hidden sliders' alpha values match the ones the collapse animations pass.
      this.ringerCard.setVisibility(View.VISIBLE);
      this.callSlider.setVisibility(View.GONE);
      this.callSlider.setAlpha(0.25f);
      this.notificationSlider.setVisibility(View.GONE);
      this.notificationSlider.setAlpha(0.5f);
      this.alarmSlider.setVisibility(View.GONE);
      this.alarmSlider.setAlpha(0.75f);
      this.musicSlider.setVisibility(View.VISIBLE);
      this.expandCard.setVisibility(View.VISIBLE);
      updateBackground();
      // Each slider is set from its own stream (music, alarm, notification, voice call), the same
      // streams that onUpdate binds through bindSlider.
      this.musicSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
      this.alarmSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
      this.notificationSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
      this.callSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
  }

  @Override
  public final void onUpdate() {
        // Creates a new VolumeMonitor for each slider on every call and stores it in firstSlider
        // through fourthSlider, replacing whatever those fields held before.
        this.firstSlider = new VolumeMonitor(getContext());
        AudioManager audioManager = this.audioManager;
        // 3 is the value of AudioManager.STREAM_MUSIC, so this binds the music slider to the music
        // stream, just as the three calls below do with named constants.
        int i = 3;
        VolumeSliderCard volumeSliderCard = this.musicSlider;
        VolumeMonitor volumeMonitor = this.firstSlider;
        bindSlider(i, audioManager, volumeMonitor, volumeSliderCard);
        this.secondSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmSlider);
        this.thirdSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationSlider);
        this.fourthSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callSlider);
    }

    /**
     * Sets the range before the position, so the position is given inside the stream's own range;
     * a stream with max 15 and current volume 7, for example, puts the seekbar at 7 of 15. The
     * progress listener and the monitor observer both receive the same stream index i, which ties
     * this slider to exactly one stream.
     */
    public final void bindSlider(int i, AudioManager audioManager, VolumeMonitor volumeMonitor, VolumeSliderCard volumeSliderCard) {
        volumeSliderCard.getRealmeSeekbar().setMax(audioManager.getStreamMaxVolume(i));
        volumeSliderCard.getRealmeSeekbar().setPos(audioManager.getStreamVolume(i));
        volumeSliderCard.getRealmeSeekbar().setOnProgressChangeListener(new StreamVolumeListener(this, i, volumeSliderCard));
        volumeMonitor.registerObserver(i, new SeekbarVolumeSync(volumeSliderCard, audioManager, i));
    }

  /**
   * The music slider always gets the fully rounded background. The call slider's rounded side and
   * the arrow icon follow panelSide: right for 0 and left for 1. Any other value leaves them
   * unchanged.
   */
  public final void updateBackground() {
    if (this.app.panelSide == 0) {
      this.musicSlider.setBackgroundResource(R.drawable.bg_theme_radius_full_5);
      this.callSlider.setBackgroundResource(R.drawable.bg_theme_radius_right_5);
      this.expandCard.getImgV().setImageBitmap(loadIcon("right_blue"));
    } else if (this.app.panelSide == 1) {
      this.musicSlider.setBackgroundResource(R.drawable.bg_theme_radius_full_5);
      this.callSlider.setBackgroundResource(R.drawable.bg_theme_radius_left_5);
      this.expandCard.getImgV().setImageBitmap(loadIcon("left_blue"));
    }
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
        if (view.getId() == 505) {
            // Cycle ringer mode: normal -> silent -> vibrate -> normal
            if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                this.ringerCard.getImgV().setImageBitmap(loadIcon("not_blue_off"));
            } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                this.ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                // In vibrate mode the notification slider is set to 0 directly, without reading
                // the stream volume.
                this.notificationSlider.setVolume(0);
            } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                this.ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));
                // Back in normal mode the notification slider is set to a fixed 1, not to the
                // stream's actual volume.
                this.notificationSlider.setVolume(1);
            }
        } else if (view.getId() == 555) {
            if (this.app.panelSide == 0) {
                // Start-side expansion moves the sliders out by one, two and three buttonSize
                // steps at 1.0. It uses start actions, which run as each slide begins, while
                // collapsing uses end actions, which run after the slide.
                if (!this.expanded) {
                    SlideStep.slide(this.alarmSlider.animate(), this.buttonSize, 1.0f, 250).withStartAction(new ViewShowRunnable(this, 9)).start();
                    SlideStep.slide(this.notificationSlider.animate(), this.buttonSize * 2, 1.0f, 250).withStartAction(new ViewUpdateRunnable(this, 7)).start();
                    SlideStep.slide(this.callSlider.animate(), this.buttonSize * 3, 1.0f, 250).withStartAction(new LayoutBackgroundTask(this, 8)).start();
                    // Expanding sets an absolute rotationY of 180. Collapsing uses
                    // rotationYBy(180), which adds to the current angle, so 180 becomes 360.
                    this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                    // The flag flips as soon as the animations start, not when they finish, so a
                    // second tap within the 250 duration takes the collapse branch.
                    this.expanded = true;
                } else {
                    SlideStep.slide(this.alarmSlider.animate(), -this.buttonSize, 0.75f, 250).withEndAction(new ActionRunnable(this, 6)).start();
                    SlideStep.slide(this.notificationSlider.animate(), -(this.buttonSize * 2), 0.5f, 250).withEndAction(new ViewVisibilityTask(this, 11)).start();
                    SlideStep.slide(this.callSlider.animate(), -(this.buttonSize * 3), 0.25f, 250).withEndAction(new volume.controls.VisibilityTask(this, 7)).start();
                    this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                    this.expanded = false;
                }
            } else if (this.app.panelSide == 1) {
                if (!this.expanded) {
                    // End-side expansion uses AnimatorHelper.slideAndFade with negative offsets,
                    // the mirror of the start side's positive ones. Its floats run 0.25, 0.5 and
                    // 0.75, the reverse of the collapse values.
                    AnimatorHelper.slideAndFade(this.alarmSlider.animate(), -this.buttonSize, 0.25f, 250).withStartAction(new ViewUpdateTask(this, 5)).start();
                    AnimatorHelper.slideAndFade(this.notificationSlider.animate(), -(this.buttonSize * 2), 0.5f, 250).withStartAction(new VisibilityRunnable(this, 6)).start();
                    AnimatorHelper.slideAndFade(this.callSlider.animate(), -(this.buttonSize * 3), 0.75f, 250).withStartAction(new ui.volume2.VisibilityRunnable(this, 9)).start();
                    this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                    this.expanded = true;
                } else {
                    // End-side collapse slides back by positive steps, undoing the negative
                    // offsets used to expand.
                    SlideStep.slide(this.alarmSlider.animate(), this.buttonSize, 0.75f, 250).withEndAction(new app.volume2.VisibilityTask(this, 13)).start();
                    SlideStep.slide(this.notificationSlider.animate(), this.buttonSize * 2, 0.5f, 250).withEndAction(new app.volumepanel.VisibilityRunnable(this, 7)).start();
                    SlideStep.slide(this.callSlider.animate(), this.buttonSize * 3, 0.25f, 250).withEndAction(new app.volumepanel.ViewVisibilityRunnable(this, 8)).start();
                    this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                    this.expanded = false;
                }
            }
        }
      // Cancelling and then starting restarts the countdown from its full length, so each tap
      // begins the countdown again.
      CountDownTimer countDownTimer = this.timer;
      countDownTimer.cancel();
      countDownTimer.start();

    }

}
