/*
 * Builds a panel of two icon toggles and four slider cards placed by RelativeLayout rules keyed on
 * fixed view ids, and drives their icons and animations. The constructor configures each child,
 * attaches a listener through bindProgressListener, then adds the rules and children; onClick
 * handles the two toggles. Sizes such as iconSize, margin and padding, the layout params fields,
 * menuState and expanded are inherited from ScaledLayout and must already hold their values when
 * super(context) returns. The ids 111, 222, 333, 444, 1313 and 1414 tie the layout rules, the
 * progress switch and the click switch together, so changing one means changing all uses.
 */
package app.ui.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import actions.AlarmStartAction2;
import app.tasks.ActionRunnable;
import app.tasks.CollapseEndAction;
import animation.AnimUtils;
import panel.ScaleTouchListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import volume.cards.IconCardView;
import volume.cards.WelroFenView;

public final class ControlPanel extends ScaledLayout implements View.OnClickListener {

    /**
     * Each child is created once in the constructor and kept here, because the progress listener
     * and onClick reach the views through these fields rather than through the view they are
     * handed.
     */
    public IconCardView ringToggle;
    public WelroFenView volumeSlider;
    public WelroFenView alarmSlider;
    public WelroFenView ringerSlider;
    public WelroFenView callSlider;
    public IconCardView expandToggle;
    public static final int INITIAL_STATE = 0;

    public ControlPanel(Context context) {
        super(context);

        ringToggle = new IconCardView(context);
        // This id is the anchor of every BELOW rule in the slider row and of the 1313 case in
        // onClick.
        ringToggle.setId(1313);
        ringToggle.setOnClickListener(this);
        ringToggle.setRadius((float) topOffset);
        ringToggle.setCardElevation(10);
        ringToggle.getImgV().setPadding(padding, padding, padding, padding);
        // not_violet is also the icon onClick shows when it moves menuState to 2.
        ringToggle.getImgV().setImageBitmap(loadIcon("not_violet"));


        // callParams is the ring toggle's layout: a square iconSize by iconSize box with the same
        // margin on every side.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringToggle.setOnTouchListener(new ScaleTouchListener(ringToggle,1));

        // Each slider card is iconSize wide and buttonSpacing tall with a range of 0 to 100; the
        // four differ only in id, icon name and start position (70, 50, 60, 80).
        volumeSlider = new WelroFenView(context,iconSize);
        volumeSlider.setId(111);
        volumeSlider.setRadius(smallMargin);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_white"));
        volumeSlider.getImg().setPadding(innerPadding,innerPadding,innerPadding,innerPadding);
        volumeSlider.getSeekbarTheme().setMax(100);
        volumeSlider.getSeekbarTheme().setPos(70);
        // The label is filled by hand so it shows the start value at once, since the listener that
        // keeps it in step is bound only after setPos.
        volumeSlider.getTextView().setText(String.valueOf(volumeSlider.getSeekbarTheme().getPos()));
        volumeSlider.getTextView().setTextSize(12);

        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        // The listener reads this card's id and the volumeSlider field only when progress changes,
        // so both are set before the first drag can reach it.
        bindProgressListener(volumeSlider);

        alarmSlider = new WelroFenView(context,iconSize);
        alarmSlider.setId(222);
        alarmSlider.setRadius(smallMargin);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white"));
        alarmSlider.getImg().setPadding(innerPadding,innerPadding,innerPadding,innerPadding);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider.getTextView().setText(String.valueOf(alarmSlider.getSeekbarTheme().getPos()));
        alarmSlider.getTextView().setTextSize(12);

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(alarmSlider);

        ringerSlider = new WelroFenView(context,iconSize);
        ringerSlider.setId(333);
        ringerSlider.setRadius(smallMargin);
        ringerSlider.getImg().setImageBitmap(loadIcon("not_white"));
        ringerSlider.getImg().setPadding(innerPadding,innerPadding,innerPadding,innerPadding);
        ringerSlider.getSeekbarTheme().setMax(100);
        ringerSlider.getSeekbarTheme().setPos(60);
        ringerSlider.getTextView().setText(String.valueOf(ringerSlider.getSeekbarTheme().getPos()));
        ringerSlider.getTextView().setTextSize(12);

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(ringerSlider);

        callSlider = new WelroFenView(context,iconSize);
        callSlider.setId(444);
        callSlider.setRadius(smallMargin);
        callSlider.getImg().setImageBitmap(loadIcon("call_white"));
        callSlider.getImg().setPadding(innerPadding,innerPadding,innerPadding,innerPadding);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);
        callSlider.getTextView().setText(String.valueOf(callSlider.getSeekbarTheme().getPos()));
        callSlider.getTextView().setTextSize(12);

        // ringerParams is the layout for callSlider, the last card in the row, just as
        // notificationParams above is the layout for ringerSlider.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(callSlider);

        // The expand toggle shares the ring toggle's shape and elevation; onClick turns its
        // left_violet icon around by rotating the image, not by swapping bitmaps.
        expandToggle = new IconCardView(context);
        expandToggle.setId(1414);
        expandToggle.setOnClickListener(this);
        expandToggle.setRadius((float) topOffset);
        expandToggle.setCardElevation(10);
        expandToggle.getImgV().setImageBitmap(loadIcon("left_violet"));
        expandToggle.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandToggle.setOnTouchListener(new ScaleTouchListener(expandToggle,1));

        // These rules form one row under the ring toggle: volume (111) first, then alarm, ringer
        // and call, each END_OF the one before and all BELOW 1313, while the expand toggle sits
        // BELOW the volume slider.
        volumeParams.addRule(RelativeLayout.BELOW,1313);
        alarmParams.addRule(RelativeLayout.END_OF,111);
        alarmParams.addRule(RelativeLayout.BELOW,1313);
        notificationParams.addRule(RelativeLayout.END_OF,222);
        notificationParams.addRule(RelativeLayout.BELOW,1313);
        ringerParams.addRule(RelativeLayout.END_OF,333);
        ringerParams.addRule(RelativeLayout.BELOW,1313);
        muteParams.addRule(RelativeLayout.BELOW,111);

        // The sliders are added from the last in the row to the first, so with the equal elevation
        // they share, each one is drawn over its right-hand neighbour and the collapsing cards
        // pass under the ones to their left.
        addView(ringToggle, callParams);
        addView(callSlider, ringerParams);
        addView(ringerSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(expandToggle, muteParams);
    }

    /**
     * Scales the card to 1.1 while pressed and back to 1 on release, and on each progress change
     * refreshes the icon and number of the card with the matching id; a card whose id is not 111,
     * 222, 333 or 444 gets only the scale effect.
     */
    public final void bindProgressListener(final WelroFenView card) {
        card.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onPress() {
                card.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onRelease() {
                card.animate().scaleX(1f).scaleY(1f);
            }

            @Override
            public void onProgressChanged(int progress) {

                // Each case reads the position back from the slider field instead of the argument;
                // position 0 shows the _off icon and any other value the normal one, e.g. dragging
                // volume from 1 to 0 switches to volume_white_off and sets the label to 0.
                switch (card.getId()) {
                    case 111:
                        if(volumeSlider.getSeekbarTheme().getPos() == 0)
                        {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_white_off"));
                        }
                        else
                        {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_white"));
                        }
                        volumeSlider.getTextView().setText(String.valueOf(volumeSlider.getSeekbarTheme().getPos()));
                        break;
                    case 222:
                        if(alarmSlider.getSeekbarTheme().getPos() == 0)
                        {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white_off"));
                        }
                        else
                        {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white"));
                        }
                        alarmSlider.getTextView().setText(String.valueOf(alarmSlider.getSeekbarTheme().getPos()));
                        break;
                    case 333:
                        if(ringerSlider.getSeekbarTheme().getPos() == 0)
                        {
                            ringerSlider.getImg().setImageBitmap(loadIcon("not_white_off"));
                        }
                        else
                        {
                            ringerSlider.getImg().setImageBitmap(loadIcon("not_white"));
                        }
                        ringerSlider.getTextView().setText(String.valueOf(ringerSlider.getSeekbarTheme().getPos()));
                        break;
                    case 444:
                        if(callSlider.getSeekbarTheme().getPos() == 0)
                        {
                            callSlider.getImg().setImageBitmap(loadIcon("call_white_off"));
                        }
                        else
                        {
                            callSlider.getImg().setImageBitmap(loadIcon("call_white"));
                        }
                        callSlider.getTextView().setText(String.valueOf(callSlider.getSeekbarTheme().getPos()));
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch(v.getId())
        {
            // Cycles the ringer icon through off, vibrate and normal.
            case 1313: {
                // menuState cycles 2, 0, 1, 2; the else-if chain makes each click advance exactly
                // one step instead of running through all three, and a menuState outside 0 to 2
                // leaves both state and icon unchanged.
                if(menuState == 2) {
                    ringToggle.getImgV().setImageBitmap(loadIcon("not_violet_off"));
                    menuState = 0;
                }
                else if(menuState == 0) {
                    ringToggle.getImgV().setImageBitmap(loadIcon("vibrate_violet"));
                    menuState = 1;
                }
                else if(menuState == 1) {
                    ringToggle.getImgV().setImageBitmap(loadIcon("not_violet"));
                    menuState = 2;
                }
            }break;
            case 1414: {
                // When not expanded, call, ringer and alarm slide left and fade and shrink, the
                // farther ones more: with margin 10 and iconSize 100, call moves by -330 to alpha
                // 0.25 and scale 0.93, ringer by -220 to 0.5 and 0.95, alarm by -110 to 0.75 and
                // 0.97, all over 250 ms, while the volume slider stays put.
                if(!expanded) {
                    // Each panel task gets this panel and a number and runs only after its own
                    // slide has ended.
                    AnimUtils.translateAlphaScale(callSlider.animate(),-margin * 3 - 3*iconSize,0.25f,0.93f,0.93f)
                            .setDuration(250)
                            .withEndAction(new PanelVisibilityAction(this,23))
                            .start();
                    AnimUtils.translateAlphaScale(ringerSlider.animate(),-margin * 2 - 2*iconSize,0.5f,0.95f,0.95f)
                            .setDuration(250)
                            .withEndAction(new CollapseEndAction(this,20))
                            .start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(),-margin  - iconSize,0.75f,0.97f,0.97f)
                            .setDuration(250)
                            .withEndAction(new PanelStepTask(this,25))
                            .start();
                    // Collapsing sets an absolute rotationY of 180 while expanding adds 180 with
                    // rotationYBy, so the icon goes 0, 180, 360, then back to 180, facing the
                    // other way after each click.
                    expandToggle.getImgV().animate()
                            .rotationY(180f)
                            .setDuration(250)
                            .start();
                    // expanded flips at once rather than when the slides end, so a second click
                    // within the 250 ms starts the opposite animations from wherever the views
                    // are.
                    expanded = true;
                }
                else
                {
                    // Returns the sliders to their home place: translation 0, alpha and scale 1.
                    AnimUtils.translateAlphaScale(callSlider.animate(),0,1f,1f,1f)
                            .setDuration(250)
                            .withStartAction(new PanelVisibilityTask(this,23))
                            .start();
                    // On the way back the panel tasks are start actions, so they run as each
                    // return slide begins rather than after it.
                    AnimUtils.translateAlphaScale(ringerSlider.animate(),0,1f,1f,1f)
                            .setDuration(250)
                            .withStartAction(new AlarmStartAction2(this, 15))
                            .start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(),0,1f,1f,1f)
                            .setDuration(250)
                            .withStartAction(new ActionRunnable(this,22))
                            .start();
                    expandToggle.getImgV().animate()
                            .rotationYBy(180f)
                            .setDuration(250)
                            .start();
                    expanded = false;
                }


            }break;
        }
    }
}
