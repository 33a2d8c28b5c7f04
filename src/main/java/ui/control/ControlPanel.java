/*
 * Builds a panel of two image cards and four level sliders (volumeItem, alarmItem, dndItem,
 * callItem), placed by RelativeLayout rules that refer to the views' numeric ids. The constructor
 * creates and places every child, and bindSlider hooks each slider so that dragging updates its
 * icon and number label. onClick handles the two cards: the main card cycles its icon through
 * three states kept in menuState, and the toggle card pulls the call, dnd and alarm sliders toward
 * the volume slider or sends them back, tracked by expanded.
 */
package ui.control;

import animation.AnimUtils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import ui.volume.dark.ImageCard;
import ui.volume.dark.WelroFen;

public final class ControlPanel extends ScaledLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public WelroFen alarmItem;
    public WelroFen callItem;
    public WelroFen dndItem;
    public ImageCard mainButton;
    public ImageCard toggleButton;
    public WelroFen volumeItem;

    public ControlPanel(Context context) {
        super(context);

        mainButton = new ImageCard(context);
        // Ids 1313, 111, 222, 333, 444 and 1414 serve both as RelativeLayout anchors below and as
        // switch keys in onClick and bindSlider, so changing one means changing it in all three
        // places.
        mainButton.setId(1313);
        mainButton.setOnClickListener(this);
        mainButton.setRadius(topOffset);
        mainButton.setCardElevation(10.0F);
        mainButton.getImgV().setPadding(padding, padding, padding, padding);
        mainButton.getImgV().setImageBitmap(loadIcon("not_pink"));
        // The main card is square, iconSize on each side, and is laid out with callParams.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        mainButton.setOnTouchListener(new app.volume7.TouchFeedbackListener(mainButton, 1));

        volumeItem = new WelroFen(context, iconSize);
        volumeItem.setId(111);
        volumeItem.setRadius(smallMargin);
        volumeItem.getImg().setImageBitmap(loadIcon("volume_white"));
        volumeItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Each slider runs 0 to 100. The label is filled in by hand here because bindSlider
        // attaches the change listener only afterwards, so setPos(70) cannot reach the listener's
        // label update.
        volumeItem.getSeekbarTheme().setMax(100);
        volumeItem.getSeekbarTheme().setPos(70);
        volumeItem.getTextView().setText(String.valueOf(volumeItem.getSeekbarTheme().getPos()));
        volumeItem.getTextView().setTextSize(12.0F);
        // Slider cards are iconSize wide and buttonSpacing tall.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        // This must run after volumeItem is assigned, because for id 111 the listener reads the
        // field volumeItem, not its own argument.
        bindSlider(volumeItem);

        // Same setup as volumeItem, with start positions 50, 60 and 80 for alarm, dnd and call.
        alarmItem = new WelroFen(context, iconSize);
        alarmItem.setId(222);
        alarmItem.setRadius(smallMargin);
        alarmItem.getImg().setImageBitmap(loadIcon("alarm_white"));
        alarmItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmItem.getSeekbarTheme().setMax(100);
        alarmItem.getSeekbarTheme().setPos(50);
        alarmItem.getTextView().setText(String.valueOf(alarmItem.getSeekbarTheme().getPos()));
        alarmItem.getTextView().setTextSize(12.0F);
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSlider(alarmItem);

        dndItem = new WelroFen(context, iconSize);
        dndItem.setId(333);
        dndItem.setRadius(smallMargin);
        dndItem.getImg().setImageBitmap(loadIcon("not_white"));
        dndItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        dndItem.getSeekbarTheme().setMax(100);
        dndItem.getSeekbarTheme().setPos(60);
        dndItem.getTextView().setText(String.valueOf(dndItem.getSeekbarTheme().getPos()));
        dndItem.getTextView().setTextSize(12.0F);
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSlider(dndItem);

        callItem = new WelroFen(context, iconSize);
        callItem.setId(444);
        callItem.setRadius(smallMargin);
        callItem.getImg().setImageBitmap(loadIcon("call_white"));
        callItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callItem.getSeekbarTheme().setMax(100);
        callItem.getSeekbarTheme().setPos(80);
        callItem.getTextView().setText(String.valueOf(callItem.getSeekbarTheme().getPos()));
        callItem.getTextView().setTextSize(12.0F);
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSlider(callItem);

        toggleButton = new ImageCard(context);
        toggleButton.setId(1414);
        toggleButton.setOnClickListener(this);
        toggleButton.setRadius(topOffset);
        toggleButton.setCardElevation(10.0F);
        toggleButton.getImgV().setImageBitmap(loadIcon("left_pink"));
        toggleButton.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        toggleButton.setOnTouchListener(new app.volume7.TouchFeedbackListener(toggleButton, 1));

        // Volume, alarm, dnd and call sit in one row under the main card, each END_OF the one
        // before it; the toggle card sits under volumeItem.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // RelativeLayout resolves these rules by id, so the order of the addView calls does not
        // change placement.
        addView(mainButton, callParams);
        addView(callItem, ringerParams);
        addView(dndItem, notificationParams);
        addView(alarmItem, alarmParams);
        addView(volumeItem, volumeParams);
        addView(toggleButton, muteParams);
    }

    /**
     * Installs one listener per card: pressing scales the card to 110% and releasing brings it
     * back to 100%. A progress change picks the card by id, shows the _off icon when the position
     * is 0 and the plain icon otherwise, and writes the position as the label. The value argument
     * is not used; the position is read back from the slider.
     */
    public final void bindSlider(final WelroFen card) {
        card.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onRelease() {
                card.animate().scaleX(1.0F).scaleY(1.0F);
            }

            @Override
            public final void onPress() {
                card.animate().scaleX(1.1F).scaleY(1.1F);
            }

            @Override
            public final void onProgressChanged(int value) {
                switch (card.getId()) {
                    case 111:
                        if (volumeItem.getSeekbarTheme().getPos() == 0) {
                            volumeItem.getImg().setImageBitmap(loadIcon("volume_white_off"));
                        } else {
                            volumeItem.getImg().setImageBitmap(loadIcon("volume_white"));
                        }
                        volumeItem.getTextView().setText(String.valueOf(volumeItem.getSeekbarTheme().getPos()));
                        break;
                    case 222:
                        if (alarmItem.getSeekbarTheme().getPos() == 0) {
                            alarmItem.getImg().setImageBitmap(loadIcon("alarm_white_off"));
                        } else {
                            alarmItem.getImg().setImageBitmap(loadIcon("alarm_white"));
                        }
                        alarmItem.getTextView().setText(String.valueOf(alarmItem.getSeekbarTheme().getPos()));
                        break;
                    case 333:
                        if (dndItem.getSeekbarTheme().getPos() == 0) {
                            dndItem.getImg().setImageBitmap(loadIcon("not_white_off"));
                        } else {
                            dndItem.getImg().setImageBitmap(loadIcon("not_white"));
                        }
                        dndItem.getTextView().setText(String.valueOf(dndItem.getSeekbarTheme().getPos()));
                        break;
                    case 444:
                        if (callItem.getSeekbarTheme().getPos() == 0) {
                            callItem.getImg().setImageBitmap(loadIcon("call_white_off"));
                        } else {
                            callItem.getImg().setImageBitmap(loadIcon("call_white"));
                        }
                        callItem.getTextView().setText(String.valueOf(callItem.getSeekbarTheme().getPos()));
                        break;
                    // Cards with any other id get only the press and release scaling.
                    default:
                }
            }
        });
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Trace: menuState 0 shows vibrate_pink and becomes 1, 1 shows not_pink and becomes 2,
            // 2 shows not_pink_off and becomes 0; any other value matches no branch, and the tap
            // does nothing.
            case 1313:
                // Cycles the main button icon through its three states
                if (menuState == 2) {
                    mainButton.getImgV().setImageBitmap(loadIcon("not_pink_off"));
                    this.menuState = 0;
                } else if (menuState == 0) {
                    mainButton.getImgV().setImageBitmap(loadIcon("vibrate_pink"));
                    this.menuState = 1;
                } else if (menuState == 1) {
                    mainButton.getImgV().setImageBitmap(loadIcon("not_pink"));
                    this.menuState = 2;
                }
                break;
            case 1414:
                // Slides the call, notification and alarm cards in or out and flips the arrow
                if (!expanded) {
                    // Offsets grow with distance from volumeItem: call moves by three columns, dnd
                    // by two and alarm by one, each column counted as iconSize plus one margin.
                    // With margin 8 and iconSize 48 that gives -168, -112 and -56. The farther
                    // cards also fade and shrink more, to alpha 0.25, 0.5, 0.75 and scale 0.93,
                    // 0.95, 0.97. Each end action runs once its 250 ms animation finishes.
                    AnimUtils.translateAlphaScale(callItem.animate(), -(margin * 3) - (iconSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new app.tasks.ExpandStartAction(this, 21)).start();
                    AnimUtils.translateAlphaScale(dndItem.animate(), -(margin * 2) - (iconSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new app.actions.ActionRunnable(this, 27)).start();
                    AnimUtils.translateAlphaScale(alarmItem.animate(), -margin - iconSize, 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new tasks.PanelStepRunnable(this, 27)).start();
                    // rotationY(180) is absolute while the collapse uses rotationYBy(180), so the
                    // angle goes 0, 180, 360, then back to 180 on the next expand.
                    toggleButton.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                    // expanded flips at once, not when the animation ends, so a second tap within
                    // 250 ms starts the reverse animation from wherever the cards are.
                    expanded = true;
                } else {
                    // Back to the home place: translation 0, alpha and scale 1.
                    AnimUtils.translateAlphaScale(callItem.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new tasks.PanelVisibilityAction(this, 26)).start();
                    // The collapse actions go through withStartAction, so they run at the start of
                    // each 250 ms animation rather than at its end.
                    AnimUtils.translateAlphaScale(dndItem.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new app.tasks.CollapseEndAction(this, 23)).start();
                    AnimUtils.translateAlphaScale(alarmItem.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new tasks.PanelStepTask(this, 28)).start();
                    toggleButton.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                    expanded = false;
                }
                break;
            default:
        }
    }

}
