/*
 * Builds and drives a volume panel inside a RelativeLayout. It holds two icon cards, one for the
 * ringer mode and one for expanding, and four slider rows for the media, alarm, notification and
 * voice-call streams. The constructor creates the views and their layout params, onShow adds them,
 * and onHide attaches the positioning rules to those same params. onUpdate binds each slider to
 * its AudioManager stream, and onReset puts the three extra rows back into their collapsed look.
 * The expanded flag is shared by onClick, which toggles it with 250 ms animations, and onStart,
 * which collapses the rows in 100 ms, while app.panelSide picks the direction in which the rows
 * slide.
 */
package animation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tasks.PanelVisibilityAction;

import app.actions.ActionRunnable;
import app.alarm.AlarmEndAction;
import app.callbacks.CallEndAction2;
import app.tasks.AnimEndCallback;
import app.tasks.CollapseEndAction;
import app.tasks.ExpandStartAction;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.view2.VolumePanelBase;
import app.volume.bar.RoundBarView;
import app.volume14.VolumeMonitor;
import com.welnotix.customvolume.volumecontrol.MyApplication;
import ui.icon2.CenteredIconCard;
import ui.icon2.ZalreRia;

/**
 * The class declares only this one constructor, which takes extra arguments, so lint's check for
 * the standard view constructors is silenced.
 */
@SuppressLint({"ViewConstructor"})

public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {

    // Alarm row, id 101: hidden while collapsed and, when expanded, moved one step of smallSpacing
    // plus buttonSize away from the volume row.
    public ZalreRia alarmRow;

    // Voice-call row, id 103, moved three steps when expanded, so it ends up farthest from the
    // volume row.
    public ZalreRia callRow;

    // Expand toggle, id 555: a click on it switches the expanded state, and its icon is flipped on
    // the Y axis to match.
    public CenteredIconCard expandCard;

    // Notification row, id 102, moved two steps when expanded; clicks on the ringer card also set
    // its slider position and icon.
    public ZalreRia notificationRow;
    // Ringer toggle, id 505: the row params place the rows BELOW this id, so the id has to stay in
    // step with onHide.
    public CenteredIconCard ringerCard;
    // Media row, id 100: visible in both states, and the expand card is laid out below it.
    public ZalreRia volumeRow;

    // Gives the cards and rows their ids, sizes and margins; the ids matter because onHide's rules
    // and the onClick switch refer to them.
    public VolumePanel(Context context, CountDownTimer timer, MyApplication appContext) {
        super(context, timer, appContext);
        this.ringerCard = new CenteredIconCard(context);
        this.ringerCard.setId(505);
        this.ringerCard.setOnClickListener(this);
        this.ringerCard.setRadius((float) this.sliderOffset);
        // -1 is the ARGB colour int 0xFFFFFFFF, which is opaque white.
        this.ringerCard.setCardBackgroundColor(-1);
        this.ringerCard.setCardElevation((float) this.smallSpacing);
        this.ringerCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        int size = this.buttonSize;
        // The cards use square buttonSize params, while the rows use buttonSize width by margin
        // height.
        this.fifthParams = new RelativeLayout.LayoutParams(size, size);
        this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.ringerCard.setOnTouchListener(new PressScaleListener(this.ringerCard, 0));
        this.volumeRow = new ZalreRia(context);
        this.volumeRow.setId(100);
        this.volumeRow.setRadius((float) this.sliderSize);
        this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.firstParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.alarmRow = new ZalreRia(context);
        this.alarmRow.setId(101);
        this.alarmRow.setRadius((float) this.sliderSize);
        this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.secondParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.notificationRow = new ZalreRia(context);
        this.notificationRow.setId(102);
        this.notificationRow.setRadius((float) this.sliderSize);
        this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.thirdParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.callRow = new ZalreRia(context);
        this.callRow.setId(103);
        this.callRow.setRadius((float) this.sliderSize);
        this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.fourthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.expandCard = new CenteredIconCard(context);
        this.expandCard.setId(555);
        this.expandCard.setOnClickListener(this);
        this.expandCard.setRadius((float) this.sliderOffset);
        this.expandCard.setCardBackgroundColor(-1);
        this.expandCard.setCardElevation((float) this.smallSpacing);
        this.expandCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        size = this.buttonSize;
        this.sixthParams = new RelativeLayout.LayoutParams(size, size);
        this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.expandCard.setOnTouchListener(new PressScaleListener(this.expandCard, 0));
        // Ringer mode 2 is RINGER_MODE_NORMAL, and the card's starting icon follows the current
        // mode.
        int ringerMode = audioManager.getRingerMode();
        String iconName;
        ImageView imgV;
        if (ringerMode == 2) {
            imgV = this.ringerCard.getImgV();
            iconName = "not_blue";
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            imgV = this.ringerCard.getImgV();
            iconName = "not_blue_off";
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            imgV = this.ringerCard.getImgV();
            iconName = "vibrate_blue";
        } else {
            // Any other mode leaves the card with no icon; the early return skips nothing else,
            // because this choice is the constructor's last step.
            return;
        }

        imgV.setImageBitmap(this.loadIcon(iconName));
    }

    // Adds all six children using the params made in the constructor; at equal elevation, children
    // added later draw over earlier ones, so the expand card is drawn last.
    @Override
    public final void onShow() {
        this.addView(this.ringerCard, this.fifthParams);
        this.addView(this.callRow, this.fourthParams);
        this.addView(this.notificationRow, this.thirdParams);
        this.addView(this.alarmRow, this.secondParams);
        this.addView(this.volumeRow, this.secondParams);
        this.addView(this.expandCard, this.sixthParams);
    }

    // Places every row below the ringer card and the expand card below the media row, then aligns
    // all of them to one edge. addRule stores one value per verb, so calling this again replaces
    // the rules instead of stacking them.
    @Override
    public final void onHide() {
        this.firstParams.addRule(RelativeLayout.BELOW, 505);
        this.secondParams.addRule(RelativeLayout.BELOW, 505);
        this.thirdParams.addRule(RelativeLayout.BELOW, 505);
        this.fourthParams.addRule(RelativeLayout.BELOW, 505);
        this.sixthParams.addRule(RelativeLayout.BELOW, 100);
        // panelSide 0 aligns to the start edge and 1 to the end edge; any other value leaves the
        // children with no horizontal rule.
        if (app.panelSide == 0) {
            this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (app.panelSide == 1) {
            this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    // Collapses the extra rows if they are open, using 100 ms animations that end at the same
    // alpha and scale that onReset sets (0.75/0.97, 0.5/0.95, 0.25/0.93). For example, with
    // smallSpacing 8 and buttonSize 48 on side 0, the rows move by -56, -112 and -168 px, which
    // reverses the expansion done in onClick.
    @Override
    public final void onStart() {
        ViewPropertyAnimator animator;
        if (app.panelSide == 0) {
            if (this.expanded) {
                SetProvider.animateTranslationBy(this.alarmRow.animate(), (float) (-this.smallSpacing - this.buttonSize), 0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new AnimEndCallback(this, 2)).start();
                SetProvider.animateTranslationBy(this.notificationRow.animate(), (float) (-(this.smallSpacing * 2) - this.buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new ExpandStartAction(this, 2)).start();
                SetProvider.animateTranslationBy(this.callRow.animate(), (float) (-(this.smallSpacing * 3) - this.buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new ActionRunnable(this, 3)).start();
                animator = this.expandCard.getImgV().animate();
                // Turns the expand icon back by the opposite amount on each side: +180 for side 0
                // and -180 for side 1.
                AnimStringUtils.rotateYAndStart(animator, 180.0F, 100L);
            }
        } else if (app.panelSide == 1 && this.expanded) {
            SetProvider.animateTranslationBy(this.alarmRow.animate(), (float) (this.smallSpacing + this.buttonSize), 0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new tasks.PanelStepRunnable(this, 4)).start();
            SetProvider.animateTranslationBy(this.notificationRow.animate(), (float) (this.smallSpacing * 2 + this.buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new PanelVisibilityAction(this, 4)).start();
            SetProvider.animateTranslationBy(this.callRow.animate(), (float) (this.smallSpacing * 3 + this.buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new CollapseEndAction(this, 2)).start();
            animator = this.expandCard.getImgV().animate();
            AnimStringUtils.rotateYAndStart(animator, -180.0F, 100L);
        }

        // Resets the arrow bitmap and clears the flag, even when the panel was not expanded.
        this.updateToggleIcon();
        this.expanded = false;
    }

    @Override
    public final void onStop() {
        // The volume row's icons follow its current level.
        this.volumeRow.updateIcons(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), this.loadIcon("volume_blue_off"), this.loadIcon("volume_white"));
    }

    // Shows the ringer card, media row and expand card, and hides the three extra rows at their
    // collapsed alpha and scale, so the next expand animation starts from those values and reaches
    // 1.0. Translation is not reset here.
    @Override
    public final void onReset() {
        this.ringerCard.setVisibility(View.VISIBLE);
        this.callRow.setVisibility(View.GONE);
        this.callRow.setAlpha(0.25F);
        this.callRow.setScaleX(0.93F);
        this.callRow.setScaleY(0.93F);
        this.notificationRow.setVisibility(View.GONE);
        this.notificationRow.setAlpha(0.5F);
        this.notificationRow.setScaleX(0.95F);
        this.notificationRow.setScaleY(0.95F);
        this.alarmRow.setVisibility(View.GONE);
        this.alarmRow.setAlpha(0.75F);
        this.alarmRow.setScaleX(0.97F);
        this.alarmRow.setScaleY(0.97F);
        this.volumeRow.setVisibility(View.VISIBLE);
        this.expandCard.setVisibility(View.VISIBLE);
        this.updateToggleIcon();

        // Each row gets the current level of its own stream together with an off icon and an on
        // icon.
        this.volumeRow.updateIcons(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), this.loadIcon("volume_blue_off"), this.loadIcon("volume_white"));
        this.alarmRow.updateIcons(audioManager.getStreamVolume(AudioManager.STREAM_ALARM), this.loadIcon("alarm_blue_off"), this.loadIcon("alarm_white"));
        this.notificationRow.updateIcons(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), this.loadIcon("not_blue_off"), this.loadIcon("not_white"));
        this.callRow.updateIcons(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), this.loadIcon("call_blue_off"), this.loadIcon("call_white"));
    }

    // Creates a new VolumeMonitor for each row and stores it in a field, replacing the previous
    // one. The stream numbers are AudioManager's constants: 3 music, 4 alarm, 5 notification and 0
    // voice call, the same streams that onReset reads.
    @Override
    public final void onUpdate() {
        this.firstSlider = new VolumeMonitor(this.getContext());
        this.bindSeekBar(this.audioManager, firstSlider, this.volumeRow.getDefaultSeekbar(), this.volumeRow, 3);
        this.secondSlider = new VolumeMonitor(this.getContext());
        this.bindSeekBar(this.audioManager, secondSlider, this.alarmRow.getDefaultSeekbar(), this.alarmRow, 4);
        this.thirdSlider = new VolumeMonitor(this.getContext());
        this.bindSeekBar(this.audioManager, thirdSlider, this.notificationRow.getDefaultSeekbar(), this.notificationRow, 5);
        this.fourthSlider = new VolumeMonitor(this.getContext());
        this.bindSeekBar(this.audioManager, fourthSlider, this.callRow.getDefaultSeekbar(), this.callRow, 0);
    }

    // Sets the bar's range and position from the stream, for example max 15 and position 7,
    // attaches a VolumeSliderListener to the row's bar to handle the user's drags, and registers a
    // VolumeSyncTask with the monitor for the same stream. Every caller passes the row's own
    // default seekbar, so seekBar and the bar that gets the listener are the same object.
    public final void bindSeekBar(AudioManager audioManager, VolumeMonitor stream, RoundBarView seekBar, ZalreRia onProgressChangeListener, int mode) {
        seekBar.setMax(audioManager.getStreamMaxVolume(mode));
        seekBar.setPos(audioManager.getStreamVolume(mode));
        onProgressChangeListener.getDefaultSeekbar().setOnProgressChangeListener(new VolumeSliderListener(this, mode, onProgressChangeListener));
        stream.registerObserver(mode, new VolumeSyncTask(onProgressChangeListener, audioManager, mode, 0));
    }

    // Picks the expand card's arrow by side: right for 0 and left for 1. Any other side leaves the
    // current bitmap unchanged.
    public final void updateToggleIcon() {
        ImageView imgV;
        String iconName;
        if (app.panelSide == 0) {
            imgV = expandCard.getImgV();
            iconName = "right_blue";
        } else if (app.panelSide == 1) {
            imgV = expandCard.getImgV();
            iconName = "left_blue";
        } else {
            return;
        }
        imgV.setImageBitmap(this.loadIcon(iconName));
    }

    @Override
    public final void onClick(View view) {
        ViewPropertyAnimator animator;
        boolean expand = false;
        AudioManager audioManager;
        // 505 cycles the ringer mode, 555 expands or collapses the extra rows
        switch (view.getId()) {
            // Cycles the ringer through NORMAL, SILENT, VIBRATE and back to NORMAL, updating the
            // card icon at each step. Entering vibrate also sets the notification bar to 0 with
            // its off icon, and entering normal sets it to 1 with its on icon; switching to silent
            // does not touch that bar.
            case 505:
                audioManager = this.audioManager;
                int ringerMode = audioManager.getRingerMode();
                Bitmap imageBitmap;
                if (ringerMode == 2) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    imageBitmap = loadIcon("not_blue_off");
                    ringerCard.getImgV().setImageBitmap(imageBitmap);
                } else {
                    RoundBarView notDefaultSeekbar;
                    if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                        imageBitmap = loadIcon("vibrate_blue");
                        ringerCard.getImgV().setImageBitmap(imageBitmap);
                        notDefaultSeekbar = notificationRow.getDefaultSeekbar();
                        notDefaultSeekbar.setPos(0);
                        imageBitmap = loadIcon("not_blue_off");
                        notificationRow.getDefaultSeekbar().setIcon(imageBitmap);
                    } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        imageBitmap = loadIcon("not_blue");
                        ringerCard.getImgV().setImageBitmap(imageBitmap);
                        notDefaultSeekbar = notificationRow.getDefaultSeekbar();
                        notDefaultSeekbar.setPos(1);
                        imageBitmap = loadIcon("not_white");
                        notificationRow.getDefaultSeekbar().setIcon(imageBitmap);
                    }
                }
                break;
            // On side 0, expanding moves the rows by positive offsets up to full alpha and scale,
            // with start actions that run before each animation begins. Collapsing moves them back
            // and fades them to their collapsed values, with end actions that run once the slide
            // has finished.
            case 555:
                if (app.panelSide == 0) {
                    if (this.expanded) {
                        SetProvider.animateTranslationBy(this.alarmRow.animate(), (float) (-this.smallSpacing - this.buttonSize), 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new LayoutVisibilityInverseTask(this, 0)).start();
                        // With smallSpacing 8 and buttonSize 48, the rows move by 56, 112 and 168
                        // px, so each one lands a button plus a gap beyond the previous one.
                        SetProvider.animateTranslationBy(this.notificationRow.animate(), (float) (-this.smallSpacing * 2 - this.buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new ViewVisibilityTask2(this, 0)).start();
                        SetProvider.animateTranslationBy(this.callRow.animate(), (float) (-this.smallSpacing * 3 - this.buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new ViewVisibilityInverseTask(this, 0)).start();
                        // Collapsing turns the icon relative to its current angle, while expanding
                        // sets it to 180 outright; the one animator chosen here is started below
                        // for both branches.
                        animator = this.expandCard.getImgV().animate().rotationYBy(180.0F);
                    } else {
                        ViewAnimUtils.showTransformMap(this.alarmRow.animate(), (float) (this.smallSpacing + this.buttonSize), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new LottieRunnable(this, 2)).start();
                        animator = this.notificationRow.animate();
                        ViewAnimUtils.showTransformMap(animator, (float) (this.smallSpacing * 2 + this.buttonSize * 2), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new tasks.SliderVisibilityAction(this, 1)).start();
                        animator = this.callRow.animate();
                        ViewAnimUtils.showTransformMap(animator, (float) (this.smallSpacing * 3 + this.buttonSize * 3), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new AlarmEndAction(this, 1)).start();
                        animator = this.expandCard.getImgV().animate().rotationY(180.0F);
                        expand = true;
                    }

                    animator.setDuration(250L).start();
                    // expand stays false unless the expand branch ran, so this one assignment
                    // records both outcomes.
                    this.expanded = expand;
                } else if (app.panelSide == 1) {
                    if (this.expanded) {
                        SetProvider.animateTranslationBy(this.alarmRow.animate(), (float) (this.smallSpacing + this.buttonSize), 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new ViewVisibilityTask(this, 0)).start();
                        animator = this.notificationRow.animate();
                        SetProvider.animateTranslationBy(animator, (float) (this.smallSpacing * 2 + this.buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new tasks.SliderVisibilityTask(this, 1)).start();
                        animator = this.callRow.animate();
                        SetProvider.animateTranslationBy(animator, (float) (this.smallSpacing * 3 + this.buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new CallEndAction2(this, 1)).start();
                        this.expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                        this.expanded = false;
                    } else {
                        Helpers.animateByOffset(this.alarmRow.animate(), (float) (-this.smallSpacing - this.buttonSize), 0.25F, 1.0F, 1.0F).setDuration(250L).withStartAction(new LayoutVisibilityTask(this, 0)).start();

                        Helpers.animateByOffset(notificationRow.animate(), (float) (-smallSpacing * 2 - buttonSize * 2), 0.5f, 1.0f, 1.0f).setDuration(250L).withStartAction(new MediaRunnable(this, 3)).start();
                        Helpers.animateByOffset(callRow.animate(), (float) (-smallSpacing * 3 - buttonSize * 3), 0.75f, 1.0f, 1.0f).setDuration(250L).withStartAction(new app.volumepanel.VisibilityRunnable(this, 1)).start();
                        expandCard.getImgV().animate().rotationY(180f).setDuration(250L).start();
                        expanded = true;
                    }
                }
        }

        // Any click, including an id not handled above, cancels the shared countdown and starts it
        // again, so it runs from its full length after every click.
        CountDownTimer timer = this.timer;
        timer.cancel();
        timer.start();
    }

}
