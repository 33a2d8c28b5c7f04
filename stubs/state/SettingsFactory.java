package state;

/**
 * Stand-in for an outside library's settings value (not served). create is its copy: each bit set
 * in mask keeps the old value of that field (bit 0 the flag, bits 1 to 4 the others).
 */
public final class SettingsFactory {
    public final boolean flag;
    public final int first;
    public final int second;
    public final Object third;
    public final Object fourth;

    public SettingsFactory(boolean flag, int first, int second, Object third, Object fourth) {
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static SettingsFactory create(SettingsFactory from, boolean flag, int first, int second,
                                         Object third, Object fourth, int mask) {
        return new SettingsFactory((mask & 1) != 0 ? from.flag : flag,
                (mask & 2) != 0 ? from.first : first,
                (mask & 4) != 0 ? from.second : second,
                (mask & 8) != 0 ? from.third : third,
                (mask & 16) != 0 ? from.fourth : fourth);
    }
}
