package histogram;

/**
 * Stand-in for DivKit's histogram reporter (not served): it wraps a delegate.
 */
public final class HistogramReporter {
    public final HistogramReporterDelegate delegate;

    public HistogramReporter(HistogramReporterDelegate delegate) {
        this.delegate = delegate;
    }
}
