package crash.events;

import android.app.job.JobInfo;

/** Marks jobs as important while the app is in the foreground. */
public final class JobCompat {
  public static void markImportantWhileForeground(JobInfo.Builder builder) {
    // Only the builder is changed; the caller still builds and schedules the job.
    builder.setImportantWhileForeground(true);
  }
}
