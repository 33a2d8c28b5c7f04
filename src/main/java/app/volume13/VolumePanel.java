/*
 * Builds a floating volume panel with four stream sliders (music, alarm, notification, call), a
 * ringer-mode button and an expand button, all placed in a RelativeLayout column on the start or
 * end edge chosen by app.panelSide. The constructor creates and styles the views and their
 * LayoutParams. onShow adds each child with its params, and onHide adds the placement rules to
 * those same params objects. onReset puts the panel in its collapsed state, onUpdate links each
 * slider to its audio stream, and onClick slides three sliders out sideways or back. The expanded
 * flag is shared by onStart and onClick, and the inherited countdown timer restarts on every
 * click.
 */
package app.volume13;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;

import app.volume2.DelayedViewTask;
import app.volume2.LayoutVisibilityTask;
import app.volume2.VisibilityUpdateTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import app.view2.VolumePanelBase;

import app.volume14.VolumeMonitor;

import volume.controls.VisibilityTask;
import volume.controls.VisibilityRunnable;

import app.volumepanel.InterstitialRequestRunnable;
import app.volumepanel.LayoutVisibilityRunnable;
import app.volumepanel.ViewActionRunnable;
import app.volumepanel.ViewVisibilityRunnable;

import app.volume.panel.TouchScaleListener;

import widget.ImageCardView;
import widget.VolumeSliderView;

import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * ViewConstructor lint is suppressed because the only constructor takes a CountDownTimer and the
 * application besides the Context, so layout tools cannot inflate this view from XML.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
	/**
	 * All four sliders get the same rules in onHide, so they sit in one spot below the ringer
	 * card. When expanded, alarm, notification and call are shifted one, two and three steps
	 * sideways, and music stays where it is.
	 */
	public VolumeSliderView musicSlider;
	public VolumeSliderView alarmSlider;
	public VolumeSliderView notificationSlider;
	public VolumeSliderView callSlider;
	public ImageCardView ringerCard;
	/**
	 * expandCard is laid out below musicSlider (id 100), and its arrow icon is rotated on each
	 * toggle.
	 */
	public ImageCardView expandCard;

	/**
	 * Value of app.panelSide for a panel aligned to the start edge, and 1 means the end edge. Only
	 * onHide compares against this name; the other methods use the literal 0.
	 */
	public static final int STATE_DEFAULT = 0;

	/**
	 * Only creates and styles the views and their params. No child is added to the panel here;
	 * onShow does that.
	 */
	public VolumePanel(Context context, CountDownTimer timer, MyApplication application) {
		super(context, timer, application);
		this.ringerCard = new ImageCardView(context);
		// 505 identifies the ringer button, 555 the expand button
		this.ringerCard.setId(505);
		this.ringerCard.setOnClickListener(this);
		this.ringerCard.setRadius(this.sliderOffset);
		this.ringerCard.setCardBackgroundColor(Color.parseColor("#619765"));
		this.ringerCard.setCardElevation((float) this.smallSpacing);
		this.ringerCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
		this.ringerCard.setOnTouchListener(new TouchScaleListener(this.ringerCard, 3));
		this.musicSlider = new VolumeSliderView(context, this.buttonSize, this.smallSpacing);
		this.musicSlider.setId(100);
		this.musicSlider.setRadius(this.sliderSize);
		this.musicSlider.offBitmap = this.loadIcon("volume_green_2_off");
		this.musicSlider.onBitmap = this.loadIcon("volume_green_2");
		this.musicSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
		this.alarmSlider = new VolumeSliderView(context, this.buttonSize, this.smallSpacing);
		this.alarmSlider.setId(101);
		this.alarmSlider.setRadius(this.sliderSize);
		this.alarmSlider.offBitmap = this.loadIcon("alarm_green_2_off");
		this.alarmSlider.onBitmap = this.loadIcon("alarm_green_2");
		this.alarmSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
		this.notificationSlider = new VolumeSliderView(context, this.buttonSize, this.smallSpacing);
		this.notificationSlider.setId(102);
		this.notificationSlider.setRadius(this.sliderSize);
		this.notificationSlider.offBitmap = this.loadIcon("not_green_2_off");
		this.notificationSlider.onBitmap = this.loadIcon("not_green_2");
		this.notificationSlider.getImg()
				.setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
		this.callSlider = new VolumeSliderView(context, this.buttonSize, this.smallSpacing);
		this.callSlider.setId(103);
		this.callSlider.setRadius(this.sliderSize);
		this.callSlider.offBitmap = this.loadIcon("call_green_2_off");
		this.callSlider.onBitmap = this.loadIcon("call_green_2");
		this.callSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
		this.expandCard = new ImageCardView(context);
		this.expandCard.setId(555);
		this.expandCard.setOnClickListener(this);
		this.expandCard.setRadius(this.sliderOffset);
		this.expandCard.setCardBackgroundColor(Color.parseColor("#619765"));
		this.expandCard.setCardElevation((float) this.smallSpacing);
		this.expandCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
		this.expandCard.setOnTouchListener(new TouchScaleListener(this.expandCard, 3));
		// fifthParams (ringer) and sixthParams (expand) are square cells of buttonSize.
		// firstParams to fourthParams are buttonSize wide by margin tall and hold the music,
		// alarm, notification and call sliders in that order.
		this.fifthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
		this.fifthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
		this.firstParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
		this.firstParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
		this.secondParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
		this.secondParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
		this.thirdParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
		this.thirdParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
		this.fourthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.margin);
		this.fourthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
		this.sixthParams = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
		this.sixthParams.setMargins(this.smallSpacing, this.smallSpacing, this.smallSpacing, this.smallSpacing);
		// The icon matches the ringer mode at construction time. A mode outside these three leaves
		// the card without an icon until a click sets one.
		if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_white"));
		} else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_white_off"));
		} else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			this.ringerCard.getImgV().setImageBitmap(this.loadIcon("vibrate_white"));
		}
	}

	@Override
	public void onShow() {
		// The params objects passed here are the same ones onHide adds rules to. Rules added to
		// them therefore apply to these children when the layout next runs.
		this.addView(this.ringerCard, this.fifthParams);
		this.addView(this.callSlider, this.fourthParams);
		this.addView(this.notificationSlider, this.thirdParams);
		this.addView(this.alarmSlider, this.secondParams);
		this.addView(this.musicSlider, this.firstParams);
		this.addView(this.expandCard, this.sixthParams);
	}

	@Override
	public void onHide() {
		// 505 and 100 are the ids given in the constructor to the ringer card and the music
		// slider. Every slider goes below the ringer card, and the expand card goes below the
		// music slider.
		this.firstParams.addRule(RelativeLayout.BELOW, 505);
		this.secondParams.addRule(RelativeLayout.BELOW, 505);
		this.thirdParams.addRule(RelativeLayout.BELOW, 505);
		this.fourthParams.addRule(RelativeLayout.BELOW, 505);
		this.sixthParams.addRule(RelativeLayout.BELOW, 100);
		// panelSide 0 aligns every child to the parent's start edge and 1 to its end edge. Any
		// other value adds no horizontal rule.
		if (this.app.panelSide == STATE_DEFAULT) {
			this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
		} else if (this.app.panelSide == 1) {
			this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		}
	}

	@Override
	public void onStart() {
		// If the panel was left expanded, this collapses it in 100 ms and undoes the sideways
		// offsets that onClick set. On side 0 the sliders had moved by positive amounts, so they
		// move back by negative ones; side 1 is the reverse. With smallSpacing 8 and buttonSize
		// 48, the call slider moves back by 3 × 56 = 168. The alpha and scale figures passed are
		// the same ones onReset gives each slider.
		if (this.app.panelSide == 0) {
			if (expanded) {
				SetProvider.animateTranslationBy(this.alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100L).withEndAction(
						new ViewVisibilityRunnable(this, 11)).start();
				SetProvider.animateTranslationBy(this.notificationSlider.animate(), (-(smallSpacing * 2)) - (buttonSize * 2),
						0.5f, 0.95f, 0.95f).setDuration(100L).withEndAction(
						new LayoutVisibilityTask(this, 16)).start();
				SetProvider.animateTranslationBy(this.callSlider.animate(), (-(smallSpacing * 3)) - (buttonSize * 3), 0.25f,
						0.93f, 0.93f).setDuration(100L).withEndAction(
						new DelayedViewTask(this, 17)).start();
				AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), 180.0f, 100L);
			}
		} else if (this.app.panelSide == 1 && expanded) {
			SetProvider.animateTranslationBy(this.alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100L).withEndAction(
					new app.panel2.VisibilityTask(this, 12)).start();
			SetProvider.animateTranslationBy(this.notificationSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 0.5f,
					0.95f, 0.95f).setDuration(100L).withEndAction(
					new ViewActionRunnable(this, 12)).start();
			SetProvider.animateTranslationBy(this.callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 0.25f, 0.93f,
					0.93f).setDuration(100L).withEndAction(
					new VisibilityUpdateTask(this, 17)).start();
			AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), -180.0f, 100L);
		}
		// These two steps run whether or not the panel was expanded, so the arrow icon and the
		// flag are reset in every case. The flag clears at once; the end actions above run only
		// when their animations finish.
		this.updateExpandIcon();
		this.expanded = false;
	}

	@Override
	public void onStop() {
		// Only the music slider is refreshed from its stream. The other three keep the values they
		// already show.
		this.musicSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Override
	public void onReset() {
		// Resting collapsed state: the ringer card, music slider and expand card are visible, and
		// the other three sliders are GONE. Those three get the reduced alpha and scale (alarm
		// 0.75/0.97, notification 0.5/0.95, call 0.25/0.93) that onStart and the collapse branch
		// of onClick pass to their animations.
		this.ringerCard.setVisibility(View.VISIBLE);
		this.callSlider.setVisibility(View.GONE);
		this.callSlider.setAlpha(0.25f);
		this.callSlider.setScaleX(0.93f);
		this.callSlider.setScaleY(0.93f);
		this.notificationSlider.setVisibility(View.GONE);
		this.notificationSlider.setAlpha(0.5f);
		this.notificationSlider.setScaleX(0.95f);
		this.notificationSlider.setScaleY(0.95f);
		this.alarmSlider.setVisibility(View.GONE);
		this.alarmSlider.setAlpha(0.75f);
		this.alarmSlider.setScaleX(0.97f);
		this.alarmSlider.setScaleY(0.97f);
		this.musicSlider.setVisibility(View.VISIBLE);
		this.expandCard.setVisibility(View.VISIBLE);
		this.updateExpandIcon();
		// Each slider is then re-read from its own stream, so all four show the current level.
		this.musicSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		this.alarmSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
		this.notificationSlider.setVolume(
				this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		this.callSlider.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
	}

	@Override
	public void onUpdate() {
		// Each call creates a fresh VolumeMonitor for every stream, stores it in the matching
		// field, and hands it to bindSeekBar together with the slider for that stream.
		this.firstSlider = new VolumeMonitor(this.getContext());
		this.bindSeekBar(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.musicSlider);
		this.secondSlider = new VolumeMonitor(this.getContext());
		this.bindSeekBar(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmSlider);
		this.thirdSlider = new VolumeMonitor(this.getContext());
		this.bindSeekBar(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.notificationSlider);
		this.fourthSlider = new VolumeMonitor(this.getContext());
		this.bindSeekBar(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callSlider);
	}

	/**
	 * Sizes the seek bar to the stream's range and places it at the current level. For example, a
	 * stream with max 15 at level 7 gives max 15 and position 7. Progress changes go to a
	 * StreamVolumeListener for this stream and slider. The monitor registers a VolumeSyncTask for
	 * the same slider, AudioManager and stream.
	 */
	public final void bindSeekBar(final int stream_type, final AudioManager audio_manager, final VolumeMonitor settings_changer, final VolumeSliderView slider) {
		slider.getAndroidSeekbar().setMax(audio_manager.getStreamMaxVolume(stream_type));
		slider.getAndroidSeekbar().setPos(audio_manager.getStreamVolume(stream_type));
		slider.getAndroidSeekbar().setOnProgressChangeListener(new StreamVolumeListener(this, stream_type, slider));
		settings_changer.registerObserver(stream_type,
				new app.panel2.VolumeSyncTask(
						slider, audio_manager, stream_type, 1));
	}

	/**
	 * Chooses the arrow by side: right_white for 0 and left_white for 1. Any other panelSide
	 * leaves the current icon in place.
	 */
	public final void updateExpandIcon() {
		if (this.app.panelSide == 0) {
			this.expandCard.getImgV().setImageBitmap(this.loadIcon("right_white"));
		} else if (this.app.panelSide == 1) {
			this.expandCard.getImgV().setImageBitmap(this.loadIcon("left_white"));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Toggles the three extra sliders over 250 ms. Each moves by one, two or three steps
			// of smallSpacing + buttonSize; for example, 8 + 48 gives 56, 112 and 168. Expanding
			// moves them positive on side 0 and negative on side 1, and collapsing moves them back
			// by the same amounts.
			case 555: {
				if (this.app.panelSide == 0) {
					if (!expanded) {
						// Expanding attaches start actions, which run as each animation begins.
						// The collapse branch attaches end actions instead, which run after the
						// sliders have moved back.
						ViewAnimUtils.showTransformMap(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new VisibilityTask(this, 10)).start();
						ViewAnimUtils.showTransformMap(this.notificationSlider.animate(), (this.smallSpacing * 2) + (this.buttonSize * 2), 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new app.volume17.ViewUpdateTask(this, 8)).start();
						ViewAnimUtils.showTransformMap(this.callSlider.animate(), (this.smallSpacing * 3) + (this.buttonSize * 3), 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new VisibilityRunnable(this, 9)).start();
						// Expanding sets rotationY to exactly 180, while collapsing adds 180 to
						// it. The arrow's angle therefore goes 0, 180, 360, 180 across clicks, and
						// 360 looks the same as 0.
						this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
						this.expanded = true;
					} else {
						SetProvider.animateTranslationBy(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(
								new ui.volume2.VisibilityRunnable(this, 12)).start();
						SetProvider.animateTranslationBy(this.notificationSlider.animate(), (-(this.smallSpacing * 2)) - (this.buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(
								new app.volume2.VisibilityTask(this, 16)).start();
						SetProvider.animateTranslationBy(this.callSlider.animate(), (-(this.smallSpacing * 3)) - (this.buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(
								new app.volumepanel.VisibilityRunnable(this, 10)).start();
						this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
						// The flag flips as soon as the animations are started, not when they end.
						this.expanded = false;
					}
				} else if (this.app.panelSide == 1) {
					if (!expanded) {
						// Mirror of side 0: the end-aligned sliders move by negative offsets to
						// expand and by positive ones to collapse. The same absolute-then-relative
						// rotation is used for the arrow.
						Helpers.animateByOffset(this.alarmSlider.animate(), (-smallSpacing) - buttonSize, 0.25f, 1.0f, 1.0f).setDuration(250L).withStartAction(
								new LayoutVisibilityRunnable(this, 9)).start();
						Helpers.animateByOffset(this.notificationSlider.animate(), (-(smallSpacing * 2)) - (buttonSize * 2), 0.5f, 1.0f, 1.0f).setDuration(250L).withStartAction(
								new InterstitialRequestRunnable(this, 7)).start();
						Helpers.animateByOffset(this.callSlider.animate(), (-(smallSpacing * 3)) - (buttonSize * 3), 0.75f, 1.0f, 1.0f).setDuration(250L).withStartAction(new ui.volume2.ViewShowRunnable(this, 11)).start();
						this.expandCard.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
						this.expanded = true;
					} else {
						SetProvider.animateTranslationBy(this.alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(
								new ui.volume2.ViewUpdateRunnable(this, 10)).start();
						SetProvider.animateTranslationBy(this.notificationSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(
								new app.ui.panel2.LayoutBackgroundTask(this, 11)).start();
						SetProvider.animateTranslationBy(this.callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(
								new app.volume15.ActionRunnable(this, 9)).start();
						this.expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
						this.expanded = false;
					}
				}
				break;
			}
			// Each else-if reads the ringer mode again, but the chain stops at the first match, so
			// one click advances exactly one step. A mode outside the three changes nothing.
			case 505: {
				// cycles normal -> silent -> vibrate -> normal
				if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
					this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
					this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_white_off"));
				} else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
					this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
					this.ringerCard.getImgV().setImageBitmap(this.loadIcon("vibrate_white"));
					// Entering vibrate sets the notification slider to 0, and going back to normal
					// sets it to 1. Switching to silent leaves the slider as it is.
					this.notificationSlider.setVolume(0);
				} else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
					this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
					this.ringerCard.getImgV().setImageBitmap(this.loadIcon("not_white"));
					this.notificationSlider.setVolume(1);
				}
				break;
			}
		}
		// Every click restarts the countdown from its full length, including clicks on ids other
		// than 505 and 555. cancel stops the current run before start begins a new one.
		this.timer.cancel();
		this.timer.start();
	}
}
