package histogram;

/**
 * Stand-in for DivKit's histogram reporter delegate (not served); no member of it is called.
 */
public interface HistogramReporterDelegate {
}
