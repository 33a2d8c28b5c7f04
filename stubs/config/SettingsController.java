package config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Crashlytics' settings controller (not usable from outside its library): the settings
 * in force, of which crash.events.EventFileStore reads how many events a session keeps on disk.
 */
public final class SettingsController implements SettingsProvider {
    public final AtomicReference<Settings> cachedSettings = new AtomicReference<>();

    /**
     * Crashlytics loads its settings from a cached file and the network; this stub keeps only the
     * limit given here.
     */
    public SettingsController(int maxLocalLoggedEventsPerSession) {
        cachedSettings.set(new Settings(new EventSettings(maxLocalLoggedEventsPerSession)));
    }

    public static final class Settings {
        public final EventSettings eventSettings;

        public Settings(EventSettings eventSettings) {
            this.eventSettings = eventSettings;
        }
    }

    public static final class EventSettings {
        public final int maxLocalLoggedEventsPerSession;

        public EventSettings(int maxLocalLoggedEventsPerSession) {
            this.maxLocalLoggedEventsPerSession = maxLocalLoggedEventsPerSession;
        }
    }
}
