package crash.events;

import java.io.File;
import java.util.Comparator;

/**
 * Stand-in for Crashlytics' event-file order: by name, which puts the event counter in order.
 */
public final class EventFileComparator implements Comparator<File> {
    @Override
    public int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
