/*
 * Robolectric tests of the photo screen, run against real files in the app's storage. The screen
 * opens the system gallery chooser, takes the picked image into a crop view, and writes a square
 * photo and a smaller thumbnail under names set by the "type" and "num" extras. The helpers share
 * one flow: `open` starts the screen, `answerGallery` consumes and answers the chooser, and
 * `pickAndCrop` feeds a 400x300 image and presses crop. Each test checks the saved files and
 * sizes, whether the screen finishes, and whether the editor draws the saved photo.
 */
package com.n2m.firstbirthdayphoto.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.isseiaoki.simplecropview.CropImageView
import com.n2m.firstbirthdayphoto.R
import com.n2m.firstbirthdayphoto.databinding.FragmentCircleCropBinding
import com.n2m.firstbirthdayphoto.databinding.FragmentRectCropBinding
import com.n2m.firstbirthdayphoto.util.ImageUtils
import com.n2m.firstbirthdayphoto.view.custom.MountCanvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Native graphics mode gives real bitmap decoding and drawing, so the pixel sizes and the sampled
 * colour below are genuine values.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper, so clicks, results and fragment transactions
     * settle before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun image(file: File, w: Int, h: Int): File {
        // Writes a solid-red bitmap of the given size, giving later checks both known dimensions
        // and a known colour.
        ImageUtils.saveBmp(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, file)
        return file
    }

    /**
     * Decodes a file saved in filesDir and returns its width to height, so size checks read what
     * was actually written.
     */
    private fun size(name: String): Pair<Int, Int> =
        BitmapFactory.decodeFile(File(app.filesDir, name).path).let { it.width to it.height }

    /** Opens the photo screen as the editor does for a slot. */
    private fun open(type: Int, num: Int = 0): PhotoActivity = Robolectric.buildActivity(
        PhotoActivity::class.java,
        Intent(app, PhotoActivity::class.java).putExtra("type", type).putExtra("num", num)
    ).setup().get().also { idle() }

    /** The gallery chooser the crop screen launched, answered with [result] (null: cancelled). */
    private fun answerGallery(activity: Activity, result: Uri?) {
        // `nextStartedActivityForResult` removes the launch from the queue, so each chooser can be
        // answered only once.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        if (result == null) {
            shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        } else {
            shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(result))
        }
        idle()
    }

    /** Picks a 400x300 image and crops it; returns the crop screen's binding class. */
    private fun pickAndCrop(activity: Activity): ViewDataBinding {
        answerGallery(activity, Uri.fromFile(image(File(app.cacheDir, "picked.png"), 400, 300)))
        val cropView = activity.findViewById<CropImageView>(R.id.cropImageView)
        // The crop view must hold the whole 400-pixel-wide image before cropping, which proves the
        // gallery result reached it.
        assertEquals(400, (cropView.drawable as BitmapDrawable).bitmap.width)
        // The binding is read from the crop view, and its class shows whether the rect or the
        // circle crop layout was inflated.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(cropView)!!
        activity.findViewById<View>(R.id.cropButton).performClick()
        idle()
        assertTrue(activity.isFinishing)
        return binding
    }

    // Job 15: no photo yet -> gallery -> crop -> files saved -> editor draws the photo.
    @Test
    fun noPhotoPicksCropsSavesAndEditorDrawsIt() {
        val activity = open(PhotoActivity.ARGS_TYPE_VALUE_BG)
        // This only peeks, leaving the chooser queued for `pickAndCrop` to consume and answer.
        val chooser = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val pick = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals("image/*", pick.type)

        assertTrue(pickAndCrop(activity) is FragmentRectCropBinding)
        assertEquals(300 to 300, size("bg.jpg"))      // largest centred square
        assertEquals(150 to 150, size("bg_t.jpg"))    // 300 / 200 rounds to sample size 2

        // A fresh editor is started and reads the saved bg.jpg from storage. It was never handed
        // the bitmap directly.
        val editor = Robolectric.buildActivity(MountActivity::class.java).setup().get()
        idle()
        val view = editor.findViewById<MountCanvas>(R.id.canvas)
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(drawn))
        // Near the corner, away from slots, hands and numerals: the placeholder is light grey.
        val px = drawn.getPixel(view.width / 10, view.height / 10)
        // The check requires strong red, the colour of the picked image. Passing therefore means
        // the cropped photo covers this corner, and the light-grey placeholder does not. The hex
        // value is used as the failure message.
        assertTrue(Integer.toHexString(px), Color.red(px) > 200 && Color.green(px) < 60 && Color.blue(px) < 60)
    }

    // Job 16: photo exists -> thumbnail; retake + cancel/back -> photo; back -> close; trash.
    @Test
    fun photoExistsShowsRetakesAndTrashes() {
        // Both files exist before the screen opens, so it starts in its "photo exists" state
        // instead of launching the gallery.
        image(File(app.filesDir, "c.jpg"), 300, 300)
        image(File(app.filesDir, "c_t.jpg"), 150, 150)
        val activity = open(PhotoActivity.ARGS_TYPE_VALUE_CENTER)
        fun shownWidth() =
            (activity.findViewById<ImageView>(R.id.croppedImageView).drawable as BitmapDrawable).bitmap.width
        // The shown width is 150, the thumbnail's width and not the 300-pixel full photo's.
        assertEquals(150, shownWidth())
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        val retakeMenu = activity.findViewById<View>(R.id.retakeMenu)

        activity.findViewById<View>(R.id.retakeButton).performClick()
        idle()
        assertEquals(View.VISIBLE, retakeMenu.visibility)
        answerGallery(activity, null)                  // cancel returns to the photo
        assertFalse(activity.isFinishing)
        assertEquals(150, shownWidth())
        assertEquals(View.GONE, retakeMenu.visibility)

        activity.findViewById<View>(R.id.retakeButton).performClick()
        idle()
        // The chooser from the second retake is consumed without an answer, so the back press
        // below acts with the crop menu still open.
        shadowOf(activity).nextStartedActivityForResult
        activity.onBackPressed()                       // Back closes the crop menu first
        idle()
        assertEquals(150, shownWidth())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()                       // then the screen
        assertTrue(activity.isFinishing)

        val second = open(PhotoActivity.ARGS_TYPE_VALUE_CENTER)
        second.findViewById<View>(R.id.trashButton).performClick()
        idle()
        assertTrue(File(app.filesDir, "c.jpg").exists())   // only the snackbar's action deletes
        // The delete runs only through the snackbar's action button. After it, both the file and
        // the screen are gone.
        second.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle()
        assertFalse(File(app.filesDir, "c.jpg").exists())
        assertTrue(second.isFinishing)
    }

    @Test
    fun fileNamesAndCropLayoutFollowTypeAndNum() {
        // The CENTER type saves as c.jpg and c_t.jpg. A 400x300 pick again gives a 300 square and
        // a 150 thumbnail.
        assertTrue(pickAndCrop(open(PhotoActivity.ARGS_TYPE_VALUE_CENTER)) is FragmentCircleCropBinding)
        assertEquals(300 to 300, size("c.jpg"))
        assertEquals(150 to 150, size("c_t.jpg"))
        // With AROUND, the file name comes from `num` (7 here) and the thumbnail suffix is
        // upper-case "_T".
        assertTrue(pickAndCrop(open(PhotoActivity.ARGS_TYPE_VALUE_AROUND, 7)) is FragmentCircleCropBinding)
        assertEquals(300 to 300, size("7.jpg"))
        assertEquals(150 to 150, size("7_T.jpg"))
        // The set comparison makes sure no other file was left in filesDir. The picked source sits
        // in cacheDir, so it doesn't count.
        assertEquals(setOf("c.jpg", "c_t.jpg", "7.jpg", "7_T.jpg"), app.filesDir.list()!!.toSet())
    }

    @Test
    fun cancellingWithoutPhotoClosesTheScreen() {
        val cancelled = open(PhotoActivity.ARGS_TYPE_VALUE_BG)
        // With no photo to fall back on, a cancelled gallery finishes the screen.
        answerGallery(cancelled, null)
        assertTrue(cancelled.isFinishing)

        val backed = open(PhotoActivity.ARGS_TYPE_VALUE_BG)
        backed.onBackPressed()
        assertTrue(backed.isFinishing)
        // Neither way out writes any file.
        assertFalse(File(app.filesDir, "bg.jpg").exists())
    }

    @Test
    fun failedCropOrSaveClosesTheWaitDialogAndCancels() {
        val empty = open(PhotoActivity.ARGS_TYPE_VALUE_CENTER)  // the gallery answers without a photo
        // RESULT_OK with an Intent that has no data: the crop view gets no image, so cropping can
        // only fail.
        shadowOf(empty).receiveResult(shadowOf(empty).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        idle()
        empty.findViewById<View>(R.id.cropButton).performClick()
        idle()
        // The wait dialog must be dismissed even on the failure path, so no dialog is left over a
        // finishing activity.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(empty.isFinishing)

        val full = open(PhotoActivity.ARGS_TYPE_VALUE_CENTER)
        answerGallery(full, Uri.fromFile(image(File(app.cacheDir, "picked.png"), 400, 300)))
        File(app.filesDir, "c.jpg").mkdir()  // the photo cannot be written
        full.findViewById<View>(R.id.cropButton).performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(full.isFinishing)
        // Writing the photo failed, so the thumbnail is not written either.
        assertFalse(File(app.filesDir, "c_t.jpg").exists())
    }

    @Test
    fun retainedCropAsksForNoPhotoAgainAfterRecreation() {
        // The controller is kept so the same activity can be recreated, as on a configuration
        // change.
        val screen = Robolectric.buildActivity(PhotoActivity::class.java,
            Intent(app, PhotoActivity::class.java).putExtra("type", PhotoActivity.ARGS_TYPE_VALUE_CENTER)).setup()
        val first = screen.get().also { idle() }
        answerGallery(first, Uri.fromFile(image(File(app.cacheDir, "picked.png"), 400, 300)))
        // Recreation brings back the crop fragment that was retained, and the activity also adds a
        // new one. The next two checks require exactly one new gallery launch between them.
        screen.recreate()
        idle()
        assertNotNull(shadowOf(first).nextStartedActivityForResult)  // from the crop that PhotoActivity puts in anew
        assertNull(shadowOf(first).nextStartedActivityForResult)  // none from the retained one
    }
}
