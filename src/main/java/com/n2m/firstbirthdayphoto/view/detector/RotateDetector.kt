/*
 * Builds up a rotation in degrees from two-finger moves by comparing the current line between the
 * fingers with the line from the previous event, and exposes the total as deltaAngle. downX/downY
 * and downX2/downY2 hold the previous positions of the first and second pointer. Every event
 * refreshes them at the end, and a flag moves the second pointer's position into the first slot
 * after the first finger lifts. This class calls only onRotation on the listener.
 */
package com.n2m.firstbirthdayphoto.view.detector

import android.view.MotionEvent

class RotateDetector(private val rotationGestureListener: RotateGestureListener) {
    /**
     * Set when the pointer at index 0 lifts, and cleared at the end of the same event.
     */
    private var isFirstPointerUp: Boolean = false
    private var downX: Float = 0F
    private var downY: Float = 0F
    private var downX2: Float = 0F
    private var downY2: Float = 0F
    /**
     * Running total in degrees, never reset within this class.
     */
    private var angle: Float = 0F

    @Synchronized
    fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                if (event.pointerCount >= 2) {
                    downX2 = event.getX(1)
                    downY2 = event.getY(1)
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                downX2 = event.getX(1)
                downY2 = event.getY(1)
            }

            MotionEvent.ACTION_MOVE -> {

                if (event.pointerCount >= 2) {
                    val newAngle: Float =
                        getAngle(downX, downY, downX2, downY2, x, y, event.getX(1), event.getY(1))
                    // SLOPE_0 marks a slope that could not be computed, and such moves add no
                    // rotation.
                    if (newAngle != SLOPE_0.toFloat()) {
                        // Converts radians to degrees and subtracts them, for example 0.1 rad
                        // lowers angle by about 5.73.
                        angle -= (newAngle * 180.0 / Math.PI).toFloat()
                    }

                    downX2 = event.getX(1)
                    downY2 = event.getY(1)
                    rotationGestureListener.onRotation(this)
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                if (event.action == MotionEvent.ACTION_POINTER_UP) { // the pointer at index 0 is going up
                    isFirstPointerUp = true
                }
            }
        }
        // Runs for every action, so downX and downY hold the latest first-pointer position unless
        // the first finger has just lifted.
        if (isFirstPointerUp) { // the second pointer takes over as the first one
            downX = downX2
            downY = downY2
            isFirstPointerUp = false
        } else {
            downX = x
            downY = y
        }
        // Returns true for every event.
        return true
    }

    /**
     * The whole accumulated angle, not the change from the last event.
     */
    val deltaAngle: Float
        get() = angle

    /**
     * Angle between the previous and the current finger-to-finger lines, from their slopes k =
     * dx/dy. Example: k1 = 1 and k2 = 2 give atan(1/3), about 0.32 rad.
     */
    private fun getAngle(
        xi1: Float, yi1: Float,
        xm1: Float, ym1: Float,
        xi2: Float, yi2: Float,
        xm2: Float, ym2: Float
    ): Float {
        // a slope that can't be computed yields SLOPE_0
        if (xm1 - xi1 == 0F || ym1 - yi1 == 0F || xm2 - xi2 == 0F || ym2 - yi2 == 0F) {
            return SLOPE_0.toFloat()
        }
        val k1 = (xm1 - xi1) / (ym1 - yi1)
        val k2 = (xm2 - xi2) / (ym2 - yi2)
        // The denominator is zero when k1·k2 is -1, so that case returns 90 degrees, in radians.
        return if (k1 * k2 == -1f) (Math.PI / 2).toFloat() else Math.atan(((k2 - k1) / (1 + k1 * k2)).toDouble()).toFloat()
    }

    interface RotateGestureListener {
        fun onRotationBegin(detector: RotateDetector)

        fun onRotation(detector: RotateDetector)

        fun onRotationEnd(detector: RotateDetector)
    }

    companion object {
        const val SLOPE_0 = 10000 // wrong slope value
    }
}
