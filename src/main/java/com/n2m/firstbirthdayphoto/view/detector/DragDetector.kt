/*
 * Turns one- and two-finger touch events into drag offsets measured from a stored start point, and
 * tells a listener about each move and the final lift. A map keyed by pointer index holds start
 * points, and originalIndex chooses which one the deltas are measured from. onTouchEvent updates
 * both as pointers go down and up. Events with three or more pointers are ignored. ACTION_DOWN
 * must come first, because moves are reported only once a point is stored at originalIndex.
 */
package com.n2m.firstbirthdayphoto.view.detector

import android.view.MotionEvent

class DragDetector(private val dragGestureListener: DragGestureListener) {
    /**
     * deltaX and deltaY give the origin pointer's offset from its stored start, for example start
     * x 100 and current x 130 give deltaX 30. The listener reads them inside onDrag.
     */
    var deltaX: Float = 0F
    var deltaY: Float = 0F
    private val pointMap = mutableMapOf<Int, TouchPoint>()
    /**
     * Pointer index whose stored point the deltas are measured from.
     */
    private var originalIndex: Int = 0

    /**
     * Returns false on every path.
     */
    @Synchronized
    fun onTouchEvent(event: MotionEvent): Boolean {
        val count = event.pointerCount
        if (count >= 3) {
            return false
        }

        // Position of the origin pointer, used by the DOWN and MOVE branches.
        val x = event.getX(originalIndex)
        val y = event.getY(originalIndex)
        val actionCode: Int = event.action and MotionEvent.ACTION_MASK
        // Index of the pointer that went down or up, taken from the upper bits of the action.
        val pointerIndex: Int = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT

        when (actionCode) {
            MotionEvent.ACTION_DOWN -> {
                // Reuses the point at key 0 if one exists, so each new gesture measures deltas
                // from where the finger lands.
                pointMap[0]?.run {
                    setXY(x, y)
                } ?: run {
                    pointMap.put(0, TouchPoint(x, y))
                }
                originalIndex = 0
            }

            MotionEvent.ACTION_MOVE -> {
                val firstPoint = pointMap[originalIndex]
                if (firstPoint != null) {
                    deltaX = x - firstPoint.x
                    deltaY = y - firstPoint.y
                    // The listener gets raw screen coordinates, while the deltas are in view
                    // coordinates.
                    dragGestureListener.onDrag(this, event.rawX, event.rawY)
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerX = event.getX(pointerIndex)
                val pointerY = event.getY(pointerIndex)

                // Keeps the extra pointer's start so it can become the origin if the origin finger
                // lifts.
                pointMap[pointerIndex]?.run {
                    this.x = pointerX
                    this.y = pointerY
                } ?: run {
                    pointMap.put(pointerIndex, TouchPoint(pointerX, pointerY))
                }
            }

            MotionEvent.ACTION_UP -> {
                dragGestureListener.onDrop(this, event.rawX, event.rawY)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Only lifting the origin pointer changes any state.
                if (originalIndex != pointerIndex) {
                    return false
                }

                pointMap.remove(pointerIndex)

                // Hands over to the first remaining key that is not the old origin. That point is
                // reset to its current position, so the deltas restart from zero. From the next
                // event on, the pointers after the lifted one sit one index lower.
                for (key in pointMap.keys.toList()) {
                    if (originalIndex == key) {
                        continue
                    }
                    pointMap.remove(key)?.let {
                        it.setXY(event.getX(key), event.getY(key))
                        // Example: origin 0 lifts and key 1 is found, so the point is read at
                        // index 1 of this event and then stored as origin 0.
                        originalIndex = if (key > pointerIndex) key - 1 else key
                        pointMap[originalIndex] = it
                        return false
                    }
                }
            }
        }
        return false
    }

    /**
     * Start position of one pointer, changed in place.
     */
    class TouchPoint(var x: Float, var y: Float) {
        fun setXY(x: Float, y: Float) {
            this.x = x
            this.y = y
        }
    }

    interface DragGestureListener {
        fun onDrag(dragDetector: DragDetector, rawX: Float, rawY: Float)

        fun onDrop(dragDetector: DragDetector, rawX: Float, rawY: Float)
    }
}
