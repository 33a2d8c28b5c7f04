/*
 * Builds a panel with a mode button, four themed volume bars and an expand button, placed with
 * RelativeLayout rules, and handles clicks on the two buttons. Moving a bar only changes that
 * bar's icon; the code shown sets no device volume or ringer mode. The mode button cycles the
 * inherited menuState and swaps its image. The expand button animates three bars by multiples of
 * iconSize and flips the inherited expanded flag, so each press reverses the previous one. The
 * sizes, layout params fields, menuState and expanded all come from ScaledLayout.
 */
package app.volume.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import anim.AnimatorHelper;
import anim.CallEndAction2;

import app.theme.views.SeekbarThemeView;
import app.theme.views.ThemedImageCard;
import app.tasks.AnimEndCallback;
import app.tasks.ExpandStartAction;
import app.ui.cards.TouchScaleListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume2.LayoutVisibilityTask;
import app.volume2.VisibilityTask;

import tasks.SliderVisibilityTask;
import animation.SlideStep;

public final class VolumeControlPanel extends ScaledLayout implements View.OnClickListener
{
  public static final int DEFAULT_VALUE = 0;
  public ThemedImageCard modeIcon, expandIcon;
  public SeekbarThemeView volumeBar, alarmBar, ringerBar, callBar;

  public VolumeControlPanel(final Context context)
  {
    super(context);
    modeIcon = new ThemedImageCard(context);
    // These numeric ids are set before the layout rules below, which refer to views by the same
    // numbers; onClick and the progress listener also switch on them.
    modeIcon.setId(1313);
    modeIcon.setOnClickListener(this);
    modeIcon.setRadius(sliderOffset);
    modeIcon.getImgV().setPadding(padding, padding, padding, padding);
    modeIcon.getImgV().setImageBitmap(loadIcon("not_white"));
    // The inherited params fields are matched to views only in the addView calls at the end. For
    // example, ringerParams ends up on callBar and muteParams on expandIcon.
    callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    callParams.setMargins(margin, margin, margin, margin);
    modeIcon.setOnTouchListener(new TouchScaleListener(modeIcon, 3));

    // Every bar has a max of 100 and its own starting position: volume 70, alarm 50, ringer 60 and
    // call 80.
    volumeBar = new SeekbarThemeView(context);
    volumeBar.setId(111);
    volumeBar.getSeekbarTheme().setMax(100);
    volumeBar.getSeekbarTheme().setPos(70);
    volumeBar.getSeekbarTheme().setIcon(loadIcon("volume_white"));
    volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
    volumeParams.setMargins(margin, margin, margin, margin);
    bindProgressListener(volumeBar);

    alarmBar = new SeekbarThemeView(context);
    alarmBar.setId(222);
    alarmBar.getSeekbarTheme().setMax(100);
    alarmBar.getSeekbarTheme().setPos(50);
    alarmBar.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
    alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
    alarmParams.setMargins(margin, margin, margin, margin);
    bindProgressListener(alarmBar);

    ringerBar = new SeekbarThemeView(context);
    ringerBar.setId(333);
    ringerBar.getSeekbarTheme().setMax(100);
    ringerBar.getSeekbarTheme().setPos(60);
    ringerBar.getSeekbarTheme().setIcon(loadIcon("not_white"));
    notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
    notificationParams.setMargins(margin, margin, margin, margin);
    bindProgressListener(ringerBar);

    callBar = new SeekbarThemeView(context);
    callBar.setId(444);
    callBar.getSeekbarTheme().setMax(100);
    callBar.getSeekbarTheme().setPos(80);
    callBar.getSeekbarTheme().setIcon(loadIcon("call_white"));
    ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
    ringerParams.setMargins(margin, margin, margin, margin);
    bindProgressListener(callBar);

    expandIcon = new ThemedImageCard(context);
    expandIcon.setId(1414);
    expandIcon.setOnClickListener(this);
    expandIcon.setRadius(sliderOffset);
    expandIcon.setCardElevation(10);
    expandIcon.getImgV().setImageBitmap(loadIcon("left_white"));
    expandIcon.getImgV().setPadding(padding, padding, padding, padding);
    muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    muteParams.setMargins(margin, margin, margin, margin);
    expandIcon.setOnTouchListener(new TouchScaleListener(expandIcon, 3));

    // The rules form a row under modeIcon: volumeBar, then alarmBar after it, ringerBar after
    // alarmBar and callBar after ringerBar. expandIcon sits below volumeBar.
    volumeParams.addRule(RelativeLayout.BELOW, 1313);
    alarmParams.addRule(RelativeLayout.END_OF, 111);
    alarmParams.addRule(RelativeLayout.BELOW, 1313);
    notificationParams.addRule(RelativeLayout.END_OF, 222);
    notificationParams.addRule(RelativeLayout.BELOW, 1313);
    ringerParams.addRule(RelativeLayout.END_OF, 333);
    ringerParams.addRule(RelativeLayout.BELOW, 1313);
    muteParams.addRule(RelativeLayout.BELOW, 111);

    addView(modeIcon, callParams);
    addView(callBar, ringerParams);
    addView(ringerBar, notificationParams);
    addView(alarmBar, alarmParams);
    addView(volumeBar, volumeParams);
    addView(expandIcon, muteParams);
  }

  /**
   * Attaches a listener that only switches the bar's icon between its normal bitmap and its _off
   * bitmap as the position reaches or leaves zero; press and release do nothing.
   */
  public final void bindProgressListener(final SeekbarThemeView seekbar)
  {
    seekbar.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener()
    {
      @Override
      public final void onPress()
      {
      }

      @Override
      public final void onRelease()
      {
      }

      @Override
      public final void onProgressChanged(final int progress)
      {
        // Shows the muted icon while the bar is at zero
        switch (seekbar.getId())
        {
          default:
            return;
          case 111:
            (volumeBar.getSeekbarTheme().getPos() == 0 ? volumeBar.getSeekbarTheme() : volumeBar.getSeekbarTheme()).setIcon(loadIcon(volumeBar.getSeekbarTheme().getPos() == 0 ? "volume_white_off" : "volume_white"));
            break;
          case 222:
            (alarmBar.getSeekbarTheme().getPos() == 0 ? alarmBar.getSeekbarTheme() : alarmBar.getSeekbarTheme()).setIcon(loadIcon(alarmBar.getSeekbarTheme().getPos() == 0 ? "alarm_white_off" : "alarm_white"));
            break;
          case 333:
            (ringerBar.getSeekbarTheme().getPos() == 0 ? ringerBar.getSeekbarTheme() : ringerBar.getSeekbarTheme()).setIcon(loadIcon(ringerBar.getSeekbarTheme().getPos() == 0 ? "not_white_off" : "not_white"));
            break;
          case 444:
            (callBar.getSeekbarTheme().getPos() == 0 ? callBar.getSeekbarTheme() : callBar.getSeekbarTheme()).setIcon(loadIcon(callBar.getSeekbarTheme().getPos() == 0 ? "call_white_off" : "call_white"));
            break;
        }
      }
    });
  }

  @Override
  public final void onClick(final View view)
  {
    switch (view.getId())
    {
      case 1313:
        // Cycles the mode icon through muted, vibrate and normal
        if (menuState == 2)
        {
          modeIcon.getImgV().setImageBitmap(loadIcon("not_white_off"));
          menuState = 0;
        }
        else if (menuState == 0)
        {
          modeIcon.getImgV().setImageBitmap(loadIcon("vibrate_white"));
          menuState = 1;
        }
        else if (menuState == 1)
        {
          modeIcon.getImgV().setImageBitmap(loadIcon("not_white"));
          menuState = 2;
        }
        break;
      case 1414:
        // The offsets grow with each bar's place in the row: 3, 2 and 1 times iconSize for
        // callBar, ringerBar and alarmBar, all over 250 ms. Each bar's task object gets this panel
        // and a code and runs when that slide ends.
        if (!expanded)
        {
          SlideStep.slide(callBar.animate(), -iconSize * 3, 0.25F, 250).withEndAction(new SliderVisibilityTask(this, 25)).start();
          SlideStep.slide(ringerBar.animate(), -iconSize * 2, 0.5F, 250).withEndAction(new CallEndAction2(this, 27)).start();
          SlideStep.slide(alarmBar.animate(), -iconSize, 0.75F, 250).withEndAction(new VisibilityTask(this, 2)).start();
          // rotationY sets an absolute 180, but the collapse uses rotationYBy. After one full
          // cycle the image sits at 360, and the next expand animates it back to 180.
          expandIcon.getImgV().animate().rotationY(180).setDuration(250).start();
          // The flag flips as soon as the animations start, not when they finish.
          expanded = true;
        }
        else
        {
          // The reverse uses the same distances with a positive sign. Its tasks are attached as
          // start actions, so they run before the bars move back.
          AnimatorHelper.slideBy(callBar.animate(), iconSize * 3, 0.75F, 250).withStartAction(new AnimEndCallback(this, 28)).start();
          AnimatorHelper.slideBy(ringerBar.animate(), iconSize * 2, 0.5F, 250).withStartAction(new ExpandStartAction(this, 26)).start();
          AnimatorHelper.slideBy(alarmBar.animate(), iconSize, 0.25F, 250).withStartAction(new LayoutVisibilityTask(this, 2)).start();
          expandIcon.getImgV().animate().rotationYBy(180).setDuration(250).start();
          expanded = false;
        }
    }
  }
}
