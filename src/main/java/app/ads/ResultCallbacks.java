/*
 * Nests a listener interface that is handed a single ad result.
 */
package app.ads;

public interface ResultCallbacks {
    interface ResultListener {
        void onResult(AdResult result);
    }
}
