package ratio

/**
 * The side a ratio layout keeps as measured; the other side follows from the ratio.
 */
enum class RatioDatum {
    /**
     * The only value, and the only one for which RatioFrameLayout applies a ratio.
     */
    DATUM_WIDTH
}
