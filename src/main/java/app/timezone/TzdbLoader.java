package app.timezone;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import nl.c_2;
import nl.h_2;
import nl.i_2;

/**
 * Loads the TZDB.dat asset through c_2 and passes the result to i_2.d.
 */
public final class TzdbLoader extends h_2 {
    public final Context context;
    public final String dataPath;

    public TzdbLoader(Application context) {
        this.context = context;
        this.dataPath = "org/threeten/bp/TZDB.dat";
    }

    @Override
    public final void a() {
        c_2 instance;
        InputStream is = null;
        try {

            is = context.getAssets().open(dataPath);
            instance = new c_2(is);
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
        // Reached only once c_2 was built and the stream was closed. A failure to close is ignored
        // above.
        i_2.d(instance);
    }
}
