/*
 * Checks MountCanvas under Robolectric with native graphics in two ways: by drawing it into
 * bitmaps and reading pixels, and by dispatching synthetic taps. JUnit builds a fresh instance for
 * each test, so each test gets its own canvas, laid out at exactly 320x320 with red hands, and an
 * empty tap log. The host context turns every canvas callback into a string in taps, so the hit
 * tests compare one ordered list. The angle and length checks sample pixels through helpers
 * imported from MountActivityTest.
 */
package com.n2m.firstbirthdayphoto.view.custom

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View.MeasureSpec
import com.n2m.firstbirthdayphoto.model.Mount
import com.n2m.firstbirthdayphoto.view.MountActivityTest.Companion.at
import com.n2m.firstbirthdayphoto.view.MountActivityTest.Companion.ray
import com.n2m.firstbirthdayphoto.view.MountActivityTest.Companion.slot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The canvas rules: slot numbering and hit-testing, hand angles, and the size and shadow index mappings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MountCanvasTest {
    /**
     * Callback strings in arrival order; the slot test compares this whole list, so stray
     * callbacks would fail it.
     */
    private val taps = mutableListOf<String>()
    /**
     * Handed to the canvas as its context; it also implements MountCanvas.Callback and logs each
     * click kind.
     */
    private val host = object : ContextWrapper(RuntimeEnvironment.getApplication()), MountCanvas.Callback {
        override fun onAroundClick(num: Int) { taps += "slot $num" }
        override fun onCenterClick() { taps += "centre" }
        override fun onBackgroundClick() { taps += "background" }
    }
    /**
     * Laid out at (0, 0) with exact 320 specs, so the centre the tests assume is (160, 160) in
     * both view and bitmap coordinates.
     */
    private val canvas = MountCanvas(host).apply {
        // Red hands let pixel reads tell hand pixels apart by comparing with Color.RED.
        applyMountData(Mount(handsColor = Color.RED))
        val exactly = MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY)
        measure(exactly, exactly); layout(0, 0, 320, 320)
    }

    /**
     * Each call draws the canvas as it is now into a new transparent bitmap, so it reflects the
     * latest change calls.
     */
    private fun snap() = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888).also { canvas.draw(Canvas(it)) }

    /**
     * A DOWN then an UP at one point, both at time 0, makes a single click at view coordinates.
     */
    private fun tap(p: Pair<Float, Float>) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, p.first, p.second, 0))
    }

    @Test
    fun slotsAreNumberedLikeAClockFaceAndHitWhereTheyAreDrawn() {
        val bmp = snap()
        for (n in 0 until 12) {
            val (x, y) = slot(n, 110f)  // ring radius 80 + 30, slot half-size (20 + 20) / 2
            // The pixel 20 right of a slot centre lies on that slot's edge ring; both taps that
            // follow, at the centre and 15 left and 15 down, must hit slot n.
            assertEquals("ring of slot $n", MountCanvas.TMP_COLOR, bmp.getPixel(Math.round(x + 20), Math.round(y)))
            tap(x to y); tap(x - 15 to y + 15)
        }
        tap(160f to 160f); tap(125f to 190f)  // inside the centre, half-size 40
        tap(160f to 90f); tap(5f to 5f)  // between centre and slot 0, corner
        // Expected: each slot twice in order 0 to 11, then two centre taps and two background
        // taps.
        assertEquals((0 until 12).flatMap { listOf("slot $it", "slot $it") } + listOf("centre", "centre", "background", "background"), taps)
    }

    @Test
    fun handsPointAtTheTimeOnA12HourDial() {
        // Rows are hour, minute, hour-hand degrees and minute-hand degrees clockwise from 12; 3:30
        // gives 3*30 + 30/2 = 105 and 30*6 = 180, 15:30 gives the same on a 12-hour dial, and
        // 21:45 gives 270 + 22.5 = 292.5, listed as 292.
        for ((h, m, hourDeg, minuteDeg) in listOf(listOf(0, 0, 0, 0), listOf(3, 30, 105, 180), listOf(15, 30, 105, 180), listOf(21, 45, 292, 270))) {
            canvas.changeHandsTime(h, m)
            val bmp = snap()
            val outer = (0 until 360).filter { bmp.at(ray(it.toFloat(), 70f)) == Color.RED }  // minute hand only (90 long)
            val inner = (0 until 360).filter { bmp.at(ray(it.toFloat(), 35f)) == Color.RED }  // both hands
            assertTrue("$h:$m minute $outer", outer.isNotEmpty() && outer.all { near(it, minuteDeg, 5) })
            // At radius 35 both hands cross the circle; a hit within 1 degree of the hour angle is
            // required, and every red hit must sit within 9 degrees of either hand, since a thick
            // hand spans several degrees this close in.
            assertTrue("$h:$m hour $inner", inner.any { near(it, hourDeg, 1) } && inner.all { near(it, hourDeg, 9) || near(it, minuteDeg, 9) })
        }
    }

    @Test
    fun sizeIndexesSetHandLengthsAndUnknownHidesTheHand() {
        canvas.changeHandsTime(6, 0)  // hour hand down, minute hand up
        // Both hands get the same index; the hour hand is measured pointing down (180) and the
        // minute hand pointing up (0).
        val lengths = (0..3).map { i ->
            canvas.changeHourSize(i); canvas.changeMinuteSize(i)
            val bmp = snap()
            // Largest radius from 1 to 159 where the ray still reads red, or 0 when no pixel is
            // red.
            val len = { deg: Float -> (1..159).lastOrNull { bmp.at(ray(deg, it.toFloat())) == Color.RED } ?: 0 }
            len(180f) to len(0f)
        }
        // Lengths are rounded to even numbers to absorb edge pixels, e.g. 49 gives round(24.5)*2 =
        // 50; index 3 hides both hands.
        assertEquals(listOf(50 to 90, 80 to 120, 20 to 60, 0 to 0), lengths.map { (h, m) -> Math.round(h / 2f) * 2 to Math.round(m / 2f) * 2 })
    }

    @Test
    fun shadowIndexesGiveNoneWhiteOrBlackGlowToTheNumerals() {
        canvas.changeTimetextUse(1); canvas.changeTimetextColor(Color.GREEN)
        // Only the shadow index differs between the four shots, so pixel changes come from the
        // glow alone.
        val shots = (0..3).map { canvas.changeTimetextShadow(it); snap() }
        // Sum of the three channels, 0 to 765.
        val light = { c: Int -> Color.red(c) + Color.green(c) + Color.blue(c) }
        // per shadow index, how each changed pixel's lightness moved against index 0
        val moves = shots.map { s -> (0 until 320 * 320).map { light(s.getPixel(it % 320, it / 320)) - light(shots[0].getPixel(it % 320, it / 320)) }.filter { it != 0 } }
        assertTrue(moves[1].size > 300 && moves[1].all { it > 0 })  // white glow
        assertTrue(moves[2].size > 3000 && moves[2].all { it < 0 })  // black glow
        assertTrue(moves[3].isEmpty())  // unknown: none
    }

    /**
     * Wraps the difference into -180..179 so angles across 0 compare; 358 against 2 gives (356 +
     * 540) % 360 - 180 = -4.
     */
    private fun near(deg: Int, target: Int, tolerance: Int) = ((deg - target) % 360 + 540) % 360 - 180 in -tolerance..tolerance
}
