package media

/**
 * An item an image list can show: a stable id and the kind of image (see ImageBean.itemType).
 */
interface ImageItem {
    fun id(): Long

    fun itemType(): Int
}
