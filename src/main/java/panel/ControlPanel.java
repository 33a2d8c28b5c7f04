/*
 * Builds a volume panel of four slider cards and two icon buttons inside a ScaledLayout, and
 * handles their clicks and slider changes. The constructor gives each child a fixed id and uses
 * those ids both as RelativeLayout anchors and as the keys that onClick and the seekbar listener
 * switch on. Sizes, margins, icons and the menuState and expanded flags come from the ScaledLayout
 * base. A click on the mode button steps menuState and swaps its icon. A click on the expand
 * button slides three sliders and flips expanded, which the next click reads to pick the opposite
 * animation.
 */
package panel;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.SliderVisibilityTask;

import actions.ActionRunnable;

import animation.AnimUtils;
import animation.Helpers;

import callbacks.CallEndAction2;

import ui.card.IconCard;
import ui.card.WelroFen;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import app.tasks.ExpandStartAction;
import tasks.SlideStartAction;

import app.ui.cards.TouchScaleListener;

public final class ControlPanel extends ScaledLayout implements View.OnClickListener {

    public ControlPanel(Context context) {
        super(context);
        // ringer mode button (id 1313)
        this.modeButton = new IconCard(context);
        // Ids 1313 and 1414 for the buttons and 111, 222, 333 and 444 for the sliders must stay
        // unique and match the literals in onClick, attachSeekbarListener and the layout rules
        // below. Changing one in only one place breaks anchoring or the click branch.
        this.modeButton.setId(1313);
        this.modeButton.setOnClickListener(this);
        this.modeButton.setRadius(this.sliderOffset);
        this.modeButton.setCardElevation(10.0F);
        View modeIcon = this.modeButton.getImgV();
        modeIcon.setPadding(this.padding, this.padding, this.padding, this.padding);
        this.modeButton.getImgV().setImageBitmap(this.loadIcon("not_green_2"));
        // The mode button is a square with iconSize on each side and margin on every edge.
        this.callParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.callParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.modeButton.setOnTouchListener(new TouchScaleListener(this.modeButton, 1));

        // Each slider card is built from iconSize and margin and gets max 100 and a fixed starting
        // position: volume 70, alarm 50, notification 60, call 80, none read from the device.
        this.volumeSlider = new WelroFen(context, this.iconSize, this.margin);
        this.volumeSlider.setId(111);
        this.volumeSlider.setRadius(this.sliderSize);
        View volumeIcon = this.volumeSlider.getImg();
        volumeIcon.setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.volumeSlider.getAndroidSeekbar().setMax(100);
        // setPos runs before attachSeekbarListener, so the starting value triggers no icon update;
        // the icon is set directly on the next line instead.
        this.volumeSlider.getAndroidSeekbar().setPos(70);
        this.volumeSlider.getImg().setImageBitmap(this.loadIcon("volume_green_2"));
        // Sliders are iconSize wide, the same width as the buttons, and buttonSpacing tall.
        this.volumeParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.volumeParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        // The listener reads the slider fields only when progress changes, so attaching it before
        // the later sliders are assigned causes no null access.
        attachSeekbarListener(this.volumeSlider);

        this.alarmSlider = new WelroFen(context, this.iconSize, this.margin);
        this.alarmSlider.setId(222);
        this.alarmSlider.setRadius(this.sliderSize);
        View alarmIcon = this.alarmSlider.getImg();
        alarmIcon.setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.alarmSlider.getAndroidSeekbar().setMax(100);
        this.alarmSlider.getAndroidSeekbar().setPos(50);
        this.alarmSlider.getImg().setImageBitmap(this.loadIcon("alarm_green_2"));
        this.alarmParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.alarmParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        attachSeekbarListener(this.alarmSlider);

        this.notSlider = new WelroFen(context, this.iconSize, this.margin);
        this.notSlider.setId(333);
        this.notSlider.setRadius(this.sliderSize);
        View notIcon = this.notSlider.getImg();
        notIcon.setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.notSlider.getAndroidSeekbar().setMax(100);
        this.notSlider.getAndroidSeekbar().setPos(60);
        this.notSlider.getImg().setImageBitmap(this.loadIcon("not_green_2"));
        this.notificationParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.notificationParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        attachSeekbarListener(this.notSlider);

        this.callSlider = new WelroFen(context, this.iconSize, this.margin);
        this.callSlider.setId(444);
        this.callSlider.setRadius(this.sliderSize);
        View callIcon = this.callSlider.getImg();
        callIcon.setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.callSlider.getAndroidSeekbar().setMax(100);
        this.callSlider.getAndroidSeekbar().setPos(80);
        this.callSlider.getImg().setImageBitmap(this.loadIcon("call_green_2"));
        this.ringerParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.ringerParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        attachSeekbarListener(this.callSlider);

        // expand / collapse button (id 1414)
        this.leftButton = new IconCard(context);
        this.leftButton.setId(1414);
        this.leftButton.setOnClickListener(this);
        this.leftButton.setRadius(this.sliderOffset);
        this.leftButton.setCardElevation(10.0F);
        this.leftButton.getImgV().setImageBitmap(this.loadIcon("left_green_2"));
        View leftIcon = this.leftButton.getImgV();
        leftIcon.setPadding(this.padding, this.padding, this.padding, this.padding);
        this.muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.muteParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.leftButton.setOnTouchListener(new TouchScaleListener(this.leftButton, 1));

        // The sliders sit below the mode button, ordered volume,
        // alarm, notification, call from the start edge, and the expand button sits below the
        // volume slider.
        this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
        this.alarmParams.addRule(RelativeLayout.END_OF, 111);
        this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
        this.notificationParams.addRule(RelativeLayout.END_OF, 222);
        this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
        this.ringerParams.addRule(RelativeLayout.END_OF, 333);
        this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
        this.muteParams.addRule(RelativeLayout.BELOW, 111);

        // RelativeLayout resolves the rules by id, not by add order. At equal elevation, though,
        // later children draw over earlier ones, so where sliders overlap during the slide the
        // volume slider is on top and the call slider at the bottom.
        addView(modeButton, callParams);
        addView(callSlider, ringerParams);
        addView(notSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(leftButton, muteParams);
    }

    @Override
    public final void onClick(final View view) {
        // Only ids 1414 and 1313 act; any other view that uses this listener is ignored.
        int id = view.getId();
        if (id != 1414) {
            // A menuState outside 0 to 2 matches no branch and leaves both the icon and the state
            // unchanged.
            if (id == 1313) {
                // cycles 0 -> 1 (vibrate) -> 2 (sound) -> 0 (silent)
                if (this.menuState == 2) {
                    this.modeButton.getImgV().setImageBitmap(this.loadIcon("not_green_2_off"));
                    this.menuState = 0;
                } else if (this.menuState == 0) {
                    this.modeButton.getImgV().setImageBitmap(this.loadIcon("vibrate_green_2"));
                    this.menuState = 1;
                } else if (this.menuState == 1) {
                    this.modeButton.getImgV().setImageBitmap(this.loadIcon("not_green_2"));
                    this.menuState = 2;
                }
            }
        } else {
            // nowExpanded is set true only in the expand branch, so the assignment after the if
            // flips expanded on each click.
            boolean nowExpanded = false;
            if (!this.expanded) {
                // Each slider moves by one more slot of margin plus iconSize. With iconSize 100
                // and margin 10, call moves by -330, notification by -220 and alarm by -110, and
                // the collapse branch moves them back by the same amounts with a positive sign.
                Helpers.animateByOffset(this.callSlider.animate(), -(this.margin * 3) - this.iconSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L)
                        .withEndAction(new SliderVisibilityTask(this, 9)).start();
                Helpers.animateByOffset(this.notSlider.animate(), -(this.margin * 2) - this.iconSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L)
                        .withEndAction(new CallEndAction2(this, 9)).start();
                Helpers.animateByOffset(this.alarmSlider.animate(), -this.margin - this.iconSize, 0.75f, 0.97f, 0.97f).setDuration(250L)
                        .withEndAction(new tasks.PanelStepAction(this, 14)).start();
                // rotationY(180) sets an absolute angle, while collapse uses rotationYBy(180),
                // which adds to the current one. Expand takes the icon to 180, collapse takes it
                // to 360, and the next expand turns it back to 180.
                this.leftButton.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                nowExpanded = true;
            } else {
                // Collapse runs its follow-up tasks as each animation starts, whereas expand runs
                // them when each 250 ms animation ends; all three task objects are built anew on
                // every click.
                Helpers.animateByOffset(this.callSlider.animate(), this.iconSize * 3 + this.margin * 3, 0.75f, 1.0f, 1.0f).setDuration(250L)
                        .withStartAction(new SlideStartAction(this, 11)).start();
                Helpers.animateByOffset(this.notSlider.animate(), this.iconSize * 2 + this.margin * 2, 0.5f, 1.0f, 1.0f).setDuration(250L)
                        .withStartAction(new ExpandStartAction(this, 11)).start();
                Helpers.animateByOffset(this.alarmSlider.animate(), this.margin + this.iconSize, 0.25f, 1.0f, 1.0f).setDuration(250L)
                        .withStartAction(new ActionRunnable(this, 13)).start();
                this.leftButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
            }
            // Set right after the animations start, not when they finish, so a second click within
            // 250 ms already takes the opposite branch and starts the reverse animations.
            this.expanded = nowExpanded;
        }
    }

    public static final int DEFAULT_MODE = 0;

    public IconCard modeButton;

    public IconCard leftButton;

    /**
     * Public and assigned only in the constructor; the listener below reaches them through the
     * enclosing instance.
     */
    public WelroFen volumeSlider;

    public WelroFen alarmSlider;

    public WelroFen notSlider;

    public WelroFen callSlider;

    /**
     * Installs one ProgressListener on the slider's seekbar. onProgressChanged ignores its
     * position argument and reads the position of the field whose id matches slider. It then shows
     * the _off icon at 0 and the normal icon otherwise; an id other than 111, 222, 333 or 444
     * changes nothing.
     */
    public final void attachSeekbarListener(WelroFen slider) {
        slider.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onProgressChanged(int position) {
                int id = slider.getId();
                if(id == 111) {
                    // Volume 0 shows volume_green_2_off and any other position shows
                    // volume_green_2; the other three ids follow the same rule with their own
                    // icons.
                    int pos = volumeSlider.getAndroidSeekbar().getPos();
                    if(pos == 0) {
                        volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_2_off"));
                    } else {
                        volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_2"));
                    }
                } else {
                    switch(id) {
                        case 222:
                            if (alarmSlider.getAndroidSeekbar().getPos() == 0) {
                                alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_2_off"));
                            } else {
                                alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_2"));
                            }
                            break;
                        case 333:
                            if (notSlider.getAndroidSeekbar().getPos() == 0) {
                                notSlider.getImg().setImageBitmap(loadIcon("not_green_2_off"));
                            } else {
                                notSlider.getImg().setImageBitmap(loadIcon("not_green_2"));
                            }
                            break;
                        case 444:
                            if (callSlider.getAndroidSeekbar().getPos() == 0) {
                                callSlider.getImg().setImageBitmap(loadIcon("call_green_2_off"));
                            } else {
                                callSlider.getImg().setImageBitmap(loadIcon("call_green_2"));
                            }
                            break;
                    }
                }
            }

            @Override
            public final void onPress() {
                // Press enlarges the card by ten percent and release restores it, with the
                // animator's default duration since none is set here.
                slider.animate().scaleX(1.1F).scaleY(1.1F);
            }

            @Override
            public final void onRelease() {
                slider.animate().scaleX(1.0F).scaleY(1.0F);
            }
        });
    }
}
