/*
 * Builds a volume panel of six views: a ringer-mode card at the top, four stream sliders (music,
 * alarm, notification, voice call) and a side card that expands or collapses the lower three
 * sliders. The constructor creates and styles each view and its layout params. onHide attaches the
 * vertical and edge-alignment rules to those params, and onShow adds the views with them. onReset
 * restores the collapsed look and reads every stream volume, and onUpdate links each slider to its
 * audio stream in both directions. onClick cycles the ringer mode or toggles expansion, sharing
 * the inherited expanded flag with onStart, and every click restarts the inherited countdown
 * timer.
 */
package app.volume11;

import animation.Helpers;
import animation.AnimStringUtils;
import animation.ViewAnimUtils;

import app.panel2.VisibilityTask;
import app.volume.ui.ViewVisibilityRunnable;
import volume.controls.VisibilityRunnable;
import app.volume2.DelayedViewTask;
import app.volume2.LayoutVisibilityTask;
import app.volume2.VisibilityUpdateTask;
import app.volume14.VolumeMonitor;
import app.volume15.ActionRunnable;
import app.volume17.ViewUpdateTask;
import app.volumepanel.ViewActionRunnable;
import app.ui.cards.SeekbarSyncListener;
import app.ui.panel2.LayoutBackgroundTask;
import app.ui.panel2.ViewVisibilityTask;
import app.view2.VolumePanelBase;
import app.volume.ui3.TouchFeedbackListener;
import app.widget.IconCard;
import app.widget.SeekbarIconCard;
import ui.volume2.ViewShowRunnable;
import ui.volume2.ViewUpdateRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * The lint check for views without the standard constructors is suppressed because this view also
 * needs the timer and the application object.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
    /**
     * Shows the current ringer mode and cycles it on click; its id 505 is what onClick matches and
     * what every slider's BELOW rule points to.
     */
    public IconCard topCard;
    public RelativeLayout.LayoutParams topCardParams;

    /**
     * Music-stream slider, the only slider left visible after onReset; its id 100 anchors the side
     * card's BELOW rule.
     */
    public SeekbarIconCard volumeSlider;
    public RelativeLayout.LayoutParams volumeSliderParams;

    public SeekbarIconCard alarmSlider;
    public RelativeLayout.LayoutParams alarmSliderParams;

    public SeekbarIconCard notificationSlider;
    public RelativeLayout.LayoutParams notificationSliderParams;

    public SeekbarIconCard callSlider;
    public RelativeLayout.LayoutParams callSliderParams;

    /**
     * Toggles expansion of the lower sliders; onClick recognises it by id 555, and updateSideIcon
     * picks its image from the panel side.
     */
    public IconCard sideCard;
    public RelativeLayout.LayoutParams sideCardParams;

    public final static int DEFAULT_STATE = 0;

    /**
     * Sizes and spacings such as buttonSize, smallSpacing, padding and margin are not declared
     * here and are read from the base class after super returns, so the base constructor must have
     * set them first.
     */
    public VolumePanel(Context context, CountDownTimer timer, MyApplication application) {
        super(context, timer, application);

        // top card
        topCard = new IconCard(context);
        topCard.setId(505);
        topCard.setOnClickListener(this);
        topCard.setRadius(topOffset);
        topCard.setCardElevation(smallSpacing);
        topCard.getImgV().setPadding(padding, padding, padding, padding);
        // A square card of buttonSize on each side, with smallSpacing as margin all round.
        topCardParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        topCardParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        // Touch feedback is a separate listener from the click handler, so both react to the same
        // press.
        topCard.setOnTouchListener(new TouchFeedbackListener(topCard, 3));

        // volume slider
        volumeSlider = new SeekbarIconCard(context, buttonSize, smallSpacing);
        volumeSlider.setId(100);
        volumeSlider.setRadius(iconSize);
        volumeSlider.offIcon = loadIcon("volume_blue_off");
        volumeSlider.onIcon = loadIcon("volume_blue");
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Sliders are buttonSize wide and margin tall; the same shape is repeated for all four
        // sliders.
        volumeSliderParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        volumeSliderParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // alarm slider
        alarmSlider = new SeekbarIconCard(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.offIcon = loadIcon("alarm_blue_off");
        alarmSlider.onIcon = loadIcon("alarm_blue");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSliderParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        alarmSliderParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // notification slider
        notificationSlider = new SeekbarIconCard(context, buttonSize, smallSpacing);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        notificationSlider.offIcon = loadIcon("not_blue_off");
        notificationSlider.onIcon = loadIcon("not_blue");
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationSliderParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        notificationSliderParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // call slider
        callSlider = new SeekbarIconCard(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.offIcon = loadIcon("call_blue_off");
        callSlider.onIcon = loadIcon("call_blue");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSliderParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        callSliderParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // side card
        sideCard = new IconCard(context);
        sideCard.setId(555);
        sideCard.setOnClickListener(this);
        sideCard.setRadius(topOffset);
        sideCard.setCardElevation(smallSpacing);
        sideCard.getImgV().setPadding(padding, padding, padding, padding);
        sideCardParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sideCardParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        sideCard.setOnTouchListener(new TouchFeedbackListener(sideCard, 3));

        // The initial top icon follows the current ringer mode; a mode other than these three
        // leaves the image unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            topCard.getImgV().setImageBitmap(loadIcon("not_blue"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            topCard.getImgV().setImageBitmap(loadIcon("not_blue_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            topCard.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
        }
    }

    @Override
    public void onShow() {
        // Views are added top card first, then call, notification, alarm and music slider, then
        // side card; at equal elevation a later child draws over an earlier one, so the call
        // slider lies lowest of the sliders.
        addView(topCard, topCardParams);
        addView(callSlider, callSliderParams);
        addView(notificationSlider, notificationSliderParams);
        addView(alarmSlider, alarmSliderParams);
        addView(volumeSlider, alarmSliderParams);
        addView(sideCard, sideCardParams);
    }

    @Override
    public void onHide() {
        // All four sliders get the same single vertical rule, so they stack in one spot under the
        // top card until the animated offsets spread them apart.
        volumeSliderParams.addRule(RelativeLayout.BELOW, 505);
        alarmSliderParams.addRule(RelativeLayout.BELOW, 505);
        notificationSliderParams.addRule(RelativeLayout.BELOW, 505);
        callSliderParams.addRule(RelativeLayout.BELOW, 505);
        // The side card hangs below the music slider (id 100), not below the whole stack.
        sideCardParams.addRule(RelativeLayout.BELOW, 100);

        // position 0: panel on the start edge, 1: panel on the end edge
        if (app.panelSide == 1) {
            // panelSide 1 aligns every view to the parent's end edge and 0 to the start edge; any
            // other value adds no horizontal rule.
            topCardParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            volumeSliderParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            alarmSliderParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            notificationSliderParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            callSliderParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            sideCardParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else if (app.panelSide == 0) {
            topCardParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            volumeSliderParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            alarmSliderParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            notificationSliderParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            callSliderParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sideCardParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        }
    }

    @Override
    public void onStart() {
        // Collapses only when expanded. One step is smallSpacing + buttonSize, and the alarm,
        // notification and call sliders get one, two and three steps. Offsets are negative on side
        // 0 and positive on side 1, reversing the direction onClick expanded them in. For example,
        // with smallSpacing 8 and buttonSize 48 a step is 56, so the call slider gets -168 on side
        // 0.
        if (app.panelSide == 0 && expanded) {
            Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, .75f, .97f, .97f)
                            .setDuration(100)
                                    .withEndAction(new LayoutVisibilityTask(this, 15))
                                            .start();
            // The three fractions passed here (.5, .95, .95) are the same alpha and scale values
            // onReset assigns to this slider; the alarm and call calls likewise match theirs.
            Helpers.animateByOffset(notificationSlider.animate(), -2 * smallSpacing - 2 * buttonSize, .5f, .95f, .95f).setDuration(100).withEndAction(new DelayedViewTask(VolumePanel.this, 16)).start();
            Helpers.animateByOffset(callSlider.animate(), -3 * smallSpacing - 3 * buttonSize, .25f, .93f, .93f).setDuration(100).withEndAction(new VisibilityTask(VolumePanel.this, 11)).start();
            // Turns the side icon back through 180 degrees in the same 100 ms as the sliders.
            AnimStringUtils.rotateYAndStart(sideCard.getImgV().animate(), 180f, 100L);
        } else if (app.panelSide == 1 && expanded) {
            Helpers.animateByOffset(alarmSlider.animate(), smallSpacing + buttonSize, .75f, .97f, .97f)
                    .setDuration(100)
                    .withEndAction(new ViewActionRunnable(this, 11))
                    .start();
            Helpers.animateByOffset(notificationSlider.animate(), 2 * buttonSize + 2 * smallSpacing, .5f, .95f, .95f)
                    .setDuration(100)
                    .withEndAction(new VisibilityUpdateTask(VolumePanel.this, 16))
                    .start();
            Helpers.animateByOffset(callSlider.animate(), 3 * buttonSize + 3 * smallSpacing, .25f, .93f, .93f)
                    .setDuration(100)
                    .withEndAction(new ViewVisibilityRunnable(this, 15)).start();
            AnimStringUtils.rotateYAndStart(sideCard.getImgV().animate(), -180f, 100L);
        }
        // expanded is cleared even when neither branch ran, so the next side-card click always
        // takes an expand path.
        updateSideIcon();
        expanded = false;
    }

    @Override
    public void onStop() {
        // Only the music slider is refreshed here, matching the one slider onReset leaves visible.
        volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void onReset() {
        // Resets to the collapsed layout: the top card, music slider and side card are visible and
        // the other three are gone.
        topCard.setVisibility(View.VISIBLE);

        // Alpha and scale drop with distance from the music slider: alarm .75/.97, notification
        // .5/.95, call .25/.93. The collapse animations pass these same values.
        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(.25f);
        callSlider.setScaleX(.93f);
        callSlider.setScaleY(.93f);

        notificationSlider.setVisibility(View.GONE);
        notificationSlider.setAlpha(.5f);
        notificationSlider.setScaleX(.95f);
        notificationSlider.setScaleY(.95f);

        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(.75f);
        alarmSlider.setScaleX(.97f);
        alarmSlider.setScaleY(.97f);

        volumeSlider.setVisibility(View.VISIBLE);
        sideCard.setVisibility(View.VISIBLE);
        // The side icon is recomputed in case panelSide changed since the last layout.
        updateSideIcon();
        // Each slider reads the current volume of its own stream, so the panel reflects changes
        // made while it was hidden.
        volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public void onUpdate() {
        // Each call creates a fresh VolumeMonitor and stores it in the base-class field, replacing
        // any earlier one; setupSlider registers its observer.
        firstSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_MUSIC,audioManager, firstSlider, volumeSlider);
        secondSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
        fourthSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    /**
     * Links one slider to one stream in both directions. Progress changes on the slider go to a
     * StreamVolumeListener built from this panel, the stream and the slider. Changes seen by the
     * monitor for that stream go to a SeekbarSyncListener holding the same slider and stream.
     */
    public void setupSlider(int stream,
                            AudioManager audioManager,
                            VolumeMonitor monitor,
                            SeekbarIconCard seekbar) {
        // The maximum comes from the stream itself and differs between streams, and it is set
        // before the position so the position is placed within that stream's range.
        seekbar.getLedSeekbar().setMax(audioManager.getStreamMaxVolume(stream));
        seekbar.getLedSeekbar().setPos(audioManager.getStreamVolume(stream));
        seekbar.getLedSeekbar().setOnProgressChangeListener(new StreamVolumeListener(VolumePanel.this, stream, seekbar));
        monitor.registerObserver(stream, new SeekbarSyncListener(seekbar, audioManager, stream, 4));
    }

    /**
     * Chooses the side icon from panelSide alone; a value other than 0 or 1 leaves the current
     * image.
     */
    public void updateSideIcon() {
        if (app.panelSide == 0)
            sideCard.getImgV().setImageBitmap(loadIcon("right_blue"));
        else if (app.panelSide == 1)
            sideCard.getImgV().setImageBitmap(loadIcon("left_blue"));
    }

    @Override
    public void onClick(View view) {
        // The top card cycles NORMAL to SILENT to VIBRATE and back to NORMAL, updating its icon at
        // each step.
        if (view.getId() == 505) {
            switch (audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_NORMAL:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    topCard.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                    break;
                case AudioManager.RINGER_MODE_SILENT:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    topCard.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                    // Entering vibrate sets the notification slider to 0, and returning to normal
                    // sets it to 1.
                    notificationSlider.setVolume(0);
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    topCard.getImgV().setImageBitmap(loadIcon("not_blue"));
                    notificationSlider.setVolume(1);
                    break;
            }
        } else if (view.getId() == 555) {
            // Four cases, by panel side and expanded state; expanding runs its runnables when the
            // animations start, while collapsing runs them when the animations end.
            if (app.panelSide == 0) {
                if (!expanded) {
                    // Side 0 expands with positive offsets of one, two and three steps and full 1f
                    // values over 250 ms.
                    ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new ViewUpdateTask(this, 7))
                            .start();
                    ViewAnimUtils.showTransformMap(notificationSlider.animate(), 2 * buttonSize + 2 * smallSpacing, 1f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new VisibilityRunnable(this, 8))
                            .start();
                    ViewAnimUtils.showTransformMap(callSlider.animate(), 3 * buttonSize + 3 * smallSpacing, 1f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new ui.volume2.VisibilityRunnable(this, 11)).start();
                    // Expanding sets the icon's Y rotation absolutely to 180, while collapsing
                    // rotates it by a further 180 relative to where it is.
                    sideCard.getImgV().animate().rotationY(180f).setDuration(250).start();
                    expanded = true;
                } else {
                    // Side 0 collapse uses the same offsets and fractions as onStart's side-0
                    // branch, but over 250 ms instead of 100.
                    Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, .75f, .97f, .97f)
                            .setDuration(250)
                                    .withEndAction(new app.volume2.VisibilityTask(this, 15))
                                            .start();
                    Helpers.animateByOffset(notificationSlider.animate(), -2 * smallSpacing - 2 * buttonSize, .5f, .95f, .95f)
                            .setDuration(250)
                    .withEndAction(new app.volumepanel.VisibilityRunnable(this, 9))
                    .start();
                    Helpers.animateByOffset(callSlider.animate(), -3 * smallSpacing - 3 * buttonSize, .25f, .93f, .93f)
                            .setDuration(250)
                    .withEndAction(new app.volumepanel.ViewVisibilityRunnable(this, 10))
                    .start();
                    sideCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                    expanded = false;
                }
            } else if (app.panelSide == 1) {
                if (!expanded) {
                    // Side 1 expands with negative offsets, the mirror of side 0, so the sliders
                    // open away from the end edge.
                    Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, .25f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new ViewShowRunnable(this, 10))
                                            .start();
                    Helpers.animateByOffset(notificationSlider.animate(), -2 * smallSpacing - 2 * buttonSize, .5f, 1f, 1f)
                            .setDuration(250)
                    .withStartAction(new ViewUpdateRunnable(this, 9))
                    .start();
                    Helpers.animateByOffset(callSlider.animate(), -3 * smallSpacing - 3 * buttonSize, .75f, 1f, 1f)
                            .setDuration(250)
                    .withStartAction(new LayoutBackgroundTask(this, 10))
                    .start();
                    sideCard.getImgV().animate().rotationY(180f).setDuration(250).start();
                    expanded = true;
                } else {
                    // Side 1 collapse mirrors onStart's side-1 branch, again at 250 ms.
                    Helpers.animateByOffset(alarmSlider.animate(), smallSpacing + buttonSize, .75f, .97f, .97f)
                            .setDuration(250)
                                    .withEndAction(new ActionRunnable(this, 8))
                                            .start();
                    Helpers.animateByOffset(notificationSlider.animate(), 2 * smallSpacing + 2 * buttonSize, .5f, .95f, .95f)
                            .setDuration(250)
                    .withEndAction(new ViewVisibilityTask(this, 13))
                    .start();
                    Helpers.animateByOffset(callSlider.animate(), 3 * smallSpacing + 3 * buttonSize, .25f, .93f, .93f)
                            .setDuration(250)
                    .withEndAction(new volume.controls.VisibilityTask(this, 9))
                    .start();
                    sideCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                    expanded = false;
                }
            }
        }
        // Cancelling before starting restarts the countdown from its full length on every click,
        // including ringer-mode clicks.
        timer.cancel();
        timer.start();
    }
}
