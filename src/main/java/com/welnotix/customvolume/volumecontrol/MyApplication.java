/*
 * At process start this initialises PremiumHelper and points the splash screen at the home screen.
 * It also loads the panel's side and vertical place from saved preferences. These fields, and
 * pausedState, stay in this one Application object, which the screens, the service and the panels
 * read and write for the rest of the process. pausedState is not set here, so it starts at Java's
 * default of 0.
 */
package com.welnotix.customvolume.volumecontrol;

import com.welnotix.customvolume.volumecontrol.activity.HomeActivity;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import app.prefs.SharedPrefs;
import locale.LocaleApplication;
import premium.PremiumHelper;

/**
 * Holds the three values that the screens, the service and the panels share in the process.
 */
public class MyApplication extends LocaleApplication {
    // The panel's side: 0 for the left (start) edge, 1 for the right (end) edge.
    public int panelSide;
    // The panel's vertical place: 2 for the default place, 3 for the centre.
    public int verticalPosition;
    // 0 while the service shows its own panel, 1 while it is paused.
    public int pausedState;

    @Override
    public void onCreate() {
        super.onCreate();
        // The ads/billing SDK stand-in reads its support addresses and links from the resources.
        PremiumHelper.initialize(this);
        // The splash opens the home screen when it is done.
        PHSplashActivity.mainActivity = HomeActivity.class;
        // SettingsThemeFragment stores lf true for the right side and cd true for the centre.
        panelSide = SharedPrefs.readBoolean(this, "key_position_status_lf") ? 1 : 0;
        // A false read gives 2 and a true read gives 3, so the field always starts as one of those
        // two values.
        verticalPosition = SharedPrefs.readBoolean(this, "key_position_status_cd") ? 3 : 2;
    }
}
