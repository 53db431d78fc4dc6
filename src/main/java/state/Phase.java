package state;

/**
 * Ordered phases; phases at level 10 come in two variants that differ only in the terminal flag.
 */
public class Phase {

    public final int level;
    public final boolean terminal;

    public static final Phase ZERO = new Phase(0, false);
    public static final Phase ONE = new Phase(1, true);
    public static final Phase TWO = new Phase(2, false);
    public static final Phase THREE = new Phase(3, true);
    public static final Phase FOUR = new Phase(4, false);
    public static final Phase FIVE = new Phase(5, true);
    public static final Phase SIX = new Phase(6, false);
    public static final Phase SEVEN = new Phase(7, true);
    public static final Phase EIGHT = new Phase(8, false);
    public static final Phase NINE = new Phase(9, true);
    public static final Phase TEN_BACK = new Phase(10, false);
    public static final Phase TEN_FORWARD = new Phase(10, true);

    public static final Phase[] VALUES = {
        ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN_BACK, TEN_FORWARD
    };

    private Phase(int level, boolean terminal) {
        this.level = level;
        this.terminal = terminal;
    }

    /**
     * @param phase to check for order
     * @return true if this phase has a lower level than the other phase, or the same level
     *         while not being terminal (NINE counts as not terminal here)
     */
    public boolean precedes(Phase phase) {
        // Example: TWO precedes TWO (not terminal), ONE does not precede ONE, but NINE precedes
        // NINE despite being terminal.
        return level < phase.level || (!terminal || NINE == this) && level == phase.level;
    }

    public Phase next() {
        // Terminal phases stay put; for the others, VALUES is indexed by level + 1, so TEN_BACK
        // moves to TEN_FORWARD, the entry at index 11.
        return terminal ? this : VALUES[level + 1];
    }

}
