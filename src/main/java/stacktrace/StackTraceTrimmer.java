/*
 * Caps a stack trace at 1024 elements by trying each configured Trimmer in turn, stopping as soon
 * as one result fits. A result still over 1024 after all trimmers goes to fallback.b.
 */
package stacktrace;

import com.google.android.gms.internal.ads.xh2;

public final class StackTraceTrimmer implements Trimmer {
    public final xh2 fallback = new xh2();
    public final Trimmer[] trimmers;

    public StackTraceTrimmer(Trimmer... trimmers) {
        this.trimmers = trimmers;
    }

    @Override // stacktrace.Trimmer
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        // At or under the limit, the input array itself is returned.
        if (elements.length <= 1024) {
            return elements;
        }
        Trimmer[] trimmers = this.trimmers;
        StackTraceElement[] trimmed = elements;
        int length = trimmers.length;
        for (int i = 0; i < length; i++) {
            Trimmer trimmer = trimmers[i];
            if (trimmed.length > 1024) {
                // each trimmer works on the original elements
                trimmed = trimmer.trim(elements);
            } else {
                return trimmed;
            }
        }
        // Also reached with no trimmers, when trimmed is still the original array.
        return trimmed.length > 1024 ? this.fallback.b(trimmed) : trimmed;
    }
}
