package state;

/**
 * Stand-in for an outside library's presenter (not served): holds the current settings and takes
 * new ones.
 */
public class ViewModelPresenter {
    public SettingsFactory settings;

    public ViewModelPresenter(SettingsFactory settings) {
        this.settings = settings;
    }

    public void submit(SettingsFactory newSettings) {
        settings = newSettings;
    }
}
