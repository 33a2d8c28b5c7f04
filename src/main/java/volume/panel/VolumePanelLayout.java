/*
 * Lays out a panel of six cards: two ImageCard buttons and four IosZalreRia sliders for volume,
 * alarm, notification and call. All six are placed by RelativeLayout rules that refer to fixed
 * view ids. bindSeekListener gives each slider a listener that scales the card while it is pressed
 * and swaps its icon when its position reaches zero. onClick handles the two buttons: one cycles
 * the inherited menuState through three icons, and the other slides three sliders sideways and
 * flips the inherited expanded flag. Sizes, margins, the layout params, menuState, expanded and
 * loadIcon are not declared in this class and come from its superclass chain.
 */
package volume.panel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import alarm.AlarmEndRunnable;
import animation.AnimUtils;
import animation.Helpers;
import animation.VisibilityRunnable;
import app.tasks.ActionRunnable;
import app.tasks.ViewRunnable;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.panel2.PressScaleTouchListener;
import ui.icon.IconBarView;
import ui.iosseekbar.IosZalreRia;
import ui.iosseekbar.ImageCard;

public final class VolumePanelLayout extends ScaledLayout implements View.OnClickListener {

    public static final int STATE_OFF = 0;
    /**
     * The four sliders are public and non-final. The listener from bindSeekListener reads these
     * fields when a callback fires, so reassigning one changes which view it checks.
     */
    public IosZalreRia welroFen, alarmCard, notifyCard, callCard;

    public ImageCard vibrateCard, expandCard;


    public VolumePanelLayout(Context context) {
        super(context);
        vibrateCard = new ImageCard(context);
        // The ids 1313, 111, 222, 333, 444 and 1414 are the values that the layout rules, onClick
        // and the seek listener all switch on. Changing one means changing every use of that
        // number.
        vibrateCard.setId(1313);
        vibrateCard.setOnClickListener(this);
        vibrateCard.setRadius(sliderOffset);
        vibrateCard.setCardBackgroundColor(Color.WHITE);
        vibrateCard.setCardElevation(10);
        vibrateCard.getImgV().setPadding(padding,padding,padding,padding);
        vibrateCard.getImgV().setImageBitmap(loadIcon("not_black"));
        // callParams is a square of iconSize on each side, and it is the params object that
        // vibrateCard is added with below.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        vibrateCard.setOnTouchListener(new PressScaleTouchListener(vibrateCard, 1));




        welroFen = new IosZalreRia(context);
        welroFen.setId(111);
        welroFen.setRadius(smallMargin);
        // Each slider gets a max of 100 and its own starting position: 70 here, then 50, 60 and 80
        // for alarm, notification and call.
        welroFen.getIosSeekbar().setMax(100);
        welroFen.getIosSeekbar().setPos(70);
        welroFen.getIosSeekbar().setIcon(loadIcon("volume_black"));
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindSeekListener(welroFen);

        alarmCard = new IosZalreRia(context);
        alarmCard.setId(222);
        alarmCard.setRadius(smallMargin);
        alarmCard.getIosSeekbar().setMax(100);
        alarmCard.getIosSeekbar().setPos(50);
        alarmCard.getIosSeekbar().setIcon(loadIcon("alarm_black"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSeekListener(alarmCard);

        notifyCard = new IosZalreRia(context);
        notifyCard.setId(333);
        notifyCard.setRadius(smallMargin);
        notifyCard.getIosSeekbar().setMax(100);
        notifyCard.getIosSeekbar().setPos(60);
        notifyCard.getIosSeekbar().setIcon(loadIcon("not_black"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSeekListener(notifyCard);

        callCard = new IosZalreRia(context);
        callCard.setId(444);
        callCard.setRadius(smallMargin);
        callCard.getIosSeekbar().setMax(100);
        callCard.getIosSeekbar().setPos(80);
        callCard.getIosSeekbar().setIcon(loadIcon("call_black"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSeekListener(callCard);


        expandCard = new ImageCard(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardBackgroundColor(Color.WHITE);
        expandCard.setCardElevation(10);
        expandCard.getImgV().setImageBitmap(loadIcon("left_black"));
        expandCard.getImgV().setPadding(padding,padding,padding,padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new PressScaleTouchListener(expandCard, 1));


        // The resulting arrangement: vibrateCard has no rules and sits at the top start. The four
        // sliders form a row beneath it in the order 111, 222, 333, 444, each placed after the
        // previous id. expandCard goes beneath the first slider. The rules name sibling ids, so
        // they resolve only once all six views are children of this layout.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);




        // Children are added in the reverse of the row order. Their placement comes from the
        // rules, not from the order they are added, though a later child draws over an earlier one
        // where they overlap at equal elevation.
        addView(vibrateCard, callParams);
        addView(callCard, ringerParams);
        addView(notifyCard, notificationParams);
        addView(alarmCard, alarmParams);
        addView(welroFen, volumeParams);
        addView(expandCard, muteParams);



    }


    // Scales the card while it is touched and swaps its icon to the "off" variant at zero.
    public final void bindSeekListener(IosZalreRia card) {
        // The anonymous listener captures card for the press scaling. The icon logic reads
        // card.getId() only when progress changes, so the id can be set before or after binding.
        card.getIosSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onRelease() {
                card.animate().scaleX(1.0F).scaleY(1.0F);
            }

            @Override
            public void onPress() {
                card.animate().scaleX(1.1F).scaleY(1.1F);
            }

            @Override
            public void onProgressChanged(int progress) {
                // The progress argument goes unused: the zero test reads getPos() from the field
                // that matches the id. Because STATE_OFF is 0, only an exact zero position selects
                // the white off icon.
                IconBarView iconSeekbarView = null;
                switch (card.getId()) {
                    case 111:
                        if (welroFen.getIosSeekbar().getPos() == STATE_OFF) {
                            iconSeekbarView = welroFen.getIosSeekbar();
                            iconSeekbarView.setIcon(loadIcon("volume_white_off"));
                        } else {
                            iconSeekbarView = welroFen.getIosSeekbar();
                            iconSeekbarView.setIcon(loadIcon("volume_black"));
                        }
                        break;
                    case 222:
                        if (alarmCard.getIosSeekbar().getPos() == STATE_OFF) {
                            iconSeekbarView = alarmCard.getIosSeekbar();
                            iconSeekbarView.setIcon(loadIcon("alarm_white_off"));
                        } else {
                            iconSeekbarView = alarmCard.getIosSeekbar();
                            iconSeekbarView.setIcon(loadIcon("alarm_black"));
                        }
                        break;
                    case 333:
                        if (notifyCard.getIosSeekbar().getPos() == STATE_OFF) {
                            iconSeekbarView = notifyCard.getIosSeekbar();
                            iconSeekbarView.setIcon(loadIcon("not_white_off"));
                        } else {
                            iconSeekbarView = notifyCard.getIosSeekbar();
                            iconSeekbarView.setIcon(loadIcon("not_black"));
                        }
                        break;
                    case 444:
                        if (callCard.getIosSeekbar().getPos() == STATE_OFF) {
                            iconSeekbarView = callCard.getIosSeekbar();
                            iconSeekbarView.setIcon(loadIcon("call_white_off"));
                        } else {
                            iconSeekbarView = callCard.getIosSeekbar();
                            iconSeekbarView.setIcon(loadIcon("call_black"));
                        }
                        break;
                    default:
                        // An id outside 111, 222, 333 and 444 leaves the icon as it is.
                        return;
                }
            }

        });
    }


    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case 1313:
                // Each click steps menuState from 0 to 1 to 2 and back to 0, showing vibrate, ring,
                // then mute. Any other value leaves both menuState and the icon unchanged. Only the
                // icon and menuState change here.
                if (menuState == 2) {
                    vibrateCard.getImgV().setImageBitmap(loadIcon("not_black_off")); // mute
                    menuState = 0;
                } else if (menuState == 0) {
                    vibrateCard.getImgV().setImageBitmap(loadIcon("vibrate_black")); // vibrate
                    menuState = 1;
                } else if (menuState == 1) {
                    vibrateCard.getImgV().setImageBitmap(loadIcon("not_black")); // ring
                    menuState = 2;
                }
                break;
            case 1414:
                // When expanded is false, each slider moves by a negative offset of k times margin
                // plus k times iconSize, with k being 3, 2 and 1 for call, notification and alarm.
                // With a margin of 8 and an iconSize of 50, the offsets are -174, -116 and -58.
                // The end actions run when each 250 ms animation finishes.
                if (!expanded) {
                    Helpers.animateByOffset(callCard.animate(), -1 * (3 * margin + 3 * iconSize), 0.25f, 0.93f, 0.93f).setDuration(250)
                            .withEndAction(new ActionRunnable(this, 18)).start();
                    Helpers.animateByOffset(notifyCard.animate(), -1 * (2 * margin + 2 * iconSize), 0.5f, 0.95f, 0.95f).setDuration(250)
                            .withEndAction(new AlarmEndRunnable(this, 18)).start();
                    Helpers.animateByOffset(alarmCard.animate(), -1 * (1 * margin + 1 * iconSize), 0.75f, 0.97f, 0.97f).setDuration(250)
                            .withEndAction(new app.tasks.VisibilityRunnable(this, 19)).start();
                    // rotationY(180) sets an absolute angle, while the other branch uses
                    // rotationYBy(180). Starting from 0, the icon turns to 180, then to 360, then
                    // back to 180 on the next toggle.
                    expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                    // expanded flips as soon as the animations start. A second click within the
                    // 250 ms therefore takes the other branch, and its animations replace the ones
                    // still running on the same views.
                    expanded = !expanded;
                } else {
                    // This branch passes the same magnitudes as positive offsets with a scale of
                    // 1. It runs its runnables at the start of each animation rather than at the
                    // end.
                    Helpers.animateByOffset(callCard.animate(), 3 * margin + 3 * iconSize, 0.75f, 1f, 1f).setDuration(250)
                            .withStartAction(new VisibilityRunnable(this, 15)).start();
                    Helpers.animateByOffset(notifyCard.animate(), 2 * margin + 2 * iconSize, 0.5f, 1f, 1f).setDuration(250)
                            .withStartAction(new ViewRunnable(this, 18)).start();
                    Helpers.animateByOffset(alarmCard.animate(), 1 * margin + 1 * iconSize, 0.25f, 1f, 1f).setDuration(250)
                            .withStartAction(new locale.VisibilityRunnable(this, 17)).start();
                    expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = !expanded;
                }

                break;
        }
    }
}
