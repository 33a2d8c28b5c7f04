/*
 * Builds a volume panel with a ringer-mode card, a music card, three further stream cards (alarm,
 * notification, voice call) and a card that reveals or hides those three with animation.
 * Overridden hooks split the work. The constructor creates the views and their layout params.
 * onHide adds positioning rules to those params, and onShow attaches the views. onUpdate binds
 * each card's seekbar to its audio stream, onReset restores the collapsed look with fresh volumes,
 * and onStart animates an expanded panel shut. The shared expanded flag and app.panelSide pick the
 * direction of every animation, and every click restarts the shared timer.
 */
package app.volume10;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;

import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.ExpandStartAction;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.ViewRunnable;

import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import app.widget3.IconCard;
import app.widget3.TextWelroFen;
import volume.panel2.SeekbarSyncRunnable;

import com.welnotix.customvolume.volumecontrol.MyApplication;

@SuppressLint("ViewConstructor")
public final class VolumePanelView extends VolumePanelBase
		implements View.OnClickListener
{
	/**
	 * Shows the current ringer mode and cycles it when clicked; it is one of only two views here
	 * with this class as click listener.
	 */
	public IconCard cardVolume;
	public TextWelroFen  volumeButton;
	public TextWelroFen  alarmButton;
	public TextWelroFen  ringerButton;
	public TextWelroFen  callButton;
	/**
	 * Toggles the expanded state of the alarm, notification and call cards; its image is the arrow
	 * set by updateExpandIcon and rotated on each toggle.
	 */
	public IconCard cardMore;
	/**
	 * Compared with app.panelSide: 0 lays the panel against the parent's start edge, and 1 lays it
	 * against the end edge.
	 */
	public static final int DEFAULT_MODE = 0;

	public VolumePanelView(Context context, CountDownTimer timer, MyApplication myApplication)
	{
		super(context, timer, myApplication);
		// smallSpacing serves as the corner radius for both kinds of card, through topOffset for
		// the two icon cards and iconSize for the four stream cards.
		final int offset = smallSpacing;
		topOffset = offset;
		iconSize = offset;

		this.cardVolume = new IconCard(context);
		// This id is referenced by the BELOW rules in onHide and by onClick.
		this.cardVolume.setId(505);
		this.cardVolume.setOnClickListener(this);
		this.cardVolume.setRadius(topOffset);
		this.cardVolume.setCardElevation(smallSpacing);
		this.cardVolume.getImgV().setPadding(padding, padding, padding, padding);
		// The two icon cards get square params, while the stream cards below get buttonSize by
		// margin.
		this.fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		this.fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		this.cardVolume.setOnTouchListener(new TouchScaleListener(this.cardVolume));

		this.volumeButton = new TextWelroFen(context, buttonSize);
		// Id 100 anchors cardMore below this card in onHide.
		this.volumeButton.setId(100);
		this.volumeButton.setRadius(iconSize);
		this.volumeButton.offBitmap = loadIcon("volume_white_off");
		this.volumeButton.onBitmap = loadIcon("volume_white");
		this.volumeButton.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		this.firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

		this.alarmButton = new TextWelroFen(context, buttonSize);
		this.alarmButton.setId(101);
		this.alarmButton.setRadius(iconSize);
		this.alarmButton.offBitmap = loadIcon("alarm_white_off");
		this.alarmButton.onBitmap = loadIcon("alarm_white");
		this.alarmButton.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		this.secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

		this.ringerButton = new TextWelroFen(context, buttonSize);
		this.ringerButton.setId(102);
		this.ringerButton.setRadius(iconSize);
		this.ringerButton.offBitmap = loadIcon("not_white_off");
		this.ringerButton.onBitmap = loadIcon("not_white");
		this.ringerButton.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		this.thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

		this.callButton = new TextWelroFen(context, buttonSize);
		this.callButton.setId(103);
		this.callButton.setRadius(iconSize);
		this.callButton.offBitmap = loadIcon("call_white_off");
		this.callButton.onBitmap = loadIcon("call_white");
		this.callButton.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		this.fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

		this.cardMore = new IconCard(context);
		this.cardMore.setId(555);
		this.cardMore.setOnClickListener(this);
		this.cardMore.setRadius(topOffset);
		this.cardMore.setCardElevation(smallSpacing);
		this.cardMore.getImgV().setPadding(padding, padding, padding, padding);
		this.sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		this.sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		this.cardMore.setOnTouchListener(new TouchScaleListener(this.cardMore));

		// Only the three standard ringer modes pick an icon; any other value leaves the card's
		// default image.
		if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			this.cardVolume.getImgV().setImageBitmap(loadIcon("not_green"));
		} else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			this.cardVolume.getImgV().setImageBitmap(loadIcon("not_green_off"));
		} else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			this.cardVolume.getImgV().setImageBitmap(loadIcon("vibrate_green"));
		}
	}

	@Override
	public final void onShow() {
		// Each view is attached with the params whose rules onHide sets, so those rules must be in
		// place before the next layout pass to take effect.
		this.addView(this.cardVolume, this.fifthParams);
		this.addView(this.callButton, this.fourthParams);
		this.addView(this.ringerButton, this.thirdParams);
		this.addView(this.alarmButton, this.secondParams);
		this.addView(this.volumeButton, this.secondParams);
		this.addView(this.cardMore, this.sixthParams);
	}

	@Override
	public final void onHide() {
		// Every stream row is placed under the ringer card (id 505), and the more card is placed
		// under the music card (id 100).
		this.firstParams.addRule(RelativeLayout.BELOW, 505);
		this.secondParams.addRule(RelativeLayout.BELOW, 505);
		this.thirdParams.addRule(RelativeLayout.BELOW, 505);
		this.fourthParams.addRule(RelativeLayout.BELOW, 505);
		this.sixthParams.addRule(RelativeLayout.BELOW, 100);
		// A panelSide other than 0 or 1 adds no horizontal alignment, so the views keep the
		// layout's default placement.
		if (app.panelSide == DEFAULT_MODE) {
			this.fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
		} else if (app.panelSide == 1) {
			final RelativeLayout.LayoutParams params = this.fifthParams;
			params.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			this.sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		}
	}

	@Override
	public final void onStart() {
		// Collapses only an expanded panel, and uses the short 100 ms duration instead of the 250
		// ms used for clicks.
		if (app.panelSide == DEFAULT_MODE)
		{
			if (expanded)
			{
				// The offsets are the negatives of the expand offsets in onClick: k times
				// (smallSpacing + buttonSize) for k = 1, 2, 3. With smallSpacing 8 and buttonSize
				// 48, that is 56, 112 and 168. The last three arguments match the collapsed alpha
				// and scale set in onReset.
				Helpers.animateByOffset(this.alarmButton.animate(),
						-smallSpacing - buttonSize,
						0.75f, 0.97f, 0.97f)
						.setDuration(100L)
						.withEndAction(new callbacks.CallEndAction2(this, 19))
						.start();
				Helpers.animateByOffset(this.ringerButton.animate(),
						-smallSpacing - smallSpacing - buttonSize - buttonSize,
						0.5f, 0.95f, 0.95f)
						.setDuration(100L)
						.withEndAction(new tasks.PanelStepAction(this, 24))
						.start();
				Helpers.animateByOffset(this.callButton.animate(),
						-smallSpacing - smallSpacing - smallSpacing - buttonSize - buttonSize - buttonSize,
						0.25f, 0.93f, 0.93f)
						.setDuration(100L)
						.withEndAction(new AnimEndCallback(this, 20))
						.start();
				// Turns the arrow image 180 degrees on the Y axis so it points back toward the
				// expand direction.
				AnimStringUtils.rotateYAndStart(this.cardMore
						.getImgV()
						.animate(), 180.0f, 100L);
			}
		}
		else if (app.panelSide == 1)
		{
			if (expanded)
			{
				// On the end side the cards collapse with positive offsets, the mirror of the
				// start side.
				Helpers.animateByOffset(this.alarmButton.animate(), smallSpacing + buttonSize,
						0.75f, 0.97f, 0.97f)
						.setDuration(100L)
						.withEndAction(new ExpandStartAction(this, 18))
						.start();
				Helpers.animateByOffset(this.ringerButton.animate(),
						smallSpacing + smallSpacing + buttonSize + buttonSize,
						0.5f, 0.95f, 0.95f)
						.setDuration(100L)
						.withEndAction(new handlers.ActionRunnable(this, 24)).start();
				Helpers.animateByOffset(this.callButton.animate(),
						smallSpacing + smallSpacing + smallSpacing + buttonSize + buttonSize + buttonSize,
						0.25f, 0.93f, 0.93f)
						.setDuration(100L)
						.withEndAction(new PanelStepRunnable(this, 24))
						.start();
				AnimStringUtils.rotateYAndStart(this.cardMore.getImgV().animate(), -180.0f, 100L);
			}
		}
		// Runs whether or not the panel was expanded, so the arrow always matches the side and the
		// flag is always cleared.
		this.updateExpandIcon();
		expanded = false;
	}

	@Override
	public final void onStop() {
		// Only the music card is refreshed here. The other streams update through their monitors
		// or in onReset.
		this.volumeButton.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Override
	public final void onReset() {
		// Restores the collapsed layout. The ringer and music cards and the toggle stay visible,
		// and the other three are hidden.
		this.cardVolume.setVisibility(View.VISIBLE);
		this.callButton.setVisibility(View.GONE);
		// These alpha and scale values equal the end values of the collapse animations, so the
		// next expand starts from the same state whether the panel closed by animation or by
		// reset.
		this.callButton.setAlpha(0.25f);
		this.callButton.setScaleX(0.93f);
		this.callButton.setScaleY(0.93f);
		this.ringerButton.setVisibility(View.GONE);
		this.ringerButton.setAlpha(0.5f);
		this.ringerButton.setScaleX(0.95f);
		this.ringerButton.setScaleY(0.95f);
		this.alarmButton.setVisibility(View.GONE);
		this.alarmButton.setAlpha(0.75f);
		this.alarmButton.setScaleX(0.97f);
		this.alarmButton.setScaleY(0.97f);
		this.volumeButton.setVisibility(View.VISIBLE);
		this.cardMore.setVisibility(View.VISIBLE);
		this.updateExpandIcon();
		// Each card is filled from its own stream: music on the volume card, alarm on the alarm
		// card, notification on the ringer card and voice call on the call card.
		this.volumeButton.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		this.alarmButton.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
		this.ringerButton.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		this.callButton.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
	}

	@Override
	public final void onUpdate() {
		// Each call builds a fresh monitor for every stream and stores it in the matching slider
		// field before wiring the card to it.
		this.firstSlider = new VolumeMonitor(this.getContext());
		this.setupSeekbar(AudioManager.STREAM_MUSIC, this.audioManager, this.firstSlider, this.volumeButton);
		this.secondSlider = new VolumeMonitor(this.getContext());
		this.setupSeekbar(AudioManager.STREAM_ALARM, this.audioManager, this.secondSlider, this.alarmButton);
		this.thirdSlider = new VolumeMonitor(this.getContext());
		this.setupSeekbar(AudioManager.STREAM_NOTIFICATION, this.audioManager, this.thirdSlider, this.ringerButton);
		this.fourthSlider = new VolumeMonitor(this.getContext());
		this.setupSeekbar(AudioManager.STREAM_VOICE_CALL, this.audioManager, this.fourthSlider, this.callButton);
	}

	/**
	 * The bar's range comes from this stream's own maximum, which differs between streams. User
	 * drags go to VolumeSeekListener. The registered observer keeps the card in step with volume
	 * changes made elsewhere.
	 */
	public final void setupSeekbar(int stream, AudioManager audio, VolumeMonitor slider, TextWelroFen voiceButton) {
		// The maximum is set before the position so the stored volume is applied against this
		// stream's own range.
		voiceButton.getSeekbarTheme().setMax(audio.getStreamMaxVolume(stream));
		voiceButton.getSeekbarTheme().setPos(audio.getStreamVolume(stream));
		voiceButton.getSeekbarTheme().setOnProgressChangeListener(new VolumeSeekListener(this, stream, voiceButton));
		// The sync runnable gets the same card, manager and stream, so outside volume changes land
		// on the card that the drag listener controls.
		slider.registerObserver(stream, new SeekbarSyncRunnable(voiceButton, audio, stream, 1));
	}

	public final void updateExpandIcon()
	{
		// Start side shows a right arrow and end side a left arrow; any other panelSide leaves the
		// current image unchanged.
		if (app.panelSide == DEFAULT_MODE)
		{
			cardMore.getImgV().setImageBitmap(loadIcon("right_green"));
		}
		else if (app.panelSide == 1)
		{
			cardMore.getImgV().setImageBitmap(loadIcon("left_green"));
		}
	}

	@Override
	public final void onClick(View v)
	{
		final int id = v.getId();
		// Id 555 is the more card. It toggles between expanded and collapsed, with the panel side
		// choosing the sign of the offsets.
		if (id == 555)
		{
			if (app.panelSide == DEFAULT_MODE)
			{
				if (!expanded)
				{
					// The three cards move out by one, two and three steps of smallSpacing plus
					// buttonSize, each reaching full alpha and scale. With smallSpacing 10 and
					// buttonSize 40 the steps are 50, 100 and 150. The start actions run as each
					// animation begins.
					ViewAnimUtils.showTransformMap(this.alarmButton.animate(),
							smallSpacing + buttonSize, 1.0f, 1.0f, 1.0f)
							.setDuration(250L)
							.withStartAction(new ViewVisibilityTask2(this, 20))
							.start();
					ViewAnimUtils.showTransformMap(this.ringerButton.animate(),
							smallSpacing + smallSpacing + buttonSize + buttonSize, 1.0f, 1.0f, 1.0f)
							.setDuration(250L)
							.withStartAction(new ViewVisibilityInverseTask(this, 20))
							.start();
					ViewAnimUtils.showTransformMap(this.callButton.animate(),
							smallSpacing + smallSpacing + smallSpacing + buttonSize + buttonSize + buttonSize, 1.0f, 1.0f, 1.0f)
							.setDuration(250L)
							.withStartAction(new LayoutVisibilityTask(this, 19))
							.start();
					// rotationY sets an absolute angle, so expanding always leaves the arrow at
					// 180 degrees whatever the earlier rotation was.
					this.cardMore.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
					expanded = true;
				}
				else
				{
					// Collapse reverses the expand offsets and fades back to the collapsed alpha
					// and scale. The end actions run only after each animation finishes.
					Helpers.animateByOffset(this.alarmButton.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
							.setDuration(250L)
							.withEndAction(new MediaRunnable(this, 21))
							.start();
					Helpers.animateByOffset(this.ringerButton.animate(), -smallSpacing - smallSpacing - buttonSize - buttonSize, 0.5f, 0.95f, 0.95f)
							.setDuration(250L)
							.withEndAction(new AnimationEndListener(this, 19))
							.start();
					Helpers.animateByOffset(this.callButton.animate(), -smallSpacing - smallSpacing - smallSpacing - buttonSize - buttonSize - buttonSize, 0.25f, 0.93f, 0.93f)
							.setDuration(250L)
							.withEndAction(new LayoutVisibilityInverseTask(this, 18))
							.start();
					// rotationYBy adds to the current angle, so a collapse from 180 ends at 360
					// degrees, which looks the same as 0.
					this.cardMore.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
					expanded = false;
				}
			}
			else if (app.panelSide == 1) {
				if (!expanded) {
					// On the end side the expand uses negative offsets, and the alpha values
					// passed here are 0.25, 0.5 and 0.75 for alarm, ringer and call.
					Helpers.animateByOffset(this.alarmButton.animate(), -smallSpacing - buttonSize, 0.25f, 1.0f, 1.0f)
							.setDuration(250L)
							.withStartAction(new animation.VisibilityRunnable(this, 17)).start();
					Helpers.animateByOffset(this.ringerButton.animate(), -smallSpacing - smallSpacing - buttonSize - buttonSize, 0.5f, 1.0f, 1.0f)
							.setDuration(250L)
							.withStartAction(new ViewRunnable(this, 20)).start();
					Helpers.animateByOffset(this.callButton.animate(), -smallSpacing - smallSpacing - smallSpacing - buttonSize - buttonSize - buttonSize, 0.75f, 1.0f, 1.0f)
							.setDuration(250L)
							.withStartAction(new locale.VisibilityRunnable(this, 18)).start();
					this.cardMore.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
					this.expanded = true;
				} else {
					// Collapsing on the end side moves the cards back with positive offsets to the
					// same alpha and scale that onReset applies.
					Helpers.animateByOffset(this.alarmButton.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
							.setDuration(250L)
							.withEndAction(new LottieRunnable(this, 20)).start();
					Helpers.animateByOffset(this.ringerButton.animate(), smallSpacing + smallSpacing + buttonSize + buttonSize, 0.5f, 0.95f, 0.95f)
							.setDuration(250L)
							.withEndAction(new tasks.SliderVisibilityAction(this, 18)).start();
					Helpers.animateByOffset(this.callButton.animate(), smallSpacing + smallSpacing + smallSpacing + buttonSize + buttonSize + buttonSize, 0.25f, 0.93f, 0.93f)
							.setDuration(250L)
							.withEndAction(new runnables.AlarmEndAction(this, 19)).start();
					this.cardMore.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
					this.expanded = false;
				}
			}
		} else if (id == 505) {
			// Cycles the ringer mode: normal -> silent -> vibrate -> normal
			if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				// Because the checks are chained with else-if, only one step runs per click, so
				// normal goes to silent and does not run on into vibrate.
				this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				this.cardVolume.getImgV().setImageBitmap(loadIcon("not_green_off"));
			} else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
				this.cardVolume.getImgV().setImageBitmap(loadIcon("vibrate_green"));
				// Entering vibrate shows 0 on the notification card, and returning to normal shows
				// 1; silent leaves the card as it was.
				this.ringerButton.setVolume(0);
			} else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
				this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				this.cardVolume.getImgV().setImageBitmap(loadIcon("not_green"));
				this.ringerButton.setVolume(1);
			}
		}
		// Cancelling before starting restarts the countdown from its full length on every click,
		// including clicks from any other view.
		this.timer.cancel();
		this.timer.start();
	}
}
