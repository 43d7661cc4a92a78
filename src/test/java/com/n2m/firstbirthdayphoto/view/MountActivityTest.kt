/*
 * Tests MountActivity end to end under Robolectric with native graphics. Each test opens the
 * screen and drives its buttons, spinners, dialogs and raw touch events. It then checks three
 * kinds of result: the widgets' state, canvas pixels drawn into a bitmap by snap(), and rows in
 * DB's Room tables. ray and slot give canvas positions as angles clockwise from 12 o'clock around
 * the canvas centre. Touches use screen coordinates, so tap targets add 40 to a canvas y. Every
 * touch goes through gesture, which advances a shared clock, so separate taps and drags get spaced
 * event times.
 */
package com.n2m.firstbirthdayphoto.view

import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import android.widget.TextView
import com.n2m.firstbirthdayphoto.ApplicationBase
import com.n2m.firstbirthdayphoto.DB
import com.n2m.firstbirthdayphoto.R
import com.n2m.firstbirthdayphoto.model.Mount
import com.n2m.firstbirthdayphoto.model.MountCaption
import com.n2m.firstbirthdayphoto.util.ImageUtils
import com.n2m.firstbirthdayphoto.view.custom.MountCanvas.Companion.TMP_BACKGROUND
import com.n2m.firstbirthdayphoto.view.custom.MountCanvas.Companion.TMP_COLOR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/**
 * An (x, y) pair, used both for canvas pixels and for screen positions.
 */
typealias P = Pair<Float, Float>

/** The mount editor's jobs, driven through MountActivity's views; its canvas is 320x320 px at (0, 40) on screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MountActivityTest {
    // A getter, so each use asks Robolectric for the current application.
    private val app get() = RuntimeEnvironment.getApplication()
    // An ARGB int compared with exact equality, both with numeral pixels and with a caption's
    // default fontColor.
    private val indigo = Color.parseColor("#3F51B5")

    @Test
    fun openInsertsDefaultMountThenRestoresEverySavedSetting() {
        // The controller is kept so this first screen can later be paused, stopped and destroyed
        // for the help-line check.
        val first = Robolectric.buildActivity(MountActivity::class.java).setup()
        var a = first.get().also { idle() }
        // A fresh database must hold exactly one Mount: all defaults, with id 1.
        assertEquals(listOf(Mount(id = 1)), DB.get().mountDao().getAll())
        var bmp = a.snap()
        assertEquals(TMP_BACKGROUND, bmp.getPixel(5, 5))
        assertEquals(TMP_COLOR, bmp.getPixel(120, 160))  // centre placeholder ring
        assertTrue(bmp.count(slot(5, 110f), 12f) { it != TMP_BACKGROUND } > 0)  // label inside slot 5
        val help = app.resources.getStringArray(R.array.help_text_list).toList()
        assertTrue(a.binding.helpText.text.toString() in help)
        // Clearing the text and then advancing 30 seconds of fake time shows that scheduled work
        // refills the help line, not only the first setup.
        a.binding.helpText.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(a.binding.helpText.text.toString() in help)
        first.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("the help line stops with the screen", Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)

        // Values are given by position in Mount's constructor. The checks below read them back in
        // the same order: four balance bars, time 15:30, four hand spinners, hand colour, both
        // switches, numeral size, font, colour and back style.
        val saved = Mount(1, 80, 30, 40, 20, 15, 30, 2, 1, 3, 2, Color.RED, 1, 1, 5, 2, Color.GREEN, 2)
        DB.get().mountDao().update(saved)
        // Read back by the EditText checks below: 30, 40, 1.5, 1.5 and 45 as x, y, scaleX, scaleY
        // and rotation, then font, colour and shadow.
        DB.get().mountCaptionDao().insert(MountCaption(null, "Hana", 30f, 40f, 1.5f, 1.5f, 45f, 3, Color.BLUE, 1))
        // Saved under slot 5's file names before open(), so the reopened canvas draws it in place
        // of the placeholder.
        photo("5", Color.MAGENTA)
        a = open()
        a.binding.includedBalance.run {
            assertEquals(listOf(80, 30, 40, 20), listOf(centerBalanceBar, aroundBalanceBar, radiusBalanceBar, timetextBalanceBar).map { it.progress })
        }
        a.binding.includedHands.run {
            assertEquals("15:30", handsTimeText.text.toString())
            assertEquals(Color.RED, (handsColor.background as ColorDrawable).color)
            assertEquals(listOf(2, 1, 3, 2), listOf(handsHourSelect, handsHourSizeSelect, handsMinuteSelect, handsMinuteSizeSelect).map { it.selectedItemPosition })
        }
        a.binding.includedTimetext.run {
            assertNotNull(timetextSwButton.background); assertNotNull(zeroLabelSwButton.background)  // both switches on
            assertTrue(timetextSizeBar.isEnabled && timetextSelect.isEnabled && timetextBackSelect.isEnabled)
            assertEquals(listOf(5, 2, 2), listOf(timetextSizeBar.progress, timetextSelect.selectedItemPosition, timetextBackSelect.selectedItemPosition))
            assertEquals(Color.GREEN, (timetextColor.background as ColorDrawable).color)
        }
        a.editTexts.single().run {
            assertEquals("Hana", text.toString())
            assertEquals(listOf(30f, 40f, 1.5f, 1.5f, 45f), listOf(x, y, scaleX, scaleY, rotation))
            assertNotNull(typeface)
            assertEquals(listOf(Color.BLUE, Color.WHITE), listOf(currentTextColor, shadowColor))
        }
        bmp = a.snap()
        // A magenta pixel passes when green is below 8 and red and blue are above 0xF0. More than
        // 1400 of the roughly 41 x 41 = 1681 pixels in the box must pass.
        assertTrue(bmp.count(slot(5, 120f), 20f) { Color.green(it) < 8 && Color.red(it) > 0xF0 && Color.blue(it) > 0xF0 } > 1400)  // the photo
        // ray measures from 12 o'clock: 3:30 is 3.5 hours * 30 = 105 degrees, and 30 minutes * 6 =
        // 180 degrees. For example, ray(90f, 100f) is (260, 160).
        assertEquals(Color.RED, bmp.at(ray(105f, 70f)))  // long hour hand at 3:30
        assertEquals(Color.RED, bmp.at(ray(180f, 50f)))  // short minute hand
        assertTrue(bmp.count(slot(6, 80f), 12f) { it == Color.GREEN } > 0)
        a.binding.handsButton.performClick(); a.binding.timetextButton.performClick(); idle()  // lays out the spinners
        // After the spinners' first layout the row must still equal saved, so restoring the
        // controls writes back nothing different.
        assertEquals(saved, mount())
    }

    @Test
    fun balanceBarsResizeTheCanvasAndAreSaved() {
        val a = open()
        a.binding.balanceButton.performClick(); idle()
        a.binding.includedBalance.run { centerBalanceBar.progress = 100; aroundBalanceBar.progress = 40; radiusBalanceBar.progress = 40 }
        val bmp = a.snap()
        assertEquals(TMP_COLOR, bmp.getPixel(100, 160))  // centre ring, half of 20 + 100
        assertEquals(TMP_COLOR, bmp.getPixel(10, 160))  // slot 9 at 80 + 40, half of 20 + 40
        assertEquals(TMP_COLOR, bmp.getPixel(70, 160))
        // Switches the numerals on. The two checks that follow find the numeral "6" by exact
        // indigo pixels in the box below the centre.
        a.binding.includedTimetext.timetextSwButton.performClick()
        assertEquals(235f, a.snap().hits(indigo, 140, 200, 180, 248).map { it.second }.average().toFloat(), 3f)  // "6" at 60 + 15
        // With the numerals bar at 0, the average y of those pixels must move from about 235 to
        // about 220, within 3 px.
        a.binding.includedBalance.timetextBalanceBar.progress = 0
        assertEquals(220f, a.snap().hits(indigo, 140, 200, 180, 248).map { it.second }.average().toFloat(), 3f)
        assertEquals(listOf(100, 40, 40, 0), mount().run { listOf(centerSizeBalance, aroundSizeBalance, aroundRadiusBalance, timetextBalance) })
    }

    @Test
    fun handsMenuSetsTimeColourStyleAndSize() {
        val a = open()
        val h = a.binding.includedHands
        a.binding.handsButton.performClick(); idle()
        h.handsTimeButton.performClick(); idle()
        // The time picker must use 24-hour mode, which is why 15:30 can be set directly.
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertTrue(shadowOf(dialog).is24HourView)
        dialog.updateTime(15, 30)
        dialog.getButton(BUTTON_POSITIVE).performClick(); idle()
        assertEquals("15:30", h.handsTimeText.text.toString())
        pickColour(h.handsColorButton, Color.RED)
        assertEquals(Color.RED, (h.handsColor.background as ColorDrawable).color)
        var bmp = a.snap()
        // With the default styles at 15:30, the hour hand must reach 40 px but not 70 px along 105
        // degrees, and the minute hand must reach 80 px along 180 degrees.
        assertEquals(Color.RED, bmp.at(ray(105f, 40f)))
        assertEquals(Color.RED, bmp.at(ray(180f, 80f)))
        assertNotEquals(Color.RED, bmp.at(ray(105f, 70f)))
        // redraws is true only when the canvas bitmap changes, so each picked hand style must
        // alter the drawing.
        assertTrue(a.redraws { h.handsHourSelect.pick(4) } && a.redraws { h.handsMinuteSelect.pick(5) })
        // The size picks are not checked with redraws. The hand lengths tested next show their
        // effect instead.
        h.handsHourSizeSelect.pick(1); h.handsMinuteSizeSelect.pick(2)
        bmp = a.snap()
        assertEquals(Color.RED, bmp.at(ray(105f, 70f)))  // long hour hand
        assertNotEquals(Color.RED, bmp.at(ray(180f, 75f)))  // short minute hand
        assertEquals(listOf(15, 30, Color.RED, 4, 1, 5, 2), mount().run { listOf(hour, minute, handsColor, hourHandsImage, hourHandsSize, minuteHandsImage, minuteHandsSize) })
    }

    @Test
    fun numeralsMenuTurnsNumeralsOnAndStylesThem() {
        val a = open()
        val t = a.binding.includedTimetext
        // Every control that must follow the numerals switch. This includes the numerals balance
        // bar, which sits in a different menu.
        val controls = listOf(t.timetextSizeBar, t.timetextSelect, t.timetextColorButton, t.timetextBackSelect, a.binding.includedBalance.timetextBalanceBar)
        a.binding.timetextButton.performClick(); idle()
        assertTrue(controls.none { it.isEnabled })
        t.timetextSwButton.performClick()
        assertTrue(controls.all { it.isEnabled })
        pickColour(t.timetextColorButton, Color.GREEN)
        // The x extent of green pixels in the box above the centre, where the top numeral is
        // drawn.
        val zeroWidth = a.snap().hits(Color.GREEN, 130, 70, 190, 100).span { it.first }
        t.zeroLabelSwButton.performClick()
        assertTrue(a.snap().hits(Color.GREEN, 130, 70, 190, 100).span { it.first } > zeroWidth + 5)  // "12" in place of "0"
        val bmp = a.snap()
        // bmp keeps the image from before this change. Size 10 must more than double the vertical
        // extent of green in the box below the centre.
        t.timetextSizeBar.progress = 10
        assertTrue(a.snap().hits(Color.GREEN, 130, 190, 190, 280).span { it.second } > 2 * bmp.hits(Color.GREEN, 130, 190, 190, 280).span { it.second })
        assertTrue(a.redraws { t.timetextSelect.pick(2) } && a.redraws { t.timetextBackSelect.pick(2) })
        assertEquals(listOf(1, 1, 10, 2, Color.GREEN, 2), mount().run { listOf(timetextSw, zeroLabelSw, timetextSize, timetextFont, timetextColor, timetextShadow) })
        t.timetextSwButton.performClick()
        assertTrue(controls.none { it.isEnabled })
        // slot(0, 0f) is the centre (160, 160), and a radius of 160 covers the whole canvas. With
        // numerals off, no green pixel may remain.
        assertEquals(0, a.snap().count(slot(0, 0f), 160f) { it == Color.GREEN })
        assertEquals(0, mount().timetextSw)
    }

    @Test
    fun captionsAreAddedEditedCopiedAndStyled() {
        val a = open()
        val c = a.binding.includedCaption
        a.binding.captionButton.performClick(); idle()
        val et = a.editTexts.single()
        // A new caption is added as the container's first child and gets its own row immediately.
        assertEquals(et, a.binding.container.getChildAt(0))
        assertEquals(1, captions().size)
        assertEquals(View.VISIBLE, c.captionMenu.visibility)
        // The edit button toggles edit mode. Entering it makes the caption focusable and focused;
        // leaving it makes the caption unfocusable and saves the typed text to the row.
        c.editButton.performClick()
        assertTrue(et.isFocusable && et.hasFocus())
        et.type("Hana")
        c.editButton.performClick()
        assertFalse(et.isFocusable)
        assertEquals("Hana", captions().single().text)

        c.copyButton.performClick(); idle()
        val copy = a.editTexts[1]
        // The copy is placed 10 px right and below the original, and becomes the focused caption
        // at index 1.
        assertEquals(listOf("Hana" to (0f to 0f), "Hana" to (10f to 10f)), captions().map { it.text to (it.x to it.y) })
        assertEquals(listOf(1, 10f, 10f), listOf(a.focusedEditTextIndex, copy.x, copy.y))
        c.captionSelect.pick(3)
        pickColour(c.captionColorButton, Color.BLUE)
        c.captionBackSelect.pick(2)
        // flatMap lists font, fontColor and shadow for each row. Only the focused copy changes, so
        // the original keeps 0, indigo, 0.
        assertEquals(listOf(0, indigo, 0, 3, Color.BLUE, 2), captions().flatMap { listOf(it.font, it.fontColor, it.shadow) })
        assertNotNull(copy.typeface)
        // Back style 2 gives a black shadow. The restore test's style 1 gives a white one.
        assertEquals(listOf(Color.BLUE, Color.BLACK), listOf(copy.currentTextColor, copy.shadowColor))

        c.editButton.performClick()
        // Leaving the menu with empty text puts edit_text_init_value both on screen and in the
        // row, clears the focus and hides the menu and trash.
        copy.type("")
        c.captionReturnButton.performClick(); idle()
        val init = app.getString(R.string.edit_text_init_value)
        assertEquals(init, copy.text.toString())
        assertEquals(listOf("Hana", init), captions().map { it.text })
        assertEquals(-1, a.focusedEditTextIndex)
        assertEquals(listOf(View.GONE, View.GONE), listOf(c.captionMenu.visibility, c.captionTrash.visibility))
    }

    @Test
    fun captionGesturesMoveTurnAndScaleAndAreSaved() {
        val a = open()
        a.binding.captionButton.performClick(); idle()
        val et = a.editTexts.single()
        val c = et.centre()
        // Two taps 150 ms apart at one point form a double tap. The caption starts at 0, 0, so the
        // drag below sets x and y to exactly 30 and 20.
        a.tap(c, 0); a.tap(c, 150)  // double tap: 1 -> 1.5
        assertEquals(1.5f, et.scaleX)
        a.drag(c, 30f, 20f)
        assertEquals(30f, et.x, 0.01f); assertEquals(20f, et.y, 0.01f)
        val (x, y) = et.centre()
        val l = x - 30 to y
        a.gesture(D to listOf(l), PD to listOf(l, x + 30 to y), M to listOf(l, x + 60 to y), PU to listOf(l, x + 60 to y), U to listOf(l))  // pinch 60 -> 90
        // 2.25 is the 1.5 from the double tap times 90 / 60 from the pinch.
        assertEquals(2.25f, et.scaleX, 0.01f)
        val f = x - 30 to y - 10
        val g = x + 12 to y + 37.3f  // (60, 20) from f turned 30 degrees clockwise
        a.gesture(D to listOf(f), PD to listOf(f, x + 30 to y + 10), M to listOf(f, g), PU to listOf(f, g), U to listOf(f))
        // Rotation follows the angle between the two fingers and must come out within 1 degree of
        // 30.
        assertEquals(30f, et.rotation, 1f)
        val row = captions().single()
        // Every transform must be saved, with rotation stored in the row's rotate column.
        assertEquals(listOf(et.x, et.y, et.scaleX, et.scaleY, et.rotation), listOf(row.x, row.y, row.scaleX, row.scaleY, row.rotate))
        assertEquals(30f, row.x, 0.01f); assertEquals(20f, row.y, 0.01f)
    }

    @Test
    fun droppingOnTheTrashDeletesThatCaptionAndKeepsTheOthersInStep() {
        val a = open()
        repeat(3) { a.binding.captionButton.performClick(); idle() }
        val (ea, eb, ec) = a.editTexts.toList()
        // Keeps the first and third row ids, to check that deleting the middle caption leaves
        // exactly those rows.
        val (ia, _, ic) = captions().map { it.id }
        a.drag(ec.centre(), 0f, 120f); a.drag(eb.centre(), 0f, 60f)  // spread the three out
        val trash = Rect().also { a.binding.includedCaption.captionTrash.getGlobalVisibleRect(it) }
        val from = eb.centre()
        // Moves the middle caption's centre onto the centre of the trash view, in screen
        // coordinates.
        a.drag(from, trash.exactCenterX() - from.first, trash.exactCenterY() - from.second)
        assertEquals(listOf(ea, ec), a.editTexts)
        // Tags are renumbered 0, 1 after the deletion, so each remaining caption's tag matches its
        // position in editTexts and mMountCaptions.
        assertEquals(listOf(0, 1), a.editTexts.map { it.tag })
        assertEquals(listOf(ia, ic), a.mMountCaptions.map { it.id })
        assertEquals(listOf(ia, ic), captions().map { it.id })
        assertEquals(listOf(ea, ec), (0 until a.binding.container.childCount).map { a.binding.container.getChildAt(it) })
        assertEquals(View.GONE, a.binding.includedCaption.captionTrash.visibility)
        a.drag(ec.centre(), 20f, 0f)  // the moved-up caption still edits its own row
        // The first row stays at 0, 0. The third moves from 0, 120 to 20, 120, so no other row was
        // edited.
        assertEquals(listOf(0f to 0f, 20f to 120f), captions().map { it.x to it.y })
        assertEquals(1, a.focusedEditTextIndex)
    }

    @Test
    fun tappingTheCanvasOpensThePhotoScreenForThatSlot() {
        val a = open()
        a.snap()
        val sa = shadowOf(a)
        // nextStartedActivity takes the started intent, so each tap's intent is read right after
        // that tap. In order, the taps must give type extras 0, 1 and 2, and the slot tap also
        // carries num 4.
        val opened = listOf(10f to 50f, 160f to 200f, slot(4, 110f).let { it.first to it.second + 40 }).map { a.tap(it); sa.nextStartedActivity }
        assertEquals(List(3) { PhotoActivity::class.java.name }, opened.map { it.component!!.className })
        assertEquals(listOf(0, 1, 2), opened.map { it.getIntExtra("type", -1) })
        assertEquals(4, opened[2].getIntExtra("num", -1))
        a.binding.captionButton.performClick(); idle()
        a.tap(160f to 200f); a.tap(10f to 230f)  // a caption is focused
        // With a caption focused, the same canvas taps must start nothing.
        assertNull(sa.nextStartedActivity)
    }

    @Test
    fun backClosesTheOpenMenuElseLeaves() {
        val a = open()
        // Each menu must open on its button and close on one back press.
        a.binding.run { listOf(balanceButton to includedBalance.balanceMenu, handsButton to includedHands.handsMenu, timetextButton to includedTimetext.timetextMenu) }
            .forEach { (button, menu) ->
                button.performClick()
                assertEquals(View.VISIBLE, menu.visibility)
                a.onBackPressed()
                assertEquals(View.GONE, menu.visibility)
            }
        a.binding.captionButton.performClick(); idle()
        a.binding.includedCaption.editButton.performClick()
        // Types "!" through an input connection while the caption is in edit mode, as a keyboard
        // would.
        a.editTexts[0].onCreateInputConnection(EditorInfo())!!.commitText("!", 1)
        // The first back press only closes the caption menu, clears the focus and saves the edited
        // text. The second one finishes the activity.
        a.onBackPressed()
        assertFalse(a.isFinishing)
        assertEquals(listOf(View.GONE, -1), listOf(a.binding.includedCaption.captionMenu.visibility, a.focusedEditTextIndex))
        assertEquals(a.editTexts[0].text.toString(), captions().single().text)
        assertTrue("!" in captions().single().text)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun everyChangeSurvivesReopeningTheEditorAndRestartingTheApp() {
        var a = startFromTitle()
        a.binding.includedBalance.centerBalanceBar.progress = 90
        a.binding.handsButton.performClick(); idle()
        a.binding.includedHands.handsTimeButton.performClick(); idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(9, 45); getButton(BUTTON_POSITIVE).performClick() }
        a.binding.includedHands.handsMinuteSizeSelect.pick(1)
        a.onBackPressed()
        a.binding.timetextButton.performClick(); idle()
        a.binding.includedTimetext.run { timetextSwButton.performClick(); zeroLabelSwButton.performClick(); timetextBackSelect.pick(1) }
        a.onBackPressed()
        a.binding.captionButton.performClick(); idle()
        a.drag(a.editTexts[0].centre(), 40f, 30f)
        a.binding.includedCaption.captionBackSelect.pick(1)
        // The first back press closes the caption menu and the second leaves, so every change is
        // made before the saved row is read.
        a.onBackPressed(); a.onBackPressed()
        assertTrue(a.isFinishing)
        val expected = mount()
        val before = a.snap()
        // The first pass reopens within the same process. The second closes the database and calls
        // the application's onCreate again before reopening.
        for (restart in listOf(false, true)) {
            if (restart) { DB.get().close(); (app as ApplicationBase).onCreate() }  // a new process: a new Room instance on the file
            a = startFromTitle()
            assertEquals(expected, mount())
            assertEquals(1, a.binding.includedHands.handsMinuteSizeSelect.selectedItemPosition)
            a.editTexts.single().run {
                assertEquals(listOf(40f, 30f, Color.WHITE), listOf(x, y, shadowColor))
                assertEquals(app.getString(R.string.edit_text_init_value), text.toString())
            }
            // The reopened canvas must match the earlier snapshot pixel for pixel.
            assertTrue(before.sameAs(a.snap()))
            a.finish()
        }
    }

    // ---- helpers ----
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    // Runs setup and then drains the looper, so tasks the screen posts while opening are done
    // before a test starts.
    private fun open(): MountActivity = Robolectric.buildActivity(MountActivity::class.java).setup().get().also { idle() }
    // single() also requires that the table still holds exactly one Mount.
    private fun mount() = DB.get().mountDao().getAll().single()
    private fun captions() = DB.get().mountCaptionDao().getAll()

    // Builds the launcher activity from the launch intent and presses its start button. It then
    // opens MountActivity with the intent that start produced.
    private fun startFromTitle(): MountActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val title = Robolectric.buildActivity(TitleActivity::class.java, launch).setup().get()
        title.findViewById<View>(R.id.startButton).performClick()
        return Robolectric.buildActivity(MountActivity::class.java, shadowOf(title).nextStartedActivity).setup().get().also { idle() }
    }

    /** A one-colour photo and thumbnail under the slot's file names, as the photo screen leaves them. */
    private fun photo(name: String, colour: Int) {
        val bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        ImageUtils.saveBmp(bmp, app.getFileStreamPath("$name.jpg"))
        ImageUtils.saveBmp(bmp, app.getFileStreamPath("${name}_T.jpg"))
    }

    // Swatches are found by a view tag equal to the colour int, so only colours present as a tag
    // can be picked.
    private fun pickColour(button: View, colour: Int) {
        button.performClick(); idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.window!!.decorView.findViewWithTag<View>(colour).performClick()
        dialog.getButton(BUTTON_POSITIVE).performClick(); idle()
    }

    private fun Spinner.pick(position: Int) { setSelection(position); idle() }

    /** Replaces the whole text as the keyboard does. */
    private fun TextView.type(text: String) = onCreateInputConnection(EditorInfo())!!.run { setSelection(0, length()); commitText(text, 1) }

    // Draws only the canvas view, at its laid-out size, into a new bitmap.
    private fun MountActivity.snap(): Bitmap = binding.canvas.let { v ->
        Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }

    // Snapshots before and after the action; true when any pixel differs.
    private fun MountActivity.redraws(action: () -> Unit) = snap().let { before -> action(); !before.sameAs(snap()) }

    // The centre of the view's visible rectangle in screen coordinates, the same space gesture's
    // events use.
    private fun View.centre(): P = Rect().also { getGlobalVisibleRect(it) }.let { it.exactCenterX() to it.exactCenterY() }

    // Starts at 10,000 ms and only grows within a test instance, so event times stay increasing
    // across gestures.
    private var clock = 10_000L

    /** One touch sequence through the window; each step lists every finger's screen position. */
    private fun MountActivity.gesture(vararg steps: Pair<Int, List<P>>) {
        // All events of one sequence share the down time of the first event. Each step is 20 ms
        // after the one before.
        val down = clock
        for ((action, points) in steps) {
            // Dispatched to the decor view, so the events pass through the whole window's
            // hierarchy as a real touch would.
            window.decorView.dispatchTouchEvent(motion(down, clock, action, points))
            clock += 20
        }
        idle()
    }

    // A 400 ms pause puts a tap well after the previous gesture. Passing 150 ms makes two taps
    // close enough to count as a double tap.
    private fun MountActivity.tap(p: P, pause: Long = 400) { clock += pause; gesture(D to listOf(p), U to listOf(p)) }

    // Moves from the start point to the end point in a single move event.
    private fun MountActivity.drag(from: P, dx: Float, dy: Float) {
        clock += 400
        val to = from.first + dx to from.second + dy
        gesture(D to listOf(from), M to listOf(to), U to listOf(to))
    }

    companion object {
        const val D = MotionEvent.ACTION_DOWN
        const val U = MotionEvent.ACTION_UP
        const val M = MotionEvent.ACTION_MOVE
        /**
         * Shifting 1 into the pointer-index bits makes these actions refer to the second finger.
         */
        const val PD = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        const val PU = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)

        /**
         * Pointer ids equal each point's index in the list, with pressure 1, so a second finger
         * keeps id 1 from its down to its up.
         */
        fun motion(down: Long, time: Long, action: Int, points: List<P>): MotionEvent {
            val props = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second; pressure = 1f } }
            return MotionEvent.obtain(down, time, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0x1002, 0)
        }

        /** Canvas point r px from the centre (160, 160), deg clockwise from 12 o'clock. */
        fun ray(deg: Float, r: Float): P = Math.toRadians(deg.toDouble()).let { (160 + r * sin(it)).toFloat() to (160 - r * cos(it)).toFloat() }

        /** Centre of month slot n on a ring of radius r: n sits where n is on a clock face. */
        fun slot(n: Int, r: Float) = ray(n * 30f, r)

        /**
         * Rounds the point to the nearest pixel before reading it.
         */
        fun Bitmap.at(p: P) = getPixel(Math.round(p.first), Math.round(p.second))

        /**
         * Covers the box from c - r to c + r inclusive on both axes, and skips pixels that fall
         * outside the bitmap.
         */
        fun Bitmap.count(c: P, r: Float, test: (Int) -> Boolean) =
            ((c.first - r).toInt()..(c.first + r).toInt()).sumOf { x -> ((c.second - r).toInt()..(c.second + r).toInt())
                .count { y -> x in 0 until width && y in 0 until height && test(getPixel(x, y)) } }

        /** Pixels of exactly this colour in the box [l, r) x [t, b). */
        fun Bitmap.hits(colour: Int, l: Int, t: Int, r: Int, b: Int) = (l until r).flatMap { x -> (t until b).filter { y -> getPixel(x, y) == colour }.map { y -> x to y } }
        /**
         * Max minus min of the chosen coordinate, or 0 for an empty list, so a colour that is
         * absent gives a span of 0.
         */
        fun List<Pair<Int, Int>>.span(f: (Pair<Int, Int>) -> Int) = if (isEmpty()) 0 else maxOf(f) - minOf(f)
    }
}
