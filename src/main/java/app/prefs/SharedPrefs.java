/*
 * Reads and writes boolean flags in the app-private preference file "SharedPreferences"; a key
 * that was never written reads as false.
 */
package app.prefs;

import android.content.Context;

public final class SharedPrefs {
  public static boolean readBoolean(Context context, String key) {
    return context.getSharedPreferences("SharedPreferences", 0).getBoolean(key, false);
  }

  public static void writeBoolean(Context context, String key, boolean value) {
    context.getSharedPreferences("SharedPreferences", 0).edit().putBoolean(key, value).apply();
  }
}
