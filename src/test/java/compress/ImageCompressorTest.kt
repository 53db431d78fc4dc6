/*
 * Writes a 1200×1200 PNG to filesDir, compresses it with ImageCompressor into a box of 800×400 as
 * JPEG, and decodes only the bounds of the result to check its size and file name.
 */
package compress

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCompressorTest {

    @Test
    fun aLargePictureIsScaledDownToFitTheBoxKeepingItsProportions() {
        val context = RuntimeEnvironment.getApplication()
        val picture = File(context.filesDir, "shot.png")
        picture.outputStream().use {
            Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // Height is the tighter side of the box: 400/1200 is a scale of one third against 800/1200
        // for width. Both sides end at 400, keeping the square shape rather than stretching to
        // 800×400.
        val compressed = ImageCompressor.Builder(context).setMaxWidth(800f).setMaxHeight(400f)
            .setCompressFormat(Bitmap.CompressFormat.JPEG).build()
            .compressToFile(picture)

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(compressed.absolutePath, bounds)
        assertEquals(400, bounds.outWidth)
        assertEquals(400, bounds.outHeight)
        // The output keeps the source's base name with the extension of the chosen format.
        assertEquals("shot.jpg", compressed.name)
    }
}
