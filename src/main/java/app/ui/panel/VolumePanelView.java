/*
 * Builds a volume panel from a ringer-mode button, four stream cards for media, alarm,
 * notification and call volume, and an expand button, all laid out in one RelativeLayout. The
 * overrides fill in base-class hooks. onHide sets the layout rules, onShow adds the children,
 * onUpdate links each card's seekbar to its AudioManager stream in both directions, and onReset
 * restores the collapsed look and the current volumes. Clicking the expand button slides the
 * alarm, notification and call cards out by one, two and three slots and back again, and the
 * expanded flag picks which way the next click goes. Every click restarts the shared countdown
 * timer.
 */
package app.ui.panel;

import animation.ViewAnimUtils;
import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityTask;
import animation.SetProvider;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import app.volume2.VisibilityUpdateTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelVisibilityTask;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import app.tasks.AnimationEndListener;
import app.tasks.CollapseEndAction;
import app.tasks.ActionRunnable;
import app.tasks.VisibilityRunnable;
import app.tasks.ViewRunnable;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;

import app.volume.widgets.ImageCard;
import app.volume.widgets.WelroFen;

import app.volume14.VolumeMonitor;

import app.ui.cards.CardTouchListener;
import app.ui.cards.SeekbarSyncListener;

import app.view2.VolumePanelBase;

@SuppressLint("ViewConstructor")
public final class VolumePanelView extends VolumePanelBase implements View.OnClickListener {
    public static final int STATE_NONE = 0;
    /**
     * The four WelroFen cards are tied to STREAM_ALARM, STREAM_VOICE_CALL, STREAM_MUSIC and
     * STREAM_NOTIFICATION in onUpdate and onReset.
     */
    public WelroFen alarmVolumeView;
    public WelroFen callVolumeView;
    public ImageCard expandCard;
    public ImageCard ringerCard;
    public WelroFen mediaVolumeView;
    public WelroFen notificationVolumeView;

    /**
     * Builds all six children without adding them; onShow adds them using the params objects made
     * here, and onHide gives those params their rules. The ids matter: onClick switches on 505 and
     * 555, and sixthParams is placed below id 100, the media card.
     */
    public VolumePanelView(Context context, CountDownTimer timer, MyApplication application) {
        super(context, timer, application);
        this.ringerCard = new ImageCard(context);
        this.ringerCard.setId(505);
        this.ringerCard.setOnClickListener(this);
        this.ringerCard.setRadius(this.topOffset);
        // -1 is 0xFFFFFFFF, opaque white.
        this.ringerCard.setCardBackgroundColor(-1);
        this.ringerCard.setCardElevation(this.smallSpacing);
        this.ringerCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        // The ringer and expand buttons are buttonSize squares, while each stream card is
        // buttonSize wide and margin tall.
        this.fifthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.ringerCard.setOnTouchListener(new CardTouchListener(this.ringerCard, 3));
        this.mediaVolumeView = new WelroFen(context, this.buttonSize);
        this.mediaVolumeView.setId(100);
        this.mediaVolumeView.setRadius(this.iconSize);
        this.mediaVolumeView.muteBitmap = loadIcon("volume_black_off");
        this.mediaVolumeView.volumeBitmap = loadIcon("volume_black");
        this.mediaVolumeView.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.firstParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.alarmVolumeView = new WelroFen(context, this.buttonSize);
        this.alarmVolumeView.setId(101);
        this.alarmVolumeView.setRadius(this.iconSize);
        this.alarmVolumeView.muteBitmap = loadIcon("alarm_black_off");
        this.alarmVolumeView.volumeBitmap = loadIcon("alarm_black");
        this.alarmVolumeView.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.secondParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.notificationVolumeView = new WelroFen(context, this.buttonSize);
        this.notificationVolumeView.setId(102);
        this.notificationVolumeView.setRadius(this.iconSize);
        this.notificationVolumeView.muteBitmap = loadIcon("not_black_off");
        this.notificationVolumeView.volumeBitmap = loadIcon("not_black");
        this.notificationVolumeView.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.thirdParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.callVolumeView = new WelroFen(context, this.buttonSize);
        this.callVolumeView.setId(103);
        this.callVolumeView.setRadius(this.iconSize);
        this.callVolumeView.muteBitmap = loadIcon("call_black_off");
        this.callVolumeView.volumeBitmap = loadIcon("call_black");
        this.callVolumeView.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
        this.fourthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.expandCard = new ImageCard(context);
        this.expandCard.setId(555);
        this.expandCard.setOnClickListener(this);
        this.expandCard.setRadius(this.topOffset);
        this.expandCard.setCardBackgroundColor(-1);
        this.expandCard.setCardElevation(this.smallSpacing);
        this.expandCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
        this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
        this.expandCard.setOnTouchListener(new CardTouchListener(this.expandCard, 3));
        // The starting icon follows the current ringer mode and uses the same bitmap names as
        // onClick, so both show the same icon for a given mode; a mode outside these three leaves
        // the image unset.
        if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("not_black_off"));
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            this.ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_black"));
        }
    }

    /**
     * Children are added in this order, so where they overlap, later ones such as expandCard draw
     * above earlier ones.
     */
    @Override
    public final void onShow() {
        addView(this.ringerCard, this.fifthParams);
        addView(this.callVolumeView, this.fourthParams);
        addView(this.notificationVolumeView, this.thirdParams);
        addView(this.alarmVolumeView, this.secondParams);
        addView(this.mediaVolumeView, this.secondParams);
        addView(this.expandCard, this.sixthParams);
    }

    @Override
    public final void onHide() {
        // Every card sits in the row under the ringer
        // button. addRule replaces an earlier value for the same verb, so repeated calls do not
        // stack.
        this.firstParams.addRule(RelativeLayout.BELOW, this.ringerCard.getId());
        this.secondParams.addRule(RelativeLayout.BELOW, this.ringerCard.getId());
        this.thirdParams.addRule(RelativeLayout.BELOW, this.ringerCard.getId());
        this.fourthParams.addRule(RelativeLayout.BELOW, this.ringerCard.getId());
        // Unlike the others, the expand button goes below the media card (id 100), not below the
        // ringer button.
        this.sixthParams.addRule(RelativeLayout.BELOW, this.mediaVolumeView.getId());
        // 0: panel on the start edge, 1: panel on the end edge
        switch (app.panelSide) {
            case 0:
                // -1 is RelativeLayout.TRUE, which turns the alignment rule on.
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                return;
            case 1:
                this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                return;
            // Any other panelSide value leaves every card without a horizontal alignment rule.
            default:
                return;
        }
    }

    /**
     * Collapses only if the panel is expanded, using 100 ms animations instead of the 250 ms used
     * on click. After that, the icon is reset and expanded is cleared in every case, so on a
     * collapsed panel this call only refreshes the expand icon.
     */
    @Override
    public final void onStart() {
        switch (app.panelSide) {
            case 0:
                if (this.expanded) {
                    // Each card moves back by its own slot offset. With smallSpacing 8 and
                    // buttonSize 48, alarm moves -56, notification -112 and call -168. The
                    // remaining arguments match the alpha and scale values that onReset gives
                    // collapsed cards.
                    SetProvider.animateTranslationBy(this.alarmVolumeView.animate(), (-this.smallSpacing) - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new ViewVisibilityTask(this, 26)).start();
                    SetProvider.animateTranslationBy(this.notificationVolumeView.animate(), (-(this.smallSpacing * 2)) - (this.buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new ViewVisibilityTask2(this, 26)).start();
                    SetProvider.animateTranslationBy(this.callVolumeView.animate(), (-(this.smallSpacing * 3)) - (this.buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new ViewVisibilityInverseTask(this, 27)).start();
                    // Undoes the 180-degree flip applied when expanding; the end-side branch below
                    // turns by -180 instead.
                    AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), 180.0f, 100);
                    break;
                }
                break;
            case 1:
                if (this.expanded) {
                    // Mirror of the start-side case: the cards move by positive offsets because
                    // expanding moved them by negative ones.
                    SetProvider.animateTranslationBy(this.alarmVolumeView.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new LayoutVisibilityTask(this, 25)).start();
                    SetProvider.animateTranslationBy(this.notificationVolumeView.animate(), (this.smallSpacing * 2) + (this.buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new MediaRunnable(this, 28)).start();
                    SetProvider.animateTranslationBy(this.callVolumeView.animate(), (this.smallSpacing * 3) + (this.buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new AnimationEndListener(this, 26)).start();
                    AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), -180.0f, 100);
                    break;
                }
                break;
        }
        updateExpandIcon();
        this.expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the media card is refreshed here.
        this.mediaVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Puts the panel in its collapsed pose. Only the ringer, media and expand cards stay visible.
     * The hidden cards get the same alpha and scale that the collapse animations end on (call
     * 0.25/0.93, notification 0.5/0.95, alarm 0.75/0.97), so the next expand starts from a
     * matching state. The expanded flag and the cards' translations are not touched here.
     */
    @Override
    public final void onReset() {
        this.ringerCard.setVisibility(VISIBLE);
        this.callVolumeView.setVisibility(GONE);
        this.callVolumeView.setAlpha(0.25f);
        this.callVolumeView.setScaleX(0.93f);
        this.callVolumeView.setScaleY(0.93f);
        this.notificationVolumeView.setVisibility(GONE);
        this.notificationVolumeView.setAlpha(0.5f);
        this.notificationVolumeView.setScaleX(0.95f);
        this.notificationVolumeView.setScaleY(0.95f);
        this.alarmVolumeView.setVisibility(GONE);
        this.alarmVolumeView.setAlpha(0.75f);
        this.alarmVolumeView.setScaleX(0.97f);
        this.alarmVolumeView.setScaleY(0.97f);
        this.mediaVolumeView.setVisibility(VISIBLE);
        this.expandCard.setVisibility(VISIBLE);
        updateExpandIcon();
        // All four cards are reread from AudioManager, unlike onStop, which reads only the media
        // stream.
        this.mediaVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        this.alarmVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        this.notificationVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        this.callVolumeView.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    /**
     * A new VolumeMonitor is created for each stream on every call, and each one is stored in its
     * own slider field of the base class.
     */
    @Override
    public final void onUpdate() {
        this.firstSlider = new VolumeMonitor(getContext());
        setupVolumeSlider(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.mediaVolumeView);
        this.secondSlider = new VolumeMonitor(getContext());
        setupVolumeSlider(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmVolumeView);
        this.thirdSlider = new VolumeMonitor(getContext());
        setupVolumeSlider(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationVolumeView);
        this.fourthSlider = new VolumeMonitor(getContext());
        setupVolumeSlider(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callVolumeView);
    }

    /**
     * Links one card to one stream in both directions. The seekbar range and position come from
     * AudioManager, VolumeProgressListener receives drags on the seekbar, and SeekbarSyncListener
     * is registered on the monitor for the same stream type, so changes made outside the panel
     * also reach the card.
     */
    public final void setupVolumeSlider(int streamType, AudioManager audioManager, VolumeMonitor volumeChangeObserver, WelroFen welroFen) {
        welroFen.getWindowSeekbar().setMax(audioManager.getStreamMaxVolume(streamType));
        welroFen.getWindowSeekbar().setPos(audioManager.getStreamVolume(streamType));
        welroFen.getWindowSeekbar().setOnProgressChangeListener(new VolumeProgressListener(this, streamType, welroFen));
        volumeChangeObserver.registerObserver(streamType, new SeekbarSyncListener(welroFen, audioManager, streamType, 3));
    }

    /**
     * The arrow points the way expanding slides the cards: right_black for side 0, where offsets
     * are positive, and left_black for side 1, where they are negative. Any other side value keeps
     * the current bitmap.
     */
    public final void updateExpandIcon() {
        switch (app.panelSide) {
            case 0:
                this.expandCard.getImgV().setImageBitmap(loadIcon("right_black"));
                return;
            case 1:
                this.expandCard.getImgV().setImageBitmap(loadIcon("left_black"));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the ringer and expand cards register this class as their click listener in the code
        // here, so any other id skips both cases and only restarts the timer.
        switch (view.getId()) {
            case 505:
                // Each click moves the ringer one step through NORMAL → SILENT → VIBRATE → NORMAL.
                // The mode is read again in each else-if, but only the first matching branch runs,
                // so a click never advances two steps.
                if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    this.ringerCard.getImgV().setImageBitmap(loadIcon("not_black_off"));
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_black"));
                    // Entering vibrate sets the notification card to 0 and returning to normal
                    // sets it to 1; switching to silent leaves that card unchanged.
                    this.notificationVolumeView.setVolume(0);
                } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    this.ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));
                    this.notificationVolumeView.setVolume(1);
                }
                break;
            case 555:
                // Toggles the expanded state for the current side. Expanding runs the start
                // actions as the animation begins, and collapsing runs the end actions after it
                // finishes.
                switch (app.panelSide) {
                    case 0:
                        if (!this.expanded) {
                            // Each card slides out by its slot index times (smallSpacing +
                            // buttonSize) and animates to full alpha and scale. With smallSpacing
                            // 8 and buttonSize 48, alarm moves 56, notification 112 and call 168.
                            ViewAnimUtils.showTransformMap(this.alarmVolumeView.animate(), this.smallSpacing + this.buttonSize, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new CollapseEndAction(this, 25)).start();
                            ViewAnimUtils.showTransformMap(this.notificationVolumeView.animate(), (this.smallSpacing * 2) + (this.buttonSize * 2), 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new VisibilityUpdateTask(this, 1)).start();
                            ViewAnimUtils.showTransformMap(this.callVolumeView.animate(), (this.smallSpacing * 3) + (this.buttonSize * 3), 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new PanelVisibilityTask(this, 29)).start();
                            // Expanding sets rotationY to exactly 180, while collapsing below adds
                            // 180 to the current angle.
                            this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                            this.expanded = true;
                            break;
                        }
                        // Reverses the expansion with the same offsets negated, and returns each
                        // card to the alpha and scale used by onReset.
                        SetProvider.animateTranslationBy(this.alarmVolumeView.animate(), (-this.smallSpacing) - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new actions.AlarmStartAction2(this, 20)).start();
                        SetProvider.animateTranslationBy(this.notificationVolumeView.animate(), (-(this.smallSpacing * 2)) - (this.buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new ActionRunnable(this, 28)).start();
                        SetProvider.animateTranslationBy(this.callVolumeView.animate(), (-(this.smallSpacing * 3)) - (this.buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new handlers.AlarmEndRunnable(this, 27)).start();
                        this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                        this.expanded = false;
                        break;
                    case 1:
                        if (!this.expanded) {
                            // End-side expansion moves the cards by negative offsets, mirroring
                            // the start side.
                            Helpers.animateByOffset(this.alarmVolumeView.animate(), (-this.smallSpacing) - this.buttonSize, 0.25f, 1.0f, 1.0f).setDuration(250).withStartAction(new VisibilityRunnable(this, 29)).start();
                            Helpers.animateByOffset(this.notificationVolumeView.animate(), (-(this.smallSpacing * 2)) - (this.buttonSize * 2), 0.5f, 1.0f, 1.0f).setDuration(250).withStartAction(new animation.VisibilityRunnable(this, 25)).start();
                            Helpers.animateByOffset(this.callVolumeView.animate(), (-(this.smallSpacing * 3)) - (this.buttonSize * 3), 0.75f, 1.0f, 1.0f).setDuration(250).withStartAction(new ViewRunnable(this, 28)).start();
                            this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                            this.expanded = true;
                            break;
                        }
                        // Collapses the end side with positive offsets, undoing the negative slide
                        // used to expand it.
                        SetProvider.animateTranslationBy(this.alarmVolumeView.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new locale.VisibilityRunnable(this, 26)).start();
                        SetProvider.animateTranslationBy(this.notificationVolumeView.animate(), (this.smallSpacing * 2) + (this.buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new LottieRunnable(this, 28)).start();
                        SetProvider.animateTranslationBy(this.callVolumeView.animate(), (this.smallSpacing * 3) + (this.buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new tasks.SliderVisibilityAction(this, 26)).start();
                        this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                        this.expanded = false;
                        break;
                    default:
                        break;
                }
        }
        // Cancelling and then starting the timer makes its countdown begin again from the full
        // length after every click.
        this.timer.cancel();
        this.timer.start();
    }
}
