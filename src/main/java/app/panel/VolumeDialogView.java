/*
 * Builds a panel with a notification card on top, four adjacent vertical sliders in a row beneath
 * it and a toggle card under the first slider. The sizes, the layout-param fields, expanded and
 * menuState are not declared here and come from the superclass. Each slider gets a listener that
 * swaps its icon to an "off" variant when its position is 0. Clicks on the toggle card slide three
 * sliders left over the first one and back. Clicks on the notification card cycle that card's icon
 * through three states.
 */
package app.panel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume5.TouchScaleListener;
import app.panel2.ViewStateTask;
import app.volumepanel.InterstitialRequestRunnable;
import app.volumepanel.LayoutVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;
import ui.volume2.ViewHideRunnable;
import ui.volume2.ViewShowRunnable;
import app.widget.ImageCard;
import app.widget.SeekbarItem;

import animator.AnimatorHelper;

import animation.SlideStep;
import com.welnotix.customvolume.volumecontrol.R;

public final class VolumeDialogView extends ScaledLayout implements View.OnClickListener {
    /**
     * Used both as a zero margin and as one of the three menuState values.
     */
    public static final int NONE = 0;
    public ImageCard cardNotification;
    public SeekbarItem callSlider, ringerSlider, alarmSlider, volumeSlider;
    public ImageCard toggleCard;

    public VolumeDialogView(Context context) {
        super(context);

        cardNotification = new ImageCard(context);
        // onClick matches this id, and every slider's BELOW rule anchors to it.
        cardNotification.setId(1313);
        cardNotification.setRadius(topOffset);
        cardNotification.setOnClickListener(this);
        cardNotification.setCardElevation(10.0f);
        cardNotification.getImgV().setPadding(padding, padding, padding, padding);
        cardNotification.getImgV().setImageBitmap(loadIcon("not_violet_1"));

        // A square of iconSize per side, with margin on all four sides.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        cardNotification.setOnTouchListener(new TouchScaleListener(cardNotification, 4));

        volumeSlider = new SeekbarItem(context, iconSize, margin);
        // Each slider has a distinct id (111, 222, 333, 444); the icon listener and the END_OF
        // rules both rely on these ids.
        volumeSlider.setId(111);
        volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        volumeSlider.getSeekbarTheme().setMax(100);
        // Every slider starts above 0 out of 100, which is why each is given its normal rather
        // than "off" icon.
        volumeSlider.getSeekbarTheme().setPos(70);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_violet_1"));

        // Sliders are iconSize wide and buttonSpacing tall; only this first one has a start
        // margin, and every slider has a zero end margin, so the row is contiguous.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, NONE, margin);
        // The listener reads the slider fields when a callback fires, not when it is attached, so
        // it sees the fields assigned in this constructor.
        attachProgressIconListener(volumeSlider);

        alarmSlider = new SeekbarItem(context, iconSize, margin);
        alarmSlider.setId(222);
        alarmSlider.setBackgroundResource(R.drawable.bg_black_center);
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_violet_1"));

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(NONE, margin, NONE, margin);
        attachProgressIconListener(alarmSlider);

        ringerSlider = new SeekbarItem(context, iconSize, margin);
        ringerSlider.setId(333);
        ringerSlider.setBackgroundResource(R.drawable.bg_black_center);
        ringerSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        ringerSlider.getSeekbarTheme().setMax(100);
        ringerSlider.getSeekbarTheme().setPos(60);
        ringerSlider.getImg().setImageBitmap(loadIcon("not_violet_1"));

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(NONE, margin, NONE, margin);
        attachProgressIconListener(ringerSlider);

        callSlider = new SeekbarItem(context, iconSize, margin);
        callSlider.setId(444);
        // Uses the right-end background because, by the END_OF chain, callSlider is the last
        // slider in the row.
        callSlider.setBackgroundResource(R.drawable.bg_black_right);
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);
        callSlider.getImg().setImageBitmap(loadIcon("call_violet_1"));

        // Despite its name, these params are the ones given to callSlider in addView below.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(NONE, margin, NONE, margin);
        attachProgressIconListener(callSlider);

        toggleCard = new ImageCard(context);
        toggleCard.setId(1414);
        toggleCard.setOnClickListener(this);
        toggleCard.setRadius(topOffset);
        toggleCard.setCardElevation(10.0f);
        toggleCard.getImgV().setImageBitmap(loadIcon("left_violet_1"));
        toggleCard.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        toggleCard.setOnTouchListener(new TouchScaleListener(toggleCard, 4));

        // The rules chain the row left to right as volume, alarm, ringer, call, all below the
        // notification card; the toggle card goes under volumeSlider.
        volumeParams.addRule(RelativeLayout.BELOW, cardNotification.getId());
        alarmParams.addRule(RelativeLayout.END_OF, volumeSlider.getId());
        alarmParams.addRule(RelativeLayout.BELOW, cardNotification.getId());
        notificationParams.addRule(RelativeLayout.END_OF, alarmSlider.getId());
        notificationParams.addRule(RelativeLayout.BELOW, cardNotification.getId());
        ringerParams.addRule(RelativeLayout.END_OF, ringerSlider.getId());
        ringerParams.addRule(RelativeLayout.BELOW, cardNotification.getId());
        muteParams.addRule(RelativeLayout.BELOW, volumeSlider.getId());

        // Children are added in reverse of the left-to-right chain, so volumeSlider is added last
        // and, under default drawing order, is drawn over the sliders that slide toward it.
        addView(cardNotification, callParams);
        addView(callSlider, ringerParams);
        addView(ringerSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(toggleCard, muteParams);
    }

    /**
     * Installs a listener that refreshes the item's icon whenever its progress changes; items
     * whose id is not one of the four slider ids get a listener that does nothing.
     */
    public final void attachProgressIconListener(SeekbarItem item) {
        item.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onPress() {}

            @Override
            public void onProgressChanged(int progress) {
                ImageView img;
                String path;

                // The switch uses the captured item's id, and each branch then reads the matching
                // field; ids are unique, so both refer to the same slider.
                switch (item.getId()) {
                    case 111:
                        if (volumeSlider.getSeekbarTheme().getPos() == 0) {
                            img = volumeSlider.getImg();
                            path = "volume_violet_1_off";
                        } else {
                            img = volumeSlider.getImg();
                            path = "volume_violet_1";
                        }
                        break;
                    case 333:
                        if (ringerSlider.getSeekbarTheme().getPos() == 0) {
                            img = ringerSlider.getImg();
                            path = "not_violet_1_off";
                        } else {
                            img = ringerSlider.getImg();
                            path = "not_violet_1";
                        }
                        break;
                    case 222:
                        if (alarmSlider.getSeekbarTheme().getPos() == 0) {
                            img = alarmSlider.getImg();
                            path = "alarm_violet_1_off";
                        } else {
                            img = alarmSlider.getImg();
                            path = "alarm_violet_1";
                        }
                        break;
                    case 444:
                        if (callSlider.getSeekbarTheme().getPos() == 0) {
                            img = callSlider.getImg();
                            path = "call_violet_1_off";
                        } else {
                            img = callSlider.getImg();
                            path = "call_violet_1";
                        }
                        break;
                    default:
                        return;
                }

                // Every matched case sets img and path before reaching this line; unmatched ids
                // have already returned.
                img.setImageBitmap(loadIcon(path));
            }

            @Override
            public void onRelease() {}
        });
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 1414:
                // Collapses the row: each slider moves left by its distance in slider widths from
                // volumeSlider, less innerPadding. For example, iconSize 60 and innerPadding 10
                // give -170, -110 and -50.
                if (!expanded) {
                    int callOffset = -((iconSize * 3) - innerPadding);
                    int ringerOffset = -((iconSize * 2) - innerPadding);
                    int alarmOffset = -(iconSize - innerPadding);
                    SlideStep.slide(callSlider.animate(), callOffset, 0.25f, 250).withEndAction(new ViewStateTask(this, 7)).start();
                    SlideStep.slide(ringerSlider.animate(), ringerOffset, 0.50f, 250).withEndAction(new ThemeBackgroundRunnable(this, 7)).start();
                    SlideStep.slide(alarmSlider.animate(), alarmOffset, 0.75f, 250).withEndAction(new ViewHideRunnable(this, 7)).start();
                    // rotationY is absolute, so this always turns the toggle icon to 180 degrees.
                    toggleCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                    // The flag flips when the animation starts, not when it ends, so a second
                    // click during the animation runs the opposite branch immediately.
                    expanded = true;
                } else {
                    // Uses the same magnitudes as the collapse branch with a positive sign, paired
                    // with the stagger values in reverse order.
                    int callOffset = (iconSize * 3) - innerPadding;
                    int ringerOffset = (iconSize * 2) - innerPadding;
                    int alarmOffset = iconSize - innerPadding;
                    AnimatorHelper.animateFrom(callSlider.animate(), callOffset, 0.75f, 250).withStartAction(new LayoutVisibilityRunnable(this, 6)).start();
                    AnimatorHelper.animateFrom(ringerSlider.animate(), ringerOffset, 0.50f, 250).withStartAction(new InterstitialRequestRunnable(this, 6)).start();
                    AnimatorHelper.animateFrom(alarmSlider.animate(), alarmOffset, 0.25f, 250).withStartAction(new ViewShowRunnable(this, 8)).start();
                    // rotationYBy is relative, so from 180 this turns to 360; the next collapse
                    // then animates the absolute rotationY back down to 180.
                    toggleCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                    expanded = false;
                }
                break;
            case 1313:
                // cycles the ringer icon: normal -> off -> vibrate -> normal
                if (menuState == 2) {
                    // Only the card's icon and menuState change here; no audio call is made. A
                    // menuState value other than 0, 1 or 2 matches no branch and is left
                    // unchanged.
                    cardNotification.getImgV().setImageBitmap(loadIcon("not_violet_1_off"));
                    menuState = NONE;
                } else if (menuState == NONE) {
                    cardNotification.getImgV().setImageBitmap(loadIcon("vibrate_violet_1"));
                    menuState = 1;
                } else if (menuState == 1) {
                    cardNotification.getImgV().setImageBitmap(loadIcon("not_violet_1"));
                    menuState = 2;
                }
                break;
        }
    }
}
