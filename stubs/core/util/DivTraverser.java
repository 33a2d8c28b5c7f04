package core.util;

/**
 * Stand-in for DivKit's tree walker (not served); only its Callback type is named, and no member
 * of it is called.
 */
public final class DivTraverser {

    public interface Callback {
    }
}
