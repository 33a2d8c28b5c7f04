package app.crash;

/**
 * Stand-in for Crashlytics' core (not usable from outside its library), as app.crash.CrashMarkerTask
 * reads it: the manager of its crash reports.
 */
public final class CrashController {
    public final CrashReportManager manager;

    public CrashController(CrashReportManager manager) {
        this.manager = manager;
    }
}
