package crash.events;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Stand-in for Crashlytics' event-file filter: the normal event files of a session, leaving out the
 * high-priority ones, whose names end in "_".
 */
public final class EventFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }
}
