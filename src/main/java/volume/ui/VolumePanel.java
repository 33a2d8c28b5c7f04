/*
 * Hosts the volume panel that acts on the system: a ringer button, four sliders bound to the
 * music, alarm, notification and voice-call streams, and an expand button. onUpdate wires each
 * slider both ways: VolumeChangeListener writes user moves to AudioManager, and a VolumeMonitor
 * with StreamVolumeSync copies system changes back. onReset shows only the ringer, volume and
 * expand cards, and onStart slides an expanded panel back. onClick toggles expansion, sliding in a
 * direction set by app.panelSide, and cycles the system ringer mode. Every click restarts the
 * CountDownTimer passed to the constructor.
 */
package volume.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepTask;
import animation.SlideStep;
import tasks.PanelVisibilityTask;

import anim.AnimatorHelper;

import animation.AnimStringUtils;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import app.tasks.ActionRunnable;
import app.tasks.AnimationEndListener;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.VisibilityRunnable;
import app.tasks.ViewRunnable;
import app.ui.card.IconCardView;
import app.ui.card.VolumeSliderCard;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

import endactions.AlarmEndAction;
import endtasks.AlarmEndRunnable;
import startactions.AlarmStartAction2;
import touch.PressScaleListener;

/**
 * Slider ids 100 to 103 must match the switch in VolumeChangeListener, and 505 and 555 must match
 * onClick, since both dispatch on these ids.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
	/**
	 * Read by the non-IconCardView branch of TouchScaleListener.
	 */
	public static final int zero = 0;
	public IconCardView ringerCard;

	public VolumeSliderCard volumeSlider;

	public VolumeSliderCard alarmSlider;

	public VolumeSliderCard notificationSlider;

	public VolumeSliderCard callSlider;

	public IconCardView expandCard;

	/**
	 * Builds the cards and their LayoutParams but adds none of them to the layout. The ringer icon
	 * is chosen from the current ringer mode; a mode other than the three checked leaves it
	 * without a bitmap.
	 */
	public VolumePanel(Context context, CountDownTimer countDownTimer, MyApplication application) {
		super(context, countDownTimer, application);
		ringerCard = new IconCardView(context);
		ringerCard.setId(505);
		ringerCard.setOnClickListener(this);
		ringerCard.setRadius(iconSize);
		ringerCard.setCardBackgroundColor(-16777216);
		ringerCard.setCardElevation(smallSpacing);
		ringerCard.getImgV().setPadding(padding, padding, padding, padding);
		// Button params are buttonSize square; slider params are buttonSize wide and margin tall.
		// Every params object gets smallSpacing on all four sides.
		fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		RelativeLayout.LayoutParams layoutParams = fifthParams;
		int i = smallSpacing;
		layoutParams.setMargins(i, i, i, i);
		IconCardView iconCardView = ringerCard;
		iconCardView.setOnTouchListener(new PressScaleListener(iconCardView, 2));
		volumeSlider = new VolumeSliderCard(context, buttonSize, smallSpacing);
		volumeSlider.setId(100);
		// Each slider's on and off bitmaps are loaded once here and kept in the card's own fields.
		this.volumeSlider.offBitmap = loadIcon("volume_green_3_off");
		this.volumeSlider.onBitmap = loadIcon("volume_green_3");
		this.volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		RelativeLayout.LayoutParams layoutParams2 = firstParams;
		int i2 = smallSpacing;
		layoutParams2.setMargins(i2, i2, i2, i2);
		alarmSlider = new VolumeSliderCard(context, buttonSize, smallSpacing);
		alarmSlider.setId(101);
		this.alarmSlider.offBitmap = loadIcon("alarm_green_3_off");
		this.alarmSlider.onBitmap = loadIcon("alarm_green_3");
		this.alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		RelativeLayout.LayoutParams layoutParams3 = secondParams;
		int i3 = smallSpacing;
		layoutParams3.setMargins(i3, i3, i3, i3);
		notificationSlider = new VolumeSliderCard(context, buttonSize, smallSpacing);
		notificationSlider.setId(102);
		this.notificationSlider.offBitmap = loadIcon("not_green_3_off");
		this.notificationSlider.onBitmap = loadIcon("not_green_3");
		this.notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		RelativeLayout.LayoutParams layoutParams4 = thirdParams;
		int i4 = smallSpacing;
		layoutParams4.setMargins(i4, i4, i4, i4);
		callSlider = new VolumeSliderCard(context, buttonSize, smallSpacing);
		callSlider.setId(103);
		this.callSlider.offBitmap = loadIcon("call_green_3_off");
		this.callSlider.onBitmap = loadIcon("call_green_3");
		this.callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		RelativeLayout.LayoutParams layoutParams5 = fourthParams;
		int i5 = smallSpacing;
		layoutParams5.setMargins(i5, i5, i5, i5);
		expandCard = new IconCardView(context);
		expandCard.setId(555);
		expandCard.setOnClickListener(this);
		expandCard.setRadius(iconSize);
		expandCard.setCardBackgroundColor(-16777216);
		expandCard.setCardElevation(smallSpacing);
		expandCard.getImgV().setPadding(padding, padding, padding, padding);
		sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		RelativeLayout.LayoutParams layoutParams6 = sixthParams;
		int i6 = smallSpacing;
		layoutParams6.setMargins(i6, i6, i6, i6);
		IconCardView iconCardView2 = expandCard;
		iconCardView2.setOnTouchListener(new PressScaleListener(iconCardView2, 2));
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3"));
		} else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3_off"));
		} else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green_3"));
		}
	}

	/**
	 * Adding a view that already has a parent throws IllegalStateException, so this must not run
	 * again unless the cards are removed first.
	 */
	@Override
	public final void onShow() {
		addView(ringerCard, fifthParams);
		addView(callSlider, fourthParams);
		addView(notificationSlider, thirdParams);
		addView(alarmSlider, secondParams);
		addView(volumeSlider, secondParams);
		addView(expandCard, sixthParams);
	}

	/**
	 * Only adds rules to the params objects; it hides and removes nothing.
	 */
	@Override
	public final void onHide() {
		// The four slider params sit under the ringer card, and sixthParams, used
		// by the expand card, sits under the volume slider (100).
		firstParams.addRule(RelativeLayout.BELOW, 505);
		secondParams.addRule(RelativeLayout.BELOW, 505);
		thirdParams.addRule(RelativeLayout.BELOW, 505);
		fourthParams.addRule(RelativeLayout.BELOW, 505);
		sixthParams.addRule(RelativeLayout.BELOW, 100);
		// panelSide 0 pins every card to the parent's start edge and 1 to its end edge. Any other
		// value adds no horizontal rule.
		if (app.panelSide == 0) {
			fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
		} else if (app.panelSide == 1) {
			fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		}
	}

	/**
	 * Slides an expanded panel back over 100 ms, not the 250 ms used on click. On side 0 the
	 * sliders move by -1, -2 and -3 times buttonSize (with buttonSize 120: alarm -120,
	 * notification -240, call -360). On side 1 they move by the same amounts with a positive sign.
	 */
	@Override
	public final void onStart() {
		if (app.panelSide == 0) {
			if (expanded) {
				SlideStep.slide(alarmSlider.animate(), -buttonSize, 0.75f, 100L).withEndAction(new ViewVisibilityTask2(this, 8)).start();
				SlideStep.slide(notificationSlider.animate(), -(buttonSize * 2), 0.5f, 100L).withEndAction(new ViewVisibilityInverseTask(this, 8)).start();
				SlideStep.slide(callSlider.animate(), -(buttonSize * 3), 0.25f, 100L).withEndAction(new LayoutVisibilityTask(this, 8)).start();
				AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180.0f, 100L);
			}
		} else if (app.panelSide == 1 && expanded) {
			SlideStep.slide(alarmSlider.animate(), buttonSize, 0.75f, 100L).withEndAction(new MediaRunnable(this, 11)).start();
			SlideStep.slide(notificationSlider.animate(), buttonSize * 2, 0.5f, 100L).withEndAction(new AnimationEndListener(this, 10)).start();
			SlideStep.slide(callSlider.animate(), buttonSize * 3, 0.25f, 100L).withEndAction(new LayoutVisibilityInverseTask(this, 8)).start();
			AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180.0f, 100L);
		}
		// Icons are refreshed and expanded is cleared whether or not the panel was expanded, so
		// the next expand click takes the expand branch.
		updateIcons();
		expanded = false;
	}

	@Override
	public final void onStop() {
		// Only the music slider is resynced here; onReset resyncs all four.
		volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Override
	public final void onReset() {
		// Collapsed state: call, notification and alarm are GONE with alphas 0.25, 0.5 and 0.75.
		// All four sliders are then set from the current stream volumes.
		ringerCard.setVisibility(VISIBLE);
		callSlider.setVisibility(GONE);
		callSlider.setAlpha(0.25f);
		notificationSlider.setVisibility(GONE);
		notificationSlider.setAlpha(0.5f);
		alarmSlider.setVisibility(GONE);
		alarmSlider.setAlpha(0.75f);
		volumeSlider.setVisibility(VISIBLE);
		expandCard.setVisibility(VISIBLE);
		updateIcons();
		volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
		notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
	}

	@Override
	public final void onUpdate() {
		// Each call builds four new VolumeMonitor objects and stores them in the inherited fields,
		// replacing those from any earlier call.
		firstSlider = new VolumeMonitor(getContext());
		bindStreamSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeSlider);
		secondSlider = new VolumeMonitor(getContext());
		bindStreamSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
		thirdSlider = new VolumeMonitor(getContext());
		bindStreamSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
		fourthSlider = new VolumeMonitor(getContext());
		bindStreamSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
	}

	/**
	 * Sets the range before the position, so the position is read on the stream's own scale. If
	 * music has a maximum of 15 and sits at 7, the seekbar gets a maximum of 15 at 7, and
	 * VolumeChangeListener can pass its value straight to setStreamVolume. On the first bind, no
	 * listener is attached yet when setPos runs.
	 */
	public final void bindStreamSlider(int i, AudioManager audioManager, VolumeMonitor volumeMonitor, VolumeSliderCard volumeSliderCard) {
		volumeSliderCard.getRealmeSeekbar().setMax(audioManager.getStreamMaxVolume(i));
		volumeSliderCard.getRealmeSeekbar().setPos(audioManager.getStreamVolume(i));
		volumeSliderCard.getRealmeSeekbar().setOnProgressChangeListener(new VolumeChangeListener(this, i, volumeSliderCard));
		volumeMonitor.registerObserver(i, new StreamVolumeSync(volumeSliderCard, audioManager, i));
	}

	/**
	 * Both sides set the same two backgrounds; only the arrow differs, right_green_3 on side 0 and
	 * left_green_3 on side 1. Any other panelSide changes nothing.
	 */
	public final void updateIcons() {
		if (app.panelSide == 0) {
			volumeSlider.setBackgroundResource(R.drawable.bg_back_full_5);
			callSlider.setBackgroundResource(R.drawable.bg_back_right_5);
			expandCard.getImgV().setImageBitmap(loadIcon("right_green_3"));
		} else if (app.panelSide == 1) {
			volumeSlider.setBackgroundResource(R.drawable.bg_back_full_5);
			callSlider.setBackgroundResource(R.drawable.bg_back_right_5);
			expandCard.getImgV().setImageBitmap(loadIcon("left_green_3"));
		}
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		boolean z2 = false;
		if (id != 505) {
			if (id == 555) {
				if (app.panelSide == 0) {
					if (!expanded) {
						// Side 0 expand moves the sliders by +1, +2 and +3 buttonSize, running
						// each task as its slide starts. Collapse reverses the signs and runs each
						// task when its slide ends.
						SlideStep.slide(alarmSlider.animate(), buttonSize, 1.0f, 250L).withStartAction(new PanelStepTask(this, 12)).start();
						SlideStep.slide(notificationSlider.animate(), buttonSize * 2, 1.0f, 250L).withStartAction(new PanelVisibilityTask(this, 12)).start();
						SlideStep.slide(callSlider.animate(), buttonSize * 3, 1.0f, 250L).withStartAction(new AlarmStartAction2(this, 9)).start();
						expandCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
						z2 = true;
					} else {
						SlideStep.slide(alarmSlider.animate(), -buttonSize, 0.75f, 250L).withEndAction(new ActionRunnable(this, 13)).start();
						SlideStep.slide(notificationSlider.animate(), -(buttonSize * 2), 0.5f, 250L).withEndAction(new AlarmEndRunnable(this, 10)).start();
						SlideStep.slide(callSlider.animate(), -(buttonSize * 3), 0.25f, 250L).withEndAction(new VisibilityRunnable(this, 10)).start();
						expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
					}
					expanded = z2;
				} else if (app.panelSide == 1) {
					if (!expanded) {
						AnimatorHelper.translateAndStart(alarmSlider.animate(), -buttonSize, 0.25f, 250L).withStartAction(new ViewRunnable(this, 9)).start();
						AnimatorHelper.translateAndStart(notificationSlider.animate(), -(buttonSize * 2), 0.5f, 250L).withStartAction(new locale.VisibilityRunnable(this, 8)).start();
						AnimatorHelper.translateAndStart(callSlider.animate(), -(buttonSize * 3), 0.75f, 250L).withStartAction(new LottieRunnable(this, 10)).start();
						expandCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
						z2 = true;
					} else {
						SlideStep.slide(alarmSlider.animate(), buttonSize, 0.75f, 250L).withEndAction(new tasks.SliderVisibilityAction(this, 9)).start();
						SlideStep.slide(notificationSlider.animate(), buttonSize * 2, 0.5f, 250L).withEndAction(new AlarmEndAction(this, 8)).start();
						SlideStep.slide(callSlider.animate(), buttonSize * 3, 0.25f, 250L).withEndAction(new ViewVisibilityTask(this, 9)).start();
						expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
					}
					expanded = z2;
				}
			}
		} else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3_off"));
		} else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
			ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green_3"));
			// Entering vibrate sets the notification slider to 0, and returning to normal sets it
			// to 1.
			notificationSlider.setVolume(0);
		} else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3"));
			notificationSlider.setVolume(1);
		}
		// Cancel followed by start restarts the countdown from its full length.
		timer.cancel();
		timer.start();
	}
}
