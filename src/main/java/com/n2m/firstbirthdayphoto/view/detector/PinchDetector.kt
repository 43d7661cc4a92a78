/*
 * Follows the distance between two fingers and builds up a scale factor from how that distance
 * changes, calling the listener at each step. distance, preDistance and scale are public and read
 * by the listener inside onPinch. Because scale is updated after that call, the listener sees the
 * new distance with the previous scale. Lifting any pointer resets all three values.
 */
package com.n2m.firstbirthdayphoto.view.detector

import android.view.MotionEvent
import kotlin.math.sqrt

class PinchDetector(private val pinchGestureListener: PinchGestureListener) {
    var distance: Float = 0F
    var preDistance: Float = 0F
    /**
     * Running product of distance ratios, for example 100 then 120 gives 1.2.
     */
    var scale: Float = 1F

    @Synchronized
    fun onTouchEvent(event: MotionEvent): Boolean {
        // The first pointer's position is multiplied by the current scale, and the second pointer
        // is scaled the same way.
        val x = event.x * scale
        val y = event.y * scale

        val count = event.pointerCount
        val actionCode: Int = event.action and MotionEvent.ACTION_MASK
        val pointerIndex : Int = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT

        when (actionCode) {
            MotionEvent.ACTION_POINTER_DOWN  -> {
                // Only the second finger starts a pinch, and any other pointer count is ignored.
                if (count != 2) {
                    return false
                }

                distance = calcDistance(x, y, event.getX(pointerIndex) * scale, event.getY(pointerIndex) * scale)

                pinchGestureListener.onPinch(this)

                // Seeds preDistance so the first move's ratio is taken against this distance.
                preDistance = distance
            }

            MotionEvent.ACTION_MOVE -> {
                if (count != 2) {
                    return false
                }

                // Index 1 is taken as the second finger.
                distance = calcDistance(x, y, event.getX(1) * scale, event.getY(1) * scale)
                // After a lift there is no previous distance: this move starts the pinch again.
                if (preDistance == 0F) preDistance = distance

                pinchGestureListener.onPinch(this)

                // Example: preDistance 100, distance 120 and scale 1 give a scale of 1.2.
                scale *= (distance / preDistance)

                preDistance = distance
            }

            MotionEvent.ACTION_POINTER_UP -> {
                distance = 0F
                preDistance = 0F
                scale = 1F
            }
        }
        return false
    }

    /**
     * Euclidean distance, computed as a double and narrowed back to a float.
     */
    private fun calcDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = x1 - x2
        val dy = y1 - y2
        return sqrt((dx * dx + dy * dy).toDouble()).toFloat()
    }

    interface PinchGestureListener {
        fun onPinch(pinchGestureDetector: PinchDetector)
    }
}
