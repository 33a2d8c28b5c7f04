/*
 * Builds a panel with a main button, four slider cards for volume, alarm, ringer and call, and an
 * expand button, placed by RelativeLayout rules keyed on the ids set here. Sizes, margins, the six
 * layout-param objects, the expanded and menuState flags and loadIcon are inherited from
 * ScaledLayout. Slider moves go through the listener from bindSeekbar, which finds the card by id
 * and refreshes only its icon and number, touching no audio setting. Clicks go to onClick, which
 * either slides three cards onto the volume card and back or steps the main button's icon.
 */
package app.ui.panel;

import actions.CallEndAction2;
import animation.AnimUtils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.tasks.AnimEndCallback;
import app.tasks.ExpandStartAction;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.widgets.ImageCard;
import app.volume.widgets.WelroFen;
import app.volume2.DelayedViewTask;
import app.volume2.LayoutVisibilityTask;
import app.volume2.VisibilityTask;
import ui.panel.TouchScaleListener;

public final class QuickPanelLayout
extends ScaledLayout
implements View.OnClickListener {
    /**
     * onClick pairs menuState 0 with the not_black_off icon.
     */
    public static final int DEFAULT_STATE = 0;
    public ImageCard mainButton;
    /**
     * Each card's id (volume 111, alarm 222, ringer 333, call 444) is used by setId, the END_OF
     * rules and bindSeekbar's switch, so changing one means changing all three.
     */
    public WelroFen volumeItem;
    public WelroFen callItem;
    public WelroFen ringerItem;
    public WelroFen alarmItem;
    public ImageCard expandButton;

    public QuickPanelLayout(Context context) {
        super(context);
        this.mainButton = new ImageCard(context);
        // 1313 anchors every card's BELOW rule and selects this button's case in onClick.
        this.mainButton.setId(1313);
        this.mainButton.setOnClickListener(this);
        this.mainButton.setRadius(this.topOffset);
        this.mainButton.setCardBackgroundColor(-1);
        this.mainButton.setCardElevation(10.0f);
        this.mainButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.mainButton.getImgV().setImageBitmap(this.loadIcon("not_black"));
        // callParams places the main button. The other pairings, as the addView calls show, are
        // notificationParams for the ringer card, ringerParams for the call card and muteParams
        // for the expand button.
        this.callParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.callParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.mainButton.setOnTouchListener(new TouchScaleListener(this.mainButton, 2));
        this.volumeItem = new WelroFen(context, this.iconSize);
        this.volumeItem.setId(111);
        this.volumeItem.setRadius(this.smallMargin);
        this.volumeItem.getImg().setImageBitmap(this.loadIcon("volume_black"));
        this.volumeItem.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        // Each slider tops out at 100 with its own start (volume 70, alarm 50, ringer 60, call
        // 80), and the label is seeded from getPos so it matches before any touch.
        this.volumeItem.getWindowSeekbar().setMax(100);
        this.volumeItem.getWindowSeekbar().setPos(70);
        this.volumeItem.getTextView().setText(String.valueOf(this.volumeItem.getWindowSeekbar().getPos()));
        this.volumeItem.getTextView().setTextSize(12.0f);
        // Cards are iconSize wide and buttonSpacing tall with margin on every side, so neighbours
        // sit iconSize + 2 * margin apart.
        this.volumeParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.volumeParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.bindSeekbar(this.volumeItem);
        this.alarmItem = new WelroFen(context, this.iconSize);
        this.alarmItem.setId(222);
        this.alarmItem.setRadius(this.smallMargin);
        this.alarmItem.getImg().setImageBitmap(this.loadIcon("alarm_black"));
        this.alarmItem.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.alarmItem.getWindowSeekbar().setMax(100);
        this.alarmItem.getWindowSeekbar().setPos(50);
        this.alarmItem.getTextView().setText(String.valueOf(this.alarmItem.getWindowSeekbar().getPos()));
        this.alarmItem.getTextView().setTextSize(12.0f);
        this.alarmParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.alarmParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.bindSeekbar(this.alarmItem);
        this.ringerItem = new WelroFen(context, this.iconSize);
        this.ringerItem.setId(333);
        this.ringerItem.setRadius(this.smallMargin);
        this.ringerItem.getImg().setImageBitmap(this.loadIcon("not_black"));
        this.ringerItem.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.ringerItem.getWindowSeekbar().setMax(100);
        this.ringerItem.getWindowSeekbar().setPos(60);
        this.ringerItem.getTextView().setText(String.valueOf(this.ringerItem.getWindowSeekbar().getPos()));
        this.ringerItem.getTextView().setTextSize(12.0f);
        this.notificationParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.notificationParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.bindSeekbar(this.ringerItem);
        this.callItem = new WelroFen(context, this.iconSize);
        this.callItem.setId(444);
        this.callItem.setRadius(this.smallMargin);
        this.callItem.getImg().setImageBitmap(this.loadIcon("call_black"));
        this.callItem.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.callItem.getWindowSeekbar().setMax(100);
        this.callItem.getWindowSeekbar().setPos(80);
        this.callItem.getTextView().setText(String.valueOf(this.callItem.getWindowSeekbar().getPos()));
        this.callItem.getTextView().setTextSize(12.0f);
        this.ringerParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.ringerParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.bindSeekbar(this.callItem);
        this.expandButton = new ImageCard(context);
        // 1414 selects this button's case in onClick.
        this.expandButton.setId(1414);
        this.expandButton.setOnClickListener(this);
        this.expandButton.setRadius(this.topOffset);
        this.expandButton.setCardBackgroundColor(-1);
        this.expandButton.setCardElevation(10.0f);
        this.expandButton.getImgV().setImageBitmap(this.loadIcon("left_black"));
        this.expandButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.muteParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.expandButton.setOnTouchListener(new TouchScaleListener(this.expandButton, 2));
        // All four cards sit under the main button in the order
        // volume, alarm, ringer, call, and the expand button sits under the volume card.
        this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
        this.alarmParams.addRule(RelativeLayout.END_OF, 111);
        this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
        this.notificationParams.addRule(RelativeLayout.END_OF, 222);
        this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
        this.ringerParams.addRule(RelativeLayout.END_OF, 333);
        this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
        // The expand button has no horizontal rule, so it stays at the left under the volume card
        // whether the cards are spread or stacked.
        this.muteParams.addRule(RelativeLayout.BELOW, 111);
        // With equal elevation, later children draw on top. The volume card is added last of the
        // four, so it stays in front and the call card goes underneath when they stack.
        this.addView(this.mainButton, this.callParams);
        this.addView(this.callItem, this.ringerParams);
        this.addView(this.ringerItem, this.notificationParams);
        this.addView(this.alarmItem, this.alarmParams);
        this.addView(this.volumeItem, this.volumeParams);
        this.addView(this.expandButton, this.muteParams);
    }

    /**
     * Scales the card to 1.1 on press and back to 1 on release. On each change the listener
     * ignores n and rereads the slider through the field whose id matches; an id outside the four
     * cases gets only the scale effect.
     */
    public final void bindSeekbar(final WelroFen welroFen) {
        welroFen.getWindowSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener(){

            @Override
            public final void onPress() {
                // animate() begins on its own at the next frame, so no start() call is needed
                // here.
                welroFen.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public final void onProgressChanged(int n) {
                // Every case swaps to the _off icon at exactly 0 and back otherwise, then shows
                // the position as text, calling loadIcon on each change.
                switch (welroFen.getId()) {
                    case 444: {
                        if (QuickPanelLayout.this.callItem.getWindowSeekbar().getPos() == 0) {
                            QuickPanelLayout.this.callItem.getImg().setImageBitmap(QuickPanelLayout.this.loadIcon("call_black_off"));
                        } else {
                            QuickPanelLayout.this.callItem.getImg().setImageBitmap(QuickPanelLayout.this.loadIcon("call_black"));
                        }
                        QuickPanelLayout.this.callItem.getTextView().setText(String.valueOf(QuickPanelLayout.this.callItem.getWindowSeekbar().getPos()));
                        break;
                    }
                    case 333: {
                        if (QuickPanelLayout.this.ringerItem.getWindowSeekbar().getPos() == 0) {
                            QuickPanelLayout.this.ringerItem.getImg().setImageBitmap(QuickPanelLayout.this.loadIcon("not_black_off"));
                        } else {
                            QuickPanelLayout.this.ringerItem.getImg().setImageBitmap(QuickPanelLayout.this.loadIcon("not_black"));
                        }
                        QuickPanelLayout.this.ringerItem.getTextView().setText(String.valueOf(QuickPanelLayout.this.ringerItem.getWindowSeekbar().getPos()));
                        break;
                    }
                    case 222: {
                        if (QuickPanelLayout.this.alarmItem.getWindowSeekbar().getPos() == 0) {
                            QuickPanelLayout.this.alarmItem.getImg().setImageBitmap(QuickPanelLayout.this.loadIcon("alarm_black_off"));
                        } else {
                            QuickPanelLayout.this.alarmItem.getImg().setImageBitmap(QuickPanelLayout.this.loadIcon("alarm_black"));
                        }
                        QuickPanelLayout.this.alarmItem.getTextView().setText(String.valueOf(QuickPanelLayout.this.alarmItem.getWindowSeekbar().getPos()));
                        break;
                    }
                    case 111: {
                        if (QuickPanelLayout.this.volumeItem.getWindowSeekbar().getPos() == 0) {
                            QuickPanelLayout.this.volumeItem.getImg().setImageBitmap(QuickPanelLayout.this.loadIcon("volume_black_off"));
                        } else {
                            QuickPanelLayout.this.volumeItem.getImg().setImageBitmap(QuickPanelLayout.this.loadIcon("volume_black"));
                        }
                        QuickPanelLayout.this.volumeItem.getTextView().setText(String.valueOf(QuickPanelLayout.this.volumeItem.getWindowSeekbar().getPos()));
                    }
                }
            }

            @Override
            public final void onRelease() {
                welroFen.animate().scaleX(1.0f).scaleY(1.0f);
            }
        });
    }

    /**
     * Only ids 1414 and 1313 do anything; other clicks pass through the switch.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Slides the cards together or apart.
            case 1414: {
                // While expanded is false, alarm, ringer and call slide left by one, two and three
                // steps of iconSize + margin. With iconSize 60 and margin 10 that is 70, 140 and
                // 210 px. The other branch returns them home (translation 0, alpha and scale 1).
                if (!this.expanded) {
                    // Neighbours are iconSize + 2 * margin apart but the slides are iconSize +
                    // margin, so stacked cards stay margin apart. With 60 and 10, left edges at 0,
                    // 80, 160 and 240 from the volume card end at 0, 10, 20 and 30.
                    AnimUtils.translateAlphaScale(this.callItem.animate(), -(this.margin * 3) - this.iconSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new CallEndAction2(this, 26)).start();
                    // The farther a card travels, the smaller its other three arguments: 0.25 and
                    // 0.93 for call, 0.5 and 0.95 for ringer, 0.75 and 0.97 for alarm.
                    AnimUtils.translateAlphaScale(this.ringerItem.animate(), -(this.margin * 2) - this.iconSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new VisibilityTask(this, 1)).start();
                    AnimUtils.translateAlphaScale(this.alarmItem.animate(), -this.margin - this.iconSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new AnimEndCallback(this, 27)).start();
                    // Opening sets rotationY to 180 while closing adds 180, so the image turns
                    // from 0 to 180 to 360, then from 360 back to 180 on the next open; 360 looks
                    // the same as 0.
                    this.expandButton.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                    // The flag flips at once rather than when the 250 ms animations end, so a
                    // second click mid-slide starts the reverse from wherever the cards are.
                    this.expanded = true;
                    break;
                }
                // Closing uses start actions, which run before the cards move back, while opening
                // runs its actions after the slides finish.
                AnimUtils.translateAlphaScale(this.callItem.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new ExpandStartAction(this, 25)).start();
                AnimUtils.translateAlphaScale(this.ringerItem.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new LayoutVisibilityTask(this, 1)).start();
                AnimUtils.translateAlphaScale(this.alarmItem.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new DelayedViewTask(this, 1)).start();
                this.expandButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                this.expanded = false;
                break;
            }
            // Cycles the main button icon through its three states.
            case 1313: {
                // menuState cycles 2, 0, 1, 2, with not_black_off at 0, vibrate_black at 1 and
                // not_black at 2; any value other than 0 or 2 moves to 2.
                if (this.menuState == 2) {
                    this.mainButton.getImgV().setImageBitmap(this.loadIcon("not_black_off"));
                    this.menuState = 0;
                    break;
                }
                if (this.menuState == 0) {
                    this.mainButton.getImgV().setImageBitmap(this.loadIcon("vibrate_black"));
                    this.menuState = 1;
                    break;
                }
                this.mainButton.getImgV().setImageBitmap(this.loadIcon("not_black"));
                this.menuState = 2;
            }
        }
    }
}
