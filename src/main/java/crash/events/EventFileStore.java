/*
 * Writes session events as JSON files with increasing numbered names and, after each write,
 * deletes the oldest event files of that session beyond a limit taken from the settings.
 * persistEvent encodes the event, takes the next number from the per-instance counter, writes the
 * file, then lists and sorts the session folder by name prefix to decide what to delete.
 * collectFiles gathers crash, ANR and session files into one list, and the static helpers read and
 * write whole files as UTF-8.
 */
package crash.events;

import animation.AnimStringUtils;

import app.json.JsonEncoder;

import android.util.Log;

import com.applovin.impl.sdk.utils.i0;

import config.SettingsController;
import config.SettingsProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import report.model.SessionEvent;
import report.serialization.ReportJsonTransform;

/**
 * Persists session events as files and deletes the oldest event files of a session.
 */
public final class EventFileStore {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Length of "event" plus the ten zero-padded digits, so FileNameComparator compares only the
   * number and ignores the high-priority "_" suffix.
   */
  public static final int NAME_PREFIX_LENGTH = 15;

  public static final ReportJsonTransform encoder =
      new ReportJsonTransform();

  public static final i0 sessionComparator =
      new i0(1);

  public static final EventFileComparator fileComparator = new EventFileComparator();

  /**
   * Starts at 0 for each store; getAndIncrement hands out distinct numbers even when several
   * threads persist events at once.
   */
  public final AtomicInteger eventCounter = new AtomicInteger(0);
  public final FileStore fileLocator;
  public final SettingsProvider settings;

  public EventFileStore(FileStore fileLocator, SettingsController settings) {
    this.fileLocator = fileLocator;
    this.settings = settings;
  }

  public static void deleteFiles(List<File> filesToDelete) {
    for (File file : filesToDelete) {
      file.delete();
    }
  }

  /**
   * All bytes are gathered first and decoded once, so a multi-byte UTF-8 character split across
   * two 8192-byte chunks still decodes correctly.
   */
  public static String readFileAsString(File file) throws IOException {
    byte[] buffer = new byte[8192];
    ByteArrayOutputStream steamWriter = new ByteArrayOutputStream();
    try (FileInputStream in = new FileInputStream(file)) {
      int read;
      while ((read = in.read(buffer)) > 0) {
        steamWriter.write(buffer, 0, read);
      }
      return new String(steamWriter.toByteArray(), UTF_8);
    }
  }

  public static void writeStringToFile(File file, String contents) throws IOException {
    try (OutputStreamWriter writer =
        new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
      writer.write(contents);
    }
  }

  public ArrayList<File> collectFiles() {
    ArrayList<File> files = new ArrayList<>();

    files.addAll(FileStore.toList(fileLocator.crashDir.listFiles()));
    files.addAll(FileStore.toList(fileLocator.anrDir.listFiles()));

    // Crash and ANR files are sorted together, while session files are sorted on their own and
    // appended after, so every session file ends up behind all crash and ANR files.
    Collections.sort(files, sessionComparator);
    List<File> oldSessionFiles = FileStore.toList(fileLocator.sessionDir.listFiles());
    Collections.sort(oldSessionFiles, sessionComparator);

    files.addAll(oldSessionFiles);

    return files;
  }

  public void persistEvent(SessionEvent event, String sessionId, boolean isHighPriority) {
    int maxEventsToKeep =
        ((SettingsController) this.settings).cachedSettings.get().eventSettings.maxLocalLoggedEventsPerSession;
    JsonEncoder jsonEncoder = ReportJsonTransform.JSON_ENCODER;
    StringWriter stringWriter = new StringWriter();
    try {
      jsonEncoder.encode(event, stringWriter);
    } catch (IOException ignored) {
      // A StringWriter does not fail on write.
    }
    String fileContent = stringWriter.toString();
    int eventNumber = eventCounter.getAndIncrement();

    // Example: event number 42 with high priority gives "event0000000042_"; the zero padding keeps
    // name order equal to number order for up to ten digits.
    String fileName =
        AnimStringUtils.concatThree(
            "event",
            String.format(Locale.US, "%010d", eventNumber),
            isHighPriority ? "_" : "");

    try {
      File file = fileLocator.getEventFile(sessionId, fileName);
      writeStringToFile(file, fileContent);
    } catch (IOException ex) {
      // A failed write is only logged; the trimming below still runs.
      Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, ex);
    }

    // Delete the oldest event files of this session until at most maxEventsToKeep remain.
    EventFileFilter eventFilter = new EventFileFilter();
    File sessionFolder = new File(fileLocator.openSessionsDir, sessionId);
    sessionFolder.mkdirs();
    List<File> events = FileStore.toList(sessionFolder.listFiles(eventFilter));
    Collections.sort(events, new FileNameComparator());

    int numEvents = events.size();
    for (File fileToDelete : events) {
      // Files are in ascending number order, so the oldest go first; with 70 files and a limit of
      // 64 the first 6 are deleted, and a limit of 0 or less deletes them all.
      if (numEvents <= maxEventsToKeep) {
        break;
      }

      FileStore.deleteFile(fileToDelete);
      numEvents--;
    }
  }
}
