/*
 * An editable text view that the user can move, rotate and scale by touch. One touch listener
 * passes each event to the rotate, drag, pinch and platform gesture detectors in that order,
 * between onTouchBefore and onTouchAfter calls. The detector callbacks in the inner classes change
 * the view's own x, y, rotation and scaleX/scaleY, using the shared scaleFactor as the current
 * scale, and report each change to the optional Listener. Pinch and double-tap scale changes are
 * applied only when the new value lies within limitScaleMin..limitScaleMax.
 */
package com.n2m.firstbirthdayphoto.view.custom

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.n2m.firstbirthdayphoto.view.detector.DragDetector
import com.n2m.firstbirthdayphoto.view.detector.PinchDetector
import com.n2m.firstbirthdayphoto.view.detector.RotateDetector
import kotlin.math.cos
import kotlin.math.sin

class GestureEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /*-------------------------------------------------------------------------------------------
    interface
    ---------------------------------------------------------------------------------------------*/
    interface Listener {
        /**
         * x and y are the view's new position after a drag step; rawX and rawY are passed through
         * unchanged from the drag detector.
         */
        fun onChangePosition(x: Float, y: Float, rawX: Float, rawY: Float)
        /**
         * ドラック完了
         */
        fun onChangePositionEnd(rawX: Float, rawY: Float)
        /**
         * 回転変更時
         */
        fun onChangeAngle(angle: Float)

        /**
         * スケール変更時
         */
        fun onChangeScale(scaleX: Float, scaleY: Float)

        /**
         * タッチ前
         */
        fun onTouchBefore(v: View)

        /**
         * タッチ後
         */
        fun onTouchAfter(v: View)

    }

    /*-------------------------------------------------------------------------------------------
    member
    ---------------------------------------------------------------------------------------------*/
    private var mGestureDetector: GestureDetector? = null
    private var mDragDetector: DragDetector? = null
    private var mRotateDetector: RotateDetector? = null
    private var mPinchDetector: PinchDetector? = null
    private var listener: Listener? = null
    /**
     * スケール変更用
     */
    private var scaleFactor = 1f

    /**
     * スケール最小設定
     */
    var limitScaleMin = 0f

    /**
     * スケール最大設定
     */
    var limitScaleMax = 10f

    /*-------------------------------------------------------------------------------------------
    method
    ---------------------------------------------------------------------------------------------*/
    private fun init(context: Context) {
        setOnTouchListener {
                v, event ->
            this.listener?.onTouchBefore(v)
            mRotateDetector?.onTouchEvent(event)
            mDragDetector?.onTouchEvent(event)
            mPinchDetector?.onTouchEvent(event)
            mGestureDetector?.onTouchEvent(event)
            listener?.onTouchAfter(v)
            // Returning false leaves the event unconsumed, so the EditText's own touch handling
            // still receives it after the detectors.
            false
        }
        mDragDetector = DragDetector(
            DragListener()
        )

        mRotateDetector = RotateDetector(
            RotateListener()
        )

        mPinchDetector = PinchDetector(
            ScaleListener()
        )

        mGestureDetector = GestureDetector(
            context,
            GestureListener()
        )
    }

    fun getListener(): Listener? {
        return listener
    }

    /**
     * Rotates point (x, y) about (centerX, centerY) by angle degrees with the 2-D rotation
     * formula; for example, (1, 0) about the origin by 90 gives about (0, 1).
     */
    private fun rotateXY(
        centerX: Float,
        centerY: Float,
        angle: Float, x: Float,
        y: Float
    ): PointF {
        val radian = Math.toRadians(angle.toDouble())
        val x2 = (((x - centerX) * cos(radian)) - ((y - centerY) * sin(radian)) + centerX).toFloat()
        val y2 = (((x - centerX) * sin(radian)) + ((y - centerY) * cos(radian)) + centerY).toFloat()
        return PointF(
            x2,
            y2
        )
    }

    /**
     * リスナー設定
     */
    fun setListener(listener: Listener?) {
        // Replaces any earlier listener; passing null stops all callbacks.
        this.listener = listener
    }
    /*-------------------------------------------------------------------------------------------
    inner class
    ---------------------------------------------------------------------------------------------*/
    /**
     * ドラッグリスナー
     */
    private inner class DragListener : DragDetector.DragGestureListener {
        override fun onDrag(dragDetector: DragDetector, rawX: Float, rawY: Float) {
            // The detector's delta is rotated by the view's current rotation and then multiplied
            // by scaleFactor before it is added to x and y; at rotation 90 and scale 2, a delta of
            // (10, 0) moves the view by about (0, 20).
            val deltaPoint = rotateXY(0f,
                0f,
                rotation,
                dragDetector.deltaX,
                dragDetector.deltaY
            )

            //左上端の座標にデルタ座標を加える
            x += deltaPoint.x * scaleFactor
            y += deltaPoint.y * scaleFactor

            listener?.onChangePosition(x, y, rawX, rawY)
        }

        /**
         * ドロップ時
         */
        override fun onDrop(dragDetector: DragDetector, rawX: Float, rawY: Float) {
            // Only reports the end of the drag, because the position was already updated on each
            // onDrag.
            listener?.onChangePositionEnd(rawX, rawY)
        }
    }
    /**
     * 回転リスナー
     */
    private inner class RotateListener : RotateDetector.RotateGestureListener {
        override fun onRotationBegin(detector: RotateDetector) {
        }

        override fun onRotation(detector: RotateDetector) {
            // Any rotation within -10..10 degrees snaps to 0, so starting from 0 the view turns
            // only when a single delta exceeds 10; a delta of 3 gives 3, which snaps back to 0.
            // Values outside that band, such as 355, are not normalised and stay as they are.
            rotation += detector.deltaAngle

            //回転の角度を0にするかのチェック
            rotation = (
                if(-10f <= rotation && rotation <= 10f) 0f else rotation
            )

            listener?.onChangeAngle(rotation)
        }

        override fun onRotationEnd(detector: RotateDetector) {

        }
    }

    /**
     * ピンチリスナー
     */
    private inner class ScaleListener : PinchDetector.PinchGestureListener {

        override fun onPinch(pinchGestureDetector: PinchDetector) {
            // The ratio of the current finger distance to the previous one; going from 100 to 120
            // px gives 1.2, so a scaleFactor of 1 becomes 1.2. A preDistance of 0 gives Infinity
            // or NaN, which the range check rejects while the limits are finite.
            val scaleMove = pinchGestureDetector.distance / pinchGestureDetector.preDistance
            val scale = scaleFactor * scaleMove

            // compare
            // スケール値内であるか
            val isInRange = scale <= limitScaleMax && limitScaleMin <= scale
            // An out-of-range step is dropped rather than clamped, so the scale stays at its last
            // accepted value.
            if (isInRange) {
                scaleFactor = scale
                // Both axes get the same factor, so the text keeps its aspect ratio.
                scaleX = scaleFactor
                scaleY = scaleFactor

                listener?.onChangeScale(scaleX, scaleY)
            }
        }
    }

    /**
     * Tapリスナー
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        //ダブルタップ
        override fun onDoubleTap(e: MotionEvent): Boolean {
            //倍率を変更
            val newFactor = if (scaleFactor == 1f) {
                // Double tap cycles 1 → 1.5 → 0.5 → 1, and any other value, such as 1.2 after a
                // pinch, returns to 1.
                1.5f
            } else if (scaleFactor == 1.5f){
                0.5f
            } else {
                1f
            }

            // compare
            // スケール値内であるか
            val isInRange = newFactor <= limitScaleMax && limitScaleMin <= newFactor
            // If a limit excludes the next step, the cycle stops there; for example, with
            // limitScaleMax 1.2, a double tap at 1 picks 1.5, which is rejected, so the scale
            // stays at 1.
            if (isInRange) {
                scaleFactor = newFactor
                scaleX = scaleFactor
                scaleY = scaleFactor

                listener?.onChangeScale(scaleX, scaleY)
            }
            // Marks the double tap as handled by the GestureDetector; the touch listener ignores
            // this result and still returns false.
            return true
        }
    }
}
