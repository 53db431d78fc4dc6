package media

/** An entry of an image list: its id, and its kind as a list view type (1 still, 3 animated). */
interface ImageItem {
    fun id(): Long

    /**
     * List adapters compare this value with their view types, so both sides must keep 1 and 3.
     */
    fun itemType(): Int
}
