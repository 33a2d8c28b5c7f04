/*
 * Builds a volume panel from a ringer-mode button, four stacked sliders for the music, alarm,
 * notification and voice-call streams, and an expand button, all children of the VolumePanelBase
 * layout. The overridden hooks share the base's layout-params fields: onHide puts rules on them,
 * onShow attaches the children with those same objects, onUpdate binds each slider to its stream
 * through setupSeekBar, and onReset and onStop refresh looks and levels. The expanded flag links
 * onClick and onStart: the expand button toggles it while sliding the alarm, notification and call
 * sliders out or back, and onStart slides them back quickly and clears it. app.panelSide picks
 * both the edge the views align to and the sign of every slide offset. Each tap restarts the
 * timer.
 */
package app.volumepanel;

import actions.PanelStartAction;
import animation.AnimStringUtils;
import animation.Helpers;
import animation.PressScaleListener;
import animation.SetProvider;
import animation.ViewAnimUtils;
import app.volume2.LayoutVisibilityTask;
import app.panel2.VisibilityTask;
import app.panel2.RelativeVisibilityTask;
import ui.volume2.ViewHideRunnable;
import ui.volume2.ViewShowRunnable;
import app.panel2.ViewStateTask;
import app.volume2.DelayedViewTask;
import app.volume.ui.ViewStateRunnable;
import app.volume.ui.ViewVisibilityRunnable;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import panelviews.RoundedIconCard;
import panelviews.SeekbarView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.MyApplication;

@SuppressLint("ViewConstructor")
public final class VolumePanelView extends VolumePanelBase implements View.OnClickListener {
    public static final int STATE_COLLAPSED = 0;
    /**
     * Id 505 ties this button to the BELOW rules in onHide and to the ringer branch of onClick.
     */
    public RoundedIconCard ringerButton;
    /**
     * The four bars take ids 100 to 103 in this order; only 100 is used by a layout rule, placing
     * the expand button under the volume bar.
     */
    public SeekbarView volumeBar;
    public SeekbarView alarmBar;
    public SeekbarView notificationBar;
    public SeekbarView callBar;
    public RoundedIconCard expandButton;

    /**
     * Creates the six children and their params without attaching them (onShow does that) and
     * registers this panel as click listener on the two buttons only, so onClick never sees the
     * bars. The ringer icon is picked from the ringer mode at construction time.
     */
    public VolumePanelView(Context context, CountDownTimer timer, MyApplication application) {
        super(context, timer, application);
        this.ringerButton = new RoundedIconCard(context);
        this.ringerButton.setId(505);
        this.ringerButton.setOnClickListener(this);
        this.ringerButton.setRadius((float)this.sliderOffset);
        // A color int of -1 is 0xFFFFFFFF, opaque white.
        this.ringerButton.setCardBackgroundColor(-1);
        this.ringerButton.setCardElevation((float)this.smallSpacing);
        ((ImageView)this.ringerButton.getImgV()).setPadding(this.padding, this.padding, this.padding, this.padding);
        // The buttons use square buttonSize params; the bars below are buttonSize wide and margin
        // tall.
        this.fifthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.ringerButton.setOnTouchListener(new PressScaleListener(this.ringerButton, 1));
        this.volumeBar = new SeekbarView(context);
        this.volumeBar.setId(100);
        this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.firstParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.alarmBar = new SeekbarView(context);
        this.alarmBar.setId(101);
        this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.secondParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.notificationBar = new SeekbarView(context);
        this.notificationBar.setId(102);
        this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.thirdParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.callBar = new SeekbarView(context);
        this.callBar.setId(103);
        this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.fourthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.expandButton = new RoundedIconCard(context);
        this.expandButton.setId(555);
        this.expandButton.setOnClickListener(this);
        this.expandButton.setRadius((float)this.sliderOffset);
        this.expandButton.setCardBackgroundColor(-1);
        this.expandButton.setCardElevation((float)this.smallSpacing);
        ((ImageView)this.expandButton.getImgV()).setPadding(this.padding, this.padding, this.padding, this.padding);
        this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.expandButton.setOnTouchListener(new PressScaleListener(this.expandButton, 1));
        if(this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ((ImageView)this.ringerButton.getImgV()).setImageBitmap(this.loadIcon("not_white"));
        } else if(this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ((ImageView)this.ringerButton.getImgV()).setImageBitmap(this.loadIcon("not_white_off"));
        } else if(this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ((ImageView)this.ringerButton.getImgV()).setImageBitmap(this.loadIcon("vibrate_white"));
        }
    }

    /**
     * Fills in the params rules that onShow later attaches with. panelSide 0 aligns every view to
     * the parent's start edge and 1 to its end edge; any other value adds no horizontal rule,
     * leaving RelativeLayout's default placement.
     */
    @Override
    public final void onHide() {
        // Every bar sits under the ringer button (id 505) at the
        // same spot, and only translation moves them apart.
        this.firstParams.addRule(RelativeLayout.BELOW, 505);
        this.secondParams.addRule(RelativeLayout.BELOW, 505);
        this.thirdParams.addRule(RelativeLayout.BELOW, 505);
        this.fourthParams.addRule(RelativeLayout.BELOW, 505);
        // The expand button hangs under the volume bar, so it sits just below the stacked bars
        // rather than below the ringer button.
        this.sixthParams.addRule(RelativeLayout.BELOW, 100);
        switch(app.panelSide) {
            case 0: {
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                return;
            }
            case 1: {
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        }
    }

    /**
     * Brings the views to their collapsed look. Only the ringer button, volume bar and expand
     * button are VISIBLE. The other bars are GONE, and their alpha and scale shrink with
     * distance, matching the targets of the collapse animations.
     */
    @Override
    public final void onReset() {
        this.ringerButton.setVisibility(View.VISIBLE);
        this.callBar.setVisibility(View.GONE);
        this.callBar.setAlpha(0.25f);
        this.callBar.setScaleX(0.93f);
        this.callBar.setScaleY(0.93f);
        this.notificationBar.setVisibility(View.GONE);
        this.notificationBar.setAlpha(0.5f);
        this.notificationBar.setScaleX(0.95f);
        this.notificationBar.setScaleY(0.95f);
        this.alarmBar.setVisibility(View.GONE);
        this.alarmBar.setAlpha(0.75f);
        this.alarmBar.setScaleX(0.97f);
        this.alarmBar.setScaleY(0.97f);
        this.volumeBar.setVisibility(View.VISIBLE);
        this.expandButton.setVisibility(View.VISIBLE);
        this.updateExpandIcon();
        // Each bar is refreshed from its own stream's current level together with that stream's
        // off and on icons.
        this.volumeBar.updateState(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), this.loadIcon("volume_white_off"), this.loadIcon("volume_white"));
        this.alarmBar.updateState(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM), this.loadIcon("alarm_white_off"), this.loadIcon("alarm_white"));
        this.notificationBar.updateState(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), this.loadIcon("not_white_off"), this.loadIcon("not_white"));
        this.callBar.updateState(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), this.loadIcon("call_white_off"), this.loadIcon("call_white"));
    }

    @Override
    public final void onShow() {
        // ViewGroup draws children in the order they were added, so with the bars stacked on one
        // spot the volume bar, added last among them, is drawn on top and the call bar lowest.
        this.addView(this.ringerButton, this.fifthParams);
        this.addView(this.callBar, this.fourthParams);
        this.addView(this.notificationBar, this.thirdParams);
        this.addView(this.alarmBar, this.secondParams);
        this.addView(this.volumeBar, this.firstParams);
        this.addView(this.expandButton, this.sixthParams);
    }

    @Override
    public final void onStart() {
        // Collapses only when the panel was left expanded, using 100 ms instead of the 250 ms of
        // onClick. Offsets grow by one step of smallSpacing + buttonSize per bar; with
        // smallSpacing 8 and buttonSize 48 the alarm, notification and call bars move 56, 112 and
        // 168, with the sign opposite to the one used when expanding for that side. The alpha and
        // scale targets equal the values onReset sets.
        if(app.panelSide == 0) {
            if(this.expanded) {
                SetProvider.animateTranslationBy(this.alarmBar.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100L).withEndAction(new ViewStateTask(this, 1)).start();
                SetProvider.animateTranslationBy(this.notificationBar.animate(), -this.smallSpacing * 2 - this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(100L).withEndAction(new ThemeBackgroundRunnable(this, 0)).start();
                SetProvider.animateTranslationBy(this.callBar.animate(), -this.smallSpacing * 3 - this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(100L).withEndAction(new ViewHideRunnable(this, 1)).start();
                AnimStringUtils.rotateYAndStart(this.expandButton.getImgV().animate(), 180.0f, 100L);
            }
        }
        else if(app.panelSide == 1 && this.expanded) {
            SetProvider.animateTranslationBy(this.alarmBar.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100L).withEndAction(new LayoutVisibilityRunnable(this, 0)).start();
            SetProvider.animateTranslationBy(this.notificationBar.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(100L).withEndAction(new InterstitialRequestRunnable(this, 0)).start();
            SetProvider.animateTranslationBy(this.callBar.animate(), this.smallSpacing * 3 + this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(100L).withEndAction(new ViewShowRunnable(this, 1)).start();
            AnimStringUtils.rotateYAndStart(this.expandButton.getImgV().animate(), -180.0f, 100L);
        }
        // The icon and flag are reset on every call, even when no collapse animation ran.
        this.updateExpandIcon();
        this.expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the music bar is refreshed here; the other three keep their last state.
        this.volumeBar.updateState(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), this.loadIcon("volume_white_off"), this.loadIcon("volume_white"));
    }

    @Override
    public final void onUpdate() {
        // Each call makes four new VolumeMonitor instances and overwrites the slider fields, one
        // monitor per stream.
        this.firstSlider = new VolumeMonitor(this.getContext());
        this.setupSeekBar(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.volumeBar);
        this.secondSlider = new VolumeMonitor(this.getContext());
        this.setupSeekBar(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmBar);
        this.thirdSlider = new VolumeMonitor(this.getContext());
        this.setupSeekBar(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationBar);
        this.fourthSlider = new VolumeMonitor(this.getContext());
        this.setupSeekBar(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callBar);
    }

    public final void setupSeekBar(int streamType, AudioManager audioManager, VolumeMonitor volumeMonitor, SeekbarView seekbarView) {
        // The bar's range comes from the stream's own maximum, so a stream with maximum 15 at
        // level 7 starts the bar at 7 of 15. The progress listener carries the stream type so
        // slider moves go to that stream, and the observer gets the same bar and stream so outside
        // volume changes can reach the bar.
        seekbarView.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        seekbarView.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        seekbarView.getSeekbarTheme().setOnProgressChangeListener(new VolumeSliderListener(this, streamType, seekbarView));
        volumeMonitor.registerObserver(streamType, new StreamVolumeSyncCallback(seekbarView, audioManager, streamType));
    }

    /**
     * Side 0 shows the right-pointing icon and side 1 the left-pointing one; any other side leaves
     * the bitmap as it was.
     */
    public final void updateExpandIcon() {
        switch(app.panelSide) {
            case 0: {
                ((ImageView)this.expandButton.getImgV()).setImageBitmap(this.loadIcon("right_white"));
                return;
            }
            case 1: {
                ((ImageView)this.expandButton.getImgV()).setImageBitmap(this.loadIcon("left_white"));
            }
        }
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Ids other than 505 and 555 fall through to the timer restart at the end.
        switch(view.getId()) {
            case 505: {
                // Cycles the ringer mode: normal -> silent -> vibrate -> normal
                AudioManager manager = this.audioManager;
                if(manager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    manager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ((ImageView)this.ringerButton.getImgV()).setImageBitmap(this.loadIcon("not_white_off"));
                }
                else if(manager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    manager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ((ImageView)this.ringerButton.getImgV()).setImageBitmap(this.loadIcon("vibrate_white"));
                    // Entering vibrate puts the notification bar at 0 with its off icon without
                    // reading the stream; the step into silent leaves that bar untouched.
                    this.notificationBar.getSeekbarTheme().setPos(0);
                    this.notificationBar.getSeekbarTheme().setIcon(this.loadIcon("not_white_off"));
                }
                else if(manager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    manager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ((ImageView)this.ringerButton.getImgV()).setImageBitmap(this.loadIcon("not_white"));
                    // Leaving vibrate sets the bar to position 1 directly rather than reading the
                    // stream's level.
                    this.notificationBar.getSeekbarTheme().setPos(1);
                    this.notificationBar.getSeekbarTheme().setIcon(this.loadIcon("not_white"));
                }
                break;
            }
            case 555: {
                switch(app.panelSide) {
                    case 0: {
                        // Collapsing slides the three extra bars back by 1, 2 and 3 steps of
                        // smallSpacing + buttonSize toward the start side, the exact negatives of
                        // the expand offsets below, and brings their alpha and scale to the
                        // onReset values.
                        if(this.expanded) {
                            SetProvider.animateTranslationBy(this.alarmBar.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new app.ui.panel2.LayoutVisibilityTask(this, 2)).start();
                            SetProvider.animateTranslationBy(this.notificationBar.animate(), -this.smallSpacing * 2 - this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new ViewStateRunnable(this, 4)).start();
                            SetProvider.animateTranslationBy(this.callBar.animate(), -this.smallSpacing * 3 - this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new ViewActionRunnable(this, 0)).start();
                            // rotationYBy adds to the current angle while the expand branch sets
                            // an absolute one: collapsed at 0, expanding goes to 180, collapsing
                            // goes to 360 (which looks like 0), and the next expand animates from
                            // 360 back to 180.
                            this.expandButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                            this.expanded = false;
                        }
                        else {
                            // Expanding on side 0 moves the bars by positive offsets of 1, 2 and 3
                            // steps with full alpha and scale; these use start actions, which run
                            // before the slide begins, while collapse uses end actions, which run
                            // after it ends.
                            ViewAnimUtils.showTransformMap(this.alarmBar.animate(), this.smallSpacing + this.buttonSize, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new ViewVisibilityRunnable(this, 4)).start();
                            ViewAnimUtils.showTransformMap(this.notificationBar.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new PanelStartAction(this, 24)).start();
                            ViewAnimUtils.showTransformMap(this.callBar.animate(), this.smallSpacing * 3 + this.buttonSize * 3, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new RelativeVisibilityTask(this, 3)).start();
                            this.expandButton.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                            this.expanded = true;
                        }
                        break;
                    }
                    case 1: {
                        if(this.expanded) {
                            // Side 1 mirrors side 0: collapsing uses positive offsets and
                            // expanding negative ones, so each pair of moves cancels out.
                            SetProvider.animateTranslationBy(this.alarmBar.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new DelayedViewTask(this, 6)).start();
                            SetProvider.animateTranslationBy(this.notificationBar.animate(), this.smallSpacing * 2 + this.buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new VisibilityTask(this, 3)).start();
                            SetProvider.animateTranslationBy(this.callBar.animate(), this.smallSpacing * 3 + this.buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new BannerVisibilityRunnable(this, 0)).start();
                            this.expandButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                            this.expanded = false;
                        }
                        else {
                            // Expanding on side 1 goes through Helpers.animateByOffset with
                            // negative offsets of 1, 2 and 3 steps.
                            Helpers.animateByOffset(this.alarmBar.animate(), -this.smallSpacing - this.buttonSize, 0.25f, 1.0f, 1.0f).setDuration(250L).withStartAction(new VisibilityRunnable(this, 0)).start();
                            Helpers.animateByOffset(this.notificationBar.animate(), -this.smallSpacing * 2 - this.buttonSize * 2, 0.5f, 1.0f, 1.0f).setDuration(250L).withStartAction(new app.volumepanel.ViewVisibilityRunnable(this, 0)).start();
                            Helpers.animateByOffset(this.callBar.animate(), -this.smallSpacing * 3 - this.buttonSize * 3, 0.75f, 1.0f, 1.0f).setDuration(250L).withStartAction(new LayoutVisibilityTask(this, 6)).start();
                            this.expandButton.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                            this.expanded = true;
                        }
                    }
                }
                break;
            }
        }
        // The timer field is cancelled and started again on any click, so counting begins from its
        // full duration after each tap.
        this.timer.cancel();
        this.timer.start();
    }
}
