/*
 * Robolectric tests of the title screen and of the guided tours it starts in the editor and photo
 * screens. Each test gets its own title activity, built and brought to resumed before the test
 * body runs. `idle` advances the main looper's clock, so delayed work such as tour overlays and
 * the snackbar timeout can be stepped through. `runTour` walks a tour by clicking each overlay's
 * dismiss button until none is left, which shows both the step count and the "shown once" flags
 * kept on `ApplicationBase`.
 */
package com.n2m.firstbirthdayphoto.view

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.n2m.firstbirthdayphoto.ApplicationBase
import com.n2m.firstbirthdayphoto.DB
import com.n2m.firstbirthdayphoto.R
import com.n2m.firstbirthdayphoto.model.Mount
import com.n2m.firstbirthdayphoto.model.MountCaption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TitleActivityTest {
    /**
     * A field initializer, so JUnit's fresh instance per test gives every test its own resumed
     * title activity.
     */
    private val title = Robolectric.buildActivity(TitleActivity::class.java).setup().get()

    /**
     * `idleFor` moves the looper clock forward by `ms` and runs whatever falls due. With 0 it runs
     * only tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun opensWithTitleFontAndAsksForNetworkPermissions() {
        // A different typeface from the default shows that the title font was applied to the logo.
        assertNotEquals(Typeface.DEFAULT, title.findViewById<TextView>(R.id.logo1).typeface)
        // `single()` also makes sure exactly one permission was requested in that call.
        assertEquals(Manifest.permission.ACCESS_NETWORK_STATE, shadowOf(title).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun startOpensTheEditorWithoutGuide() {
        title.findViewById<View>(R.id.startButton).performClick()
        val next = shadowOf(title).nextStartedActivity
        assertEquals(MountActivity::class.java.name, next.component!!.className)
        // The default here is true, so the check passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("showGuide", true))
    }

    @Test
    fun guideResetsTheFlagsAndTheEditorRunsItsTourStepByStep() {
        title.findViewById<View>(R.id.guideButton).performClick()
        val app = title.application as ApplicationBase
        // Pressing the guide button clears all three flags before the editor starts, so every tour
        // can run again.
        assertFalse(app.captionGuideShown || app.cropGuideShown || app.photoGuideShown)
        val next = shadowOf(title).nextStartedActivity
        assertTrue(next.getBooleanExtra("showGuide", false))

        // The editor is started with the exact Intent the title sent, including showGuide=true.
        val editor = Robolectric.buildActivity(MountActivity::class.java, next).setup().get()
        // Six steps in all: five "Next" buttons and a final "End".
        assertEquals(listOf("Next", "Next", "Next", "Next", "Next", "End"), runTour(editor))
        assertTrue(app.mountGuideShown)
        // The first caption runs the caption tour, once.
        editor.binding.captionButton.performClick()
        assertEquals(listOf("Next", "End"), runTour(editor))
        editor.binding.captionButton.performClick()
        assertEquals(emptyList<String>(), runTour(editor))

        // The photo screen of a slot without a photo runs the crop tour, once per process.
        val photo = android.content.Intent(editor, PhotoActivity::class.java).putExtra("type", 1).putExtra("showGuide", true)
        assertEquals(listOf("End"), runTour(Robolectric.buildActivity(PhotoActivity::class.java, photo).setup().get()))
        // The same Intent again gives no steps, because the crop-tour flag now stays set in the
        // application object.
        assertEquals(emptyList<String>(), runTour(Robolectric.buildActivity(PhotoActivity::class.java, photo).setup().get()))
        // With a photo, its photo tour runs.
        title.openFileOutput("c.jpg", 0).use { it.write(1) }
        // A one-byte c.jpg is enough to move the screen into its photo-exists state. The file's
        // content is never decoded here.
        assertEquals(listOf("Next", "End"), runTour(Robolectric.buildActivity(PhotoActivity::class.java, photo).setup().get()))
    }

    /** Dismisses each step of the tour shown over the activity; returns the dismiss texts. */
    private fun runTour(activity: android.app.Activity): List<String> {
        val decor = activity.window.decorView as android.view.ViewGroup
        // `singleOrNull` gives null when there is no overlay, and also when there is more than
        // one, so either case ends the loop.
        fun overlay() = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<MaterialShowcaseView>().singleOrNull()
        val dismissTexts = mutableListOf<String>()
        while (true) {
            // The 300 ms of looper time lets the next overlay get attached to the decor view
            // before it is looked for.
            idle(300)
            val step = overlay() ?: return dismissTexts
            dismissTexts.add(step.dismissButton.text.toString())
            step.dismissButton.performClick()
        }
    }

    @Test
    fun licenseShowsTheNotices() {
        title.findViewById<View>(R.id.license).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun clearDeletesOnlyThroughTheSnackbarAction() {
        val mountDao = DB.get().mountDao()
        val captionDao = DB.get().mountCaptionDao()
        // One Mount and one caption row give the clear action something to delete from both
        // tables.
        mountDao.insert(Mount())
        captionDao.insert(MountCaption(text = "hi"))
        val files = listOf("bg.jpg", "c.jpg", "0.jpg", "11.jpg")
        files.forEach { title.openFileOutput(it, 0).use { s -> s.write(1) } }

        // Dismissed by its timeout: nothing is deleted.
        title.findViewById<View>(R.id.clear).performClick()
        // Five seconds of looper time passes the snackbar's timeout without anyone touching its
        // action.
        idle(5000)
        assertNull(title.findViewById(com.google.android.material.R.id.snackbar_action))
        // The timeout deleted nothing: the row and every file are still there.
        assertEquals(1, mountDao.getAll().size)
        assertTrue(files.all { title.getFileStreamPath(it).exists() })

        title.findViewById<View>(R.id.clear).performClick()
        idle()
        title.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(mountDao.getAll().isEmpty() && captionDao.getAll().isEmpty())
        assertTrue(files.none { title.getFileStreamPath(it).exists() })
        // After a successful delete, a toast shows the delete_success string.
        assertEquals(title.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedPermissionShowsTheAlertWhoseOkClosesTheTitle() {
        // Empty grant results, then a granted result: neither may show the alert.
        title.onRequestPermissionsResult(TitleActivity.REQUEST_PERMISSION, arrayOf(Manifest.permission.INTERNET), intArrayOf())
        title.onRequestPermissionsResult(TitleActivity.REQUEST_PERMISSION, arrayOf(Manifest.permission.INTERNET), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertNull(title.supportFragmentManager.findFragmentByTag("permission_alert"))

        // A denied result shows the alert dialog fragment under the tag "permission_alert". Its
        // positive button finishes the title.
        title.onRequestPermissionsResult(TitleActivity.REQUEST_PERMISSION, arrayOf(Manifest.permission.INTERNET), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val alert = (title.supportFragmentManager.findFragmentByTag("permission_alert") as DialogFragment).dialog as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(title.isFinishing)
    }
}
