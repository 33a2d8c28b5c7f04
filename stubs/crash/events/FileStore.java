package crash.events;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Crashlytics' FileStore (not usable from outside its library): the crash-reporting
 * folders under one directory. Each open session keeps its event files in openSessionsDir/<session>.
 */
public final class FileStore {
    public final File directory;
    public final File openSessionsDir;
    public final File sessionDir;
    public final File crashDir;
    public final File anrDir;

    public FileStore(File directory) {
        this.directory = directory;
        this.openSessionsDir = prepare(new File(directory, "open-sessions"));
        this.sessionDir = prepare(new File(directory, "reports"));
        this.crashDir = prepare(new File(directory, "priority-reports"));
        this.anrDir = prepare(new File(directory, "native-reports"));
    }

    public static File prepare(File dir) {
        // Crashlytics deletes a plain file standing at this path and logs when mkdirs fails; this
        // stub ignores both cases and still returns the path.
        dir.mkdirs();
        return dir;
    }

    public File getEventFile(String sessionId, String fileName) {
        return new File(prepare(new File(openSessionsDir, sessionId)), fileName);
    }

    /** A folder that can't be listed gives an empty list. */
    public static List<File> toList(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
