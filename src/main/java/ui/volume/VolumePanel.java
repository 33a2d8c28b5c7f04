/*
 * Builds a side panel of volume controls: a ringer-mode button, a card bound to the music stream,
 * three cards for alarm, notification and call volume, and an expand button. The overridden hooks
 * split the work. onShow attaches the cards and onHide anchors them to the side chosen by
 * app.panelSide. onUpdate binds each card's bar to its AudioManager stream, and onReset and onStop
 * refresh icons from current volumes. The expanded flag is shared by onClick and onStart: the
 * expand button slides the three stream cards out sideways or back, and onStart collapses them if
 * they were left open.
 */
package ui.volume;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import app.card.ImageCardView;
import app.card.ZalreRiaView;
import app.tasks.AnimEndCallback;
import app.tasks.CollapseEndAction;
import app.tasks.ExpandStartAction;
import app.tasks.MediaRunnable;
import app.view2.VolumePanelBase;
import app.volume.paint.ColorBarView;
import app.volume.ui3.TouchFeedbackListener;
import app.volume.ui3.VolumeSyncer;
import app.volume14.VolumeMonitor;

import callbacks.CallEndAction2;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import runnables.ActionRunnable;

import actions.AlarmEndAction;

/**
 * Holds the six cards as public fields; their ids double as layout anchors and click keys, so ids
 * 505, 555 and 100 must stay in step with onClick and onHide.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Cycles the ringer mode on click; its id 505 is both its click key and the anchor the stream
     * cards sit below.
     */
    public ImageCardView ringerCard;
    /**
     * Toggles the sideways slide of the three stream cards; its id 555 is its click key.
     */
    public ImageCardView expandCard;
    /**
     * Bound to STREAM_VOICE_CALL in onUpdate; slides farthest, three slots, when expanded.
     */
    public ZalreRiaView callCard;
    /**
     * Bound to STREAM_NOTIFICATION in onUpdate; slides two slots when expanded and is also moved
     * by the ringer cycle.
     */
    public ZalreRiaView notificationCard;
    /**
     * Bound to STREAM_ALARM in onUpdate; slides one slot when expanded.
     */
    public ZalreRiaView alarmCard;
    /**
     * Bound to STREAM_MUSIC in onUpdate and never translated; its id 100 is the anchor the expand
     * button sits below.
     */
    public ZalreRiaView welroFen;

    /**
     * Creates every card before any is attached; the LayoutParams made here are the same objects
     * onShow attaches and onHide adds rules to, so they must exist before those hooks run.
     */
    public VolumePanel(Context context, CountDownTimer countDownTimer, MyApplication ctx) {
        super(context, countDownTimer, ctx);

        this.ringerCard = new ImageCardView(context);
        this.ringerCard.setId(505);
        this.ringerCard.setOnClickListener(this);
        this.ringerCard.setRadius(this.sliderOffset);
        this.ringerCard.setCardBackgroundColor(Color.parseColor("#FFD600"));
        this.ringerCard.setCardElevation(this.smallSpacing);
        this.ringerCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.fifthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.ringerCard.setOnTouchListener(new TouchFeedbackListener(this.ringerCard, 1));

        this.welroFen = new ZalreRiaView(context);
        this.welroFen.setId(100);
        this.welroFen.setRadius(this.iconSize);
        // Slider cards are buttonSize wide and margin tall, unlike the square buttonSize buttons.
        this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.firstParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        this.alarmCard = new ZalreRiaView(context);
        this.alarmCard.setId(101);
        this.alarmCard.setRadius(this.iconSize);
        this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.secondParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        this.notificationCard = new ZalreRiaView(context);
        this.notificationCard.setId(102);
        this.notificationCard.setRadius(this.iconSize);
        this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.thirdParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        this.callCard = new ZalreRiaView(context);
        this.callCard.setId(103);
        this.callCard.setRadius(this.iconSize);
        this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.fourthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        this.expandCard = new ImageCardView(context);
        this.expandCard.setId(555);
        this.expandCard.setOnClickListener(this);
        this.expandCard.setRadius(this.sliderOffset);
        this.expandCard.setCardBackgroundColor(Color.parseColor("#FFD600"));
        this.expandCard.setCardElevation(this.smallSpacing);
        this.expandCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);

        this.expandCard.setOnTouchListener(new TouchFeedbackListener(this.expandCard, 1));

        // The initial ringer icon mirrors the current mode, using the same bitmap onClick sets
        // after switching into that mode.
        if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_black"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_black_off"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            this.ringerCard.getImgV().setImageBitmap(this.loadIcon("vibrate_black"));
        }
    }

    @Override
    public final void onShow() {
        // Later children draw on top in a RelativeLayout, so expandCard, added last, sits above
        // the rest.
        this.addView(this.ringerCard, this.fifthParams);
        this.addView(this.callCard, this.fourthParams);
        this.addView(this.notificationCard, this.thirdParams);
        this.addView(this.alarmCard, this.secondParams);
        this.addView(this.welroFen, this.secondParams);
        this.addView(this.expandCard, this.sixthParams);
    }

    @Override
    public final void onHide() {
        // Stack the cards below the ringer button and align everything to the configured side
        this.firstParams.addRule(RelativeLayout.BELOW, 505);
        this.secondParams.addRule(RelativeLayout.BELOW, 505);
        this.thirdParams.addRule(RelativeLayout.BELOW, 505);
        this.fourthParams.addRule(RelativeLayout.BELOW, 505);
        // The expand button goes below id 100 rather than 505, giving a column of ringer, music
        // card, expand button; the alarm, notification and call cards share the music card's slot
        // below 505 and only separate when expansion translates them sideways.
        this.sixthParams.addRule(RelativeLayout.BELOW, 100);
        // addRule replaces any existing value for the same verb, so repeating this sets the same
        // anchors again; a panelSide other than 0 or 1 adds no side alignment.
        if (app.panelSide == 1) {
            // Side 1 hugs the end edge, which
            // is why expanding on that side slides cards by negative offsets.
            this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else if (app.panelSide == 0) {
            this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        }
    }

    @Override
    public final void onStart() {
        // Runs only when the cards were left expanded; each card slides back by the multiple of
        // one slot (smallSpacing + buttonSize) it moved out by, e.g. with smallSpacing 8 and
        // buttonSize 48 the alarm, notification and call cards move 56, 112 and 168.
        if (app.panelSide == 1 && this.expanded) {
            // The three float arguments equal the alpha and scale onReset gives the same card
            // (0.75 and 0.97 for alarm), and the 100 ms duration is shorter than the 250 ms click
            // animation.
            SetProvider.animateTranslationBy(this.alarmCard.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100L).withEndAction(new CollapseEndAction(this, 15)).start();
            SetProvider.animateTranslationBy(this.notificationCard.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(100L).withEndAction(new PanelStepTask(this, 20)).start();
            // smallSpacing * 2 + smallSpacing equals the 3 * smallSpacing used on side 0.
            SetProvider.animateTranslationBy(this.callCard.animate(), this.smallSpacing * 2 + this.smallSpacing + this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(100L).withEndAction(new PanelVisibilityTask(this, 19)).start();
            AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), -180.0f, 100L);
        } else if (app.panelSide == 0 && this.expanded) {
            // Side 0 expanded by positive offsets, so collapsing here moves by negatives.
            SetProvider.animateTranslationBy(this.alarmCard.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100L).withEndAction(new ActionRunnable(this, 19)).start();
            SetProvider.animateTranslationBy(this.notificationCard.animate(), -(this.smallSpacing * 2) - this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(100L).withEndAction(new PanelStepRunnable(this, 19)).start();
            SetProvider.animateTranslationBy(this.callCard.animate(), -(this.smallSpacing * 3) - this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(100L).withEndAction(new PanelVisibilityAction(this, 18)).start();
            AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), 180.0f, 100L);
        }

        // The arrow bitmap is reset, and expanded is cleared even when neither branch ran, so a
        // collapsed panel or one with another panelSide stays collapsed.
        this.updateExpandIcon();

        this.expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the music card's icon is refreshed here; the other cards
        // keep theirs until onReset.
        final int volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final Bitmap icon1 = this.loadIcon("volume_white_off");
        final Bitmap icon2 = this.loadIcon("volume_black");
        // updateIcon receives the current music volume along with the off and normal bitmaps and
        // picks between them itself.
        this.welroFen.updateIcon(volume, icon1, icon2);
    }

    @Override
    public final void onReset() {
        // Restores the collapsed look: stream cards hidden with the alpha and scale the collapse
        // animations end on, graded so the card that travels farthest (call, 0.25 and 0.93) is
        // faintest and smallest.
        this.ringerCard.setVisibility(View.VISIBLE);
        this.callCard.setVisibility(View.GONE);
        this.callCard.setAlpha(0.25f);
        this.callCard.setScaleX(0.93f);
        this.callCard.setScaleY(0.93f);
        this.notificationCard.setVisibility(View.GONE);
        this.notificationCard.setAlpha(0.5f);
        this.notificationCard.setScaleX(0.95f);
        this.notificationCard.setScaleY(0.95f);
        this.alarmCard.setVisibility(View.GONE);
        this.alarmCard.setAlpha(0.75f);
        this.alarmCard.setScaleX(0.97f);
        this.alarmCard.setScaleY(0.97f);
        this.welroFen.setVisibility(View.VISIBLE);
        this.expandCard.setVisibility(View.VISIBLE);
        // The arrow bitmap is reset here without touching the expanded flag.
        this.updateExpandIcon();
        // Each stream card's icon is then refreshed from its own stream's current volume, reusing
        // the icon variables for every stream.
        final int volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Bitmap icon1 = this.loadIcon("volume_white_off");
        Bitmap icon2 = this.loadIcon("volume_black");
        this.welroFen.updateIcon(volume, icon1, icon2);
        final int alarm = this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        icon1 = this.loadIcon("alarm_white_off");
        icon2 = this.loadIcon("alarm_black");
        this.alarmCard.updateIcon(alarm, icon1, icon2);
        final int notification = this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        icon1 = this.loadIcon("not_white_off");
        icon2 = this.loadIcon("not_black");
        this.notificationCard.updateIcon(notification, icon1, icon2);
        final int call = this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        icon1 = this.loadIcon("call_white_off");
        icon2 = this.loadIcon("call_black");
        this.callCard.updateIcon(call, icon1, icon2);
    }

    @Override
    public final void onUpdate() {
        // Each call builds four new VolumeMonitor instances into the inherited slider fields and
        // binds one per stream; this pairing is what links the music card to STREAM_MUSIC,
        // alarmCard to alarm, notificationCard to notification and callCard to voice call.
        this.firstSlider = new VolumeMonitor(this.getContext());
        this.bindSeekbar(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.welroFen);
        this.secondSlider = new VolumeMonitor(this.getContext());
        this.bindSeekbar(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmCard);
        this.thirdSlider = new VolumeMonitor(this.getContext());
        this.bindSeekbar(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationCard);
        this.fourthSlider = new VolumeMonitor(this.getContext());
        this.bindSeekbar(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callCard);
    }

    /**
     * Links a card to a stream in both directions: the bar starts at the stream's maximum and
     * current volume (max 15 and volume 7 put it at 7 of 15), VolumeSeekListener receives changes
     * from the bar, and VolumeSyncer, registered on the monitor for the same stream, receives
     * changes the monitor reports. volumeType must be an AudioManager stream constant.
     */
    public final void bindSeekbar(int volumeType, AudioManager audioManager, VolumeMonitor volumeMonitor, ZalreRiaView card) {
        ColorBarView c = card.getSeekbarTheme();
        c.setMax(audioManager.getStreamMaxVolume(volumeType));
        c.setPos(audioManager.getStreamVolume(volumeType));
        c.setOnProgressChangeListener(new VolumeSeekListener(this, volumeType, card));

        volumeMonitor.registerObserver(volumeType, new VolumeSyncer(card, audioManager, volumeType, 1));
    }

    /**
     * Side 1 loads left_black and side 0 right_black, each matching the sign of that side's expand
     * offsets; any other panelSide leaves the bitmap unchanged.
     */
    public final void updateExpandIcon() {
        switch (app.panelSide) {
            case 1:
                ImageView v = this.expandCard.getImgV();
                Bitmap b = this.loadIcon("left_black");
                v.setImageBitmap(b);
                break;
            case 0:
                ImageView v2 = this.expandCard.getImgV();
                Bitmap b2 = this.loadIcon("right_black");
                v2.setImageBitmap(b2);
                break;
        }
    }

    @Override
    public final void onClick(final View view) {
        // Only ringerCard and expandCard register this listener in the constructor, so 505 and 555
        // are the handled ids; any other id falls through to the timer restart.
        switch (view.getId()) {
            case 505:
                // The ringer cycles normal, silent, vibrate, normal, updating its icon to the new
                // mode; once a branch has called setRingerMode the later else-ifs are skipped, so
                // one click advances exactly one step.
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_black_off"));
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.ringerCard.getImgV().setImageBitmap(this.loadIcon("vibrate_black"));
                    // Entering vibrate moves the notification bar to 0 with its off icon, and
                    // returning to normal moves it to 1 with the normal icon; the step into silent
                    // leaves the bar alone.
                    this.notificationCard.getSeekbarTheme().setPos(0);
                    this.notificationCard.getSeekbarTheme().setIcon(this.loadIcon("not_white_off"));
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_black"));
                    this.notificationCard.getSeekbarTheme().setPos(1);
                    this.notificationCard.getSeekbarTheme().setIcon(this.loadIcon("not_black"));
                }
                break;
            case 555:
                // Expanding slides the three stream cards out by one, two and three slots and
                // turns the arrow; collapsing moves them back by the same amounts and restores the
                // reduced alpha and scale. Expansion runs its actions at animation start, collapse
                // at animation end.
                switch (app.panelSide) {
                    case 1:
                        if (!this.expanded) {
                            // Side 1 expands by negative offsets, e.g. -(8 + 48) = -56 for the
                            // alarm card with smallSpacing 8 and buttonSize 48.
                            Helpers.animateByOffset(this.alarmCard.animate(), -this.smallSpacing - this.buttonSize, 0.25f, 1.0f, 1.0f).setDuration(250L).withStartAction(new AlarmEndAction(this, 14)).start();
                            Helpers.animateByOffset(this.notificationCard.animate(), -(this.smallSpacing * 2) - this.buttonSize * 2, 0.5f, 1.0f, 1.0f).setDuration(250L).withStartAction(new ViewVisibilityTask(this, 16)).start();
                            Helpers.animateByOffset(this.callCard.animate(), -(this.smallSpacing * 2 + this.smallSpacing) - this.buttonSize * 3, 0.75f, 1.0f, 1.0f).setDuration(250L).withStartAction(new ViewVisibilityTask2(this, 15)).start();
                            // Expansion sets an absolute 180 degrees while collapse adds 180, so
                            // after one cycle the image sits at 360, which looks like 0, and the
                            // next expansion turns it back to 180.
                            this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250L).start();

                            this.expanded = true;
                            break;
                        } else {
                            SetProvider.animateTranslationBy(this.alarmCard.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new ViewVisibilityInverseTask(this, 15)).start();
                            SetProvider.animateTranslationBy(this.notificationCard.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new LayoutVisibilityTask(this, 15)).start();
                            SetProvider.animateTranslationBy(this.callCard.animate(), this.smallSpacing * 2 + this.smallSpacing + this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new MediaRunnable(this, 18)).start();
                            this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();

                            this.expanded = false;
                            break;
                        }
                    case 0:
                        if (!this.expanded) {
                            // Side 0 expands by positive offsets and animates straight to full
                            // alpha and scale.
                            ViewAnimUtils.showTransformMap(this.alarmCard.animate(), this.smallSpacing + this.buttonSize, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new LayoutVisibilityInverseTask(this, 13)).start();
                            ViewAnimUtils.showTransformMap(this.notificationCard.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new tasks.SliderVisibilityTask(this, 14)).start();
                            ViewAnimUtils.showTransformMap(this.callCard.animate(), this.smallSpacing * 3 + this.buttonSize * 3, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new CallEndAction2(this, 14)).start();
                            this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250L).start();

                            this.expanded = true;
                            break;
                        } else {
                            // Collapsing side 0 moves back by the negatives of the expansion
                            // offsets, with the same 0.75/0.5/0.25 alpha and 0.97/0.95/0.93 scale
                            // targets used by onStart and onReset.
                            SetProvider.animateTranslationBy(this.alarmCard.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new tasks.PanelStepAction(this, 20)).start();
                            SetProvider.animateTranslationBy(this.notificationCard.animate(), -(this.smallSpacing * 2) - this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new AnimEndCallback(this, 15)).start();
                            SetProvider.animateTranslationBy(this.callCard.animate(), -(this.smallSpacing * 2 + this.smallSpacing) - this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new ExpandStartAction(this, 14)).start();
                            this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();

                            this.expanded = false;
                            break;
                        }
                }
                break;
        }

        // Every click on either button, even one that changes nothing, cancels and restarts the
        // countdown, so it is measured from the last click.
        this.timer.cancel();
        this.timer.start();
    }
}
