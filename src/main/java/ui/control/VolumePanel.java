/*
 * Builds a side volume panel of four stream sliders, a ringer button and an expand button, and
 * runs it through the lifecycle hooks it overrides from VolumePanelBase. The constructor creates
 * the views and their layout params, and onShow adds them. onHide attaches RelativeLayout rules
 * that place the sliders below the ringer card, pinned to the start or end edge chosen by
 * app.panelSide. onUpdate binds each slider to an AudioManager stream. onReset leaves only the
 * media slider visible of the four; the expand card slides the alarm, notification and call
 * sliders sideways and back, with the shared expanded flag recording which state they are in.
 */
package ui.control;

import actions.AlarmEndRunnable;
import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import app.tasks.ActionRunnable;
import app.tasks.AnimationEndListener;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.ViewRunnable;
import app.tasks.VisibilityRunnable;
import app.view2.VolumePanelBase;
import app.volume.panel2.PressScaleTouchListener;
import app.volume14.VolumeMonitor;
import callbacks.CallEndAction2;
import handlers.AlarmEndAction;
import ui.volume.dark.ImageCard;
import ui.volume.dark.WelroFen;
import volume.panel.StreamVolumeSync;

import tasks.SliderVisibilityTask;
import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * Lint's ViewConstructor check is silenced because the only constructor also takes a timer and the
 * application object, so this view cannot be inflated from XML and must be built in code.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
   
	
	public static final int MODE_NONE = 0;
    
	//views
	public ImageCard ringerCard, expandCard;
	/**
	 * Each slider is paired with one AudioManager stream in onReset and onUpdate: volumeSlider
	 * with STREAM_MUSIC, alarmSlider with STREAM_ALARM, notificationSlider with
	 * STREAM_NOTIFICATION and callSlider with STREAM_VOICE_CALL.
	 */
	public WelroFen callSlider, notificationSlider, alarmSlider, volumeSlider;
	
	
	/**
	 * Creates every child view and its LayoutParams but adds none of them, since onShow adds them
	 * and onHide adds their rules. The sizes topOffset, smallSpacing, padding, innerPadding,
	 * buttonSize, iconSize and margin are read from the base class right after super returns, so
	 * the views get whatever values it holds by then.
	 */
	public VolumePanel(Context context, CountDownTimer timer, MyApplication app) {
		super(context, timer, app);
		
		//ringerCard
		ringerCard = new ImageCard(context);
		// onClick matches this id to route taps to onRingerButtonClick, and onHide anchors every
		// slider below it.
		ringerCard.setId(505);
		ringerCard.setOnClickListener(this);
		ringerCard.setRadius(topOffset);
		ringerCard.setCardElevation(smallSpacing);
		ringerCard.getImgV().setPadding(padding, padding, padding, padding);
		// The ringer card is square, buttonSize on both sides, while each slider's params are
		// buttonSize wide and margin tall.
		fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		ringerCard.setOnTouchListener(new PressScaleTouchListener(ringerCard, 3));
		
		//volume slider
		volumeSlider = new WelroFen(context, buttonSize);
		// onHide places the expand card below this slider through this id.
		volumeSlider.setId(100);
		volumeSlider.setRadius(iconSize);
		// Each slider gets a muted and an unmuted bitmap loaded by name through loadIcon, set the
		// same way for all four.
		volumeSlider.mutedBitmap = loadIcon("volume_white_off");
		volumeSlider.unmutedBitmap = loadIcon("volume_white");
		volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		
		//firstParams
		firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		
		//alarmSlider
		alarmSlider = new WelroFen(context, buttonSize);
		alarmSlider.setId(101);
		alarmSlider.setRadius(iconSize);
		alarmSlider.mutedBitmap = loadIcon("alarm_white_off");
		alarmSlider.unmutedBitmap = loadIcon("alarm_white");
		alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		
		//secondParams
		secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		
		//notificationSlider
		notificationSlider = new WelroFen(context, buttonSize);
		notificationSlider.setId(102);
		notificationSlider.setRadius(iconSize);
		notificationSlider.mutedBitmap = loadIcon("not_white_off");
		notificationSlider.unmutedBitmap = loadIcon("not_white");
		notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		
		//thirdParams
		thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		
		//callSlider
		callSlider = new WelroFen(context, buttonSize);
		callSlider.setId(103);
		callSlider.setRadius(iconSize);
		callSlider.mutedBitmap = loadIcon("call_white_off");
		callSlider.unmutedBitmap = loadIcon("call_white");
		callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		
		//fourthParams
		fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		
		//expandCard
		expandCard = new ImageCard(context);
		// onClick matches this id to route taps to onExpandButtonClick.
		expandCard.setId(555);
		expandCard.setOnClickListener(this);
		expandCard.setRadius(topOffset);
		expandCard.setCardElevation(smallSpacing);
		expandCard.getImgV().setPadding(padding, padding, padding, padding);
		sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		expandCard.setOnTouchListener(new PressScaleTouchListener(expandCard, 3));
		
		//set ringer icon
		if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) ringerCard.getImgV().setImageBitmap(loadIcon("not_pink"));
		else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) ringerCard.getImgV().setImageBitmap(loadIcon("not_pink_off"));
		else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_pink"));
	}
	
    @Override
    public void onShow() {
    	// Children are added in this order, so where they overlap later views draw above earlier
    	// ones; the slider params all get the same BELOW and edge rules in onHide, so only
    	// translation separates the sliders sideways.
    	addView(ringerCard, fifthParams);
		addView(callSlider, fourthParams);
		addView(notificationSlider, thirdParams);
		addView(alarmSlider, secondParams);
		addView(volumeSlider, secondParams);
		addView(expandCard, sixthParams);
    }
    
	@Override
	public void onHide() {
		// addRule with BELOW takes the anchor view's id, which is why the constructor gives the
		// ringer card and media slider their ids.
		firstParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
		secondParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
		thirdParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
		fourthParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
		sixthParams.addRule(RelativeLayout.BELOW, volumeSlider.getId());
		
		// panelSide 0 pins every view to the parent's start edge and 1 to its end edge; any other
		// value adds no horizontal rule, leaving the views at RelativeLayout's default start
		// position.
		if(app.panelSide == 0) {
			fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
		} else if(app.panelSide == 1) {
			fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		}
	}
    
    /**
     * If the sliders were left expanded, collapses them in 100 ms instead of the 250 ms a click
     * uses, with the same offsets and trailing values as the collapse path in onExpandButtonClick.
     * The icon reset and the clearing of expanded then run whether or not anything was expanded.
     */
    @Override
    public void onStart() {
        if (app.panelSide == 0) {
            if (expanded) {
				// Slide out sliders with staggered effect
				SetProvider.animateTranslationBy(alarmSlider.animate(), -(smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                    .setDuration(100).withEndAction(new MediaRunnable(this, 24)).start();

				// Offsets grow by one step of smallSpacing + buttonSize per slider: with
				// smallSpacing 8 and buttonSize 48, alarm moves 56, notification 112 and call 168,
				// the same distances each was moved on expand.
				SetProvider.animateTranslationBy(notificationSlider.animate(), -(2 * smallSpacing + 2 * buttonSize), 0.5f, 0.95f, 0.95f)
                    .setDuration(100).withEndAction(new AnimationEndListener(this, 22)).start();

				SetProvider.animateTranslationBy(callSlider.animate(), -(3 * smallSpacing + 3 * buttonSize), 0.25f, 0.93f, 0.93f)
                    .setDuration(100).withEndAction(new LayoutVisibilityInverseTask(this, 21)).start();

				// Turns the expand icon by 180 degrees over 100 ms; the end-edge branch turns it
				// by -180.
				AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180f, 100);
            }

        } else if (app.panelSide == 1) {
            if (expanded) {
                //animate
                SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                    .setDuration(100).withEndAction(new SliderVisibilityTask(this, 22)).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), 2 * smallSpacing + 2 * buttonSize, 0.5f, 0.95f, 0.95f)
                    .setDuration(100).withEndAction(new CallEndAction2(this, 23)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), 3 * smallSpacing + 3 * buttonSize, 0.25f, 0.93f, 0.93f)
                    .setDuration(100).withEndAction(new tasks.PanelStepAction(this, 28)).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180, 100);
            }
        }
        
        //reset expand icon
        updateExpandIcon();
		// Cleared even when nothing was expanded, so the next expand click always takes the
		// opening branch.
		expanded = false;
    }
    
    @Override
    public void onStop() {
		// Resyncs only the media slider with the current music volume; onReset refreshes all four.
		volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
    
    @Override
    public void onReset() {
        // Puts the panel into its collapsed layout: alarm, notification and call go GONE with the
        // alpha and scale values also passed to the collapse animations, so the next expand starts
        // from the same values whichever way the panel was closed. All four sliders then reread
        // their stream volumes.
        ringerCard.setVisibility(VISIBLE);
        callSlider.setVisibility(GONE);
		callSlider.setAlpha(0.25f);
		callSlider.setScaleX(0.93f);
		callSlider.setScaleY(0.93f);
        notificationSlider.setVisibility(GONE);
		notificationSlider.setAlpha(0.50f);
		notificationSlider.setScaleX(0.95f);
		notificationSlider.setScaleY(0.95f);
        alarmSlider.setVisibility(GONE);
		alarmSlider.setAlpha(0.75f);
		alarmSlider.setScaleX(0.97f);
		alarmSlider.setScaleY(0.97f);
        volumeSlider.setVisibility(VISIBLE);
        expandCard.setVisibility(VISIBLE);
        
        updateExpandIcon();
        volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
		notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }
	
	/* update */
	@Override
    public void onUpdate() {
		//media sync
        firstSlider = new VolumeMonitor(getContext());
        // Every update creates a fresh VolumeMonitor per stream and stores it in the base-class
        // fields firstSlider to fourthSlider; setupSlider registers that stream's observer on it.
        setupSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeSlider);
		
		//alarm sync
        secondSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
		
		//notification sync
		thirdSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
		
		//call sync
		fourthSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
	}
	
	/**
	 * Sets the seek bar maximum to the stream's maximum and its position to the current level, for
	 * example 7 on a stream whose maximum is 15. It then attaches a VolumeListener for progress
	 * changes on this slider and registers a StreamVolumeSync for the same stream on the monitor.
	 */
	public void setupSlider(int streamType, AudioManager audioManager, VolumeMonitor slider, WelroFen welroFen) {
		welroFen.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
		welroFen.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
		welroFen.getSeekbarTheme().setOnProgressChangeListener(new VolumeListener(this, streamType, welroFen));
		slider.registerObserver(streamType, new StreamVolumeSync(welroFen, audioManager, streamType, 2));
	}
	
	/**
	 * Picks the arrow for the collapsed state: right for a start-edge panel, left for an end-edge
	 * one; any other panelSide keeps the current image.
	 */
	public void updateExpandIcon() {
		if(app.panelSide == 0) expandCard.getImgV().setImageBitmap(loadIcon("right_pink"));
		else if(app.panelSide == 1) expandCard.getImgV().setImageBitmap(loadIcon("left_pink"));
	}

	@Override
	public void onClick(View v) {
		// Any other id matches no case, but the timer below is still restarted.
		switch(v.getId()) {
			//listener on expand button
			case 555: onExpandButtonClick(); break;
			case 505: onRingerButtonClick(); break;
		}
		
		// Cancelling before starting restarts the countdown from its full length, so each tap on
		// either card pushes back the moment the timer finishes.
		timer.cancel();
		timer.start();
	}
	
	/**
	 * Cycles the ringer from normal to silent to vibrate and back to normal, with a matching icon.
	 * The else-if chain reads the mode before each test, but the mode a branch sets is never
	 * re-tested, so each click advances one step. A mode matching no branch changes nothing. The
	 * notification slider is set to 0 on entering vibrate and to 1 on returning to normal.
	 */
	private void onRingerButtonClick() {
        //set ringer mode
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_pink_off"));
        } else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_pink"));
			notificationSlider.setVolume(0);
        } else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_pink"));
			notificationSlider.setVolume(1);
        }
	}
    
	/**
	 * Toggles the three extra sliders over 250 ms, moving them one, two and three steps of
	 * smallSpacing + buttonSize, in opposite directions on the two sides, and flips expanded once
	 * the animations are started.
	 */
	private void onExpandButtonClick() {
        if(app.panelSide == 0) {
            if(!expanded) {
                //animate
                ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1, 1, 1).setDuration(250)
                        .withStartAction(new ActionRunnable(this, 24)).start();
                // Expanding uses start actions, which run as each slide begins, while collapsing
                // uses end actions, which run after the slide finishes.
                ViewAnimUtils.showTransformMap(notificationSlider.animate(), 2 * smallSpacing + 2 * buttonSize, 1, 1, 1).setDuration(250)
                        .withStartAction(new AlarmEndRunnable(this, 23)).start();
                ViewAnimUtils.showTransformMap(callSlider.animate(), 3 * smallSpacing + 3 * buttonSize, 1, 1, 1).setDuration(250)
                        .withStartAction(new VisibilityRunnable(this, 25)).start();
                // rotationY(180) sets an absolute angle, so the icon is at 180 after any expand;
                // collapse uses rotationYBy(180), which adds to the current angle, for example
                // taking it from 180 to 360.
                expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                expanded = true;
            } else if(expanded) {
                //animate
                SetProvider.animateTranslationBy(alarmSlider.animate(), -(smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f).setDuration(250)
                        .withEndAction(new animation.VisibilityRunnable(this, 21)).start();
                // Negative offsets undo the expand offsets, and the trailing values equal the
                // alpha and scale onReset gives each slider.
                SetProvider.animateTranslationBy(notificationSlider.animate(), -(2 * smallSpacing + 2 * buttonSize), 0.5f, 0.95f, 0.95f).setDuration(250)
                        .withEndAction(new ViewRunnable(this, 24)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), -(3 * smallSpacing + 3 * buttonSize), 0.25f, 0.93f, 0.93f).setDuration(250)
                        .withEndAction(new locale.VisibilityRunnable(this, 22)).start();
                expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                expanded = false;
			}
        } else if(app.panelSide == 1) {
            if(!expanded) {
                //animate
                Helpers.animateByOffset(alarmSlider.animate(), -(smallSpacing + buttonSize), 0.25f, 1, 1).setDuration(250)
                        .withStartAction(new LottieRunnable(this, 24)).start();
                // For an end-edge panel the expand offsets are negative, the mirror of the
                // start-edge branch.
                Helpers.animateByOffset(notificationSlider.animate(), -(2 * smallSpacing + 2 * buttonSize), 0.50f, 1, 1).setDuration(250)
                        .withStartAction(new tasks.SliderVisibilityAction(this, 22)).start();
                Helpers.animateByOffset(callSlider.animate(), -(3 * smallSpacing + 3 * buttonSize), 0.75f, 1, 1).setDuration(250)
                        .withStartAction(new AlarmEndAction(this, 22)).start();
                expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                expanded = true;
            } else if(expanded) {
                //animate
                SetProvider.animateTranslationBy(alarmSlider.animate(), (smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f).setDuration(250)
                        .withEndAction(new ViewVisibilityTask(this, 24)).start();
                // Positive offsets return the sliders from the negative positions set on expand.
                SetProvider.animateTranslationBy(notificationSlider.animate(), (2 * smallSpacing + 2 * buttonSize), 0.5f, 0.95f, 0.95f).setDuration(250)
                        .withEndAction(new ViewVisibilityTask2(this, 24)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), (3 * smallSpacing + 3 * buttonSize), 0.25f, 0.93f, 0.93f).setDuration(250)
                        .withEndAction(new ViewVisibilityInverseTask(this, 24)).start();
                expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                // Cleared here as in onStart, so the next click takes the expand branch.
                expanded = false;
			}
        }
    }
}
