/*
 * Immutable ad options that copy a builder's two public fields at construction, so later edits to
 * the builder don't reach them.
 */
package app.ads;

public final class Options {
    public final boolean testDevice;
    public final Settings2 settings;

    public static final class Builder {
        public boolean testDevice;
        public Settings2 settings;

    }

    public Options(Builder builder) {
        this.testDevice = builder.testDevice;
        this.settings = builder.settings;
    }
}
