/*
 * Supplies a value chosen by kind. Kind 0 casts source to AppComponents and returns its
 * histogramBinding. Any other kind casts source to uj.a_2 and wraps the HistogramReporterDelegate
 * from its get in a new HistogramReporter on each call. The source must match the kind, or the
 * cast throws ClassCastException.
 */
package core.util;

import histogram.HistogramReporter;
import histogram.HistogramReporterDelegate;

public final class HistogramReporterProvider implements uj.a_2 {
    public final Object source;
    public final int kind;

    public HistogramReporterProvider(Object component, int id) {
        this.kind = id;
        this.source = component;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return ((AppComponents) this.source).histogramBinding;
            default:
                HistogramReporterDelegate histogramReporterDelegate = (HistogramReporterDelegate) ((uj.a_2) this.source).get();
                return new HistogramReporter(histogramReporterDelegate);
        }
    }
}
