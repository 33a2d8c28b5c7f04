/*
 * Tests EventFileStore on a FileStore rooted in a temporary folder. One test writes events into a
 * session folder, with a cap on normal events taken from SettingsController. The others cover a
 * UTF-8 write and read round trip, the order in which collectFiles returns reports, and
 * FileNameComparator's counter-only ordering.
 */
package crash.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.SettingsController;
import report.model.SessionEvent;

@RunWith(RobolectricTestRunner.class)
public class EventFileStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }

    /** Each event becomes a JSON file; only the newest two normal events stay, priority ones are kept. */
    @Test
    public void persistEventWritesJsonAndKeepsNewestEvents() throws Exception {
        FileStore files = new FileStore(tmp.getRoot());
        // SettingsController(2) sets the cap, so at most two normal events stay in a session.
        EventFileStore store = new EventFileStore(files, new SettingsController(2));
        store.persistEvent(new SessionEvent(1L, "a"), "s1", false);
        // Passing true marks this event as priority, and its file name gets a trailing underscore.
        store.persistEvent(new SessionEvent(2L, "b"), "s1", true);
        store.persistEvent(new SessionEvent(3L, "c"), "s1", false);
        // The counter starts at 0, so a, b, c and d are written as event0000000000,
        // event0000000001_, event0000000002 and event0000000003. The third normal event pushes the
        // oldest one, a, over the cap of two, while the priority file b stays.
        store.persistEvent(new SessionEvent(4L, "d"), "s1", false);

        File session = new File(files.openSessionsDir, "s1");
        String[] left = session.list();
        // File.list gives no set order, so the names are sorted before they are compared.
        Arrays.sort(left);
        assertEquals(Arrays.asList("event0000000001_", "event0000000002", "event0000000003"), Arrays.asList(left));
        // The stored JSON holds the timestamp and type in that order with no whitespace.
        assertEquals("{\"timestamp\":4,\"type\":\"d\"}",
                EventFileStore.readFileAsString(new File(session, "event0000000003")));
    }

    @Test
    public void writesAndReadsUtf8Text() throws Exception {
        File file = tmp.newFile();
        // The text has multi-byte UTF-8 characters before 10,000 ASCII ones, and it is checked
        // both as raw bytes and through readFileAsString.
        String text = "Âm lượng ♪ " + new String(new char[10000]).replace('\0', 'x');
        EventFileStore.writeStringToFile(file, text);
        assertEquals(text, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals(text, EventFileStore.readFileAsString(file));
    }

    /** Crash and ANR reports newest first, then the plain reports newest first. */
    @Test
    public void collectFilesOrdersReports() throws Exception {
        FileStore files = new FileStore(tmp.getRoot());
        // createNewFile succeeds only because constructing the FileStore has already created the
        // crash, ANR and session folders.
        assertTrue(new File(files.crashDir, "r1").createNewFile());
        assertTrue(new File(files.anrDir, "r3").createNewFile());
        assertTrue(new File(files.sessionDir, "r2").createNewFile());
        assertTrue(new File(files.sessionDir, "r4").createNewFile());
        List<File> collected = new EventFileStore(files, new SettingsController(8)).collectFiles();
        // Crash and ANR files come first as one group, ordered by name from highest to lowest, so
        // r3 comes before r1. The session files follow in the same order, r4 then r2.
        assertEquals(Arrays.asList("r3", "r1", "r4", "r2"), names(collected));
    }

    /** Only the name up to the counter counts, so the priority mark does not change the order. */
    @Test
    public void fileNameComparatorComparesCounterOnly() {
        FileNameComparator comparator = new FileNameComparator();
        // The underscore does not affect the order: counter 1 still sorts before counter 2.
        assertTrue(comparator.compare(new File("event0000000001_"), new File("event0000000002")) < 0);
        // Anything after the counter is ignored, so these two names compare equal.
        assertEquals(0, comparator.compare(new File("event0000000002_x"), new File("event0000000002")));
    }
}
