/*
 * Drives DragDetector, PinchDetector, RotateDetector and GestureEditText with synthetic
 * MotionEvents and records what their listeners report as strings. ev builds each event with the
 * imported motion helper, stamps it with a clock that advances 200 ms per event, and passes it to
 * whatever handler feed holds. Each test therefore sets feed first and then replays a gesture
 * event by event. The caption test also reads back the view's rotation, scale and position
 * afterwards.
 */
package com.n2m.firstbirthdayphoto.view.detector

import android.view.MotionEvent
import android.view.View
import com.n2m.firstbirthdayphoto.view.MountActivityTest.Companion.D as DOWN
import com.n2m.firstbirthdayphoto.view.MountActivityTest.Companion.M as MOVE
import com.n2m.firstbirthdayphoto.view.MountActivityTest.Companion.PD as P1_DOWN
import com.n2m.firstbirthdayphoto.view.MountActivityTest.Companion.PU as P1_UP
import com.n2m.firstbirthdayphoto.view.MountActivityTest.Companion.U as UP
import com.n2m.firstbirthdayphoto.view.MountActivityTest.Companion.motion
import com.n2m.firstbirthdayphoto.view.custom.GestureEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The branches of the caption's gesture detectors, and how GestureEditText turns them into moves, turns and scales. */
@RunWith(RobolectricTestRunner::class)
class GestureDetectorsTest {
    /**
     * Listener reports in order; tests clear it between phases so each assertion sees one gesture.
     */
    private val log = mutableListOf<String>()
    /**
     * Advanced before use, so the first event is stamped 1200.
     */
    private var time = 1000L

    /**
     * Returns Any so handlers returning Boolean, such as onTouchEvent and dispatchTouchEvent, fit
     * one slot.
     */
    private var feed: (MotionEvent) -> Any = {}
    /**
     * The clock moves on before the event is built, so each event is 200 ms after the last unless
     * a test winds time back.
     */
    private fun ev(action: Int, vararg p: Pair<Float, Float>) = motion(0, (time + 200).also { time = it }, action, p.toList()).also { feed(it) }

    @Test
    fun dragMeasuresFromThePressIgnoresOtherFingersAndDropsOnRelease() {
        val drag = DragDetector(object : DragDetector.DragGestureListener {
            override fun onDrag(dragDetector: DragDetector, rawX: Float, rawY: Float) { log += "drag ${dragDetector.deltaX},${dragDetector.deltaY}" }
            override fun onDrop(dragDetector: DragDetector, rawX: Float, rawY: Float) { log += "drop $rawX" }
        })
        feed = drag::onTouchEvent
        ev(DOWN, 10f to 20f)
        ev(MOVE, 35f to 5f)
        ev(MOVE, 40f to 10f)  // still from the press
        ev(P1_DOWN, 40f to 10f, 90f to 90f)
        ev(MOVE, 40f to 10f, 90f to 90f, 5f to 5f)  // three fingers: ignored
        ev(P1_UP, 40f to 10f, 90f to 90f)  // the other finger lifts
        ev(MOVE, 45f to 10f)
        ev(UP, 45f to 12f)
        // Press at (10, 20): moves to (35, 5) and (40, 10) give 25,-15 and 30,-10, the
        // three-finger move gives nothing, (45, 10) gives 35,-10, and the release gives drop 45
        // with no drag for (45, 12).
        assertEquals(listOf("drag 25.0,-15.0", "drag 30.0,-10.0", "drag 35.0,-10.0", "drop 45.0"), log)
        log.clear()
        ev(DOWN, 10f to 10f)
        ev(P1_DOWN, 10f to 10f, 50f to 50f)
        // Without index bits this lifts pointer index 0, the pressing finger.
        ev(MotionEvent.ACTION_POINTER_UP, 10f to 10f, 50f to 50f)  // the pressing finger lifts
        ev(MOVE, 60f to 70f)  // the other one drags on from where it was
        // The remaining finger was at (50, 50), so moving it to (60, 70) reports 10,20.
        assertEquals(listOf("drag 10.0,20.0"), log)
    }

    @Test
    fun pinchReportsDistancesAndResetsWhenAFingerLifts() {
        val pinch = PinchDetector(object : PinchDetector.PinchGestureListener {
            override fun onPinch(pinchGestureDetector: PinchDetector) { log += "${pinchGestureDetector.distance}/${pinchGestureDetector.preDistance}" }
        })
        feed = pinch::onTouchEvent
        ev(DOWN, 0f to 0f)
        ev(MOVE, 0f to 0f)  // one finger: nothing
        ev(P1_DOWN, 0f to 0f, 30f to 40f)  // first report has no previous distance
        ev(MOVE, 0f to 0f, 60f to 80f)
        ev(P1_UP, 0f to 0f, 60f to 80f)
        // Once the second finger lifts, distances reset to 0 and scale reads 1.
        assertEquals(listOf(0f, 0f, 1f), listOf(pinch.distance, pinch.preDistance, pinch.scale))
        // (0,0)-(30,40) is 50 apart and (0,0)-(60,80) is 100; each entry is distance/previous
        // distance.
        assertEquals(listOf("50.0/0.0", "100.0/50.0"), log)
        log.clear()
        ev(DOWN, 0f to 0f)
        ev(P1_DOWN, 0f to 0f, 30f to 40f)
        // Pointer index 2 is packed into the action's index bits for the third finger.
        ev(MotionEvent.ACTION_POINTER_DOWN or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0f to 0f, 30f to 40f, 9f to 9f)
        ev(MotionEvent.ACTION_POINTER_UP or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0f to 0f, 30f to 40f, 9f to 9f)
        ev(MOVE, 0f to 0f, 30f to 40f)  // two of three fingers left: the pinch starts again
        ev(MOVE, 0f to 0f, 60f to 80f)
        assertEquals(listOf("50.0/0.0", "50.0/50.0", "100.0/50.0"), log)
        // The three-finger events add no report; the move at 50 then gives 50/50 and the move to
        // 100 gives 100/50, so scale is 100/50 = 2.
        assertEquals(2f, pinch.scale)
    }

    @Test
    fun rotateAddsTheTurnBetweenFingerLinesAndSkipsAxisAlignedLines() {
        val rotate = RotateDetector(object : RotateDetector.RotateGestureListener {
            override fun onRotationBegin(detector: RotateDetector) {}
            override fun onRotation(detector: RotateDetector) { log += "${Math.round(detector.deltaAngle)}" }
            override fun onRotationEnd(detector: RotateDetector) {}
        })
        feed = rotate::onTouchEvent
        ev(DOWN, 0f to 0f)
        ev(MOVE, 5f to 5f)  // one finger: no turn
        ev(P1_DOWN, 0f to 0f, 60f to 20f)
        // (60, 20) lies at atan2(20, 60) = 18.4 degrees and (41.97, 47.32) at 48.4, both about
        // 63.2 long, so the line turns 30 with y pointing down.
        ev(MOVE, 0f to 0f, 41.97f to 47.32f)  // 30 degrees clockwise
        ev(MOVE, 0f to 0f, 0f to 63f)  // vertical line: no slope, no turn
        ev(MOVE, 0f to 0f, 41.97f to 47.32f)  // from the vertical line: none either
        ev(MOVE, 0f to 0f, 60f to 20f)  // 30 back: the total returns to 0
        // deltaAngle is a running total; the move back ends at 0, so the skipped move at 183 still
        // replaced the previous line with the 48.4-degree one.
        assertEquals(listOf("30", "30", "30", "0"), log)
    }

    @Test
    fun captionSnapsSmallTurnsDropsOutOfRangeScalesAndCyclesDoubleTapScale() {
        val et = GestureEditText(RuntimeEnvironment.getApplication())
        et.setListener(object : GestureEditText.Listener {
            override fun onChangePosition(x: Float, y: Float, rawX: Float, rawY: Float) { log += "move $x,$y" }
            override fun onChangePositionEnd(rawX: Float, rawY: Float) {}
            override fun onChangeAngle(angle: Float) { log += "turn $angle" }
            override fun onChangeScale(scaleX: Float, scaleY: Float) { log += "scale $scaleX" }
            override fun onTouchBefore(v: View) {}
            override fun onTouchAfter(v: View) {}
        })
        feed = et::dispatchTouchEvent
        // Winding back 150 puts each UP 50 ms after its DOWN and the next DOWN 200 ms after that
        // UP.
        repeat(6) { ev(DOWN, 5f to 5f); time -= 150; ev(UP, 5f to 5f) }
        assertEquals(listOf("scale 1.5", "scale 0.5", "scale 1.0"), log)  // taps 2, 4, 6 are double taps
        log.clear(); time += 1000
        ev(DOWN, 0f to 0f)
        ev(P1_DOWN, 0f to 0f, 60f to 20f)
        ev(MOVE, 0f to 0f, 60.9f to 16.8f)  // 3 degrees: snaps to 0
        ev(MOVE, 0f to 0f, 700f to 250f)  // x11.7: out of range
        // The first finger never leaves the origin, hence move 0,0; the second line lies about
        // 15.4 then 19.7 degrees from horizontal against 18.4 at the start, and both turns report
        // 0.0.
        assertEquals(listOf("turn 0.0", "move 0.0,0.0", "turn 0.0", "move 0.0,0.0"), log.filter { !it.startsWith("scale") })
        assertEquals(0f, et.rotation); assertEquals(1f, et.scaleX, 0.01f)
        et.rotation = 90f
        // With the caption at rotation 90, a drag of 10 along x is expected to move it 10 along y
        // and leave x at 0.
        ev(DOWN, 0f to 0f); ev(MOVE, 10f to 0f)
        assertEquals(0f, et.x, 0.05f); assertEquals(10f, et.y, 0.05f)  // the drag turns with the caption
    }
}
