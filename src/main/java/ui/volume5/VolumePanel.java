/*
 * Builds a volume panel with a center ringer button, a row of four sliders below it (volume,
 * alarm, notification, call) and a left button under the volume slider. The constructor styles
 * each view and gives it an id, then builds RelativeLayout rules on those ids and adds the views.
 * Each slider's listener scales it while pressed and swaps its icon between the on and off
 * variants at position zero. Clicks on the center button step menuState through three icons.
 * Clicks on the left button toggle expanded, sliding three sliders left with fading and shrinking
 * or bringing them back. Sizes such as margin, iconSize, padding and the state fields come from
 * ScaledLayout.
 */
package ui.volume5;

import animation.AnimUtils;

import app.tasks.ActionRunnable;
import app.tasks.ViewRunnable;
import app.tasks.VisibilityRunnable;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import app.volume.panel2.ScaleTouchListener;

import callbacks.AlarmEndRunnable;

import ui.card2.ImageCard;
import ui.card2.ZalreRia;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {
  /**
   * The menuState value the center-button cycle returns to; a click from it shows vibrate_white
   * and moves the state to 1.
   */
  public static final int DEFAULT_STATE = 0;

  public ImageCard centerButton;

  public ZalreRia alarmSeekbar;

  public ZalreRia callSeekbar;

  public ImageCard leftButton;

  public ZalreRia notificationSeekbar;

  public ZalreRia volumeSeekbar;

  public VolumePanel(Context ctx) {
    super(ctx);

    this.centerButton = new ImageCard(ctx);
    this.volumeSeekbar = new ZalreRia(ctx);
    this.alarmSeekbar = new ZalreRia(ctx);
    this.notificationSeekbar = new ZalreRia(ctx);
    this.callSeekbar = new ZalreRia(ctx);
    this.leftButton = new ImageCard(ctx);

    // The id 1313 is both the BELOW anchor for every slider and the case label in onClick, so
    // changing it means updating both places.
    this.centerButton.setId(1313);
    this.centerButton.setOnClickListener(this);
    this.centerButton.setRadius(this.sliderOffset);
    this.centerButton.setCardBackgroundColor(Color.parseColor("#3E1404"));
    this.centerButton.setCardElevation(10.0f);
    this.centerButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
    this.centerButton.getImgV().setImageBitmap(loadIcon("not_white"));
    // callParams lays out the center button as an iconSize square; muteParams below does the same
    // for the left button.
    this.callParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
    this.callParams.setMargins(this.margin, this.margin, this.margin, this.margin);
    this.centerButton.setOnTouchListener(new ScaleTouchListener(this.centerButton, 3));
    // The id 111 is used three times: as the END_OF anchor for alarm, as the BELOW anchor for the
    // left button, and as the listener's case label. The same pattern holds for 222, 333 and 444.
    this.volumeSeekbar.setId(111);
    this.volumeSeekbar.setRadius(this.smallMargin);
    this.volumeSeekbar.getSeekbarTheme().setMax(100);
    this.volumeSeekbar.getSeekbarTheme().setPos(70);
    this.volumeSeekbar.getSeekbarTheme().setColor(Color.parseColor("#BB6B24"));
    this.volumeSeekbar.getSeekbarTheme().setIcon(loadIcon("volume_white"));
    // Each slider is iconSize wide and buttonSpacing tall, with equal margins on all sides.
    this.volumeParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
    this.volumeParams.setMargins(this.margin, this.margin, this.margin, this.margin);
    bindIconListener(this.volumeSeekbar);
    this.alarmSeekbar.setId(222);
    this.alarmSeekbar.setRadius(this.smallMargin);
    this.alarmSeekbar.getSeekbarTheme().setMax(100);
    this.alarmSeekbar.getSeekbarTheme().setPos(50);
    this.alarmSeekbar.getSeekbarTheme().setColor(Color.parseColor("#964315"));
    this.alarmSeekbar.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
    this.alarmParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
    this.alarmParams.setMargins(this.margin, this.margin, this.margin, this.margin);
    bindIconListener(this.alarmSeekbar);
    this.notificationSeekbar.setId(333);
    this.notificationSeekbar.setRadius(this.smallMargin);
    this.notificationSeekbar.getSeekbarTheme().setMax(100);
    this.notificationSeekbar.getSeekbarTheme().setPos(60);
    this.notificationSeekbar.getSeekbarTheme().setColor(Color.parseColor("#6A2B05"));
    this.notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_white"));
    this.notificationParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
    this.notificationParams.setMargins(this.margin, this.margin, this.margin, this.margin);
    bindIconListener(this.notificationSeekbar);
    this.callSeekbar.setId(444);
    this.callSeekbar.setRadius(this.smallMargin);
    this.callSeekbar.getSeekbarTheme().setMax(100);
    this.callSeekbar.getSeekbarTheme().setPos(80);
    this.callSeekbar.getSeekbarTheme().setColor(Color.parseColor("#3E1404"));
    this.callSeekbar.getSeekbarTheme().setIcon(loadIcon("call_white"));
    // ringerParams places the call slider at the end of the chain.
    this.ringerParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
    this.ringerParams.setMargins(this.margin, this.margin, this.margin, this.margin);
    bindIconListener(this.callSeekbar);
    this.leftButton.setId(1414);
    this.leftButton.setOnClickListener(this);
    this.leftButton.setRadius(this.sliderOffset);
    this.leftButton.setCardBackgroundColor(Color.parseColor("#3E1404"));
    this.leftButton.setCardElevation(10.0f);
    this.leftButton.getImgV().setImageBitmap(loadIcon("left_white"));
    this.leftButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
    this.muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
    this.muteParams.setMargins(this.margin, this.margin, this.margin, this.margin);
    this.leftButton.setOnTouchListener(new ScaleTouchListener(this.leftButton, 3));
    // Every slider sits under the center button, chained
    // volume, alarm, notification, call. The left button sits under the volume card.
    this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
    this.alarmParams.addRule(RelativeLayout.END_OF, 111);
    this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
    this.notificationParams.addRule(RelativeLayout.END_OF, 222);
    this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
    this.ringerParams.addRule(RelativeLayout.END_OF, 333);
    this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
    this.muteParams.addRule(RelativeLayout.BELOW, 111);
    // RelativeLayout resolves BELOW and END_OF by id, so the call slider can be added before its
    // anchors. With equal elevation, later children draw on top, so the call, notification and
    // alarm cards slide beneath the volume card.
    addView(this.centerButton, this.callParams);
    addView(this.callSeekbar, this.ringerParams);
    addView(this.notificationSeekbar, this.notificationParams);
    addView(this.alarmSeekbar, this.alarmParams);
    addView(this.volumeSeekbar, this.volumeParams);
    addView(this.leftButton, this.muteParams);
  }

  /**
   * Attaches an icon-swapping listener to one slider. The listener does not use the progress
   * argument. It chooses the slider's field by its id and reads that field's stored pos, then
   * reloads an icon through loadIcon on every change. For example, moving slider 222 to 0 shows
   * alarm_white_off, and moving it to 1 shows alarm_white again. A slider whose id is not one of
   * the four is ignored.
   */
  public final void bindIconListener(final ZalreRia seekbar) {
    seekbar.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
      @Override
      public final void onRelease() {
        seekbar.animate().scaleX(1.0f).scaleY(1.0f);
      }

      @Override
      public final void onPress() {
        seekbar.animate().scaleX(1.1f).scaleY(1.1f);
      }

      @Override
      public final void onProgressChanged(int progress) {
        // Switch to the "off" icon when the slider reaches zero
        switch (seekbar.getId()) {
          case 111:
            if (VolumePanel.this.volumeSeekbar.getSeekbarTheme().getPos() == 0) {
              VolumePanel.this.volumeSeekbar.getSeekbarTheme().setIcon(VolumePanel.this.loadIcon("volume_white_off"));
              return;
            } else {
              VolumePanel.this.volumeSeekbar.getSeekbarTheme().setIcon(VolumePanel.this.loadIcon("volume_white"));
              return;
            }
          case 222:
            if (VolumePanel.this.alarmSeekbar.getSeekbarTheme().getPos() == 0) {
              VolumePanel.this.alarmSeekbar.getSeekbarTheme().setIcon(VolumePanel.this.loadIcon("alarm_white_off"));
              return;
            } else {
              VolumePanel.this.alarmSeekbar.getSeekbarTheme().setIcon(VolumePanel.this.loadIcon("alarm_white"));
              return;
            }
          case 333:
            if (VolumePanel.this.notificationSeekbar.getSeekbarTheme().getPos() == 0) {
              VolumePanel.this.notificationSeekbar.getSeekbarTheme().setIcon(VolumePanel.this.loadIcon("not_white_off"));
              return;
            } else {
              VolumePanel.this.notificationSeekbar.getSeekbarTheme().setIcon(VolumePanel.this.loadIcon("not_white"));
              return;
            }
          case 444:
            if (VolumePanel.this.callSeekbar.getSeekbarTheme().getPos() == 0) {
              VolumePanel.this.callSeekbar.getSeekbarTheme().setIcon(VolumePanel.this.loadIcon("call_white_off"));
              return;
            } else {
              VolumePanel.this.callSeekbar.getSeekbarTheme().setIcon(VolumePanel.this.loadIcon("call_white"));
              return;
            }
          default:
            return;
        }
      }
    });
  }

  @Override
  public final void onClick(View v) {
    // Only ids 1313 and 1414 react; clicks from any other view do nothing.
    switch (v.getId()) {
      case 1313:
        // Cycle the ringer icon: normal -> silent -> vibrate -> normal
        int i = this.menuState;
        if (i == 2) {
          this.centerButton.getImgV().setImageBitmap(loadIcon("not_white_off"));
          this.menuState = DEFAULT_STATE;
          return;
        } else if (i == DEFAULT_STATE) {
          this.centerButton.getImgV().setImageBitmap(loadIcon("vibrate_white"));
          this.menuState = 1;
          return;
        } else if (i == 1) {
          this.centerButton.getImgV().setImageBitmap(loadIcon("not_white"));
          this.menuState = 2;
          return;
        } else {
          return;
        }
      case 1414:
        // Collapsing passes offsets that grow with distance from the volume slider, alpha 0.25,
        // 0.5 and 0.75, and scales 0.93, 0.95 and 0.97. With margin 8 and iconSize 48, the call
        // slider gets -168, notification -112 and alarm -56. Each end action runs when its 250 ms
        // animation finishes.
        if (!this.expanded) {
          AnimUtils.translateAlphaScale(
            this.callSeekbar.animate(), -((this.margin * 3) + (this.iconSize * 3)),
            0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new
            ActionRunnable(this, 17)).start();
          AnimUtils.translateAlphaScale
            (this.notificationSeekbar.animate(), -((this.margin * 2) + (this.iconSize * 2)),
              0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new AlarmEndRunnable(this, 14)).start();
          AnimUtils.translateAlphaScale(
            this.alarmSeekbar.animate(), -(this.margin + this.iconSize),
            0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new VisibilityRunnable(this, 15)).start();
          // rotationY sets an absolute 180, while the way back adds 180. Across toggles the value
          // therefore runs 0, 180, 360, 180, 360, and 360 faces the same way as 0.
          this.leftButton.getImgV().animate().rotationY(180.0f).setDuration(
            250L).start();
          // expanded flips at once, not when the animations end, so a second click within 250 ms
          // starts the reverse animation straight away.
          this.expanded = true;
          return;
        }
        // The start actions run before the cards move back home (translation 0, alpha and
        // scale 1).
        AnimUtils.translateAlphaScale(
          this.callSeekbar.animate(), 0,
          1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new animation.VisibilityRunnable(this, 11)).start();
        AnimUtils.translateAlphaScale(
          this.notificationSeekbar.animate(), 0,
          1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new ViewRunnable(this, 14)).start();
        AnimUtils.translateAlphaScale(
          this.alarmSeekbar.animate(), 0,
          1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(
          new locale.VisibilityRunnable(this, 13)).start();
        this.leftButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
        // The volume slider never moves, so only these three cards need to return.
        this.expanded = false;
        return;
      default:
        return;
    }
  }
}
