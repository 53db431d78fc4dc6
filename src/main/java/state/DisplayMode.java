/*
 * Fixed display modes, each pairing a numeric code with enabled and pinned flags, gathered in
 * MODES.
 */
package state;

public class DisplayMode {

    public final int code;
    public final boolean enabled;
    public final boolean pinned;

    protected DisplayMode(int code, boolean enabled, boolean pinned) {
        this.code = code;
        this.enabled = enabled;
        this.pinned = pinned;
    }

    public static final DisplayMode DEFAULT = new DisplayMode(
            0,
            true,
            false
    );

    /**
     * The only mode with pinned set.
     */
    public static final DisplayMode SELECTED = new DisplayMode(
            1,
            true,
            true
    );

    public static final DisplayMode DISABLED = new DisplayMode(
            2,
            false,
            false
    );

    public static final DisplayMode PRESSED = new DisplayMode(
            3,
            true,
            false
    );

    /**
     * Same flags as DEFAULT and PRESSED, so only the code tells these three apart.
     */
    public static final DisplayMode HIDDEN = new DisplayMode(
            4,
            true,
            false
    );

    /**
     * Ordered by code, so MODES[code] gives the mode with that code for codes 0 to 4.
     */
    public static final DisplayMode[] MODES = {DEFAULT, SELECTED, DISABLED, PRESSED, HIDDEN};
}
