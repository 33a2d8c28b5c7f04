package divview;

/**
 * Stand-in for DivKit's view creator (not served); app.div.patch only passes its provider on.
 */
public final class DivViewCreator {
}
