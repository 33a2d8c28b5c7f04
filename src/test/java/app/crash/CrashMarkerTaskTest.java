/*
 * Checks how a CrashMarkerTask reports whether the previous run crashed. The task is wired through
 * a CrashController and a CrashReportManager to a FileStore rooted in a temporary folder. The test
 * calls the same task three times, in the order no evidence, marker only, then session folders.
 * Each call depends on what the previous one left on disk.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.MarkerLocation;
import crash.events.FileStore;

@RunWith(RobolectricTestRunner.class)
public class CrashMarkerTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A marker file means a crash and is used up; without one, the newest stored session decides;
     * with neither, there was no crash.
     */
    @Test
    public void reportsPreviousCrash() throws Exception {
        FileStore files = new FileStore(tmp.getRoot());
        List<String> asked = new ArrayList<>();
        // The lambda records every session id the manager passes on, so the test can see which
        // session was consulted, if any.
        CrashReportManager manager = new CrashReportManager(new MarkerLocation(files, "crash_marker"),
                id -> asked.add(id));
        CrashMarkerTask task = new CrashMarkerTask(new CrashController(manager));

        // A fresh folder has neither a marker nor a session, so the result is false.
        assertEquals(false, task.call());

        File marker = new File(files.directory, "crash_marker");
        assertTrue(marker.createNewFile());
        assertEquals(true, task.call());
        // The call consumes the marker by deleting it. It also does not consult any session.
        assertFalse(marker.exists());
        assertTrue(asked.isEmpty());

        // This step only works because the previous call deleted the marker. With the marker still
        // there, that path would answer and nothing would be asked.
        assertTrue(new File(files.openSessionsDir, "s1").mkdirs());
        assertTrue(new File(files.openSessionsDir, "s2").mkdirs());
        assertEquals(true, task.call());
        // Of the two folders, only s2 is passed on, and it is passed exactly once.
        assertEquals(List.of("s2"), asked);
    }
}
