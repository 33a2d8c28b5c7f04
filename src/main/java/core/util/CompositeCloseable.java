/*
 * Closes a list of ReleasableResource objects as one, in the order they were added.
 */
package core.util;

import java.io.IOException;
import java.util.ArrayList;

public final class CompositeCloseable implements ReleasableResource {


    public final ArrayList<ReleasableResource> closeables = new ArrayList<>();

    public boolean closed;

    @Override
    public void close() throws IOException {
        // A close that throws stops the loop, so later entries stay open, the list is not cleared
        // and closed stays false.
        for (ReleasableResource closeable:closeables){
            closeable.close();
        }
        closeables.clear();
        closed=true;
    }
}
