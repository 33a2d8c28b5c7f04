package divview;

/**
 * Stand-in for DivKit's ReleaseViewVisitor (not served), which releases the bindings of views that
 * leave a root view; no member of it is called.
 */
public final class ReleaseViewVisitor {
}
