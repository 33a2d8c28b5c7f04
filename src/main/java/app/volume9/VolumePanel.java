/*
 * Builds a volume panel with two alternate layouts inside one RelativeLayout. The compact layout
 * stacks a ringer button, four horizontal slider cards and a left button. The expanded layout
 * shows two buttons around a vertical main slider and starts hidden. Views are placed by BELOW
 * rules that name each other's ids, and the same ids steer onClick and the slider listeners, so a
 * changed id must be changed everywhere it is compared. Slider moves here only change icons.
 */
package app.volume9;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.R;

import app.card2.HorizontalWelroFen;
import app.card2.ImageCard;
import app.card2.VerticalWelroFen;
import app.view2.ScaledLayout;
import ui.SliderView;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {

    /**
     * Layout for mainWelroFen. The other params this constructor fills, such as callParams and
     * volumeParams, are inherited fields.
     */
    public RelativeLayout.LayoutParams mainVolumeParams;
    public RelativeLayout.LayoutParams hiddenCardOneParams;
    public RelativeLayout.LayoutParams hiddenCardTwoParams;
    /**
     * Compact layout views: onClick hides them when expanding and shows them again when
     * collapsing.
     */
    public ImageCard ringerCard;
    public ImageCard leftCard;
    /**
     * Expanded layout views, GONE from construction until the first toggle.
     */
    public ImageCard hiddenCardOne, hiddenCardTwo;
    public VerticalWelroFen mainWelroFen;
    public HorizontalWelroFen welroFen;
    public HorizontalWelroFen alarmCard;
    public HorizontalWelroFen notificationCard;
    public HorizontalWelroFen callCard;

    public VolumePanel(Context context) {
        super(context);

        ringerCard = new ImageCard(context);
        // 1313 is matched in onClick and is the anchor that welroFen sits below.
        ringerCard.setId(1313);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(topOffset);
        ringerCard.setCardElevation(10);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_green"));
        // callParams holds the ringer button's layout: an iconSize square with margin on every
        // side.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        // Type 0 makes ScaleTouchListener cast to app.card2.ImageCard, the class built here.
        ringerCard.setOnTouchListener(new ScaleTouchListener(ringerCard, 0));

        welroFen = new HorizontalWelroFen(context, iconSize, margin);
        welroFen.setId(111);
        welroFen.setBackgroundResource(R.drawable.bg_back_top_5);
        welroFen.getImg().setPadding(padding, padding, padding, padding);
        // Each horizontal slider runs from 0 to 100. The start positions 70, 50, 60 and 80 are all
        // nonzero, so the normal icons set alongside them match what bindSliderListener would
        // pick.
        welroFen.getSk().setMax(100);
        welroFen.getSk().setPos(70);
        welroFen.getImg().setImageBitmap(loadIcon("volume_green"));
        // Width is 4.25 icon sizes truncated to int: iconSize 100 gives 425 and 33 gives 140. Only
        // the top card gets a top margin and only callCard gets a bottom margin, so the four
        // sliders touch in one column.
        volumeParams = new RelativeLayout.LayoutParams((int) (iconSize * 4.25), iconSize);
        volumeParams.setMargins(margin, margin, margin, 0);
        bindSliderListener(welroFen);

        alarmCard = new HorizontalWelroFen(context, iconSize, margin);
        alarmCard.setId(222);
        alarmCard.setCardBackgroundColor(Color.BLACK);
        alarmCard.getImg().setPadding(padding, padding, padding, padding);
        alarmCard.getSk().setMax(100);
        alarmCard.getSk().setPos(50);
        alarmCard.getImg().setImageBitmap(loadIcon("alarm_green"));
        alarmParams = new RelativeLayout.LayoutParams((int) (iconSize * 4.25), iconSize);
        alarmParams.setMargins(margin, 0, margin, 0);
        bindSliderListener(alarmCard);

        notificationCard = new HorizontalWelroFen(context, iconSize, margin);
        notificationCard.setId(333);
        notificationCard.setCardBackgroundColor(Color.BLACK);
        notificationCard.getImg().setPadding(padding, padding, padding, padding);
        notificationCard.getSk().setMax(100);
        notificationCard.getSk().setPos(60);
        notificationCard.getImg().setImageBitmap(loadIcon("not_green"));
        notificationParams = new RelativeLayout.LayoutParams((int) (iconSize * 4.25), iconSize);
        notificationParams.setMargins(margin, 0, margin, 0);
        bindSliderListener(notificationCard);

        callCard = new HorizontalWelroFen(context, iconSize, margin);
        callCard.setId(444);
        // bg_back_top_5 and bg_back_bot_5 mark the two ends of the column, while the two middle
        // cards get a plain black background.
        callCard.setBackgroundResource(R.drawable.bg_back_bot_5);
        callCard.getImg().setPadding(padding, padding, padding, padding);
        callCard.getSk().setMax(100);
        callCard.getSk().setPos(80);
        callCard.getImg().setImageBitmap(loadIcon("call_green"));
        // ringerParams holds callCard's layout, and muteParams below holds leftCard's.
        ringerParams = new RelativeLayout.LayoutParams((int) (iconSize * 4.25), iconSize);
        ringerParams.setMargins(margin, 0, margin, margin);
        bindSliderListener(callCard);

        leftCard = new ImageCard(context);
        leftCard.setId(1414);
        leftCard.setOnClickListener(this);
        leftCard.setRadius(topOffset);
        leftCard.setCardElevation(10);
        leftCard.getImgV().setImageBitmap(loadIcon("left_green"));
        leftCard.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        leftCard.setOnTouchListener(new ScaleTouchListener(leftCard, 0));

        mainWelroFen = new VerticalWelroFen(context, iconSize, margin);
        // 1100 is the id SliderFeedbackListener checks before changing this card's icon, and it is
        // the anchor that hiddenCardTwo sits below.
        mainWelroFen.setId(1100);
        mainWelroFen.setRadius(smallMargin);
        mainWelroFen.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        mainWelroFen.getSk().setMax(100);
        mainWelroFen.getSk().setPos(70);
        mainWelroFen.getImg().setImageBitmap(loadIcon("volume_green"));
        // Its height is buttonSpacing rather than iconSize, unlike every other card here.
        mainVolumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        mainVolumeParams.setMargins(margin, margin, margin, margin);
        // The vertical slider gets a progress-change listener instead of bindSliderListener, so
        // moving it changes only its icon and scale.
        mainWelroFen.getSk().setOnProgressChangeListener(new SliderFeedbackListener(this, mainWelroFen));

        hiddenCardOne = new ImageCard(context);
        // 1200 is only a layout anchor. onClick has no branch for it, so a click on this card
        // changes nothing beyond its press scale.
        hiddenCardOne.setId(1200);
        hiddenCardOne.setOnClickListener(this);
        hiddenCardOne.setRadius(sliderOffset);
        hiddenCardOne.setCardElevation(10);
        hiddenCardOne.getImgV().setPadding(padding, padding, padding, padding);
        hiddenCardOne.getImgV().setImageBitmap(loadIcon("not_green"));
        hiddenCardOneParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        hiddenCardOneParams.setMargins(margin, margin, margin, margin);
        hiddenCardOne.setOnTouchListener(new ScaleTouchListener(hiddenCardOne, 0));

        hiddenCardTwo = new ImageCard(context);
        // 1300 toggles the layouts just as leftCard does.
        hiddenCardTwo.setId(1300);
        hiddenCardTwo.setOnClickListener(this);
        hiddenCardTwo.setRadius(sliderOffset);
        hiddenCardTwo.setCardElevation(10);
        hiddenCardTwo.getImgV().setImageBitmap(loadIcon("right_green"));
        hiddenCardTwo.getImgV().setPadding(padding, padding, padding, padding);
        hiddenCardTwoParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        hiddenCardTwoParams.setMargins(margin, margin, margin, margin);
        hiddenCardTwo.setOnTouchListener(new ScaleTouchListener(hiddenCardTwo, 0));

        hiddenCardOne.setVisibility(GONE);
        hiddenCardTwo.setVisibility(GONE);
        mainWelroFen.setVisibility(GONE);

        // Each rule names the id of the view directly above. ringerCard, welroFen, alarmCard,
        // notificationCard and callCard form one chain ending in leftCard, and hiddenCardOne,
        // mainWelroFen and hiddenCardTwo form a second chain starting at the top.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.BELOW, 111);
        notificationParams.addRule(RelativeLayout.BELOW, 222);
        ringerParams.addRule(RelativeLayout.BELOW, 333);
        muteParams.addRule(RelativeLayout.BELOW, 444);
        mainVolumeParams.addRule(RelativeLayout.BELOW, 1200);
        hiddenCardTwoParams.addRule(RelativeLayout.BELOW, 1100);

        // RelativeLayout resolves the rules by id when it measures, so the order of these calls
        // does not move anything; it only sets drawing order, with later views drawn on top.
        addView(ringerCard, callParams);
        addView(welroFen, volumeParams);
        addView(alarmCard, alarmParams);
        addView(notificationCard, notificationParams);
        addView(callCard, ringerParams);
        addView(leftCard, muteParams);
        addView(hiddenCardOne, hiddenCardOneParams);
        addView(mainWelroFen, mainVolumeParams);
        addView(hiddenCardTwo, hiddenCardTwoParams);
    }

    public void bindSliderListener(HorizontalWelroFen card) {
        // Each callback reads the card's id and updates the icon of the field with that id, which
        // is card itself for the cards built here. An id outside 111, 222, 333 and 444 leaves
        // every icon alone. pos is ignored, and the slider's own position is read instead.
        card.getSk().setListener(new SliderView.Listener() {
            @Override
            public void onProgress(int pos) {
                ImageView img;
                int id = card.getId();

                if (id == 111) {
                    if (welroFen.getSk().getPos() == 0) {
                        img = welroFen.getImg();
                        img.setImageBitmap(loadIcon("volume_green_off"));
                    } else {
                        img = welroFen.getImg();
                        img.setImageBitmap(loadIcon("volume_green"));
                    }
                } else if (id == 222) {
                    if (alarmCard.getSk().getPos() == 0) {
                        img = alarmCard.getImg();
                        img.setImageBitmap(loadIcon("alarm_green_off"));
                    } else {
                        img = alarmCard.getImg();
                        img.setImageBitmap(loadIcon("alarm_green"));
                    }
                } else if (id == 333) {
                    if (notificationCard.getSk().getPos() == 0) {
                        img = notificationCard.getImg();
                        img.setImageBitmap(loadIcon("not_green_off"));
                    } else {
                        img = notificationCard.getImg();
                        img.setImageBitmap(loadIcon("not_green"));
                    }
                } else if (id == 444) {
                    if (callCard.getSk().getPos() == 0) {
                        img = callCard.getImg();
                        img.setImageBitmap(loadIcon("call_green_off"));
                    } else {
                        img = callCard.getImg();
                        img.setImageBitmap(loadIcon("call_green"));
                    }
                }
            }

            // Drag start and end do nothing here, so no timer is paused, unlike
            // RingerSeekListener.
            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragEnd() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // leftCard (1414) and hiddenCardTwo (1300) both flip expanded and swap which group is
        // visible, hiding one group entirely before the other shows.
        if (id == 1414 || id == 1300) {
            if (!expanded) {
                hiddenCardOne.setVisibility(VISIBLE);
                mainWelroFen.setVisibility(VISIBLE);
                hiddenCardTwo.setVisibility(VISIBLE);

                ringerCard.setVisibility(GONE);
                welroFen.setVisibility(GONE);
                alarmCard.setVisibility(GONE);
                notificationCard.setVisibility(GONE);
                callCard.setVisibility(GONE);
                leftCard.setVisibility(GONE);
                expanded = true;
            } else {
                hiddenCardOne.setVisibility(GONE);
                mainWelroFen.setVisibility(GONE);
                hiddenCardTwo.setVisibility(GONE);

                ringerCard.setVisibility(VISIBLE);
                welroFen.setVisibility(VISIBLE);
                alarmCard.setVisibility(VISIBLE);
                notificationCard.setVisibility(VISIBLE);
                callCard.setVisibility(VISIBLE);
                leftCard.setVisibility(VISIBLE);

                expanded = false;
            }

        } else if (id == 1313) {
            // menuState cycles 2 to 0 to 1 and back to 2, showing not_green_off, vibrate_green and
            // not_green in turn. A value outside 0 to 2 matches no branch, so the click does
            // nothing. Only the icon changes; no ringer mode is set here.
            if (menuState == 2) {
                ringerCard.getImgV().setImageBitmap(loadIcon("not_green_off"));
                menuState = 0;
            } else if (menuState == 0) {
                ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green"));
                menuState = 1;
            } else if (menuState == 1) {
                ringerCard.getImgV().setImageBitmap(loadIcon("not_green"));
                menuState = 2;
            }
        }
    }
}
