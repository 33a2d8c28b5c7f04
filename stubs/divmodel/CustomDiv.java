package divmodel;

/**
 * Stand-in for DivKit's custom div model (not served); no member of it is called.
 */
public final class CustomDiv {
}
