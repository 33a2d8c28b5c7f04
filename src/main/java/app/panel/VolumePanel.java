/*
 * Builds a floating volume panel from a ringer-mode card, four sliders for the music, alarm,
 * notification and voice-call streams, and a card that expands or collapses the extra sliders. The
 * constructor creates the views and their RelativeLayout params. onHide adds the positioning rules
 * to those same params objects, and onShow adds the views with them, so the rules a view ends up
 * with are whatever has been added to its params object. onUpdate ties each slider to its audio
 * stream, and onReset and onStop read stream volumes back into the sliders. Clicks either slide
 * the three extra sliders in or out, tracked by the inherited expanded flag, or step the ringer
 * mode; every click also restarts the shared countdown timer.
 */
package app.panel;

import animation.AnimStringUtils;

import app.anim.AnimatorHelper;
import app.volume2.DelayedViewTask;
import app.volume2.VisibilityUpdateTask;
import app.volumepanel.ViewActionRunnable;
import app.ui.panel2.LayoutVisibilityTask;
import app.ui.panel2.ViewVisibilityTask;
import app.panel2.RelativeVisibilityTask;
import app.volume3.VisibilityTask;
import app.volume15.ActionRunnable;
import app.volume17.ViewUpdateTask;
import app.volume14.VolumeMonitor;
import app.volume18.TouchScaleListener;
import app.view2.VolumePanelBase;
import app.widget.ImageCard;
import app.widget.SeekbarItem;
import volume.controls.VolumeSyncTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import animation.SlideStep;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

/**
 * The only constructor takes a timer and the application object, so the view cannot be inflated
 * from XML; the suppression silences the lint check that expects the standard view constructors.
 */
@SuppressLint({"ViewConstructor"})
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    // Tapping it steps the device ringer mode, and its id 505 is the anchor every slider is placed
    // below.
    public ImageCard ringerCard;
    public SeekbarItem mainVolumeView;
    public SeekbarItem alarmVolumeView;
    public SeekbarItem notificationVolumeView;
    public SeekbarItem callVolumeView;
    // Its id 555 is the branch onClick uses to toggle the expanded state, and its image is rotated
    // as each toggle animates.
    public ImageCard expandCard;

    // The ids set here are what the layout rules and onClick match on: 505 for the ringer card,
    // 100 for the main slider, 555 for the expand card, and 101 to 103 for the other sliders.
    public VolumePanel(Context context, CountDownTimer countDownTimer, MyApplication myApplication) {
        super(context, countDownTimer, myApplication);
        this.ringerCard = new ImageCard(context);
        this.ringerCard.setId(505);
        this.ringerCard.setOnClickListener(this);
        this.ringerCard.setRadius(this.iconSize);
        this.ringerCard.setCardElevation(this.smallSpacing);
        this.ringerCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        // The two cards get square buttonSize-by-buttonSize params, while each slider gets params
        // that are buttonSize wide and margin tall.
        this.fifthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.ringerCard.setOnTouchListener(new TouchScaleListener(this.ringerCard, 3));
        this.mainVolumeView = new SeekbarItem(context, this.buttonSize, this.smallSpacing);
        this.mainVolumeView.setId(100);
        this.mainVolumeView.iconOff = loadIcon("volume_violet_1_off");
        this.mainVolumeView.iconOn = loadIcon("volume_violet_1");
        this.mainVolumeView.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.firstParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.alarmVolumeView = new SeekbarItem(context, this.buttonSize, this.smallSpacing);
        this.alarmVolumeView.setId(101);
        this.alarmVolumeView.iconOff = loadIcon("alarm_violet_1_off");
        this.alarmVolumeView.iconOn = loadIcon("alarm_violet_1");
        this.alarmVolumeView.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.secondParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.notificationVolumeView = new SeekbarItem(context, this.buttonSize, this.smallSpacing);
        this.notificationVolumeView.setId(102);
        this.notificationVolumeView.iconOff = loadIcon("not_violet_1_off");
        this.notificationVolumeView.iconOn = loadIcon("not_violet_1");
        this.notificationVolumeView.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.thirdParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.callVolumeView = new SeekbarItem(context, this.buttonSize, this.smallSpacing);
        this.callVolumeView.setId(103);
        this.callVolumeView.iconOff = loadIcon("call_violet_1_off");
        this.callVolumeView.iconOn = loadIcon("call_violet_1");
        this.callVolumeView.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.fourthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.expandCard = new ImageCard(context);
        this.expandCard.setId(555);
        this.expandCard.setOnClickListener(this);
        this.expandCard.setRadius(this.iconSize);
        this.expandCard.setCardElevation(this.smallSpacing);
        this.expandCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.expandCard.setOnTouchListener(new TouchScaleListener(this.expandCard, 3));
        // Only the two middle sliders get a fixed background here; the main and call sliders get
        // theirs from updateIcons, because the call slider's shape depends on which side the panel
        // is on.
        this.alarmVolumeView.setBackgroundResource(R.drawable.bg_black_center);
        this.notificationVolumeView.setBackgroundResource(R.drawable.bg_black_center);
        // Shows the icon for the current ringer mode using the same mode-to-icon pairs as the
        // ringer cycle in onClick; a mode other than these three leaves the card without an image.
        if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("not_violet_1"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("not_violet_1_off"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_violet_1"));
        }
    }

    @Override
    public final void onShow() {
        // The views are added using the params objects that onHide fills with rules.
        addView(this.ringerCard, this.fifthParams);
        addView(this.callVolumeView, this.fourthParams);
        addView(this.notificationVolumeView, this.thirdParams);
        addView(this.alarmVolumeView, this.secondParams);
        // The main slider is added with secondParams, the same object the alarm slider uses, so
        // any rule put on secondParams applies to both views.
        addView(this.mainVolumeView, this.secondParams);
        addView(this.expandCard, this.sixthParams);
    }

    @Override
    public final void onHide() {
        // Every slider sits under the ringer card (505), so all four share one
        // spot until expanding shifts them. The expand card sits under the main slider (100).
        this.firstParams.addRule(RelativeLayout.BELOW, 505);
        this.secondParams.addRule(RelativeLayout.BELOW, 505);
        this.thirdParams.addRule(RelativeLayout.BELOW, 505);
        this.fourthParams.addRule(RelativeLayout.BELOW, 505);
        this.sixthParams.addRule(RelativeLayout.BELOW, 100);
        // panelSide 0 pins every view to the parent's start edge and 1 pins it to the end edge;
        // any other value adds no horizontal rule. Calling this again for the same side only
        // rewrites the same rule slots.
        switch (this.app.panelSide) {
            case 0:
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                return;
            case 1:
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        // When the panel is left expanded, this collapses the extra sliders quickly (100 ms
        // instead of the 250 ms a click uses) before resetting the flag. When it is not expanded,
        // or panelSide is neither 0 nor 1, no animation runs, but updateIcons still runs and
        // expanded is still cleared.
        switch (this.app.panelSide) {
            case 0:
                if (this.expanded) {
                    // The offsets step one buttonSize per slider. With buttonSize 48, for example,
                    // they are -48, -96 and -144 on side 0, and the same values positive on side
                    // 1. The float arguments 0.75, 0.5 and 0.25 equal the alphas onReset gives
                    // these sliders.
                    SlideStep.slide(this.alarmVolumeView.animate(), -this.buttonSize, 0.75f, 100L).withEndAction(new ViewActionRunnable(this, 8)).start();
                    SlideStep.slide(this.notificationVolumeView.animate(), -(this.buttonSize * 2), 0.5f, 100L).withEndAction(new VisibilityUpdateTask(this, 13)).start();
                    SlideStep.slide(this.callVolumeView.animate(), -(this.buttonSize * 3), 0.25f, 100L).withEndAction(new app.volume.ui.ViewVisibilityRunnable(this, 12)).start();
                    // The expand icon is turned by 180 degrees, with the sign flipped for side 1,
                    // together with the collapse.
                    AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), 180.0f, 100L);
                    break;
                }
                break;
            case 1:
                if (this.expanded) {
                    SlideStep.slide(this.alarmVolumeView.animate(), this.buttonSize, 0.75f, 100L).withEndAction(new VisibilityTask(this, 2)).start();
                    SlideStep.slide(this.notificationVolumeView.animate(), this.buttonSize * 2, 0.5f, 100L).withEndAction(new RelativeVisibilityTask(this, 11)).start();
                    SlideStep.slide(this.callVolumeView.animate(), this.buttonSize * 3, 0.25f, 100L).withEndAction(new LayoutVisibilityTask(this, 10)).start();
                    AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), -180.0f, 100L);
                    break;
                }
                break;
        }
        // Runs after the switch so the side-dependent backgrounds and expand icon are reapplied
        // even when nothing was animated.
        updateIcons();
        this.expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the music slider is refreshed here; the other three keep their last positions until
        // onReset reads their streams again.
        this.mainVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // Only the ringer card, main slider and expand card
        // start shown. Each hidden slider gets the alpha it is left with after a collapse, so
        // expanding always starts from the same state.
        this.ringerCard.setVisibility(View.VISIBLE);
        this.callVolumeView.setVisibility(View.GONE);
        this.callVolumeView.setAlpha(0.25f);
        this.notificationVolumeView.setVisibility(View.GONE);
        this.notificationVolumeView.setAlpha(0.5f);
        this.alarmVolumeView.setVisibility(View.GONE);
        this.alarmVolumeView.setAlpha(0.75f);
        this.mainVolumeView.setVisibility(View.VISIBLE);
        this.expandCard.setVisibility(View.VISIBLE);
        // The backgrounds and expand icon are set first, and then each slider is set to its
        // stream's current volume, so a change made while the panel was hidden shows up.
        updateIcons();
        this.mainVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        this.alarmVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        this.notificationVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        this.callVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // A new VolumeMonitor is made for each stream on every call and stored in the inherited
        // slider fields, and setupSeekBar registers its observer on it.
        this.firstSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.mainVolumeView);
        this.secondSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmVolumeView);
        this.thirdSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationVolumeView);
        this.fourthSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callVolumeView);
    }

    public final void setupSeekBar(int i, AudioManager audioManager, VolumeMonitor volumeMonitor, SeekbarItem seekbarItem) {
        // The slider's range is the stream's own maximum index, and its position is the stream's
        // current index.
        seekbarItem.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(i));
        seekbarItem.getSeekbarTheme().setPos(audioManager.getStreamVolume(i));
        // The progress listener gets the stream type and the slider. The monitor observer below is
        // registered under the same stream type, so each slider is handled by one listener for
        // changes made on it and one observer for that stream.
        seekbarItem.getSeekbarTheme().setOnProgressChangeListener(new StreamVolumeListener(this, i, seekbarItem));
        volumeMonitor.registerObserver(i, new VolumeSyncTask(seekbarItem, audioManager, i, 2));
    }

    public final void updateIcons() {
        // The main slider always gets the full background on the two known sides. The call slider,
        // the last of the extra sliders, gets a right- or left-shaped background, and the expand
        // card gets the matching arrow icon. Other panelSide values change nothing.
        switch (this.app.panelSide) {
            case 0:
                this.mainVolumeView.setBackgroundResource(R.drawable.bg_black_full);
                this.callVolumeView.setBackgroundResource(R.drawable.bg_black_right);
                this.expandCard.getImgV().setImageBitmap(loadIcon("right_violet_1"));
                return;
            case 1:
                this.mainVolumeView.setBackgroundResource(R.drawable.bg_black_full);
                this.callVolumeView.setBackgroundResource(R.drawable.bg_black_left);
                this.expandCard.getImgV().setImageBitmap(loadIcon("left_violet_1"));
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each inner branch ends in a break, so the side-0 code never falls through into the
        // side-1 code, and an unknown panelSide makes the expand click do nothing apart from
        // restarting the timer.
        switch (view.getId()) {
            case 555:
                switch (this.app.panelSide) {
                    case 0:
                        if (!this.expanded) {
                            // On side 0, expanding slides each extra slider out by one, two and
                            // three buttonSize steps, all with a target of 1.0. The start actions
                            // run before the motion begins, and collapsing uses the negated
                            // offsets with the onReset alphas.
                            animation.SlideStep.slide(this.alarmVolumeView.animate(), this.buttonSize, 1.0f, 250L).withStartAction(new app.ui.panel2.LayoutBackgroundTask(this, 7)).start();
                            animation.SlideStep.slide(this.notificationVolumeView.animate(), this.buttonSize * 2, 1.0f, 250L).withStartAction(new ActionRunnable(this, 5)).start();
                            animation.SlideStep.slide(this.callVolumeView.animate(), this.buttonSize * 3, 1.0f, 250L).withStartAction(new ViewVisibilityTask(this, 10)).start();
                            // The icon turns to an absolute 180 degrees, while collapsing adds 180
                            // more, so the icon ends at 360, which looks like 0. The next expand
                            // therefore rotates it from 360 back to 180.
                            this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                            this.expanded = true;
                            break;
                        } else {
                            SlideStep.slide(this.alarmVolumeView.animate(), -this.buttonSize, 0.75f, 250L).withEndAction(new volume.controls.VisibilityTask(this, 6)).start();
                            SlideStep.slide(this.notificationVolumeView.animate(), -(this.buttonSize * 2), 0.5f, 250L).withEndAction(new ViewUpdateTask(this, 4)).start();
                            SlideStep.slide(this.callVolumeView.animate(), -(this.buttonSize * 3), 0.25f, 250L).withEndAction(new volume.controls.VisibilityRunnable(this, 5)).start();
                            this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                            this.expanded = false;
                            break;
                        }
                    case 1:
                        if (!this.expanded) {
                            // Side 1 expands with negative offsets through AnimatorHelper, passing
                            // 0.25, 0.5 and 0.75 for the alarm, notification and call sliders,
                            // which is the reverse of the side-0 collapse order. Its collapse
                            // further down uses SlideStep with positive offsets.
                            AnimatorHelper.translateAndFade(this.alarmVolumeView.animate(), -this.buttonSize, 0.25f, 250L).withStartAction(new ui.volume2.VisibilityRunnable(this, 8)).start();
                            AnimatorHelper.translateAndFade(this.notificationVolumeView.animate(), -(this.buttonSize * 2), 0.5f, 250L).withStartAction(new app.volume2.VisibilityTask(this, 12)).start();
                            AnimatorHelper.translateAndFade(this.callVolumeView.animate(), -(this.buttonSize * 3), 0.75f, 250L).withStartAction(new app.volumepanel.VisibilityRunnable(this, 6)).start();
                            this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                            this.expanded = true;
                            break;
                        } else {
                            // Collapsing on side 1 mirrors the side-0 collapse: positive offsets
                            // of one, two and three buttonSize, with the same 0.75, 0.5 and 0.25
                            // values.
                            SlideStep.slide(this.alarmVolumeView.animate(), this.buttonSize, 0.75f, 250L).withEndAction(new app.volumepanel.ViewVisibilityRunnable(this, 7)).start();
                            SlideStep.slide(this.notificationVolumeView.animate(), this.buttonSize * 2, 0.5f, 250L).withEndAction(new app.volume2.LayoutVisibilityTask(this, 13)).start();
                            SlideStep.slide(this.callVolumeView.animate(), this.buttonSize * 3, 0.25f, 250L).withEndAction(new DelayedViewTask(this, 14)).start();
                            this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                            this.expanded = false;
                            break;
                        }
                }
                break;
            case 505:
                // The ringer mode cycles from normal to silent, then to vibrate, then back to
                // normal. Because the checks are an else-if chain, the mode set in one branch is
                // not tested again, so each click moves exactly one step.
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    this.ringerCard.getImgV().setImageBitmap(loadIcon("not_violet_1_off"));
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_violet_1"));
                    // Entering vibrate sets the notification slider to 0. This changes only the
                    // slider view here; the stream itself is not written in this method.
                    this.notificationVolumeView.setVolume(0);
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    this.ringerCard.getImgV().setImageBitmap(loadIcon("not_violet_1"));
                    // Returning to normal puts the notification slider at 1, the lowest non-silent
                    // index.
                    this.notificationVolumeView.setVolume(1);
                }
                break;
        }
        // Cancelling and then starting the CountDownTimer makes it count its full duration again,
        // so every click on either card keeps the panel up for another full period.
        this.timer.cancel();
        this.timer.start();
    }
}
