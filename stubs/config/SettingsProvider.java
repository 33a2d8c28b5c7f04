package config;

/**
 * Stand-in for Crashlytics' SettingsProvider (not usable from outside its library); SettingsController
 * is the one kind there is.
 */
public interface SettingsProvider {
}
