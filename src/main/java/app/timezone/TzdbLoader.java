package app.timezone;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Loads the TZDB.dat asset through TzdbZoneRulesProvider and registers the result.
 */
public final class TzdbLoader extends ZoneRulesInitializer {
    public final Context context;
    public final String dataPath;

    public TzdbLoader(Application context) {
        this.context = context;
        this.dataPath = "org/threeten/bp/TZDB.dat";
    }

    @Override
    public final void initializeProviders() {
        TzdbZoneRulesProvider instance;
        InputStream is = null;
        try {

            is = context.getAssets().open(dataPath);
            instance = new TzdbZoneRulesProvider(is);
        } catch (IOException e) {
            // A missing or unreadable asset is fatal; it is rethrown unchecked with the asset path
            // in the message.
            throw new IllegalStateException(dataPath + " missing from assets", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    //Ignore
                }
            }
        }
        // Reached only once it was built and the stream was closed. A failure to close is ignored
        // above.
        ZoneRulesProvider.registerProvider(instance);
    }
}
