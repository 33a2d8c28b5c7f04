/*
 * Builds a floating volume panel of four stream sliders (music, alarm, notification, voice call),
 * a ringer-mode card and an expand card, and drives them through hooks overridden from
 * VolumePanelBase. The constructor creates the views, ids and params, onShow adds them, onHide
 * attaches placement rules, onUpdate binds each slider to its stream, and onReset restores the
 * collapsed look. The ids 100 to 103, 505 and 555 serve as layout anchors, as click keys and, in
 * SliderProgressListener, as slider keys. onClick toggles the shared expanded flag, and onStart
 * folds the sliders back and clears it.
 */
package panel;

import actions.AlarmEndAction;

import animation.AnimStringUtils;
import animation.Helpers;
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
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import app.tasks.ActionRunnable;
import app.tasks.CollapseEndAction;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.VisibilityRunnable;
import app.tasks.ViewRunnable;

import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;

import callbacks.AlarmStartAction2;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import ui.card.IconCard;
import ui.card.WelroFen;

@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
    /**
     * Ringer-mode button with id 505. Every slider's params are placed below it, and clicks on it
     * cycle the ringer mode.
     */
    public IconCard ringerCard;
    /**
     * Music slider, id 100. It is the only slider onReset leaves visible, and the expand card is
     * placed below it.
     */
    public WelroFen volumeSlider;
    /**
     * Alarm, notification and call sliders follow with ids 101, 102 and 103. Collapsed, they share
     * the music slider's spot, and expanding slides them out one, two and three steps sideways.
     */
    public WelroFen alarmSlider;
    public WelroFen ringSlider;
    public WelroFen callSlider;
    /**
     * Expand toggle with id 555. Its icon's Y rotation turns by half a turn on each toggle.
     */
    public IconCard expandCard;

    @Override // app.view2.VolumePanelBase
    public final void onHide() {
        // All four sliders are placed directly below the ringer card, so while collapsed they
        // overlap in one spot, and only the horizontal translations from onClick spread them
        // apart. The expand card is placed below the music slider (id 100).
        this.firstParams.addRule(RelativeLayout.BELOW, 505);
        this.secondParams.addRule(RelativeLayout.BELOW, 505);
        this.thirdParams.addRule(RelativeLayout.BELOW, 505);
        this.fourthParams.addRule(RelativeLayout.BELOW, 505);
        this.sixthParams.addRule(RelativeLayout.BELOW, 100);
        // panelSide 0 pins every view to the parent's start edge and 1 pins it to the end edge,
        // while any other value adds no horizontal rule. The ringer card's params get only this
        // horizontal rule.
        int i = this.app.panelSide;
        if (i == 0) {
            this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (i != 1) {
        } else {
            this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    @Override // app.view2.VolumePanelBase
    public final void onReset() {
        // Returns to the collapsed look. The three extra sliders are hidden with alpha 0.75, 0.5
        // and 0.25 and scale 0.97, 0.95 and 0.93, moving outward, which are the same numbers the
        // collapse animations in onClick and onStart pass for each slider.
        this.ringerCard.setVisibility(View.VISIBLE);
        this.callSlider.setVisibility(View.GONE);
        this.callSlider.setAlpha(0.25f);
        this.callSlider.setScaleX(0.93f);
        this.callSlider.setScaleY(0.93f);
        this.ringSlider.setVisibility(View.GONE);
        this.ringSlider.setAlpha(0.5f);
        this.ringSlider.setScaleX(0.95f);
        this.ringSlider.setScaleY(0.95f);
        this.alarmSlider.setVisibility(View.GONE);
        this.alarmSlider.setAlpha(0.75f);
        this.alarmSlider.setScaleX(0.97f);
        this.alarmSlider.setScaleY(0.97f);
        this.volumeSlider.setVisibility(View.VISIBLE);
        this.expandCard.setVisibility(View.VISIBLE);
        updateExpandIcon();
        // Each slider is then set from the live volume of its own stream, so its position matches
        // the stream's current level.
        this.volumeSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        this.alarmSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        this.ringSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        this.callSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override // app.view2.VolumePanelBase
    public final void onShow() {
        // Children are added from the ringer card and call slider up to the music slider, so in
        // the overlapping collapsed stack the music slider is drawn above the other sliders, and
        // the expand card, added last, is drawn above all. Each view is paired with the params the
        // constructor built for it.
        addView(this.ringerCard, this.fifthParams);
        addView(this.callSlider, this.fourthParams);
        addView(this.ringSlider, this.thirdParams);
        addView(this.alarmSlider, this.secondParams);
        addView(this.volumeSlider, this.firstParams);
        addView(this.expandCard, this.sixthParams);
    }

    @Override // app.view2.VolumePanelBase
    public final void onStart() {
        // Folds the panel back only when it is expanded, moving each slider by the offset onClick
        // used to spread it, over 100 ms instead of the click's 250 ms. For instance, with
        // smallSpacing 8 and buttonSize 48 the shifts are 56, 112 and 168, negative for side 0 and
        // positive for side 1.
        int i = this.app.panelSide;
        if (i == 0) {
            if (this.expanded) {
                SetProvider.animateTranslationBy(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100L).withEndAction(new AlarmEndAction(this, 9)).start();
                SetProvider.animateTranslationBy(this.ringSlider.animate(), -(this.smallSpacing * 2) - (this.buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(100L).withEndAction(new animation.ViewVisibilityTask(this, 11)).start();
                SetProvider.animateTranslationBy(this.callSlider.animate(), -(this.smallSpacing * 3) - (this.buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(100L).withEndAction(new ViewVisibilityTask2(this, 10)).start();
                AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), 180.0f, 100L);
            }
        } else if (i == 1 && this.expanded) {
            SetProvider.animateTranslationBy(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100L).withEndAction(new ViewVisibilityInverseTask(this, 10)).start();
            SetProvider.animateTranslationBy(this.ringSlider.animate(), (this.smallSpacing * 2) + this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(100L).withEndAction(new LayoutVisibilityTask(this, 10)).start();
            SetProvider.animateTranslationBy(this.callSlider.animate(), (this.smallSpacing * 3) + this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(100L).withEndAction(new MediaRunnable(this, 13)).start();
            AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), -180.0f, 100L);
        }
        // Runs whether or not anything was animated, so the expand icon is reloaded and the flag
        // cleared even when the panel was already collapsed.
        updateExpandIcon();
        this.expanded = false;
    }

    @Override // app.view2.VolumePanelBase
    public final void onStop() {
        // Only the music slider is refreshed from its stream here.
        this.volumeSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override // app.view2.VolumePanelBase
    public final void onUpdate() {
        // Each call creates four new VolumeMonitor instances, kept in the base-class fields, and
        // binds every slider to its stream. The pairing here must match the ids
        // SliderProgressListener switches on, where 102 is treated as the notification slider that
        // also drives the ringer mode.
        this.firstSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.volumeSlider);
        this.secondSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmSlider);
        this.thirdSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.ringSlider);
        this.fourthSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callSlider);
    }

    /**
     * Only builds the views and their params. Nothing is added to the layout here, because that
     * happens in onShow.
     */
    public VolumePanel(Context context, CountDownTimer countDownTimer, MyApplication myApplication) {
        super(context, countDownTimer, myApplication);
        IconCard iconCard = new IconCard(context);
        this.ringerCard = iconCard;
        // Id 505 is both the click key in onClick and the anchor that the sliders' params are
        // placed below in onHide.
        iconCard.setId(505);
        this.ringerCard.setOnClickListener(this);
        this.ringerCard.setRadius(this.sliderOffset);
        this.ringerCard.setCardBackgroundColor(Color.parseColor("#619765"));
        this.ringerCard.setCardElevation(this.smallSpacing);
        this.ringerCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        // Round buttons are square, buttonSize on each side, with smallSpacing margins on all four
        // edges.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.fifthParams = layoutParams;
        int i = this.smallSpacing;
        layoutParams.setMargins(i, i, i, i);
        IconCard iconCard2 = this.ringerCard;
        iconCard2.setOnTouchListener(new ScaleTouchListener(iconCard2, 0));
        WelroFen welroFen = new WelroFen(context, this.buttonSize, this.smallSpacing);
        this.volumeSlider = welroFen;
        welroFen.setId(100);
        this.volumeSlider.setRadius(this.sliderSize);
        WelroFen welroFen2 = this.volumeSlider;
        // The off and on bitmaps are loaded once and stored on the slider, while
        // SliderProgressListener still loads icons by name on each change.
        Bitmap loadIcon = loadIcon("volume_green_2_off");
        Bitmap loadIcon2 = loadIcon("volume_green_2");
        welroFen2.offIcon = loadIcon;
        welroFen2.onIcon = loadIcon2;
        ImageView img = this.volumeSlider.getImg();
        int i2 = this.innerPadding;
        img.setPadding(i2, i2, i2, i2);
        // Slider params use buttonSize as width and the base field margin as height, unlike the
        // square button params.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.firstParams = layoutParams2;
        int i3 = this.smallSpacing;
        layoutParams2.setMargins(i3, i3, i3, i3);
        WelroFen welroFen3 = new WelroFen(context, this.buttonSize, this.smallSpacing);
        this.alarmSlider = welroFen3;
        welroFen3.setId(101);
        this.alarmSlider.setRadius(this.sliderSize);
        WelroFen welroFen4 = this.alarmSlider;
        Bitmap loadIcon3 = loadIcon("alarm_green_2_off");
        Bitmap loadIcon4 = loadIcon("alarm_green_2");
        welroFen4.offIcon = loadIcon3;
        welroFen4.onIcon = loadIcon4;
        ImageView img2 = this.alarmSlider.getImg();
        int i4 = this.innerPadding;
        img2.setPadding(i4, i4, i4, i4);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.secondParams = layoutParams3;
        int i5 = this.smallSpacing;
        layoutParams3.setMargins(i5, i5, i5, i5);
        WelroFen welroFen5 = new WelroFen(context, this.buttonSize, this.smallSpacing);
        this.ringSlider = welroFen5;
        welroFen5.setId(102);
        this.ringSlider.setRadius(this.sliderSize);
        WelroFen welroFen6 = this.ringSlider;
        Bitmap loadIcon5 = loadIcon("not_green_2_off");
        Bitmap loadIcon6 = loadIcon("not_green_2");
        welroFen6.offIcon = loadIcon5;
        welroFen6.onIcon = loadIcon6;
        ImageView img3 = this.ringSlider.getImg();
        int i6 = this.innerPadding;
        img3.setPadding(i6, i6, i6, i6);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.thirdParams = layoutParams4;
        int i7 = this.smallSpacing;
        layoutParams4.setMargins(i7, i7, i7, i7);
        WelroFen welroFen7 = new WelroFen(context, this.buttonSize, this.smallSpacing);
        this.callSlider = welroFen7;
        welroFen7.setId(103);
        this.callSlider.setRadius(this.sliderSize);
        WelroFen welroFen8 = this.callSlider;
        Bitmap loadIcon7 = loadIcon("call_green_2_off");
        Bitmap loadIcon8 = loadIcon("call_green_2");
        welroFen8.offIcon = loadIcon7;
        welroFen8.onIcon = loadIcon8;
        ImageView img4 = this.callSlider.getImg();
        int i8 = this.innerPadding;
        img4.setPadding(i8, i8, i8, i8);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.fourthParams = layoutParams5;
        int i9 = this.smallSpacing;
        layoutParams5.setMargins(i9, i9, i9, i9);
        IconCard iconCard3 = new IconCard(context);
        this.expandCard = iconCard3;
        // Id 555 routes clicks to the expand branch of onClick.
        iconCard3.setId(555);
        this.expandCard.setOnClickListener(this);
        this.expandCard.setRadius(this.sliderOffset);
        this.expandCard.setCardBackgroundColor(Color.parseColor("#619765"));
        this.expandCard.setCardElevation(this.smallSpacing);
        this.expandCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.sixthParams = layoutParams6;
        int i10 = this.smallSpacing;
        layoutParams6.setMargins(i10, i10, i10, i10);
        IconCard iconCard4 = this.expandCard;
        iconCard4.setOnTouchListener(new ScaleTouchListener(iconCard4, 0));
        // The ringer card's first icon follows the current ringer mode. A mode other than normal,
        // silent or vibrate leaves it without an icon.
        if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("not_green_2"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("not_green_2_off"));
        } else if (this.audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
        } else {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green_2"));
        }
    }

    /**
     * Wires one slider to one stream. The seekbar gets the stream's maximum and current volume,
     * drags go through a SliderProgressListener into setStreamVolume, and a VolumeSyncListener
     * holding the slider, the manager and the stream type is registered with the monitor for that
     * stream. For example, a music stream with max 15 at level 7 gives a seekbar maximum of 15 and
     * position 7.
     */
    public final void bindSlider(int i, AudioManager audioManager, VolumeMonitor volumeMonitor, WelroFen welroFen) {
        welroFen.getAndroidSeekbar().setMax(audioManager.getStreamMaxVolume(i));
        welroFen.getAndroidSeekbar().setPos(audioManager.getStreamVolume(i));
        welroFen.getAndroidSeekbar().setOnProgressChangeListener(new SliderProgressListener(this, i, welroFen));
        volumeMonitor.registerObserver(i, new VolumeSyncListener(welroFen, audioManager, i));
    }

    /**
     * Sets the expand card's icon by panel side: right_green_2 for side 0 and left_green_2 for
     * side 1. Any other side leaves the current icon in place.
     */
    public final void updateExpandIcon() {
        int i = this.app.panelSide;
        if (i == 0) {
            this.expandCard.getImgV().setImageBitmap(loadIcon("right_green_2"));
        } else if (i != 1) {
        } else {
            this.expandCard.getImgV().setImageBitmap(loadIcon("left_green_2"));
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        int id = view.getId();
        if (id == 505) {
            // Cycle the ringer mode: normal -> silent -> vibrate -> normal
            if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                this.ringerCard.getImgV().setImageBitmap(loadIcon("not_green_2_off"));
            } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                this.ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green_2"));
                // Entering vibrate also moves the ring slider to 0, and leaving vibrate below
                // moves it to 1. The silent step leaves the slider where it is.
                this.ringSlider.setVolume(0);
            } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                this.ringerCard.getImgV().setImageBitmap(loadIcon("not_green_2"));
                this.ringSlider.setVolume(1);
            }
        } else if (id == 555) {
            int i = this.app.panelSide;
            if (i == 0) {
                if (this.expanded) {
                    SetProvider.animateTranslationBy(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new locale.VisibilityRunnable(this, 10)).start();
                    SetProvider.animateTranslationBy(this.ringSlider.animate(), -(this.smallSpacing * 2) - (this.buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new LottieRunnable(this, 12)).start();
                    SetProvider.animateTranslationBy(this.callSlider.animate(), -(this.smallSpacing * 3) - (this.buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new tasks.SliderVisibilityAction(this, 11)).start();
                    // Collapsing adds 180 degrees while expanding sets the rotation to exactly
                    // 180. After a collapse the rotation is 360, which looks the same as 0, and
                    // the next expand turns it back to 180.
                    this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                    z = false;
                } else {
                    ViewAnimUtils.showTransformMap(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new VisibilityRunnable(this, 12)).start();
                    ViewPropertyAnimator animateTransform = ViewAnimUtils.showTransformMap(this.ringSlider.animate(), (this.smallSpacing * 2) + (this.buttonSize * 2), 1.0f, 1.0f, 1.0f);
                    animateTransform.setDuration(250L);
                    animateTransform.withStartAction(new animation.VisibilityRunnable(this, 8)).start();
                    ViewPropertyAnimator animateTransform2 = ViewAnimUtils.showTransformMap(this.callSlider.animate(), (this.smallSpacing * 3) + (this.buttonSize * 3), 1.0f, 1.0f, 1.0f);
                    animateTransform2.setDuration(250L);
                    animateTransform2.withStartAction(new ViewRunnable(this, 11)).start();
                    this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                    z = true;
                }
                // The flag is flipped as soon as the animations start, not when they finish, so
                // onStart sees the new state right away.
                this.expanded = z;
            } else if (i == 1) {
                boolean z2;
                if (this.expanded) {
                    SetProvider.animateTranslationBy(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new PanelVisibilityTask(this, 14)).start();
                    SetProvider.animateTranslationBy(this.ringSlider.animate(), (this.smallSpacing * 2) + this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new AlarmStartAction2(this, 11)).start();
                    SetProvider.animateTranslationBy(this.callSlider.animate(), (this.smallSpacing * 3) + this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new ActionRunnable(this, 15)).start();
                    this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                    z2 = false;
                } else {
                    // On the end side the sliders spread toward negative X, mirroring side 0.
                    Helpers.animateByOffset(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.25f, 1.0f, 1.0f).setDuration(250L).withStartAction(new PanelVisibilityAction(this, 12)).start();
                    Helpers.animateByOffset(this.ringSlider.animate(), -(this.smallSpacing * 2) - (this.buttonSize * 2), 0.5f, 1.0f, 1.0f).setDuration(250L).withStartAction(new CollapseEndAction(this, 9)).start();
                    Helpers.animateByOffset(this.callSlider.animate(), -(this.smallSpacing * 3) - (this.buttonSize * 3), 0.75f, 1.0f, 1.0f).setDuration(250L).withStartAction(new tasks.PanelStepTask(this, 14)).start();
                    this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                    z2 = true;
                }
                this.expanded = z2;
            }
        }
        // Any click on this listener restarts the countdown from its full length. This includes an
        // id outside 505 and 555, or a panel side other than 0 and 1, where nothing else happens.
        this.timer.cancel();
        this.timer.start();
    }
}
