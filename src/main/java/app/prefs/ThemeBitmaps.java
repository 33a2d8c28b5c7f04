/*
 * Stateless static helpers for screens and panels. sendAction starts MyAccessibilityService with
 * an action string. isAccessibilityEnabled scans the secure setting for that service. loadBitmap
 * decodes a PNG from the app's assets, and dp converts sizes through DensityUtils.
 */
package app.prefs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

import java.io.IOException;
import java.io.InputStream;

import util.DensityUtils;

/**
 * What the screens and panels share: telling the service what to do, asking whether it is enabled,
 * the panels' art from the assets, and dp sizes.
 */
public final class ThemeBitmaps {
    /**
     * Hands one of the service's actions (volume_start, volume_pause, volume_update, volume_up_down)
     * to MyAccessibilityService.
     */
    public static void sendAction(Context context, String action) {
        // The Intent is explicit, naming the class, so it goes to MyAccessibilityService alone.
        context.startService(new Intent(context, MyAccessibilityService.class).setAction(action));
    }

    /** Whether the user has enabled MyAccessibilityService in the system's accessibility settings. */
    public static boolean isAccessibilityEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting is null when it has never been written, which counts as not enabled.
        if (enabled == null) {
            return false;
        }
        ComponentName service = new ComponentName(context, MyAccessibilityService.class);
        // Entries are colon-separated flattened names, as in "a.b/.Svc:c.d/c.d.Other".
        // unflattenFromString expands the short ".Svc" form and gives null for malformed entries,
        // and null never equals service.
        for (String name : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /** Decodes assets/folder/name.png; null when there is no such picture. */
    public static Bitmap loadBitmap(Context context, String folder, String name) {
        // try-with-resources closes the stream on every path. For example, folder "t3" and name
        // "bg" open "t3/bg.png". A missing file makes open throw IOException, and undecodable data
        // makes decodeStream return null.
        try (InputStream in = context.getAssets().open(folder + "/" + name + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static int dp(int dp) {
        return DensityUtils.dpToPx(dp);
    }
}
