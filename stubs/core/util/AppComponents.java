package core.util;

/**
 * Stand-in for DivKit's generated component (not served): the bindings that the core.util
 * providers hand out.
 */
public final class AppComponents {
    public Object histogramBinding;
    public Object listBinding;
    public Object imageBinding;
    public Object ownerBinding;
    public Object parentBinding;
}
