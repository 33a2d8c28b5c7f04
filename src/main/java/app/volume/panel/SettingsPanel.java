/*
 * Builds a panel with two image buttons and four vertical sliders, placed by RelativeLayout rules
 * keyed on view ids, and handles the buttons' clicks. The sliders only swap between their on and
 * off icons as they move, because the listeners attached here write no audio. The expand button
 * slides the alarm, notify and call cards left over the volume slider and back, tracking this with
 * the inherited expanded flag. The toggle button steps the inherited menuState through three
 * icons. Sizes such as iconSize, margin and padding, and the params fields, are inherited rather
 * than declared here.
 */
package app.volume.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import app.tasks.LottieRunnable;
import app.tasks.VisibilityRunnable;
import app.tasks.ViewRunnable;

import runnables.AlarmEndRunnable;

import animation.AnimUtils;

import ralvevel.ImageCardView;
import ralvevel.ZalreRiaView;

import app.ui.volume2.TouchScaleListener;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

public final class SettingsPanel extends ScaledLayout implements View.OnClickListener {
  public ZalreRiaView alarmCard;
  public ZalreRiaView callCard;
  public ImageCardView expandCard;
  public static final int INITIAL_MODE;
  public ZalreRiaView notifyCard;
  public ImageCardView toggleCard;
  /**
   * The volume slider, id 111: the first slider in the row and the anchor for the expand card.
   */
  public ZalreRiaView welroFen;

  static {
    INITIAL_MODE = 0;
  }

  public SettingsPanel(Context context) {
    super(context);

    // Id 1313 is the reference for every slider's BELOW rule and the id that onClick checks for
    // the toggle.
    this.toggleCard = new ImageCardView(context);
    this.toggleCard.setId(1313);
    this.toggleCard.setOnClickListener(this);
    this.toggleCard.setRadius(sliderOffset);
    this.toggleCard.setCardElevation(10.0F);
    int scaledPadding = padding;
    this.toggleCard.getImgV().setPadding(scaledPadding, scaledPadding, scaledPadding, scaledPadding);
    this.toggleCard.getImgV().setImageBitmap(loadIcon("not_white"));
    // callParams is the toggle card's layout box, a square of iconSize, as the addView calls below
    // show.
    this.callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    this.callParams.setMargins(margin, margin, margin, margin);
    ImageCardView imageCardView = this.toggleCard;
    TouchScaleListener touchScaleListener = new TouchScaleListener(imageCardView, 4);
    imageCardView.setOnTouchListener(touchScaleListener);
    this.welroFen = new ZalreRiaView(context);
    this.welroFen.setId(111);
    this.welroFen.setRadius(smallMargin);
    // Every slider runs from 0 to 100 with its own start level (volume 70, alarm 50, notify 60,
    // call 80). Because each start is non-zero, the on-variant icon is the correct first icon.
    this.welroFen.getSeekbarTheme().setMax(100);
    this.welroFen.getSeekbarTheme().setPos(70);
    this.welroFen.getSeekbarTheme().setIcon(loadIcon("volume_white"));
    // Slider boxes are iconSize wide and buttonSpacing tall, and each has the same margin on all
    // sides.
    this.volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
    this.volumeParams.setMargins(margin, margin, margin, margin);
    // Attaches the icon-only listener; this panel uses no SeekbarChangeListener, so moving these
    // sliders never changes device volume.
    bindVolumeListener(this.welroFen);
    this.alarmCard = new ZalreRiaView(context);
    this.alarmCard.setId(222);
    this.alarmCard.setRadius(smallMargin);
    this.alarmCard.getSeekbarTheme().setMax(100);
    this.alarmCard.getSeekbarTheme().setPos(50);
    this.alarmCard.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
    this.alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
    this.alarmParams.setMargins(margin, margin, margin, margin);
    bindVolumeListener(this.alarmCard);
    this.notifyCard = new ZalreRiaView(context);
    this.notifyCard.setId(333);
    this.notifyCard.setRadius(smallMargin);
    this.notifyCard.getSeekbarTheme().setMax(100);
    this.notifyCard.getSeekbarTheme().setPos(60);
    this.notifyCard.getSeekbarTheme().setIcon(loadIcon("not_white"));
    this.notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
    this.notificationParams.setMargins(margin, margin, margin, margin);
    bindVolumeListener(this.notifyCard);
    this.callCard = new ZalreRiaView(context);
    this.callCard.setId(444);
    this.callCard.setRadius(smallMargin);
    this.callCard.getSeekbarTheme().setMax(100);
    this.callCard.getSeekbarTheme().setPos(80);
    this.callCard.getSeekbarTheme().setIcon(loadIcon("call_white"));
    this.ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
    this.ringerParams.setMargins(margin, margin, margin, margin);
    bindVolumeListener(this.callCard);
    // Id 1414 routes clicks to the expand branch of onClick, and the left_white arrow is flipped
    // there.
    this.expandCard = new ImageCardView(context);
    this.expandCard.setId(1414);
    this.expandCard.setOnClickListener(this);
    this.expandCard.setRadius(sliderOffset);
    this.expandCard.setCardElevation(10.0F);
    this.expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
    int scaledPadding2 = padding;
    this.expandCard.getImgV().setPadding(scaledPadding2, scaledPadding2, scaledPadding2, scaledPadding2);
    this.muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    this.muteParams.setMargins(margin, margin, margin, margin);
    ImageCardView imageCardView2 = this.expandCard;
    TouchScaleListener touchScaleListener2 = new TouchScaleListener(imageCardView2, 4);
    imageCardView2.setOnTouchListener(touchScaleListener2);
    // All four sliders sit below the toggle card in one row
    // ordered volume, alarm, notify, call, and the expand card sits below the volume slider.
    this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
    this.alarmParams.addRule(RelativeLayout.END_OF, 111);
    this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
    this.notificationParams.addRule(RelativeLayout.END_OF, 222);
    this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
    this.ringerParams.addRule(RelativeLayout.END_OF, 333);
    this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
    this.muteParams.addRule(RelativeLayout.BELOW, 111);
    // The layout rules resolve by id, so setId must run on the toggle (1313) and on the sliders it
    // chains through (111, 222, 333) before layout.
    addView(this.toggleCard, this.callParams);
    addView(this.callCard, this.ringerParams);
    addView(this.notifyCard, this.notificationParams);
    addView(this.alarmCard, this.alarmParams);
    addView(this.welroFen, this.volumeParams);
    addView(this.expandCard, this.muteParams);
  }

  /**
   * Sets a progress listener on the card's slider that scales the card to 1.1 while pressed. On
   * each change it finds the field whose id matches the card and shows its _off icon at position
   * 0. It reads that field's slider rather than pos, and a card whose id is not 111, 222, 333 or
   * 444 gets no icon change.
   */
  public final void bindVolumeListener(final ZalreRiaView card) {
    card.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
      @Override
      public void onPress() {
        card.animate().scaleX(1.1F).scaleY(1.1F);
      }

      @Override
      public void onRelease() {
        card.animate().scaleX(1.0F).scaleY(1.0F);
      }

      @Override
      public void onProgressChanged(int pos) {
        // Dragging the alarm card to 0 reaches the id 222 branch and sets alarm_white_off, and any
        // later non-zero value restores alarm_white.
        int id = card.getId();
        if (id != 111) {
          if (id != 222) {
            if (id != 333) {
              if (id == 444) {
                SettingsPanel settingsPanel = SettingsPanel.this;
                if (settingsPanel.callCard.getSeekbarTheme().getPos() == 0) {
                  settingsPanel.callCard.getSeekbarTheme().setIcon(settingsPanel.loadIcon("call_white_off"));
                } else {
                  settingsPanel.callCard.getSeekbarTheme().setIcon(settingsPanel.loadIcon("call_white"));
                }
              }
            } else {
              SettingsPanel settingsPanel2 = SettingsPanel.this;
              if (settingsPanel2.notifyCard.getSeekbarTheme().getPos() == 0) {
                settingsPanel2.notifyCard.getSeekbarTheme().setIcon(settingsPanel2.loadIcon("not_white_off"));
              } else {
                settingsPanel2.notifyCard.getSeekbarTheme().setIcon(settingsPanel2.loadIcon("not_white"));
              }
            }
          } else {
            SettingsPanel settingsPanel3 = SettingsPanel.this;
            if (settingsPanel3.alarmCard.getSeekbarTheme().getPos() == 0) {
              settingsPanel3.alarmCard.getSeekbarTheme().setIcon(settingsPanel3.loadIcon("alarm_white_off"));
            } else {
              settingsPanel3.alarmCard.getSeekbarTheme().setIcon(settingsPanel3.loadIcon("alarm_white"));
            }
          }
        } else {
          SettingsPanel settingsPanel4 = SettingsPanel.this;
          if (settingsPanel4.welroFen.getSeekbarTheme().getPos() == 0) {
            settingsPanel4.welroFen.getSeekbarTheme().setIcon(settingsPanel4.loadIcon("volume_white_off"));
          } else {
            settingsPanel4.welroFen.getSeekbarTheme().setIcon(settingsPanel4.loadIcon("volume_white"));
          }
        }
      }
    });
  }

  @Override
  public void onClick(View view) {
    // Only ids 1313 and 1414 are handled, and any other view that routes its clicks here does
    // nothing.
    int id = view.getId();
    if (id != 1313) {
      if (id == 1414) {
        ViewPropertyAnimator animator;
        long durationMs;
        if (!expanded) {
          // Each card moves left by the number of slots between it and the volume slider, one slot
          // being margin + iconSize. With margin 8 and iconSize 60, the call card moves -204,
          // notify -136 and alarm -68. The farther a card travels, the lower its later arguments
          // (0.25, 0.5, 0.75 and 0.93, 0.95, 0.97).
          int margin = (this.margin * 3) + (3 * iconSize);
          animator = AnimUtils.translateAlphaScale(callCard.animate(), -margin, 0.25F, 0.93F, 0.93F);
          durationMs = 250;
          animator.setDuration(durationMs).withEndAction(new AlarmEndRunnable(this, 17)).start();
          margin = (this.margin * 2) + (2 * iconSize);
          animator = AnimUtils.translateAlphaScale(notifyCard.animate(), -margin, 0.5F, 0.95F, 0.95F);
          animator.setDuration(durationMs).withEndAction(new VisibilityRunnable(this, 18)).start();
          AnimUtils.translateAlphaScale(alarmCard.animate(), -this.margin - iconSize, 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new animation.VisibilityRunnable(this, 14)).start();
          // Expanding sets an absolute rotation of 180, but collapsing adds 180. After one full
          // cycle the arrow's rotation is 360, and the next expand animates back down to 180.
          expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
          // The flag flips at once, not in an end action, so a second tap within the 250 ms runs
          // the collapse branch on top of the running animations.
          expanded = true;
        } else {
          // Collapsing returns the cards home: translation 0, alpha and scale 1.
          AnimUtils.translateAlphaScale(
            callCard.animate(),
            0,
            1.0F,
            1.0F,
            1.0F).setDuration(250L).withStartAction(new ViewRunnable(this, 17)).start();
          animator = AnimUtils.translateAlphaScale(
            notifyCard.animate(),
            0,
            1.0F,
            1.0F, 1.0F);
          durationMs = 250;
          animator.setDuration(durationMs).withStartAction(new locale.VisibilityRunnable(this, 16)).start();
          AnimUtils.translateAlphaScale(alarmCard.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(durationMs).withStartAction(new LottieRunnable(this, 16)).start();
          expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(durationMs).start();
          expanded = false;
        }
      }
    } else {
      // menuState goes 0 to 1 to 2 to 0, showing vibrate_white, not_white and not_white_off in
      // turn. Any value outside 0 to 2 matches no case and leaves both the icon and the state
      // unchanged. Only the icon changes, not the ringer mode.
      switch (menuState) {
        case 0: {
          toggleCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
          menuState = 1;
          break;
        }
        case 1: {
          toggleCard.getImgV().setImageBitmap(loadIcon("not_white"));
          menuState = 2;
          break;
        }
        case 2: {
          toggleCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
          menuState = 0;
          break;
        }
      }

    }
  }
}
