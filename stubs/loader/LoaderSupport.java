package loader;

/**
 * Stand-in for AndroidX LoaderManager under the name app.signin.SignInHubActivityHolder calls. Its
 * Callbacks is LoaderManager.LoaderCallbacks with the members the holder implements, which are none.
 */
public final class LoaderSupport {
    public interface Callbacks {
    }
}
