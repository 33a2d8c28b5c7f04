/*
 * Builds a throwaway APK whose assets hold the TZDB.dat bundled in threetenbp's jar. It gives
 * TzdbLoader an Application backed by that APK and installs the loader as threetenbp's zone rules
 * initializer. Resolving a real zone afterwards shows that the rules were read through the asset.
 */
package app.timezone;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.zone.ZoneRulesInitializer;

@RunWith(RobolectricTestRunner.class)
public class TzdbLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An app whose assets hold the TZDB.dat that threetenbp's jar carries, packed at test time. */
    Application appWithTzdbAsset() throws Exception {
        // TemporaryFolder deletes this file once the test ends.
        File apk = tmp.newFile("tzdb.apk");
        try (InputStream in = ZoneRulesInitializer.class.getResourceAsStream("/org/threeten/bp/TZDB.dat");
             ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The assets/ prefix is the APK layout that AssetManager serves assets from, so the
            // file is visible as org/threeten/bp/TZDB.dat.
            zip.putNextEntry(new ZipEntry("assets/org/threeten/bp/TZDB.dat"));
            in.transferTo(zip);
            zip.closeEntry();
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // Overriding getAssets routes every asset lookup made through this Application to the
        // packed APK.
        return new Application() {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    /** The zone rules come from the asset, registered before threetenbp's own loader would run. */
    @Test
    public void initializeProvidersLoadsZoneRulesFromAsset() throws Exception {
        // This must happen before any zone lookup in the test, because threetenbp rejects a new
        // initializer once its providers are set up.
        ZoneRulesInitializer.setInitializer(new TzdbLoader(appWithTzdbAsset()));
        ZoneId paris = ZoneId.of("Europe/Paris");
        // Mid-January and mid-July fall in winter time (+1) and summer time (+2), so both parts of
        // the transition rules must have loaded.
        assertEquals(ZoneOffset.ofHours(1), paris.getRules().getOffset(LocalDateTime.of(2024, 1, 15, 12, 0)));
        assertEquals(ZoneOffset.ofHours(2), paris.getRules().getOffset(LocalDateTime.of(2024, 7, 15, 12, 0)));
    }
}
