package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a picture before it is uploaded: it is scaled down, keeping its proportions, until it
 * fits maxWidth x maxHeight, and written in the chosen format to the app's cache.
 */
class ImageCompressor private constructor(
    private val context: Context,
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val format: Bitmap.CompressFormat,
    private val quality: Int
) {

    class Builder(private val context: Context) {
        private var maxWidth = 612f
        private var maxHeight = 816f
        private var format = Bitmap.CompressFormat.JPEG
        /**
         * No setter exists for quality, so every output uses 80.
         */
        private var quality = 80

        fun setMaxWidth(maxWidth: Float) = apply { this.maxWidth = maxWidth }

        fun setMaxHeight(maxHeight: Float) = apply { this.maxHeight = maxHeight }

        fun setCompressFormat(format: Bitmap.CompressFormat) = apply { this.format = format }

        fun build() = ImageCompressor(context, maxWidth, maxHeight, format, quality)
    }

    fun compressToFile(image: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode reads the size without allocating pixels.
        BitmapFactory.decodeFile(image.absolutePath, bounds)
        // The scale is never above 1, so an image is never enlarged. For example, 3000 x 4000 with
        // the defaults gives min(1, 0.204, 0.204) = 0.204, which yields 612 x 816.
        val scale = minOf(1f, maxWidth / bounds.outWidth, maxHeight / bounds.outHeight)
        val options = BitmapFactory.Options().apply {
            // Sampling uses the width only. For example, a target of 612 from a 3000 px width
            // gives 4: the image decodes 750 wide, and createScaledBitmap trims it to the exact
            // size.
            inSampleSize = sampleSize(bounds.outWidth * scale, bounds.outWidth)
        }
        val decoded = BitmapFactory.decodeFile(image.absolutePath, options)
        // Sizes come from the original bounds, not the sampled bitmap. The minimum of 1 keeps
        // createScaledBitmap from getting a zero size.
        val width = Math.round(bounds.outWidth * scale).coerceAtLeast(1)
        val height = Math.round(bounds.outHeight * scale).coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(decoded, width, height, true)
        val dir = File(context.cacheDir, "compressed").apply { mkdirs() }
        // Same base name with the format's extension, so compressing a second file with that name
        // overwrites the earlier output.
        val out = File(dir, image.nameWithoutExtension + "." + extension())
        FileOutputStream(out).use { scaled.compress(format, quality, it) }
        return out
    }

    /** The largest power of two that still decodes at least [target] px of the [source] width. */
    private fun sampleSize(target: Float, source: Int): Int {
        var size = 1
        while (source / (size * 2) >= target) size *= 2
        return size
    }

    private fun extension(): String = when (format) {
        Bitmap.CompressFormat.PNG -> "png"
        Bitmap.CompressFormat.JPEG -> "jpg"
        else -> "webp"
    }
}
