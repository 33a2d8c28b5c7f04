/*
 * Replaces the system volume UI with an overlay panel shown from an accessibility service.
 * onKeyEvent catches volume keys while app.pausedState is 0, steps the music stream, shows the
 * ThemedVolumeView window and keeps stepping while the key is held through volumeRepeater;
 * autoHideTimer then animates the panel away 1.5 s after the last activity. onStartCommand takes
 * pause, start, show and update actions, and a configuration-change receiver re-places the shown
 * panel. Within this class, showOverlay and hideOverlay alone attach and detach the window, and
 * the static running flag records which happened last.
 */
package com.welnotix.customvolume.volumecontrol.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import tasks.PanelStepRunnable;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import app.actions.ActionRunnable;
import app.overlay.ThemedVolumeView;
import app.tasks.ExpandStartAction;
import app.view2.VolumePanelBase;
import volume.overlay.WindowPositioner;

public class MyAccessibilityService extends AccessibilityService implements View.OnTouchListener {


    public WindowManager windowManager;
    /**
     * Set by showOverlay and cleared by hideOverlay; both check it, so the view is added or
     * removed at most once per cycle.
     */
    public static boolean running;

    public ServiceState serviceState;

    /**
     * Last key seen by onKeyEvent; volumeRepeater reads it to pick the direction.
     */
    public int keyCode;
    public ThemedVolumeView overlayView;
    public WindowManager.LayoutParams params;
    public AudioManager audioManager;
    public MyApplication app;
    public Handler handler;


    /**
     * Counts 1500 ms with 1000 ms ticks whose onTick does nothing; only onFinish matters. Key
     * events restart it and volumeRepeater cancels it, so the panel fades 1.5 s after the key is
     * released.
     */
    public final CountDownTimer autoHideTimer = new CountDownTimer(1500, 1000) {
        @Override
        public void onFinish() {
            // No fade if the overlay is no longer attached, for example after a pause command.
            if (running)
                overlayView.animate().setDuration(200).
                        withStartAction(new ActionRunnable(MyAccessibilityService.this, 2))
                        .withEndAction(new PanelStepRunnable(MyAccessibilityService.this, 3)).start();
        }

        @Override
        public void onTick(long l) {
        }
    };


    // Keeps changing the volume while a volume key is held down
    public final Runnable volumeRepeater = new Runnable() {
        @Override
        public void run() {
            // Same single step as the first press in onKeyEvent; any other keyCode only refreshes
            // the panel.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_VIBRATE);
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_VIBRATE);
            }

            overlayView.panel.onStop();
            // Reschedules itself every 10 ms until onKeyEvent removes it on ACTION_UP.
            handler.postDelayed(this, 10);
            // Cancelling on each run keeps the panel up for as long as the key is held.
            autoHideTimer.cancel();
        }
    };

    /**
     * Adjusts params for the display rotation and the app's position settings, then refreshes and
     * shows the overlay.
     */
    public final void updateOverlayPosition() {

        Display display = this.windowManager.getDefaultDisplay();


        int rotation = display.getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                // Portrait with verticalPosition 2 lifts y by three times 15 % of screen width, in
                // integer math: 1080 px gives 1080 * 15 / 100 = 162, times 3, so y = -486. Values
                // other than 2 and 3 keep the y WindowPositioner set.
                if (app.verticalPosition == 2) {
                    params.y = -(getResources().getDisplayMetrics().widthPixels * 15 / 100) * 3;
                } else if (app.verticalPosition == 3) params.y = 0;
                // Gravity is replaced, not combined, so the TOP from onCreate is dropped; other
                // panelSide values keep the previous gravity.
                if (app.panelSide == 0) {
                    params.gravity = Gravity.START;
                } else if (app.panelSide == 1) {
                    params.gravity = Gravity.END;
                }
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                // Landscape always uses y = 0. CENTER_VERTICAL survives only when panelSide is
                // neither 0 nor 1.
                params.y = 0;
                params.gravity = Gravity.CENTER_VERTICAL;
                if (app.panelSide == 0) {
                    params.gravity = Gravity.START;
                } else if (app.panelSide == 1) {
                    params.gravity = Gravity.END;
                }
                break;
            default:
                // An unknown rotation leaves params and the overlay untouched.
                return;
        }

        // Exceptions from refresh or attach are swallowed, so they do not escape the key handler
        // or the receiver.
        try {
            overlayView.refreshView();
            showOverlay();
        } catch (Exception e) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate() {
        super.onCreate();
        app = (MyApplication) getApplication();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // TYPE_ACCESSIBILITY_OVERLAY needs API 26; older versions fall back to TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        else params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

        // The window never takes focus; on API 26 and up it may also lay out over the whole
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        else
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        // Touches outside the panel are reported to it as ACTION_OUTSIDE; onTouch consumes every
        // event anyway.
        params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 0;

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        serviceState = new ServiceState();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(configChangeReceiver, filter);

        // Main-looper handler, so volumeRepeater runs on the UI thread with the overlay.
        handler = new Handler(Looper.getMainLooper());

        overlayView = new ThemedVolumeView(this, autoHideTimer, app);
        overlayView.setOnTouchListener(this);
    }

    /**
     * Handles the overlay commands sent as intent actions.
     */
    @SuppressLint({"InflateParams", "RtlHardcoded"})
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {
                // Action strings map to command numbers; unknown actions become -1 and match no
                // case below.
                final int PAUSE = 0, START = 1, RI = 2, UPDATE = 3;
                int command;
                switch (action) {
                    case "volume_pause":
                        command = PAUSE;
                        break;
                    case "volume_start":
                        command = START;
                        break;
                    case "volume_up_down":
                        command = RI;
                        break;
                    case "volume_update":
                        command = UPDATE;
                        break;
                    default:
                        command = -1;
                        break;
                }


                switch (command) {
                    case PAUSE:
                        // pausedState 1 makes onKeyEvent let volume keys through to the system.
                        app.pausedState = 1;
                        hideOverlay();
                        autoHideTimer.cancel();
                        break;
                    case START:

                        app.pausedState = 0;
                        overlayView.setupPanel();
                        break;
                    case RI:
                        WindowPositioner.applyPosition(this, app, params);
                        // Attach and animate in only when not attached; when attached, the
                        // countdown is cancelled so the start below begins a fresh 1.5 s.
                        if (!running) {
                            showOverlay();
                            overlayView.animateIn();
                        } else autoHideTimer.cancel();
                        overlayView.panel.onStop();
                        autoHideTimer.start();
                        break;

                    case UPDATE:
                        hideOverlay();
                        // Reopens after 500 ms through ExpandStartAction; new Handler() binds to
                        // the looper of the thread running this.
                        new Handler().postDelayed(new ExpandStartAction(this, 1), 500);
                        break;

                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {

        // Stored before the volume check so volumeRepeater always sees the latest key.
        keyCode = event.getKeyCode();

        // While unpaused, volume key events are consumed, so the system neither adjusts volume nor
        // shows its own panel. Other keys pass through.
        boolean isVolumeKey = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;
        if (app.pausedState == 0 && isVolumeKey) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Placement runs on each press before the panel shows: WindowPositioner first,
                // then the rotation rules of updateOverlayPosition.
                WindowPositioner.applyPosition(this, app, params);

                updateOverlayPosition();

                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_VIBRATE);
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_VIBRATE);
                }

                // The first repeat comes 500 ms after the press; from then on volumeRepeater steps
                // every 10 ms.
                handler.postDelayed(volumeRepeater, 500);

                // Does nothing to the window when already attached, since showOverlay checks
                // running.
                showOverlay();
                overlayView.animateIn();
                overlayView.panel.onStop();
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                handler.removeCallbacks(volumeRepeater);
            }
            // Runs on both down and up, so the hide countdown restarts from the key's release.
            autoHideTimer.start();
        }
        if (app.pausedState == 0 && isVolumeKey) return true;
        return false;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        serviceState.getClass();
        unregisterReceiver(configChangeReceiver);
    }

    public final void showOverlay() {
        // running becomes true before addView, and an addView failure is swallowed.
        if (!running) {
            running = true;
            try {
                windowManager.addView(overlayView, params);
            } catch (Exception e) {

            }
        }
    }

    public final void hideOverlay() {
        if (running) {
            // Sliders stop observing before their views are removed, then the window goes; running
            // is cleared even if removeView throws.
            overlayView.panel.onStart();
            VolumePanelBase panel = overlayView.panel;
            panel.firstSlider.unregisterObserver();
            panel.fourthSlider.unregisterObserver();
            panel.thirdSlider.unregisterObserver();
            panel.secondSlider.unregisterObserver();
            overlayView.panel.removeAllViews();
            try {
                windowManager.removeView(overlayView);
            } catch (Exception e) {
            }
            running = false;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        // Consumes every touch on the overlay root.
        return true;
    }

    public final BroadcastReceiver configChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only re-places the panel while it is shown; otherwise the next key press positions
            // it.
            if (running && intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
                updateOverlayPosition();
            }
        }
    };
}
