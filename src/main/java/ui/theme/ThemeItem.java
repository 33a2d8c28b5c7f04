/*
 * Holds one theme card's title, its preview source for Glide and its selected and unlocked flags.
 * The two-argument constructor leaves both flags false, so such an item appears locked.
 */
package ui.theme;

public final class ThemeItem {
    public final String title;
    public final String theme;

    public boolean selected;
    public boolean unlocked;

    public ThemeItem(final String title, final String theme) {
        this.title = title;
        this.theme = theme;
    }

    // Creates an item that starts unlocked and not selected.
    public ThemeItem(final String title, final String theme, final int marker) {
        this.title = title;
        this.theme = theme;
        selected = false;
        unlocked = true;
    }

}
