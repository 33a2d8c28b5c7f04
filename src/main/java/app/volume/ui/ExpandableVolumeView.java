/*
 * Builds a floating volume panel made of a ringer-mode button, four stream sliders and an expand
 * button, and animates three of the sliders in and out. The constructor creates the views and
 * their layout params, onShow attaches them, onHide adds positioning rules that depend on
 * app.panelSide, onUpdate binds each slider to its audio stream, and onReset returns the hidden
 * sliders to their collapsed look. The expanded flag is shared by onClick and onStart: clicks
 * toggle it while animating, and onStart runs the collapse animation for sides 0 and 1 when it is
 * set, then clears it. Every click ends by restarting the inherited countdown timer.
 */
package app.volume.ui;

import actions.ViewPropertyAnimatorEndAction;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityTask;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;
import animation.VisibilityRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelVisibilityAction;

import app.theme.views.SeekbarThemeView;
import app.theme.views.ThemedImageCard;
import app.ui.volume2.StreamVolumeSync;
import app.volume.panel2.ScaleTouchListener;
import app.volume14.VolumeMonitor;

import callbacks.AlarmEndRunnable;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import app.volume2.VisibilityUpdateTask;
import app.volume2.DelayedViewTask;

import app.tasks.ActionRunnable;
import app.tasks.CollapseEndAction;
import app.tasks.MediaRunnable;
import app.tasks.ViewRunnable;

/**
 * The constructor takes a timer and application object instead of the standard view constructor
 * signature, which is why the lint check for view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class ExpandableVolumeView extends app.view2.VolumePanelBase implements View.OnClickListener {
   /**
    * Cycles the ringer mode on click; its id 505 identifies it in onClick and is also the anchor
    * that onHide places the sliders below.
    */
   public ThemedImageCard ringerButton;
   /**
    * Despite its name, onUpdate binds this slider to STREAM_MUSIC, and its id 100 is the anchor
    * that onHide places the expand button below.
    */
   public SeekbarThemeView ringVolumeBar;
   /**
    * The alarm, notification and call sliders (ids 101 to 103) are GONE after onReset, and the
    * expand animations move each one a single slot further than the one before it.
    */
   public SeekbarThemeView alarmVolumeBar;
   public SeekbarThemeView notificationVolumeBar;
   public SeekbarThemeView callVolumeBar;
   /**
    * Toggles the expanded state on click through its id 555, and its image is rotated about the Y
    * axis with each toggle.
    */
   public ThemedImageCard expandButton;
   public static final int DEFAULT_MODE = 0;

   /**
    * Only creates and configures views and layout params; none of them is attached until onShow
    * runs.
    */
   public ExpandableVolumeView(Context context, CountDownTimer timer, MyApplication app) {
      super(context, timer, app);

      this.ringerButton = new ThemedImageCard(context);
      // onHide and onClick look these ids up directly, so changing one here means changing it
      // there too.
      this.ringerButton.setId(505);
      this.ringerButton.setOnClickListener(this);
      // Both buttons use sliderOffset as the corner radius and smallSpacing as the elevation, with
      // smallSpacing also used for every margin.
      this.ringerButton.setRadius((float) this.sliderOffset);
      this.ringerButton.setCardBackgroundColor(-1);
      this.ringerButton.setCardElevation((float) this.smallSpacing);
      this.ringerButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
      // The two buttons get square params of buttonSize on each side.
      this.fifthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
      this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
      this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
      this.ringerButton.setOnTouchListener(new ScaleTouchListener(this.ringerButton, 4));
      this.ringVolumeBar = new SeekbarThemeView(context);
      this.ringVolumeBar.setId(100);
      // Slider params are buttonSize wide and margin tall, so the sliders have the same width as
      // the buttons above and below them.
      this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
      this.firstParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
      this.alarmVolumeBar = new SeekbarThemeView(context);
      this.alarmVolumeBar.setId(101);
      this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
      this.secondParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
      this.notificationVolumeBar = new SeekbarThemeView(context);
      this.notificationVolumeBar.setId(102);
      this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
      this.thirdParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
      this.callVolumeBar = new SeekbarThemeView(context);
      this.callVolumeBar.setId(103);
      this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
      this.fourthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
      this.expandButton = new ThemedImageCard(context);
      this.expandButton.setId(555);
      this.expandButton.setOnClickListener(this);
      this.expandButton.setRadius((float) this.sliderOffset);
      this.expandButton.setCardBackgroundColor(-1);
      this.expandButton.setCardElevation((float) this.smallSpacing);
      this.expandButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
      this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
      this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
      this.expandButton.setOnTouchListener(new ScaleTouchListener(this.expandButton, 4));
      // Picks the ringer icon from the current mode; any other mode value leaves the image unset
      // until the ringer button is clicked.
      if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
         this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_white"));
      } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
         this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_white_off"));
      } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
         this.ringerButton.getImgV().setImageBitmap(this.loadIcon("vibrate_white"));
      }
   }

   @Override
   public final void onShow() {
      // Attach order matters because the sliders overlap: at equal elevation, later children draw
      // over earlier ones. The music slider is therefore drawn above the three stacked hidden
      // sliders, and the expand button is added last.
      this.addView(this.ringerButton, this.fifthParams);
      this.addView(this.callVolumeBar, this.fourthParams);
      this.addView(this.notificationVolumeBar, this.thirdParams);
      this.addView(this.alarmVolumeBar, this.secondParams);
      this.addView(this.ringVolumeBar, this.firstParams);
      this.addView(this.expandButton, this.sixthParams);
   }

   @Override
   public final void onHide() {
      // All four sliders go under the ringer button (id 505), so
      // they overlap. The expand button goes under ringVolumeBar (id 100).
      this.firstParams.addRule(RelativeLayout.BELOW, 505);
      this.secondParams.addRule(RelativeLayout.BELOW, 505);
      this.thirdParams.addRule(RelativeLayout.BELOW, 505);
      this.fourthParams.addRule(RelativeLayout.BELOW, 505);
      this.sixthParams.addRule(RelativeLayout.BELOW, 100);
      // side 0 aligns the panel to the parent's start, side 1 to its end
      int i = this.app.panelSide;
      // Any side other than 0 or 1 returns here with the BELOW rules already added but no
      // horizontal alignment.
      if (i != 0) {
         if (i != 1) {
            return;
         }

         this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
         this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
         this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
         this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
         this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
         this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
      } else {
         this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
         this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
         this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
         this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
         this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
         this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
      }

   }

   @Override
   public final void onStart() {
      // Collapses a panel that was left expanded. Side 1 slides the sliders by positive offsets
      // and side 0 by negative ones, one slot per position: with buttonSize 48 and smallSpacing 4,
      // the alarm, notification and call sliders move 52, 104 and 156.
      int i = this.app.panelSide;
      if (i != 0) {
         if (i == 1 && this.expanded) {
            // These use 100 ms instead of the 250 ms used by clicks, and each end-action task runs
            // only after its slide finishes.
            Helpers.animateByOffset(this.alarmVolumeBar.animate(), (float)(this.smallSpacing + this.buttonSize), 0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new ViewVisibilityInverseTask(this, 28)).start();
            Helpers.animateByOffset(this.notificationVolumeBar.animate(), (float)(this.buttonSize * 2 + this.smallSpacing * 2), 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new LayoutVisibilityTask(this, 26)).start();
            Helpers.animateByOffset(this.callVolumeBar.animate(), (float)(this.buttonSize * 3 + this.smallSpacing * 3), 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new MediaRunnable(this, 29)).start();
            AnimStringUtils.rotateYAndStart(this.expandButton.getImgV().animate(), -180.0F, 100L);
         }
      } else if (this.expanded) {
         Helpers.animateByOffset(this.alarmVolumeBar.animate(), (float)(-this.smallSpacing - this.buttonSize), 0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new VisibilityRunnable(this, 26)).start();
         Helpers.animateByOffset(this.notificationVolumeBar.animate(), (float)(-this.smallSpacing * 2 - this.buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new ViewVisibilityTask(this, 27)).start();
         Helpers.animateByOffset(this.callVolumeBar.animate(), (float)(-this.smallSpacing * 3 - this.buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new ViewVisibilityTask2(this, 27)).start();
         AnimStringUtils.rotateYAndStart(this.expandButton.getImgV().animate(), 180.0F, 100L);
      }

      // The icon is reset and expanded is cleared even when no animation ran, for example when
      // panelSide is neither 0 nor 1 or the panel was already collapsed.
      this.updateExpandIcon();
      this.expanded = false;
   }

   /**
    * Refreshes only the music slider's icon, while onReset refreshes all four.
    */
   @Override
   public final void onStop() {
      // The icon switches between the off and on bitmaps depending on
      // its current volume.
      this.ringVolumeBar.updateIcon(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), (Bitmap)this.loadIcon("volume_white_off"), (Bitmap)this.loadIcon("volume_white"));
   }

   @Override
   public final void onReset() {
      // The hidden sliders get the same alpha and scale the collapse
      // animations end at (0.75/0.97, 0.5/0.95, 0.25/0.93). A later expand then starts from a
      // matching state.
      this.ringerButton.setVisibility(View.VISIBLE);
      this.callVolumeBar.setVisibility(View.GONE);
      this.callVolumeBar.setAlpha(0.25F);
      this.callVolumeBar.setScaleX(0.93F);
      this.callVolumeBar.setScaleY(0.93F);
      this.notificationVolumeBar.setVisibility(View.GONE);
      this.notificationVolumeBar.setAlpha(0.5F);
      this.notificationVolumeBar.setScaleX(0.95F);
      this.notificationVolumeBar.setScaleY(0.95F);
      this.alarmVolumeBar.setVisibility(View.GONE);
      this.alarmVolumeBar.setAlpha(0.75F);
      this.alarmVolumeBar.setScaleX(0.97F);
      this.alarmVolumeBar.setScaleY(0.97F);
      // Only the music slider and the two buttons stay visible; the other three are GONE, so they
      // take no layout space until they are shown again.
      this.ringVolumeBar.setVisibility(View.VISIBLE);
      this.expandButton.setVisibility(View.VISIBLE);
      // Resets the expand icon for the current side and updates each slider's icon from its
      // stream's current volume.
      this.updateExpandIcon();
      this.ringVolumeBar.updateIcon(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), (Bitmap)this.loadIcon("volume_white_off"), (Bitmap)this.loadIcon("volume_white"));
      this.alarmVolumeBar.updateIcon(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM), (Bitmap)this.loadIcon("alarm_white_off"), (Bitmap)this.loadIcon("alarm_white"));
      this.notificationVolumeBar.updateIcon(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), (Bitmap)this.loadIcon("not_white_off"), (Bitmap)this.loadIcon("not_white"));
      this.callVolumeBar.updateIcon(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), (Bitmap)this.loadIcon("call_white_off"), (Bitmap)this.loadIcon("call_white"));
   }

   @Override
   public final void onUpdate() {
      // Each call creates a new VolumeMonitor for each stream and stores it in the inherited
      // slider fields, replacing the previous instance.
      this.firstSlider = new VolumeMonitor(this.getContext());
      this.setupSeekbar(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.ringVolumeBar);
      this.secondSlider = new VolumeMonitor(this.getContext());
      this.setupSeekbar(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmVolumeBar);
      this.thirdSlider = new VolumeMonitor(this.getContext());
      this.setupSeekbar(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationVolumeBar);
      this.fourthSlider = new VolumeMonitor(this.getContext());
      this.setupSeekbar(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callVolumeBar);
   }

   /**
    * Sets the seekbar range to the stream's maximum and its position to the current volume before
    * attaching the VolumeChangeListener, so that listener cannot receive the initial setPos. It
    * then registers a StreamVolumeSync for the same stream on the given monitor.
    */
   public final void setupSeekbar(int streamType, AudioManager am, VolumeMonitor slider, SeekbarThemeView seekbarView) {
      seekbarView.getSeekbarTheme().setMax(am.getStreamMaxVolume(streamType));
      seekbarView.getSeekbarTheme().setPos(am.getStreamVolume(streamType));
      seekbarView.getSeekbarTheme().setOnProgressChangeListener(new VolumeChangeListener(this, streamType, seekbarView));
      slider.registerObserver(streamType, new StreamVolumeSync(seekbarView, am, streamType, 2));
   }

   /**
    * Side 0 shows the right bitmap and side 1 the left one; any other side keeps the image that is
    * already set.
    */
   public final void updateExpandIcon() {
      int i = this.app.panelSide;
      if (i != 0) {
         if (i == 1) {
            this.expandButton.getImgV().setImageBitmap(this.loadIcon("left_white"));
         }
      } else {
         this.expandButton.getImgV().setImageBitmap(this.loadIcon("right_white"));
      }

   }

   @Override
   public final void onClick(View v) {
      // Routes by view id: 505 is the ringer button, 555 is the expand button, and any other id
      // only restarts the timer.
      int id = v.getId();
      if (id != 505) {
         if (id == 555) {
            int side = this.app.panelSide;
            if (side == 0) {
               // On side 0, expanding uses positive offsets of one, two and three slots for the
               // alarm, notification and call sliders, ending at alpha and scale 1; each start
               // action runs before its slide begins.
               if (!this.expanded) {
                  ViewAnimUtils.showTransformMap(this.alarmVolumeBar.animate(), (float)(this.smallSpacing + this.buttonSize), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new DelayedViewTask(this, 2)).start();
                  ViewAnimUtils.showTransformMap(this.notificationVolumeBar.animate(), (float)(this.buttonSize * 2 + this.smallSpacing * 2), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new PanelVisibilityAction(this, 29)).start();
                  ViewAnimUtils.showTransformMap(this.callVolumeBar.animate(), (float)(this.buttonSize * 3 + this.smallSpacing * 3), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewStateRunnable(this, 0)).start();
                  // Expanding sets rotationY to 180 as an absolute angle, while collapsing adds
                  // 180 to the current angle.
                  this.expandButton.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                  this.expanded = true;
               } else {
                  // Collapsing uses the same offsets with the opposite sign and ends at the alpha
                  // and scale pairs that onReset sets.
                  Helpers.animateByOffset(this.alarmVolumeBar.animate(), (float)(-this.smallSpacing - this.buttonSize), 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new VisibilityUpdateTask(this, 2)).start();
                  Helpers.animateByOffset(this.notificationVolumeBar.animate(), (float)(-this.smallSpacing * 2 - this.buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new ViewVisibilityRunnable(this, 0)).start();
                  Helpers.animateByOffset(this.callVolumeBar.animate(), (float)(-this.smallSpacing * 3 - this.buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new ViewPropertyAnimatorEndAction(this, 21)).start();
                  this.expandButton.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                  this.expanded = false;
               }
            } else if (side == 1) {
               // Side 1 mirrors side 0: negative offsets expand and positive offsets collapse.
               if (!this.expanded) {
                  Helpers.animateByOffset(this.alarmVolumeBar.animate(), (float)(-this.smallSpacing - this.buttonSize), 0.25F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ActionRunnable(this, 29)).start();
                  Helpers.animateByOffset(this.notificationVolumeBar.animate(), (float)(-this.smallSpacing * 2 - this.buttonSize * 2), 0.5F, 1.0F, 1.0F).setDuration(250L).withStartAction(new AlarmEndRunnable(this, 28)).start();
                  Helpers.animateByOffset(this.callVolumeBar.animate(), (float)(-this.smallSpacing * 3 - this.buttonSize * 3), 0.75F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewStateRunnable(this, 0)).start();
                  this.expandButton.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                  this.expanded = true;
               } else {
                  Helpers.animateByOffset(this.alarmVolumeBar.animate(), (float)(this.smallSpacing + this.buttonSize), 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new VisibilityRunnable(this, 26)).start();
                  Helpers.animateByOffset(this.notificationVolumeBar.animate(), (float)(this.buttonSize * 2 + this.smallSpacing * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new ViewRunnable(this, 29)).start();
                  Helpers.animateByOffset(this.callVolumeBar.animate(), (float)(this.buttonSize * 3 + this.smallSpacing * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new locale.VisibilityRunnable(this, 27)).start();
                  this.expandButton.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                  this.expanded = false;
               }
            }
         }
      } else {
         // Each click advances the ringer mode one step (normal to silent, silent to vibrate,
         // vibrate to normal) and changes the button image to match. Only one branch runs, because
         // the mode is read again only when the earlier tests fail.
         if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_white_off"));
         } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            this.ringerButton.getImgV().setImageBitmap(this.loadIcon("vibrate_white"));
            // Entering vibrate shows the notification slider at 0 with its off icon.
            this.notificationVolumeBar.getSeekbarTheme().setPos(0);
            this.notificationVolumeBar.getSeekbarTheme().setIcon(this.loadIcon("not_white_off"));
         } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_white"));
            // Returning to normal puts the notification slider at position 1 with its on icon.
            this.notificationVolumeBar.getSeekbarTheme().setPos(1);
            this.notificationVolumeBar.getSeekbarTheme().setIcon(this.loadIcon("not_white"));
         }
      }

      // Cancelling before starting makes every click restart the countdown from its full length
      // instead of letting it continue from where it was.
      this.timer.cancel();
      this.timer.start();
   }
}
