/*
 * Builds a self-contained volume panel: a ringer toggle on top, four sliders in a row beneath it
 * (music, alarm, notification, call) and an expand toggle under the first slider. Slider ranges
 * and positions are fixed sample values, and no AudioManager is used. Moving a slider only swaps
 * its icon through bindProgressListener. The ringer toggle cycles an icon through menuState, and
 * the expand toggle animates the three outer sliders using the inherited expanded flag.
 */
package app.volume.ui4;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import app.volume.dark.DarkIconCard;
import app.volume.dark.DarkWelroFen;

import app.volume.panel2.ScaleTouchListener;

import app.volumepanel.InterstitialRequestRunnable;
import app.volumepanel.LayoutVisibilityRunnable;

import app.ui.panel2.LayoutBackgroundTask;

import app.volume15.ActionRunnable;

import motion.AnimatorHelper;

import animation.SlideStep;

import com.welnotix.customvolume.volumecontrol.R;

import ui.volume2.ViewShowRunnable;
import ui.volume2.ViewUpdateRunnable;

public final class VolumeStackView extends ScaledLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public DarkWelroFen alarmSlider;
    public DarkWelroFen callSlider;
    public DarkWelroFen notificationSlider;
    public DarkIconCard ringerToggle;
    public DarkIconCard vibrateToggle;
    public DarkWelroFen volumeSlider;

    public VolumeStackView(Context context) {
        super(context);

        // toggle ringer
        this.ringerToggle = new DarkIconCard(context);
        // Ids tie everything together: onClick dispatches on 1313 and 1414, bindProgressListener
        // switches on 111 to 444, and the layout rules below place views relative to 1313, 111,
        // 222 and 333.
        this.ringerToggle.setId(1313);
        this.ringerToggle.setRadius((float) topOffset);
        this.ringerToggle.setOnClickListener(this);
        this.ringerToggle.setCardElevation(10.0f);
        this.ringerToggle.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.ringerToggle.getImgV().setImageBitmap(loadIcon("not_white"));
        // The toggle cards are iconSize squares with margin on all sides, while sliders are
        // iconSize wide and buttonSpacing tall.
        this.callParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.callParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.ringerToggle.setOnTouchListener(new ScaleTouchListener(this.ringerToggle, 2));

        // main volume
        this.volumeSlider = new DarkWelroFen(context, this.iconSize, this.margin);
        this.volumeSlider.setId(111);
        this.volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
        this.volumeSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        // Fixed range 0 to 100 with starting position 70. The other sliders start at 50, 60 and
        // 80. None of these values is read from an audio stream.
        this.volumeSlider.getSeekbarTheme().setMax(100);
        this.volumeSlider.getSeekbarTheme().setPos(70);
        this.volumeSlider.getImg().setImageBitmap(loadIcon("volume_white"));
        this.volumeParams = new RelativeLayout.LayoutParams(this.iconSize, buttonSpacing);
        // Only this slider has a start margin, and no slider has an end margin. The four therefore
        // sit flush in a row, matching their left, centre, centre and right backgrounds.
        this.volumeParams.setMargins(this.margin, this.margin, 0, this.margin);
        // The listener reads the slider's id only when progress changes, so the id just has to be
        // set before the first change.
        bindProgressListener(this.volumeSlider);

        // alarm
        this.alarmSlider = new DarkWelroFen(context, this.iconSize, this.margin);
        this.alarmSlider.setId(222);
        this.alarmSlider.setBackgroundResource(R.drawable.bg_black_center);
        this.alarmSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.alarmSlider.getSeekbarTheme().setMax(100);
        this.alarmSlider.getSeekbarTheme().setPos(50);
        this.alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white"));
        this.alarmParams = new RelativeLayout.LayoutParams(this.iconSize, buttonSpacing);
        this.alarmParams.setMargins(0, this.margin, 0, this.margin);
        bindProgressListener(this.alarmSlider);

        // notification
        this.notificationSlider = new DarkWelroFen(context, this.iconSize, this.margin);
        this.notificationSlider.setId(333);
        this.notificationSlider.setBackgroundResource(R.drawable.bg_black_center);
        this.notificationSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.notificationSlider.getSeekbarTheme().setMax(100);
        this.notificationSlider.getSeekbarTheme().setPos(60);
        this.notificationSlider.getImg().setImageBitmap(loadIcon("not_white"));
        this.notificationParams = new RelativeLayout.LayoutParams(this.iconSize, buttonSpacing);
        this.notificationParams.setMargins(0, this.margin, 0, this.margin);
        bindProgressListener(this.notificationSlider);

        // call
        this.callSlider = new DarkWelroFen(context, this.iconSize, this.margin);
        this.callSlider.setId(444);
        this.callSlider.setBackgroundResource(R.drawable.bg_black_right);
        this.callSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
        this.callSlider.getSeekbarTheme().setMax(100);
        this.callSlider.getSeekbarTheme().setPos(80);
        this.callSlider.getImg().setImageBitmap(loadIcon("call_white"));
        this.ringerParams = new RelativeLayout.LayoutParams(this.iconSize, buttonSpacing);
        this.ringerParams.setMargins(0, this.margin, 0, this.margin);
        bindProgressListener(this.callSlider);

        // expand toggle
        this.vibrateToggle = new DarkIconCard(context);
        this.vibrateToggle.setId(1414);
        this.vibrateToggle.setOnClickListener(this);
        this.vibrateToggle.setRadius((float) topOffset);
        this.vibrateToggle.setCardElevation(10.0f);
        this.vibrateToggle.getImgV().setImageBitmap(loadIcon("left_white"));
        this.vibrateToggle.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.muteParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.vibrateToggle.setOnTouchListener(new ScaleTouchListener(this.vibrateToggle, 2));

        // key rules
        this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
        this.alarmParams.addRule(RelativeLayout.END_OF, 111);
        this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
        this.notificationParams.addRule(RelativeLayout.END_OF, 222);
        this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
        this.ringerParams.addRule(RelativeLayout.END_OF, 333);
        this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
        this.muteParams.addRule(RelativeLayout.BELOW, 111);

        // Views are attached in the constructor, so the layout is complete as soon as the view is
        // built.
        addView(this.ringerToggle, this.callParams);
        addView(this.callSlider, this.ringerParams);
        addView(this.notificationSlider, this.notificationParams);
        addView(this.alarmSlider, this.alarmParams);
        addView(this.volumeSlider, this.volumeParams);
        addView(this.vibrateToggle, this.muteParams);
    }

    public final void bindProgressListener(DarkWelroFen slider) {
        // Each slider gets its own anonymous listener that captures that slider. Press and release
        // are ignored, and no stream volume is written; only the icon changes.
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onPress() {
            }

            @Override
            public final void onRelease() {
            }

            @Override
            public final void onProgressChanged(int progress) {
                // The captured slider's id picks which field to update, and the code then reads
                // that field's seekbar position rather than the progress argument. Position 0
                // shows the off icon and anything else the normal one. Ids other than 111, 222,
                // 333 and 444 do nothing.
                switch (slider.getId()) {
                    case 111:
                        if (VolumeStackView.this.volumeSlider.getSeekbarTheme().getPos() == 0) {
                            VolumeStackView.this.volumeSlider.getImg().setImageBitmap(VolumeStackView.this.loadIcon("volume_white_off"));
                            return;
                        } else {
                            VolumeStackView.this.volumeSlider.getImg().setImageBitmap(VolumeStackView.this.loadIcon("volume_white"));
                            return;
                        }
                    case 222:
                        if (VolumeStackView.this.alarmSlider.getSeekbarTheme().getPos() == 0) {
                            VolumeStackView.this.alarmSlider.getImg().setImageBitmap(VolumeStackView.this.loadIcon("alarm_white_off"));
                            return;
                        } else {
                            VolumeStackView.this.alarmSlider.getImg().setImageBitmap(VolumeStackView.this.loadIcon("alarm_white"));
                            return;
                        }
                    case 333:
                        if (VolumeStackView.this.notificationSlider.getSeekbarTheme().getPos() == 0) {
                            VolumeStackView.this.notificationSlider.getImg().setImageBitmap(VolumeStackView.this.loadIcon("not_white_off"));
                            return;
                        } else {
                            VolumeStackView.this.notificationSlider.getImg().setImageBitmap(VolumeStackView.this.loadIcon("not_white"));
                            return;
                        }
                    case 444:
                        if (VolumeStackView.this.callSlider.getSeekbarTheme().getPos() == 0) {
                            VolumeStackView.this.callSlider.getImg().setImageBitmap(VolumeStackView.this.loadIcon("call_white_off"));
                            return;
                        } else {
                            VolumeStackView.this.callSlider.getImg().setImageBitmap(VolumeStackView.this.loadIcon("call_white"));
                            return;
                        }
                    default:
                        return;
                }
            }
        });
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Both toggles only change icons and local state. Nothing is written to AudioManager and
        // no timer is restarted.
        boolean z = false;
        switch (v.getId()) {
            case 1313:
                // menuState cycles 0 to 1 to 2 to 0, showing the off icon at 0, vibrate at 1 and
                // normal at 2; the constructor shows the normal icon. Each branch returns, so one
                // click moves one step. A menuState outside 0 to 2 leaves everything unchanged.
                if (this.menuState == 2) {
                    this.ringerToggle.getImgV().setImageBitmap(loadIcon("not_white_off"));
                    this.menuState = 0;
                    return;
                } else if (this.menuState == 0) {
                    this.ringerToggle.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    this.menuState = 1;
                    return;
                } else {
                    if (this.menuState == 1) {
                        this.ringerToggle.getImgV().setImageBitmap(loadIcon("not_white"));
                        this.menuState = 2;
                        return;
                    }
                    return;
                }
            case 1414:
                // z is true when the panel was collapsed, and it becomes the new expanded value at
                // the end.
                if (!expanded) {
                    z = true;
                }
                if (z) {
                    // Offsets step by iconSize less innerPadding. With iconSize 60 and
                    // innerPadding 10, call, notification and alarm get 170, 110 and 50, negative
                    // on this branch and positive on the other. The farthest slider gets the
                    // lowest alpha here (0.25) and the highest on the other branch (0.75).
                    SlideStep.slide(this.callSlider.animate(), -((iconSize * 3) - innerPadding), 0.25f, 250L).withEndAction(new LayoutVisibilityRunnable(this, 3)).start();
                    SlideStep.slide(this.notificationSlider.animate(), -((iconSize * 2) - innerPadding), 0.5f, 250L).withEndAction(new InterstitialRequestRunnable(this, 3)).start();
                    SlideStep.slide(this.alarmSlider.animate(), -(iconSize - innerPadding), 0.75f, 250L).withEndAction(new ViewShowRunnable(this, 5)).start();
                    // rotationY jumps to an absolute 180, and the other branch adds 180 with
                    // rotationYBy. After one full cycle the angle is 360, and the next run
                    // animates back to 180.
                    this.vibrateToggle.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                } else {
                    // This branch runs its actions at animation start via withStartAction. The
                    // other branch runs end actions after its 250 ms animation finishes.
                    AnimatorHelper.translateFade(this.callSlider.animate(), (iconSize * 3) - innerPadding, 0.75f, 250L).withStartAction(new ViewUpdateRunnable(this, 4)).start();
                    AnimatorHelper.translateFade(this.notificationSlider.animate(), (iconSize * 2) - innerPadding, 0.5f, 250L).withStartAction(new LayoutBackgroundTask(this, 6)).start();
                    AnimatorHelper.translateFade(this.alarmSlider.animate(), iconSize - innerPadding, 0.25f, 250L).withStartAction(new ActionRunnable(this, 3)).start();
                    this.vibrateToggle.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                }
                expanded = z;
                return;
            default:
                return;
        }
    }
}
