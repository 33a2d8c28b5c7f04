/*
 * Lays out four VolumeSliderCards side by side under a ringer button, with an expand toggle below
 * the first row. Dragging a slider only swaps that row's icon between its on and off bitmap, and
 * no audio volume is set here. Clicking the ringer card cycles its icon through three states held
 * in menuState, while clicking the toggle slides the three right-hand rows left over the first
 * one, or back out, and flips the toggle's arrow. Sizes, the layout params and the menuState and
 * expanded flags are inherited fields.
 */
package app.volume6;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.panel2.ViewStateTask;
import app.ui2.IconCardView;
import app.ui2.VolumeSliderCard;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.ui.ViewStateRunnable;
import app.volumepanel.BannerVisibilityRunnable;
import app.volumepanel.LayoutVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;

import util.AnimatorHelper;

import animation.SlideStep;
import touch.CardPressListener;
import com.welnotix.customvolume.volumecontrol.R;

import ui.volume2.ViewHideRunnable;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {

    /**
     * The ringer card cycles through these values: IDLE shows the vibrate icon and moves to
     * VIBRATING, VIBRATING shows "not_blue" and moves to SILENT, and SILENT shows "not_blue_off"
     * and moves back to IDLE.
     */
    public static final int STATE_IDLE = 0;
    private static final int STATE_VIBRATING = 1;
    private static final int STATE_SILENT = 2;
    public IconCardView expandToggle;
    public IconCardView ringerCard;

    // Sliders
    public VolumeSliderCard massageRow, informerRow;
    public VolumeSliderCard callRow, ringerRow;

    public VolumePanel(Context context) {
        super(context);

        // Id 1313 is the anchor that every slider row is laid out BELOW, and it is also the key
        // onClick switches on.
        ringerCard = new IconCardView(context);
        ringerCard.setId(1313);
        ringerCard.setRadius(topOffset);
        ringerCard.setOnClickListener(this);
        ringerCard.setCardBackgroundColor(Color.WHITE);
        ringerCard.setCardElevation(10.0f);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        notificationParams.setMargins(margin, margin, margin, margin);
        ringerCard.setOnTouchListener(new CardPressListener(ringerCard, 3));

        // Row ids 111, 222, 333 and 444 act both as RelativeLayout anchors for the END_OF chain
        // and as switch keys in attachIconListener and onClick, so a change to one id must be made
        // in all three places. The starting positions (70, 50, 60 and 80 out of 100) are fixed
        // values and are not read from the system.
        massageRow = new VolumeSliderCard(context, iconSize, margin);
        massageRow.setId(111);
        massageRow.setBackgroundResource(R.drawable.bg_theme_radius_left_5);
        massageRow.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        massageRow.getRealmeSeekbar().setMax(100);
        massageRow.getRealmeSeekbar().setPos(70);
        massageRow.getImg().setImageBitmap(loadIcon("volume_blue"));
        // Each row is iconSize wide and buttonSpacing tall. Only the first row has a start margin,
        // so the four rows sit edge to edge, matching their left, centre and right background
        // drawables.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, 0, margin);
        attachIconListener(massageRow);


        informerRow = new VolumeSliderCard(context, iconSize, margin);
        informerRow.setId(222);
        informerRow.setBackgroundResource(R.drawable.bg_theme_radius_center_5);
        informerRow.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        informerRow.getRealmeSeekbar().setMax(100);
        informerRow.getRealmeSeekbar().setPos(50);
        informerRow.getImg().setImageBitmap(loadIcon("alarm_blue"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(0, margin, 0, margin);
        attachIconListener(informerRow);

        callRow = new VolumeSliderCard(context, iconSize, margin);
        callRow.setId(333);
        callRow.setBackgroundResource(R.drawable.bg_theme_radius_center_5);
        callRow.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callRow.getRealmeSeekbar().setMax(100);
        callRow.getRealmeSeekbar().setPos(60);
        // callRow shows notification icons and ringerRow shows call icons, and the keys in
        // attachIconListener follow this same pairing.
        callRow.getImg().setImageBitmap(loadIcon("not_blue"));
        callParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        callParams.setMargins(0, margin, 0, margin);
        attachIconListener(callRow);

        ringerRow = new VolumeSliderCard(context, iconSize, margin);
        ringerRow.setId(444);
        ringerRow.setBackgroundResource(R.drawable.bg_theme_radius_right_5);
        ringerRow.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        ringerRow.getRealmeSeekbar().setMax(100);
        ringerRow.getRealmeSeekbar().setPos(80);
        ringerRow.getImg().setImageBitmap(loadIcon("call_blue"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(0, margin, 0, margin);
        attachIconListener(ringerRow);

        expandToggle = new IconCardView(context);
        expandToggle.setId(1414);
        expandToggle.setOnClickListener(this);
        expandToggle.setRadius(topOffset);
        expandToggle.setCardBackgroundColor(Color.WHITE);
        expandToggle.setCardElevation(10.0f);
        expandToggle.getImgV().setImageBitmap(loadIcon("left_blue"));
        expandToggle.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandToggle.setOnTouchListener(new CardPressListener(expandToggle, 3));

        // These rules chain the rows left to right: 111 goes under the ringer card, 222 after 111,
        // 333 after 222 and 444 after 333. The toggle goes below row 111.
        volumeParams.addRule(BELOW, 1313);
        alarmParams.addRule(END_OF, 111);
        alarmParams.addRule(BELOW, 1313);
        callParams.addRule(END_OF, 222);
        callParams.addRule(BELOW, 1313);
        ringerParams.addRule(END_OF, 333);
        ringerParams.addRule(BELOW, 1313);
        muteParams.addRule(BELOW, 111);

        // Add views
        addView(ringerCard, notificationParams);
        // The rows are added in reverse of their on-screen order. At equal elevation, massageRow
        // is drawn last and sits above the rows that slide over it.
        addView(ringerRow, ringerParams);
        addView(callRow, callParams);
        addView(informerRow, alarmParams);
        addView(massageRow, volumeParams);
        addView(expandToggle, muteParams);
    }

    /**
     * Only the row's icon changes, and onPress and onRelease do nothing. The row is found by its
     * id, and its on/off state is read from that row's current position rather than from progress.
     * An unknown id returns before target, which is still null, would be used.
     */
    public final void attachIconListener(final VolumeSliderCard slider) {
        slider.getRealmeSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onPress() {
            }

            @Override
            public void onRelease() {
            }

            @Override
            public void onProgressChanged(int progress) {
                ImageView target = null;
                String iconKey = "";

                switch (slider.getId()) {
                    case 111:
                        if (massageRow.getRealmeSeekbar().getPos() == 0) {
                            target = massageRow.getImg();
                            iconKey = "volume_blue_off";
                        } else {
                            target = massageRow.getImg();
                            iconKey = "volume_blue";
                        }
                        break;
                    case 222:
                        if (informerRow.getRealmeSeekbar().getPos() == 0) {
                            target = informerRow.getImg();
                            iconKey = "alarm_blue_off";
                        } else {
                            target = informerRow.getImg();
                            iconKey = "alarm_blue";
                        }
                        break;
                    case 333:
                        if (callRow.getRealmeSeekbar().getPos() == 0) {
                            target = callRow.getImg();
                            iconKey = "not_blue_off";
                        } else {
                            target = callRow.getImg();
                            iconKey = "not_blue";
                        }
                        break;
                    case 444:
                        if (ringerRow.getRealmeSeekbar().getPos() == 0) {
                            target = ringerRow.getImg();
                            iconKey = "call_blue_off";
                        } else {
                            target = ringerRow.getImg();
                            iconKey = "call_blue";
                        }
                        break;
                    default:
                        return;
                }
                // For example, dragging row 222 to 0 loads "alarm_blue_off", and dragging it back
                // to 1 loads "alarm_blue".
                target.setImageBitmap(loadIcon(iconKey));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1313:
                // Only the icon and menuState change here, and the system ringer mode is not
                // touched.
                if (menuState == STATE_SILENT) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                    menuState = STATE_IDLE;
                } else if (menuState == STATE_IDLE) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                    menuState = STATE_VIBRATING;
                } else if (menuState == STATE_VIBRATING) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));
                    menuState = STATE_SILENT;
                }
                break;
            case 1414:
                // Each row slides left by its distance to the first row minus innerPadding, so
                // neighbouring rows overlap slightly: ringerRow moves three slots, callRow two and
                // informerRow one. For example, iconSize 100 and innerPadding 10 give -290, -190
                // and -90. The end actions run once each 250 ms slide finishes.
                if (!expanded) {
                    SlideStep.slide(ringerRow.animate(), -((iconSize * 3) - innerPadding), 0.25f, 250)
                            .withEndAction(new ViewStateRunnable(this, 11))
                            .start();
                    SlideStep.slide(callRow.animate(), -((iconSize * 2) - innerPadding), (float) 0.5, 250)
                            .withEndAction(new BannerVisibilityRunnable(this, 7))
                            .start();
                    SlideStep.slide(informerRow.animate(), -(iconSize - innerPadding), (float) 0.75, 250)
                            .withEndAction(new ViewStateTask(this, 8))
                            .start();
                    // rotationY sets an absolute angle, but the return branch uses rotationYBy. So
                    // one full round leaves the arrow at 360, and the next click animates it from
                    // 360 back down to 180.
                    expandToggle.getImgV().animate().rotationY(180).setDuration(250).start();
                    // The flag flips at once, before the animations finish, so a second click
                    // within 250 ms takes the opposite branch immediately.
                    expanded = true;
                } else {
                    // The return uses the same distances with the sign reversed and the float
                    // arguments in reverse order. Its callbacks are start actions, so they fire as
                    // the rows begin moving back rather than when they arrive.
                    AnimatorHelper.slideAndFade(ringerRow.animate(), (iconSize * 3) - innerPadding, (float) 0.75, 250)
                            .withStartAction(new ThemeBackgroundRunnable(this, 8))
                            .start();
                    AnimatorHelper.slideAndFade(callRow.animate(), (iconSize * 2) - innerPadding, (float) 0.5, 250)
                            .withStartAction(new ViewHideRunnable(this, 8))
                            .start();
                    AnimatorHelper.slideAndFade(informerRow.animate(), iconSize - innerPadding, (float) 0.25, 250)
                            .withStartAction(new LayoutVisibilityRunnable(this, 7))
                            .start();
                    expandToggle.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                }
                break;
        }
    }
}
