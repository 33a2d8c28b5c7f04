/*
 * Builds a floating volume panel made of a ringer-mode button, four stream sliders (music, alarm,
 * notification, voice call) and an expand button, and drives it through hooks it overrides from
 * the base class. The constructor creates the views and their layout params. onShow attaches the
 * views, onHide adds RelativeLayout rules that place them by app.panelSide, and onUpdate binds
 * each slider to its audio stream. The shared expanded flag records whether the alarm,
 * notification and call sliders are fanned out: onClick toggles it with 250 ms animations, onStart
 * collapses them in 100 ms, and onReset snaps them back to hidden. Every click restarts the shared
 * countdown timer.
 */
package ui.volume4;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.VolumeSyncTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import app.volume14.VolumeMonitor;

import com.welnotix.customvolume.volumecontrol.MyApplication;

@SuppressLint("ViewConstructor")
public final class VolumePanelView2 extends app.view2.VolumePanelBase implements View.OnClickListener{

    /**
     * Equals the panelSide value that every layout, icon and animation branch here treats as the
     * start-edge side.
     */
    public static final int DEFAULT_STATE = 0;


    /**
     * Toggles whether the alarm, notification and call sliders are shown; onClick recognises it by
     * id 555.
     */
    public app.view.card.OutlinedImageCard expandCard;
    /**
     * Cycles the ringer mode; onClick recognises it by id 505, so that id must stay distinct from
     * every other view using this listener.
     */
    public app.view.card.OutlinedImageCard ringerCard;

    /**
     * The only slider visible in the collapsed state, and the one refreshed by onStop.
     */
    public app.view.card.VolumeZalreRia mediaSlider;
    public app.view.card.VolumeZalreRia alarmSlider;
    public app.view.card.VolumeZalreRia notificationSlider;
    public app.view.card.VolumeZalreRia callSlider;

    /**
     * Builds every child view and its layout params, but attaches nothing; the views are added
     * only when onShow runs, and the params get their rules only in onHide.
     */
    public VolumePanelView2(Context context, CountDownTimer timer, MyApplication myApplication) {
        super(context, timer, myApplication);

        ringerCard = new app.view.card.OutlinedImageCard(context);
        // onClick compares view ids against this literal, so changing it here requires changing
        // the check there as well.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardBackgroundColor(Color.parseColor("#619765"));
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // The ringer and expand cards use square buttonSize params, while each slider uses
        // buttonSize by margin, so sliders are as wide as the buttons but can be taller.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new CardTouchListener(ringerCard, 0));

        mediaSlider = new app.view.card.VolumeZalreRia(context, buttonSize, smallSpacing);
        // Ids 100 to 103 give the sliders distinct ids; id 100 is also the anchor that onHide uses
        // to place expandCard below this slider.
        mediaSlider.setId(100);
        mediaSlider.setRadius(sliderSize);
        // The muted and active bitmaps are stored on the slider itself, which can then switch its
        // own icon; this class never sets the slider image directly.
        mediaSlider.mutedBitmap = loadIcon("volume_ori_off");
        mediaSlider.activeBitmap = loadIcon("volume_ori");
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new app.view.card.VolumeZalreRia(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.setRadius(sliderSize);
        alarmSlider.mutedBitmap = loadIcon("alarm_ori_off");
        alarmSlider.activeBitmap = loadIcon("alarm_ori");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new app.view.card.VolumeZalreRia(context, buttonSize, smallSpacing);
        notificationSlider.setId(102);
        notificationSlider.setRadius(sliderSize);
        notificationSlider.mutedBitmap = loadIcon("not_ori_off");
        notificationSlider.activeBitmap = loadIcon("not_ori");
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new app.view.card.VolumeZalreRia(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.setRadius(sliderSize);
        callSlider.mutedBitmap = loadIcon("call_ori_off");
        callSlider.activeBitmap = loadIcon("call_ori");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new app.view.card.OutlinedImageCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardBackgroundColor(Color.parseColor("#619765"));
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new CardTouchListener(expandCard, 0));



        // Picks the starting icon from the current ringer mode, using the same three icons onClick
        // assigns, so the card shows the right state before the first tap. Any other mode leaves
        // the card with no icon.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_ori"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_ori_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_ori"));
        } else {
            return;
        }



    }

    @Override
    public void onShow() {
        // Children are added back to front. The default drawing order paints later children on
        // top, so mediaSlider draws above the alarm, notification and call sliders wherever they
        // overlap, and expandCard is drawn last.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(mediaSlider, firstParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public void onHide() {
        // All four sliders are anchored below the same ringer card, so they start at one spot; the
        // expand animations then move them apart by whole slider steps.
        firstParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        secondParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        thirdParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        fourthParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        sixthParams.addRule(RelativeLayout.BELOW, mediaSlider.getId());
        // 0: panel docked at the start edge, 1: at the end edge
        int state = app.panelSide;
        // A panelSide value other than 0 or 1 adds no edge rule, so the views keep only their
        // BELOW rules.
        if(state == 0){
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        }else if(state == 1){
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    @Override
    public void onReset() {
        // Returns the panel to its collapsed look without animating. The hidden sliders get
        // progressively lower alpha and scale the further they sit from the media slider (alarm
        // 0.75/0.97, notification 0.5/0.95, call 0.25/0.93). These are the same values the
        // collapse animations end on, so reset and animated collapse leave identical state.
        ringerCard.setVisibility(VISIBLE);
        callSlider.setVisibility(GONE);
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);
        notificationSlider.setVisibility(GONE);
        notificationSlider.setAlpha(0.5f);
        notificationSlider.setScaleX(0.95f);
        notificationSlider.setScaleY(0.95f);
        alarmSlider.setVisibility(GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);
        mediaSlider.setVisibility(VISIBLE);
        expandCard.setVisibility(VISIBLE);

        // Sets the arrow so it points the way the panel will expand for the current side.
        updateExpandIcon();


        // Pulls current stream levels so the sliders match volume changes made while the panel was
        // not updating them.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public void onStart() {
        // Collapses the fanned-out sliders with a fast 100 ms animation, but only if they are
        // expanded; if already collapsed, only the icon refresh and flag reset below run.
        int state = app.panelSide;
        if(state == 0){
            if(expanded){
                // The offsets are one, two and three slider steps, each step being smallSpacing
                // plus buttonSize. With smallSpacing 8 and buttonSize 48 they are 56, 112 and 168,
                // and the sign is the opposite of the one onClick uses to expand on the same side.
                SetProvider.animateTranslationBy(
                        alarmSlider.animate(), -smallSpacing-buttonSize, 0.75f, 0.97f, 0.97f
                ).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Visibility is cleared only in the end action so the slider stays drawn
                        // while it animates back.
                        alarmSlider.setVisibility(GONE);
                    }
                }).start();
                SetProvider.animateTranslationBy(
                        notificationSlider.animate(), -smallSpacing*2-buttonSize*2, 0.5f, 0.95f, 0.95f
                ).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        notificationSlider.setVisibility(GONE);
                    }
                }).start();
                SetProvider.animateTranslationBy(
                        callSlider.animate(), -smallSpacing*3-buttonSize*3, 0.25f, 0.93f, 0.93f
                ).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        callSlider.setVisibility(GONE);
                    }
                }).start();

                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180, 100);
            }
        }else if(state == 1){
            if(expanded){
                SetProvider.animateTranslationBy(
                        alarmSlider.animate(), smallSpacing+buttonSize, 0.75f, 0.97f, 0.97f
                ).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        alarmSlider.setVisibility(GONE);
                    }
                }).start();
                SetProvider.animateTranslationBy(
                        notificationSlider.animate(), smallSpacing*2+buttonSize*2, 0.5f, 0.95f, 0.95f
                ).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        notificationSlider.setVisibility(GONE);
                    }
                }).start();
                SetProvider.animateTranslationBy(
                        callSlider.animate(), smallSpacing*3+buttonSize*3, 0.25f, 0.93f, 0.93f
                ).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        callSlider.setVisibility(GONE);
                    }
                }).start();

                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180, 100);
            }
        }

        // expanded is cleared unconditionally, so a later expand click always runs the expand
        // branch.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public void onStop() {
        // Only the music stream is refreshed here; the other three sliders keep whatever value
        // they last had.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void onUpdate() {
        // Each call builds four new VolumeMonitor instances and stores them in the base-class
        // fields, replacing any earlier ones, with one monitor per stream.
        firstSlider = new VolumeMonitor(getContext());
        setupSlider(
                AudioManager.STREAM_MUSIC,
                audioManager, firstSlider, mediaSlider);
        secondSlider = new VolumeMonitor(getContext());
        setupSlider(
                AudioManager.STREAM_ALARM,
                audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        setupSlider(
                AudioManager.STREAM_NOTIFICATION,
                audioManager, thirdSlider, notificationSlider);
        fourthSlider = new VolumeMonitor(getContext());
        setupSlider(
                AudioManager.STREAM_VOICE_CALL,
                audioManager, fourthSlider, callSlider);
    }

    /**
     * Binds one slider to one stream. The seekbar range is set to the stream maximum before the
     * current level is placed in it, and a VolumeSeekListener is attached to handle user drags. A
     * VolumeSyncTask is registered on the monitor for that stream type. The parameter named
     * mediaSlider shadows the field, so here it refers to whichever slider was passed in.
     */
    public final void setupSlider(final int type, final AudioManager audioManager, final VolumeMonitor volumeMonitor, final app.view.card.VolumeZalreRia mediaSlider){
        // Setting the maximum first means the position set next is read against the stream's own
        // range; for example, a stream with maximum 7 at level 3 shows three sevenths.
        mediaSlider.getAndroidSeekbar().setMax(audioManager.getStreamMaxVolume(type));
        mediaSlider.getAndroidSeekbar().setPos(audioManager.getStreamVolume(type));
        mediaSlider.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSeekListener(this, type, mediaSlider));
        volumeMonitor.registerObserver(type, new VolumeSyncTask(mediaSlider, audioManager, type, 1));
    }

    public final void updateExpandIcon(){
        // For a panelSide other than 0 or 1 the expand icon is left as it was.
        int state = app.panelSide;
        if(state == 0){
            expandCard.getImgV().setImageBitmap(loadIcon("right_ori"));
        }else if(state == 1){
            expandCard.getImgV().setImageBitmap(loadIcon("left_ori"));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two cards register this listener, so the id selects between the ringer toggle
        // and the expand toggle; any other id only restarts the timer.
        int id = view.getId();

        if(id == 505){

            // Cycles NORMAL to SILENT to VIBRATE and back to NORMAL, updating the card icon each
            // time. The notification slider is set to 0 on entering vibrate and to 1 on returning
            // to normal; the change to silent leaves it untouched.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                ringerCard.getImgV().setImageBitmap(loadIcon("not_ori_off"));
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_ori"));
                notificationSlider.setVolume(0);
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                ringerCard.getImgV().setImageBitmap(loadIcon("not_ori"));
                notificationSlider.setVolume(1);
            }

        }else if(id == 555){
            int state = app.panelSide;
            if(state == 0){
                // Expanding on the start side moves the alarm, notification and call sliders by
                // positive offsets of one, two and three steps, ending at full alpha and scale.
                // Each slider is made visible in the start action so it is drawn for the whole
                // animation.
                if(!expanded){
                    ViewAnimUtils.showTransformMap(
                            alarmSlider.animate(), smallSpacing+buttonSize, 1.f, 1.f, 1.f
                    ).setDuration(250).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            alarmSlider.setVisibility(VISIBLE);
                        }
                    }).start();
                    ViewAnimUtils.showTransformMap(
                            notificationSlider.animate(), smallSpacing*2+buttonSize*2, 1.f, 1.f, 1.f
                    ).setDuration(250).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            notificationSlider.setVisibility(VISIBLE);
                        }
                    }).start();
                    ViewAnimUtils.showTransformMap(
                            callSlider.animate(), smallSpacing*3+buttonSize*3, 1.f, 1.f, 1.f
                    ).setDuration(250).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            callSlider.setVisibility(VISIBLE);
                        }
                    }).start();
                    // Expanding sets an absolute rotation of 180 while collapsing adds 180 more.
                    // From 0 the icon goes to 180, then to 360 on collapse, and the next expand
                    // animates back to 180.
                    expandCard.getImgV().animate().rotationY(180).setDuration(250).start();

                    // The flag is flipped as soon as the animations start, not when they finish,
                    // so a quick second click collapses even while the expansion is still running.
                    expanded = true;
                }else{
                    // Collapsing mirrors the expand offsets with negative values and ends on the
                    // same alpha and scale values onReset uses. The sliders are hidden only once
                    // each animation ends.
                    SetProvider.animateTranslationBy(
                            alarmSlider.animate(), -smallSpacing-buttonSize, 0.75f, 0.97f, 0.97f
                    ).setDuration(250).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            alarmSlider.setVisibility(GONE);
                        }
                    }).start();
                    SetProvider.animateTranslationBy(
                            notificationSlider.animate(), -smallSpacing*2-buttonSize*2, 0.5f, 0.95f, 0.95f
                    ).setDuration(250).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            notificationSlider.setVisibility(GONE);
                        }
                    }).start();
                    SetProvider.animateTranslationBy(
                            callSlider.animate(), -smallSpacing*3-buttonSize*3, 0.25f, 0.93f, 0.93f
                    ).setDuration(250).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            callSlider.setVisibility(GONE);
                        }
                    }).start();
                    expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();

                    expanded = false;
                }
            }else if(state == 1){
                // Expanding on the end side uses Helpers.animateByOffset with negative offsets, so
                // the sliders move the opposite way to the start-side branch.
                if(!expanded){
                    Helpers.animateByOffset(
                            alarmSlider.animate(), -smallSpacing-buttonSize, 0.25f, 1.f, 1.f
                    ).setDuration(250).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            alarmSlider.setVisibility(VISIBLE);
                        }
                    }).start();
                    Helpers.animateByOffset(
                            notificationSlider.animate(), -smallSpacing*2-buttonSize*2, 0.5f, 1.f, 1.f
                    ).setDuration(250).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            notificationSlider.setVisibility(VISIBLE);
                        }
                    }).start();
                    Helpers.animateByOffset(
                            callSlider.animate(), -smallSpacing*3-buttonSize*3, 0.75f, 1.f, 1.f
                    ).setDuration(250).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            callSlider.setVisibility(VISIBLE);
                        }
                    }).start();
                    expandCard.getImgV().animate().rotationY(180).setDuration(250).start();

                    expanded = true;
                }else{
                    // Collapsing on the end side uses positive offsets that cancel the negative
                    // ones applied when expanding.
                    SetProvider.animateTranslationBy(
                            alarmSlider.animate(), smallSpacing+buttonSize, 0.75f, 0.97f, 0.97f
                    ).setDuration(250).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            alarmSlider.setVisibility(GONE);
                        }
                    }).start();
                    SetProvider.animateTranslationBy(
                            notificationSlider.animate(), smallSpacing*2+buttonSize*2, 0.5f, 0.95f, 0.95f
                    ).setDuration(250).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            notificationSlider.setVisibility(GONE);
                        }
                    }).start();
                    SetProvider.animateTranslationBy(
                            callSlider.animate(), smallSpacing*3+buttonSize*3, 0.25f, 0.93f, 0.93f
                    ).setDuration(250).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            callSlider.setVisibility(GONE);
                        }
                    }).start();
                    expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();

                    expanded = false;
                }
            }

        }



        // Cancelling before starting restarts the countdown from its full length, so each click,
        // whatever its id, pushes back the timer's finish.
        timer.cancel();
        timer.start();
    }
}
