/*
 * Drives MountActivity's export flow under Robolectric. FakeMediaProvider is registered under
 * MediaStore.AUTHORITY, so every insert, update and openFile the export makes is recorded in its
 * lists. A test opens the size dialog with openChoice and presses OK. It then polls the main
 * looper with short sleeps, for at most 30 seconds, until the "export_result" fragment appears or
 * the wait ProgressDialog closes. exportWith then reads back what the export left: the row's
 * folder and file name, IS_PENDING while writing and after, and the PNG header. setUp builds a new
 * provider before each test, so row counts start at zero.
 */
package com.n2m.firstbirthdayphoto.view

import android.app.ProgressDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.n2m.firstbirthdayphoto.R
import com.n2m.firstbirthdayphoto.util.ImageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.abs

/** Job 13 (Export): size choice, PNG of mount + captions in the pictures collection, result dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportTest {

    /** Stands in for Android's media provider: keeps the inserted rows, writes each file to a temp file. */
    class FakeMediaProvider : ContentProvider() {
        /**
         * One copy per insert. The id at the end of a row's Uri is its 1-based position here, and
         * row() turns that id back into a list index.
         */
        val rows = mutableListOf<ContentValues>()
        /**
         * Runs parallel to rows: files[i] is the temp file that openFile opens for rows[i].
         */
        val files = mutableListOf<File>()
        /**
         * Holds the IS_PENDING value each openFile call saw. It is recorded before the full check,
         * so a failing open still adds an entry. getAsBoolean gives null when the column was never
         * set.
         */
        val pendingWhenOpened = mutableListOf<Boolean?>()
        /**
         * When true, openFile throws FileNotFoundException after recording, which is how the
         * failure test makes the write fail.
         */
        var full = false
        override fun onCreate() = true
        /**
         * The returned Uri ends in the new rows.size. For example, the first insert gets id 1, and
         * row() maps that id back to index 0.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += ContentValues(values)
            files += File.createTempFile("export", ".png")
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        /**
         * Reverses insert's numbering, so id 1 maps to index 0. An id that insert never returned
         * gives an index outside the lists.
         */
        private fun row(uri: Uri) = ContentUris.parseId(uri).toInt() - 1
        /**
         * putAll merges the new values into the stored row, so columns not named keep their
         * values. It reports one row changed whatever the selection.
         */
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?): Int {
            rows[row(uri)].putAll(values); return 1
        }
        /**
         * parseMode turns the caller's mode string into file flags, so the export writes straight
         * into the temp file for that row.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            pendingWhenOpened += rows[row(uri)].getAsBoolean(MediaStore.MediaColumns.IS_PENDING)
            if (full) throw FileNotFoundException("no space left")
            return ParcelFileDescriptor.open(files[row(uri)], ParcelFileDescriptor.parseMode(mode))
        }
        /**
         * Only insert, update and openFile keep state. query always answers null and delete
         * reports 0 rows.
         */
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = "image/png"
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    /**
     * A solid red for the centre photo. Pixels are checked against it with near()'s tolerance, not
     * for exact equality.
     */
    private val photoColor = Color.rgb(0xE0, 0x20, 0x20)
    private lateinit var media: FakeMediaProvider

    @Before
    fun setUp() {
        // setupContentProvider creates the provider and registers it under the media authority.
        // The app's MediaStore calls in this test then reach it.
        media = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Runs every main-looper task that is due now. Clicks post work, so most steps are followed by
     * idle().
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Must run before the activity starts, so that the centre files already exist when the mount
     * loads them.
     */
    private fun putCentrePhoto() {
        val app = RuntimeEnvironment.getApplication()
        val bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(photoColor) }
        for (name in listOf("c.jpg", "c_t.jpg")) {
            ImageUtils.saveBmp(bmp, app.getFileStreamPath(name))
        }
    }

    /**
     * The dialog belongs to a DialogFragment tagged "choice". idle() lets the fragment transaction
     * commit; without it the lookup returns null and the cast throws.
     */
    private fun openChoice(activity: MountActivity): AlertDialog {
        activity.binding.exportButton.performClick()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("choice") as DialogFragment
        return (fragment.dialog as AlertDialog).also { assertTrue(it.isShowing) }
    }

    /** Presses OK and waits (bounded) until the result dialog is shown; returns the decoded PNG. */
    private fun exportWith(activity: MountActivity, choice: AlertDialog): Bitmap {
        // Taken before the export, so the check below expects exactly one new row however many
        // rows earlier exports added.
        val rowsBefore = media.rows.size
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse("choice dialog closed", choice.isShowing)
        // Takes the last ProgressDialog shown, so a second export in the same test picks up its
        // own wait dialog.
        val wait = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().lastOrNull()
        assertNotNull("wait dialog shown", wait)
        // The wait is bounded. If the result never appears, the loop ends and assertNotNull fails
        // instead of the test hanging.
        val deadline = System.currentTimeMillis() + 30_000
        while (activity.supportFragmentManager.findFragmentByTag("export_result") == null &&
            System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(20)
        }
        // One more pass after the loop, so tasks posted alongside the result fragment run before
        // the dialogs are checked.
        idle()
        val result = activity.supportFragmentManager.findFragmentByTag("export_result") as? DialogFragment
        assertNotNull("ExportResultDialog shown", result)
        assertTrue(result!!.dialog!!.isShowing)
        assertFalse("wait dialog closed", wait!!.isShowing)
        result.dismiss(); idle()

        assertEquals("one row inserted", rowsBefore + 1, media.rows.size)
        val row = media.rows.last()
        assertEquals("Pictures/fbp", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        // Together with the next check, this requires the row to be inserted as pending, written
        // while still pending, and then updated to IS_PENDING false.
        assertEquals("pending while written", true, media.pendingWhenOpened.last())
        assertEquals("published", false, row.getAsBoolean(MediaStore.MediaColumns.IS_PENDING))
        val file = media.files.last()
        // A bounds-only decode reads the mime type from the file header without decoding pixels.
        // This checks the real format, not just the ".png" name.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, opts)
        assertEquals("image/png", opts.outMimeType)
        return BitmapFactory.decodeFile(file.path)!!
    }

    /**
     * True when c is mostly opaque and every channel is within tol of expected. With tol 24,
     * 0xD82828 matches 0xE02020 (each channel differs by 8), but 0xB02020 does not (red differs by
     * 48).
     */
    private fun near(c: Int, expected: Int, tol: Int = 24) = Color.alpha(c) > 200 &&
        abs(Color.red(c) - Color.red(expected)) <= tol &&
        abs(Color.green(c) - Color.green(expected)) <= tol &&
        abs(Color.blue(c) - Color.blue(expected)) <= tol

    @Test
    fun exportWritesMountAndCaptionAsPngOfChosenSize() {
        putCentrePhoto()
        val activity = Robolectric.buildActivity(MountActivity::class.java).setup().get()
        // a caption, given text through its edit mode, then the caption menu closed
        activity.binding.captionButton.performClick()
        activity.binding.includedCaption.editButton.performClick()
        // single() also checks that the caption button created exactly one EditText.
        val caption = activity.editTexts.single()
        caption.setText("WWW")
        activity.binding.includedCaption.captionReturnButton.performClick()
        idle()
        // The caption must be measured, because its measured size, scaled up to 800, gives the box
        // the pixel check searches below.
        assertTrue(caption.measuredWidth > 0 && caption.measuredHeight > 0)

        val choice = openChoice(activity)
        choice.findViewById<RadioButton>(R.id.size800)!!.performClick()
        val png = exportWith(activity, choice)

        assertEquals(800, png.width)
        assertEquals(800, png.height)
        media.files.last().copyTo(File("target/export.png").absoluteFile, overwrite = true)
        // centre photo: the hands point up from the centre (0:00), so sample below, left and right of it
        val canvas = activity.binding.canvas
        // q is a quarter of (20 + 60) canvas units in PNG pixels. calcedScale turns units into
        // canvas pixels, and 800 / calcedSize turns canvas pixels into PNG pixels. For instance, a
        // scale of 2 on a 320 px canvas gives 80 * 2 * 2.5 / 4 = 100.
        val q = ((20 + 60) * canvas.calcedScale * 800f / canvas.calcedSize / 4).toInt()
        for ((x, y) in listOf(Pair(400, 400 + q), Pair(400 - q, 400), Pair(400 + q, 400))) {
            val c = png.getPixel(x, y)
            assertTrue("centre photo at $x,$y: ${Integer.toHexString(c)}", near(c, photoColor))
        }
        // caption: its text colour inside its scaled place (top-left, caption size * 800 / canvas size)
        val px = 800f / canvas.calcedSize
        val textColor = caption.currentTextColor
        val w = (caption.measuredWidth * px).toInt()
        val h = (caption.measuredHeight * px).toInt()
        var inside = 0
        // Uses a tolerance of 8, tighter than near()'s default of 24, so only pixels very close to
        // the text colour count.
        for (x in 0 until w) for (y in 0 until h) if (near(png.getPixel(x, y), textColor, 8)) inside++
        assertTrue("caption pixels in its place: $inside", inside > 50)
        var beside = 0 // the same area right of it: nothing drawn there
        // Checks a box of the same size shifted right by w. Zero matches there shows the caption
        // ended where its scaled width says.
        for (x in w until 2 * w) for (y in 0 until h) if (near(png.getPixel(x, y), textColor, 8)) beside++
        assertEquals(0, beside)
    }

    @Test
    fun choiceDialogWarningCancelAndDefaultSize() {
        val activity = Robolectric.buildActivity(MountActivity::class.java).setup().get()
        var choice = openChoice(activity)
        val warn = choice.findViewById<View>(R.id.warn)!!
        assertTrue(choice.findViewById<RadioButton>(R.id.size1000)!!.isChecked)
        assertEquals(View.INVISIBLE, warn.visibility)
        // Each pair is a size button and whether the warning must show after clicking it. Only
        // 1600 and 2400 show it, and clicking 1000 last hides it again.
        for ((id, shown) in listOf(R.id.size1600 to true, R.id.size800 to false, R.id.size2400 to true,
            R.id.size4800 to false, R.id.size1000 to false)) {
            choice.findViewById<RadioButton>(id)!!.performClick()
            assertEquals(if (shown) View.VISIBLE else View.INVISIBLE, warn.visibility)
        }
        // Cancel: closes, nothing exported
        choice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(choice.isShowing)
        // Cancel started no export: no wait dialog was ever shown, and no row was inserted.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog })
        assertEquals(0, media.rows.size)
        // OK with the pre-selected size: 1000 pixels square
        choice = openChoice(activity)
        val png = exportWith(activity, choice)
        assertEquals(1000, png.width)
        assertEquals(1000, png.height)
    }

    @Test
    fun failedExportClosesTheWaitDialogAndSaysSo() {
        // Set before the activity starts. The export's insert still adds a row, but its openFile
        // throws.
        media.full = true
        val activity = Robolectric.buildActivity(MountActivity::class.java).setup().get()
        openChoice(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // single() also requires that exactly one wait dialog was ever shown.
        val wait = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single()
        val deadline = System.currentTimeMillis() + 30_000
        while (wait.isShowing && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(20)
        }
        assertFalse("wait dialog closed", wait.isShowing)
        // A failed export must show the export_error_mes toast and never add the result fragment.
        assertEquals(activity.getString(R.string.export_error_mes), ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("export_result"))
    }
}
