package com.n2m.firstbirthdayphoto.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun thumb(w: Int, h: Int, size: Int): Pair<Int, Int> {
        val src = File(app.cacheDir, "src.png")
        ImageUtils.saveBmp(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), src)
        val returned = ImageUtils.createThumbnail(app, src.path, "t.jpg", size)
        val saved = BitmapFactory.decodeFile(File(app.filesDir, "t.jpg").path)
        assertEquals(returned.width to returned.height, saved.width to saved.height)
        return saved.width to saved.height
    }

    /** The sample size is the short side over the size, rounded; an image that fits is kept. */
    @Test
    fun thumbnailSampleSizeFollowsTheShortSide() {
        assertEquals(150 to 100, thumb(150, 100, 200))   // both sides fit: sample size 1
        assertEquals(400 to 200, thumb(800, 400, 200))   // landscape: height 400 / 200 = 2
        assertEquals(100 to 300, thumb(400, 1200, 100))  // portrait: width 400 / 100 = 4
        assertEquals(150 to 150, thumb(300, 300, 200))   // 1.5 rounds up to 2
    }
}
