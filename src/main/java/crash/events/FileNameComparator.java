package crash.events;

import java.io.File;
import java.util.Comparator;

/**
 * Orders event files by the first {@link EventFileStore#NAME_PREFIX_LENGTH} characters of their
 * names.
 */
public final class FileNameComparator implements Comparator<File> {
  @Override
  public int compare(File file1, File file2) {
    // Names shorter than NAME_PREFIX_LENGTH make substring throw; the trailing "_" priority mark
    // is left out of the comparison.
    String file1Substring = file1.getName().substring(0, EventFileStore.NAME_PREFIX_LENGTH);
    String file2Substring = file2.getName().substring(0, EventFileStore.NAME_PREFIX_LENGTH);
    return file1Substring.compareTo(file2Substring);
  }
}
