/*
 * Holds the settings activity so that LanguageDialog can reach it through its callback interface.
 */
package com.welnotix.customvolume.volumecontrol.activity.setting;

import settings.language.LanguageDialog;

/**
 * What LanguageDialog calls back into: it switches the locale through this settings screen.
 */
public final class SettingActivityCallback implements LanguageDialog.LanguageCallback {
    public final SettingActivity activity;

    public SettingActivityCallback(final SettingActivity activity) {
        this.activity = activity;
    }
}
