/*
 * Builds a volume panel of four VolumeCard sliders (media, alarm, notification, call) plus a
 * ringer-mode button and an expand/collapse button, and drives their layout, state and animation.
 * The constructor creates every card and its LayoutParams, onShow adds them to the layout with
 * those same params objects, and onHide adds the RelativeLayout rules to them: sliders below the
 * ringer button, the expand button below the media slider, all aligned to the parent's start or
 * end by app.panelSide. onReset leaves only the media slider visible and loads all four stream
 * volumes, and onUpdate ties each slider to its stream both ways. The expanded flag is shared by
 * onClick, which slides the alarm, notification and call sliders out or back, and onStart, which
 * collapses them. Every click restarts the inherited timer.
 */
package volume.panel2;

import actions.AlarmEndAction;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.SetProvider;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;

import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.EndCallback;
import app.tasks.MediaRunnable;
import app.tasks.LottieRunnable;
import app.tasks.ViewRunnable;

import app.view2.VolumePanelBase;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import locale.VisibilityRunnable;

import app.volume5.TouchScaleListener;
import cardview.ImageCard;
import cardview.VolumeCard;

/**
 * 视图类，负责面板的界面显示和动画效果.
 */
public final class VolumePanelView extends VolumePanelBase implements View.OnClickListener {
  public static final int DEFAULT_STATE = 0;
  /** 媒体音量滑块组件.*/
  public VolumeCard mediaSlider;
  /** 闹钟音量滑块组件.*/
  public VolumeCard alarmSlider;
  /** 通知音量滑块组件.*/
  public VolumeCard notificationSlider;
  /** 通话音量滑块组件.*/
  public VolumeCard callSlider;
  /** 铃声模式按钮组件.*/
  public ImageCard ringerCard;
  /** 展开/收起按钮组件.*/
  public ImageCard expandCard;

  /**
   * 构造函数，初始化视图及组件.
   *
   * @param context        上下文对象
   * @param countDownTimer 倒计时器
   * @param application    应用对象
   */
  public VolumePanelView(final Context context, final CountDownTimer countDownTimer, final MyApplication application) {
    // Every size field read below (buttonSize, smallSpacing, padding, margin, iconSize,
    // innerPadding, topOffset) and audioManager are inherited and not assigned here, so they must
    // already hold values once the base constructor returns.
    super(context, countDownTimer, application);
    // 设置铃声卡片组件
    this.ringerCard = new ImageCard(context);
    // Id 505 is both the case onClick switches on for ringer clicks and the anchor of the BELOW
    // rules that onHide gives the four sliders.
    this.ringerCard.setId(505);
    this.ringerCard.setOnClickListener(this);
    this.ringerCard.setRadius(this.topOffset);
    this.ringerCard.setCardElevation(this.smallSpacing);
    this.ringerCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
    // The two button cards get square buttonSize × buttonSize params, while each slider gets
    // buttonSize wide by margin tall.
    this.fifthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
    this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
    this.ringerCard.setOnTouchListener(new TouchScaleListener(this.ringerCard, 1));
    // 设置媒体音量滑块
    this.mediaSlider = new VolumeCard(context, this.buttonSize, this.smallSpacing);
    // Id 100 is the anchor for the expand button's BELOW rule in onHide, so the expand button sits
    // under the media slider.
    this.mediaSlider.setId(100);
    this.mediaSlider.setRadius(this.iconSize);
    this.mediaSlider.offBitmap = this.loadIcon("volume_blue_off");
    this.mediaSlider.onBitmap = this.loadIcon("volume_blue");
    this.mediaSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
    this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
    this.firstParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
    // 设置闹钟音量滑块
    this.alarmSlider = new VolumeCard(context, this.buttonSize, this.smallSpacing);
    this.alarmSlider.setId(101);
    this.alarmSlider.setRadius(this.iconSize);
    this.alarmSlider.offBitmap = this.loadIcon("alarm_blue_off");
    this.alarmSlider.onBitmap = this.loadIcon("alarm_blue");
    this.alarmSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
    this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
    this.secondParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
    // 设置通知音量滑块
    this.notificationSlider = new VolumeCard(context, this.buttonSize, this.smallSpacing);
    this.notificationSlider.setId(102);
    this.notificationSlider.setRadius(this.iconSize);
    this.notificationSlider.offBitmap = this.loadIcon("not_blue_off");
    this.notificationSlider.onBitmap = this.loadIcon("not_blue");
    this.notificationSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
    this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
    this.thirdParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
    // 设置通话音量滑块
    this.callSlider = new VolumeCard(context, this.buttonSize, this.smallSpacing);
    this.callSlider.setId(103);
    this.callSlider.setRadius(this.iconSize);
    this.callSlider.offBitmap = this.loadIcon("call_blue_off");
    this.callSlider.onBitmap = this.loadIcon("call_blue");
    this.callSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
    this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
    this.fourthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
    // 设置展开/收起按钮
    this.expandCard = new ImageCard(context);
    // Id 555 is the case onClick handles as expand/collapse.
    this.expandCard.setId(555);
    this.expandCard.setOnClickListener(this);
    this.expandCard.setRadius(this.topOffset);
    this.expandCard.setCardElevation(this.smallSpacing);
    this.expandCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
    this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
    this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
    this.expandCard.setOnTouchListener(new TouchScaleListener(this.expandCard, 1));
    ImageView imgV;
    // Picks the starting ringer icon from the current mode, using the same bitmap names that
    // onClick sets, so the first click continues from what is shown. For example, a device in
    // vibrate mode starts with "vibrate_blue". A mode outside these three leaves the image unset.
    if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
      imgV = this.ringerCard.getImgV();
      imgV.setImageBitmap(this.loadIcon("not_blue"));
    } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
      imgV = this.ringerCard.getImgV();
      imgV.setImageBitmap(this.loadIcon("not_blue_off"));
    } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
      imgV = this.ringerCard.getImgV();
      imgV.setImageBitmap(this.loadIcon("vibrate_blue"));
    }
  }

  /**
   * 添加所有组件.
   */
  @Override
  public final void onShow() {
    // Later children draw on top in a ViewGroup, so where sliders overlap the media slider covers
    // alarm, alarm covers notification, notification covers call, and the expand button is drawn
    // above all.
    this.addView(this.ringerCard, this.fifthParams);
    this.addView(this.callSlider, this.fourthParams);
    this.addView(this.notificationSlider, this.thirdParams);
    this.addView(this.alarmSlider, this.secondParams);
    this.addView(this.mediaSlider, this.firstParams);
    this.addView(this.expandCard, this.sixthParams);
  }

  /**
   * 设置各组件的布局规则.
   */
  @Override
  public final void onHide() {
    // All four sliders hang below the same ringer button, so they share one row and overlap until
    // onClick translates them sideways.
    this.firstParams.addRule(RelativeLayout.BELOW, 505);
    this.secondParams.addRule(RelativeLayout.BELOW, 505);
    this.thirdParams.addRule(RelativeLayout.BELOW, 505);
    this.fourthParams.addRule(RelativeLayout.BELOW, 505);
    this.sixthParams.addRule(RelativeLayout.BELOW, 100);
    // Any other panelSide adds no
    // alignment, and the views stay at RelativeLayout's default position.
    switch (this.app.panelSide) {
    // Side 0 aligns everything to the parent's start, and onClick then expands with positive
    // offsets. Side 1 aligns to the end and expands with negative offsets.
    case 0:
      this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
      this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
      this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
      this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
      this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
      this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
      break;
    case 1:
      this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
      this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
      this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
      this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
      this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
      this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
      break;
    default:
      break;
    }
  }

  /**
   * 收起滑块的动画.
   */
  @Override
  public final void onStart() {
    ViewPropertyAnimator viewPropertyAnimator;
    switch (this.app.panelSide) {
    case 0:
      // Collapsing runs only when expanded. Each slider moves back by the negative of its expand
      // offset, so it returns to where it started. With buttonSize 48 and smallSpacing 4, alarm,
      // notification and call move by -52, -104 and -156. Their alpha and scale targets
      // (0.75/0.97, 0.5/0.95, 0.25/0.93) are the values onReset sets.
      if (this.expanded) {
        SetProvider.animateTranslationBy(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f)
            .setDuration(100L).withEndAction(new callbacks.CallEndAction2(this, 2)).start();
        SetProvider.animateTranslationBy(this.notificationSlider.animate(), -this.smallSpacing * 2 - this.buttonSize * 2, 0.5f, 0.95f, 0.95f)
            .setDuration(100L).withEndAction(new tasks.PanelStepAction(this, 6)).start();
        SetProvider.animateTranslationBy(this.callSlider.animate(), -this.smallSpacing * 3 - this.buttonSize * 3, 0.25f, 0.93f, 0.93f)
            .setDuration(100L).withEndAction(new AnimEndCallback(this, 4)).start();
        viewPropertyAnimator = this.expandCard.getImgV().animate();
        AnimStringUtils.rotateYAndStart(viewPropertyAnimator, 180.0f, 100L);
      }
      break;
    case 1:
      // Mirror of side 0 with positive offsets, undoing the negative offsets that onClick applies
      // for side 1.
      if (this.expanded) {
        SetProvider.animateTranslationBy(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f)
            .setDuration(100L).withEndAction(new EndCallback(this, 4)).start();
        SetProvider.animateTranslationBy(this.notificationSlider.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 0.5f, 0.95f, 0.95f)
            .setDuration(100L).withEndAction(new runners.ActionRunnable(this, 5)).start();
        SetProvider.animateTranslationBy(this.callSlider.animate(), this.smallSpacing * 3 + this.buttonSize * 3, 0.25f, 0.93f, 0.93f)
            .setDuration(100L).withEndAction(new PanelStepRunnable(this, 6)).start();
        viewPropertyAnimator = this.expandCard.getImgV().animate();
        AnimStringUtils.rotateYAndStart(viewPropertyAnimator, -180.0f, 100L);
      }
      break;
    default:
      break;
    }
    // This runs whether or not a collapse was animated, so the icon and the flag always end in the
    // collapsed state even if the panel was never expanded.
    updateExpandIcon();
    this.expanded = false;
  }

  /**
   * 更新媒体音量滑块.
   */
  @Override
  public final void onStop() {
    // Only the media slider is refreshed here, from STREAM_MUSIC. The other three sliders get
    // their values in onReset.
    this.mediaSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
  }

  /**
   * 重置组件状态.
   */
  @Override
  public final void onReset() {
    // The three sliders that expand are hidden with the same alpha and scale that the collapse
    // animations end at. This lets the first expand animate from those values to full size.
    this.ringerCard.setVisibility(VISIBLE);
    this.callSlider.setVisibility(GONE);
    this.callSlider.setAlpha(0.25f);
    this.callSlider.setScaleX(0.93f);
    this.callSlider.setScaleY(0.93f);
    this.notificationSlider.setVisibility(GONE);
    this.notificationSlider.setAlpha(0.5f);
    this.notificationSlider.setScaleX(0.95f);
    this.notificationSlider.setScaleY(0.95f);
    this.alarmSlider.setVisibility(GONE);
    this.alarmSlider.setAlpha(0.75f);
    this.alarmSlider.setScaleX(0.97f);
    this.alarmSlider.setScaleY(0.97f);
    this.mediaSlider.setVisibility(VISIBLE);
    this.expandCard.setVisibility(VISIBLE);
    this.updateExpandIcon();
    // Each slider is loaded from the current index of its own stream, so the panel shows the live
    // volumes each time it is reset.
    this.mediaSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    this.alarmSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
    this.notificationSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    this.callSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
  }

  /**
   * 创建音量监控并设置滑块.
   */
  @Override
  public final void onUpdate() {
    // Each stream gets its own VolumeMonitor, stored in the inherited firstSlider to fourthSlider
    // fields, and is wired to the slider that shows that stream.
    this.firstSlider = new app.volume14.VolumeMonitor(this.getContext());
    this.setupSeekBar(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.mediaSlider);
    this.secondSlider = new app.volume14.VolumeMonitor(this.getContext());
    this.setupSeekBar(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmSlider);
    this.thirdSlider = new app.volume14.VolumeMonitor(this.getContext());
    this.setupSeekBar(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationSlider);
    this.fourthSlider = new app.volume14.VolumeMonitor(this.getContext());
    this.setupSeekBar(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callSlider);
  }

  /**
   * 对滑块进行一些额外的设置.
   *
   * @param type 音量类型
   * @param audioManager 音频管理器
   * @param volumeMonitor 音量监控
   * @param welroFen 音量卡片
   */
  public final void setupSeekBar(final int type, final AudioManager audioManager, final app.volume14.VolumeMonitor volumeMonitor,
                            final VolumeCard welroFen) {
    // The max comes from the stream, so seekbar positions are in the stream's own index units. A
    // stream with max 15 gives positions 0 to 15, and the current index is applied after the max
    // so it falls inside that range.
    welroFen.getAndroidSeekbar().setMax(audioManager.getStreamMaxVolume(type));
    welroFen.getAndroidSeekbar().setPos(audioManager.getStreamVolume(type));
    // Seekbar drags go through VolumeProgressListener. Outside volume changes reach the card
    // through the monitor observer on the next line.
    welroFen.getAndroidSeekbar().setOnProgressChangeListener(new VolumeProgressListener(this, type, welroFen));
    volumeMonitor.registerObserver(type, new SeekbarSyncRunnable(welroFen, audioManager, type, 0));
  }

  /**
   * 更新展开/收起按钮图标.
   */
  public final void updateExpandIcon() {
    // Side 0 shows "right_blue" and side 1 shows "left_blue". Any other side leaves whatever icon
    // was last set.
    switch (this.app.panelSide) {
    case 0:
      this.expandCard.getImgV().setImageBitmap(this.loadIcon("right_blue"));
      break;
    case 1:
      this.expandCard.getImgV().setImageBitmap(this.loadIcon("left_blue"));
      break;
    default:
      break;
    }
  }

  /**
   * 处理点击事件.
   *
   * @param viewObj 视图对象
   */
  @Override
  public final void onClick(final View viewObj) {
    switch (viewObj.getId()) {
    case 505:
      // Each click moves the ringer one step around the cycle NORMAL → SILENT → VIBRATE → NORMAL.
      // The mode is read again before each comparison, but only one branch runs because they are
      // chained with else.
      if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
        this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_blue_off"));
      } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
        this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        this.ringerCard.getImgV().setImageBitmap(this.loadIcon("vibrate_blue"));
        // On entering vibrate the notification slider is shown at 0, and on returning to normal it
        // is set to 1. Entering silent leaves the slider as it was.
        this.notificationSlider.setVolume(0);
      } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
        this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_blue"));
        this.notificationSlider.setVolume(1);
      }
      break;
    case 555:
      switch (this.app.panelSide) {
      case 0:
        // Expanding spreads the three hidden sliders beside the media slider at one, two and three
        // steps of smallSpacing + buttonSize. Their start actions run when each 250 ms slide
        // begins, before the views move.
        if (!this.expanded) {
          Helpers.animateByOffset(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 1.0f, 1.0f, 1.0f).setDuration(250L)
              .withStartAction(new ViewRunnable(this, 2)).start();
          Helpers.animateByOffset(this.notificationSlider.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 1.0f, 1.0f, 1.0f)
              .setDuration(250L).withStartAction(new VisibilityRunnable(this, 2)).start();
          Helpers.animateByOffset(this.callSlider.animate(), this.smallSpacing * 3 + this.buttonSize * 3, 1.0f, 1.0f, 1.0f).setDuration(250L)
              .withStartAction(new LottieRunnable(this, 4)).start();
          // The expand rotation is absolute and the collapse rotation is relative. Starting from
          // 0, expand turns the icon to 180, collapse to 360, the next expand back to 180, then
          // 360 again, so the icon alternates between a flipped and an unflipped look.
          this.expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
          // The flag flips as soon as the animations start, so a second click within the 250 ms
          // takes the collapse branch straight away, from wherever the sliders currently are.
          this.expanded = true;
        } else {
          // Collapsing reverses the expand offsets and fades and shrinks each slider to the
          // onReset values. The end actions run only after each slide back completes.
          SetProvider.animateTranslationBy(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f)
              .setDuration(250L).withEndAction(new tasks.SliderVisibilityAction(this, 3)).start();
          SetProvider.animateTranslationBy(this.notificationSlider.animate(), -this.smallSpacing * 2 - this.buttonSize * 2, 0.5f, 0.95f, 0.95f)
              .setDuration(250L).withEndAction(new AlarmEndAction(this, 3)).start();
          SetProvider.animateTranslationBy(this.callSlider.animate(), -this.smallSpacing * 3 - this.buttonSize * 3, 0.25f, 0.93f, 0.93f)
              .setDuration(250L).withEndAction(new ViewVisibilityTask(this, 2)).start();
          this.expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
          this.expanded = false;
        }
        break;
      case 1:
        // Mirror of side 0: sliders expand toward the start with negative offsets, since side 1
        // aligns them to the parent's end.
        if (!this.expanded) {
          Helpers.animateByOffset(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.25f, 1.0f, 1.0f).setDuration(250L)
              .withStartAction(new ViewVisibilityTask2(this, 2)).start();
          Helpers.animateByOffset(this.notificationSlider.animate(), -this.smallSpacing * 2 - this.buttonSize * 2, 0.5f, 1.0f, 1.0f)
              .setDuration(250L).withStartAction(new ViewVisibilityInverseTask(this, 2)).start();
          Helpers.animateByOffset(this.callSlider.animate(), -this.smallSpacing * 3 - this.buttonSize * 3, 0.75f, 1.0f, 1.0f)
              .setDuration(250L).withStartAction(new LayoutVisibilityTask(this, 2)).start();
          this.expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
          this.expanded = true;
        } else {
          // Positive offsets undo side 1's negative expand offsets, using the same alpha and scale
          // targets as side 0.
          SetProvider.animateTranslationBy(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f)
              .setDuration(250L).withEndAction(new MediaRunnable(this, 5)).start();
          SetProvider.animateTranslationBy(this.notificationSlider.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 0.5f, 0.95f, 0.95f)
              .setDuration(250L).withEndAction(new AnimationEndListener(this, 3)).start();
          SetProvider.animateTranslationBy(this.callSlider.animate(), this.smallSpacing * 3 + this.buttonSize * 3, 0.25f, 0.93f, 0.93f)
              .setDuration(250L).withEndAction(new LayoutVisibilityInverseTask(this, 2)).start();
          this.expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
          this.expanded = false;
        }
        break;
      default:
        break;
      }
      break;
    default:
      break;
    }
    // Every click restarts the inherited countdown from its full length, including clicks on ids
    // other than 505 and 555. cancel comes before start so that a running countdown is dropped
    // rather than left going.
    this.timer.cancel();
    this.timer.start();
  }
}
