/*
 * Builds a volume panel with a main button on top, a row of four slider cards below it (volume,
 * alarm, ringer, call) and a left button under the first card. Each card gets a listener that
 * redraws its icon and number as its slider moves. Clicking the main button cycles its icon
 * through three states. Clicking the left button toggles expanded, animating the alarm, ringer and
 * call cards toward the volume card and back while flipping the left button's image. Sizes,
 * margins, the layout params fields, expanded and menuState are inherited.
 */
package app.volumepanel2;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import animation.AnimUtils;

import app.tasks.CollapseEndAction;
import app.ui.volume2.TouchScaleListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import volumepanel.ImageCard;
import volumepanel.VolumeItemCard;

import actions.AlarmStartAction2;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public ImageCard mainButton;
    public ImageCard leftButton;

    public VolumeItemCard volumeItem;
    public VolumeItemCard alarmItem;
    public VolumeItemCard ringerItem;
    public VolumeItemCard callItem;

    public VolumePanel(Context context) {
        super(context);

        this.mainButton = new ImageCard(context);
        // onClick matches the ids 1313 and 1414 to tell the two buttons apart. The progress
        // listener switches on the card ids 111 to 444, and the layout rules refer to them.
        this.mainButton.setId(1313);
        this.mainButton.setOnClickListener(this);

        this.mainButton.setRadius(topOffset);

        this.mainButton.setCardElevation(10f);
        this.mainButton.getImgV().setPadding(padding, padding, padding, padding);

        this.mainButton.getImgV().setImageBitmap(loadIcon("not_red"));

        // callParams holds mainButton's layout: an iconSize square with a margin on every side.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);

        this.mainButton.setOnTouchListener(new TouchScaleListener(this.mainButton, 5));

        this.volumeItem = new VolumeItemCard(context, iconSize);
        this.volumeItem.setId(111);
        this.volumeItem.setRadius(smallMargin);

        this.volumeItem.getImg().setImageBitmap(loadIcon("volume_white"));
        this.volumeItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        // Each card runs on a 0 to 100 scale with a fixed starting position: 70 here, and 50, 60
        // and 80 for the others. Nothing in this constructor reads the real stream levels.
        this.volumeItem.getSeekbarTheme().setMax(100);
        this.volumeItem.getSeekbarTheme().setPos(70);
        // The label is read back from the slider, so it shows the same value the slider reports.
        this.volumeItem.getTextView().setText(String.valueOf(this.volumeItem.getSeekbarTheme().getPos()));
        this.volumeItem.getTextView().setTextSize(12);

        // Each card is iconSize wide and buttonSpacing tall.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);

        // The listener is attached after setPos, so it does not run for the starting position; the
        // icon and text set above cover that.
        addSeekbarListener(this.volumeItem);

        this.alarmItem = new VolumeItemCard(context, iconSize);
        this.alarmItem.setId(222);
        this.alarmItem.setRadius(smallMargin);

        this.alarmItem.getImg().setImageBitmap(loadIcon("alarm_white"));
        this.alarmItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        this.alarmItem.getSeekbarTheme().setMax(100);
        this.alarmItem.getSeekbarTheme().setPos(50);
        this.alarmItem.getTextView().setText(String.valueOf(this.alarmItem.getSeekbarTheme().getPos()));
        this.alarmItem.getTextView().setTextSize(12);

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);

        addSeekbarListener(this.alarmItem);

        // Création de la seekbar pour le ringer
        this.ringerItem = new VolumeItemCard(context, iconSize);
        this.ringerItem.setId(333);
        this.ringerItem.setRadius(smallMargin);

        this.ringerItem.getImg().setImageBitmap(loadIcon("not_white"));
        this.ringerItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        this.ringerItem.getSeekbarTheme().setMax(100);
        this.ringerItem.getSeekbarTheme().setPos(60);
        this.ringerItem.getTextView().setText(String.valueOf(this.ringerItem.getSeekbarTheme().getPos()));
        this.ringerItem.getTextView().setTextSize(12);

        // notificationParams holds ringerItem's layout, and ringerParams below holds callItem's.
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);

        addSeekbarListener(this.ringerItem);

        this.callItem = new VolumeItemCard(context, iconSize);
        this.callItem.setId(444);
        this.callItem.setRadius(smallMargin);

        this.callItem.getImg().setImageBitmap(loadIcon("call_white"));
        this.callItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        this.callItem.getSeekbarTheme().setMax(100);
        this.callItem.getSeekbarTheme().setPos(80);
        this.callItem.getTextView().setText(String.valueOf(this.callItem.getSeekbarTheme().getPos()));
        this.callItem.getTextView().setTextSize(12);

        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);

        addSeekbarListener(this.callItem);

        this.leftButton = new ImageCard(context);
        this.leftButton.setId(1414);
        this.leftButton.setOnClickListener(this);

        this.leftButton.setRadius(topOffset);

        this.leftButton.setCardElevation(10f);

        this.leftButton.getImgV().setImageBitmap(loadIcon("left_red"));
        this.leftButton.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);

        this.leftButton.setOnTouchListener(new TouchScaleListener(this.leftButton, 5));

        // These rules take sibling ids, so every setId call must come before them. They chain the
        // cards from the start: alarm after volume, ringer after alarm and call after ringer, all
        // below mainButton. leftButton sits below volumeItem.
        volumeParams.addRule(RelativeLayout.BELOW, this.mainButton.getId());
        alarmParams.addRule(RelativeLayout.END_OF, this.volumeItem.getId());
        alarmParams.addRule(RelativeLayout.BELOW, this.mainButton.getId());
        notificationParams.addRule(RelativeLayout.END_OF, this.alarmItem.getId());
        notificationParams.addRule(RelativeLayout.BELOW, this.mainButton.getId());
        ringerParams.addRule(RelativeLayout.END_OF, this.ringerItem.getId());
        ringerParams.addRule(RelativeLayout.BELOW, this.mainButton.getId());

        muteParams.addRule(RelativeLayout.BELOW, this.volumeItem.getId());

        // Children draw in the order they are added, so at equal elevation volumeItem draws over
        // the alarm, ringer and call cards as they move toward it.
        addView(this.mainButton, callParams);
        addView(this.callItem, ringerParams);
        addView(this.ringerItem, notificationParams);
        addView(this.alarmItem, alarmParams);
        addView(this.volumeItem, volumeParams);
        addView(this.leftButton, muteParams);
    }

    public final void addSeekbarListener(final VolumeItemCard item) {
        // This listener changes only the card's icon and number and writes no stream volume. It
        // reads the position from the field that matches the id, not from the volume argument.
        item.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onProgressChanged(int volume) {
                // Example: dragging the alarm card (id 222) to 0 shows alarm_white_off and the
                // text 0. An unknown id matches no case and changes nothing.
                switch (item.getId()) {
                    case 111:
                        if (volumeItem.getSeekbarTheme().getPos() == 0) {
                            volumeItem
                                    .getImg()
                                    .setImageBitmap(loadIcon("volume_white_off"));
                        } else {
                            volumeItem
                                    .getImg()
                                    .setImageBitmap(loadIcon("volume_white"));
                        }
                        volumeItem
                                .getTextView()
                                .setText(
                                        String.valueOf(volumeItem.getSeekbarTheme().getPos())
                                );
                        break;
                    case 222:
                        if (alarmItem.getSeekbarTheme().getPos() == 0) {
                            alarmItem
                                    .getImg()
                                    .setImageBitmap(loadIcon("alarm_white_off"));
                        } else {
                            alarmItem
                                    .getImg()
                                    .setImageBitmap(loadIcon("alarm_white"));
                        }
                        alarmItem
                                .getTextView()
                                .setText(
                                        String.valueOf(alarmItem.getSeekbarTheme().getPos())
                                );
                        break;
                    case 333:
                        if (ringerItem.getSeekbarTheme().getPos() == 0) {
                            ringerItem
                                    .getImg()
                                    .setImageBitmap(loadIcon("not_white_off"));
                        } else {
                            ringerItem
                                    .getImg()
                                    .setImageBitmap(loadIcon("not_white"));
                        }
                        ringerItem
                                .getTextView()
                                .setText(
                                        String.valueOf(ringerItem.getSeekbarTheme().getPos())
                                );
                        break;
                    case 444:
                        if (callItem.getSeekbarTheme().getPos() == 0) {
                            callItem
                                    .getImg()
                                    .setImageBitmap(loadIcon("call_white_off"));
                        } else {
                            callItem
                                    .getImg()
                                    .setImageBitmap(loadIcon("call_white"));
                        }
                        callItem
                                .getTextView()
                                .setText(
                                        String.valueOf(callItem.getSeekbarTheme().getPos())
                                );
                        break;
                }
            }

            @Override
            public final void onPress() {
                // The card grows to 110 % while pressed and returns to full size on release.
                item.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public final void onRelease() {
                item.animate().scaleX(1.0f).scaleY(1.0f);
            }
        });

    }

    @Override
    public final void onClick(View view) {
        // Any id other than 1313 or 1414 is ignored.
        int id = view.getId();
        if (id != 1313) {
            if (id == 1414) {
                // On collapse, a card farther from volumeItem gets a larger negative offset (one,
                // two or three times margin plus iconSize) and lower alpha and scale; call ends at
                // alpha 0.25 and scale 0.93. Each animation runs 250 ms and passes this panel to a
                // task that runs when it ends.
                if (!expanded) {
                    final ViewPropertyAnimator animator = callItem.animate();
                    AnimUtils.translateAlphaScale(
                            animator,
                            -(margin * 3) - (iconSize * 3),
                            0.25f,
                            0.93f,
                            0.93f
                    ).setDuration(250).withEndAction(new PanelStepRunnable(this, 25)).start();

                    AnimUtils.translateAlphaScale(
                            ringerItem.animate(),
                            -(margin * 2) - (iconSize * 2),
                            0.5f,
                            0.95f,
                            0.95f
                    ).setDuration(250).withEndAction(new PanelVisibilityAction(this, 24)).start();

                    AnimUtils.translateAlphaScale(
                            alarmItem.animate(),
                            -margin - iconSize,
                            0.75f,
                            0.97f,
                            0.97f
                    ).setDuration(250).withEndAction(new CollapseEndAction(this, 21)).start();

                    leftButton.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                    // expanded flips as soon as the animations start, not when they end. A second
                    // click within the 250 ms starts the opposite animations, which take over the
                    // same properties.
                    expanded = true;
                } else {
                    // Return: back to the home place (translation 0, alpha and scale 1).
                    final ViewPropertyAnimator animator = callItem.animate();
                    // On the way back, each task runs when its animation starts instead of when it
                    // ends.
                    AnimUtils.translateAlphaScale(
                            animator,
                            0,
                            1.0f,
                            1.0f,
                            1.0f
                    ).setDuration(250).withStartAction(new PanelStepTask(this, 26)).start();

                    AnimUtils.translateAlphaScale(
                            ringerItem.animate(),
                            0,
                            1.0f,
                            1.0f,
                            1.0f
                    ).setDuration(250).withStartAction(new PanelVisibilityTask(this, 24)).start();

                    AnimUtils.translateAlphaScale(
                            alarmItem.animate(),
                            0,
                            1.0f,
                            1.0f,
                            1.0f
                    ).setDuration(250).withStartAction(new AlarmStartAction2(this, 16)).start();

                    // On collapse, rotationY sets an absolute 180 degrees, while rotationYBy here
                    // adds 180 to the current angle, so after the first return the image sits at
                    // 360.
                    leftButton.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                    expanded = false;
                }
            }
        } else {
            // The main button cycles 2 to 0 to 1 to 2, showing not_red_off, vibrate_red and
            // not_red in turn; the constructor's not_red icon is the one state 2 shows. A
            // menuState outside 0 to 2 leaves the button unchanged.
            if (menuState == 2) {
                mainButton.getImgV().setImageBitmap(loadIcon("not_red_off"));
                menuState = 0;
            } else if (menuState == 0) {
                mainButton.getImgV().setImageBitmap(loadIcon("vibrate_red"));
                menuState = 1;
            } else if (menuState == 1) {
                mainButton.getImgV().setImageBitmap(loadIcon("not_red"));
                menuState = 2;
            }
        }
    }
}
