/*
 * Draws a square, clock-like mount: a background image, a center photo slot, twelve photo slots on
 * a ring with optional number labels, and hour and minute hand bitmaps on top. onMeasure fixes the
 * side length, density and center that every draw step reads, and each draw rebuilds the touch
 * regions that the touch listener checks on ACTION_UP. Hits are reported to the hosting Context
 * through Callback. The change setters store layout and style values, and applyMountData sets them
 * all before one redraw. export repeats the same draw steps onto a caller's canvas at another
 * size, using full-size images, then restores the screen values.
 */
package com.n2m.firstbirthdayphoto.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Region
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.n2m.firstbirthdayphoto.FileName
import com.n2m.firstbirthdayphoto.ListContent
import com.n2m.firstbirthdayphoto.R
import com.n2m.firstbirthdayphoto.model.Mount
import com.n2m.firstbirthdayphoto.util.ImageUtils
import kotlin.math.cos
import kotlin.math.sin

class MountCanvas : View {
    /**
     * Must be implemented by the Context that creates the view, because init casts the context to
     * this type.
     */
    interface Callback {
        /**
         * num is the ring slot index 0–11, the same index used for regionArounds and the slot
         * image file names.
         */
        fun onAroundClick(num: Int)
        fun onCenterClick()
        fun onBackgroundClick()
    }

    companion object {
        /**
         * Number of ring slots; it also sets the angle step, 360 / 12 = 30 degrees.
         */
        const val HOURS = 12
        const val HANDS_WIDTH = 10
        val TMP_COLOR = Color.rgb(0xcc, 0xcc, 0xcc)
        val TMP_BACKGROUND = Color.rgb(0xf8, 0xf8, 0xf8)
        const val TMP_STROKE_WIDTH = 4f
        const val TMP_CENTER_TEXT_SIZE_MIN = 0
        const val TMP_AROUND_TEXT_SIZE_MIN = 0
        const val TT_TEXT_SIZE_MIN = 0
        const val TT_TEXT_SIZE_ADJUST = 4
        /**
         * The BL_ minimums are dp lengths; each draw adds the matching balance value and
         * multiplies by calcedScale.
         */
        const val BL_CENTER_SIZE_MIN = 20f
        const val BL_AROUND_SIZE_MIN = 20f
        const val BL_AROUND_RADIUS_MIN = 80f
        const val BL_TT_RADIUS_MIN = 60f
    }

    lateinit var callback: Callback

    /**
     * Set in onMeasure and temporarily overwritten by export; every draw method reads these
     * instead of the view size.
     */
    var calcedCenterX = 0f
    var calcedCenterY = 0f
    var calcedScale = 0f
    var calcedSize = 0

    private lateinit var mTempPaint: Paint
    private lateinit var mTempPaint2: Paint
    private lateinit var mDefaultPaint: Paint
    private lateinit var mHandsPaint: Paint
    private lateinit var mTimetextPaint: Paint
    /**
     * May hold 0–23; drawHands folds it into 0–11.
     */
    private var paramHour: Int = 0
    private var paramMinute: Int = 0
    private lateinit var regionCenter: Region
    private lateinit var regionArounds: Array<Region?>
    /**
     * Balance values are dp added to the BL_ minimums, e.g. center side 20 + 60 = 80 dp.
     */
    private var paramCenterSizeBalance = 60
    private var paramAroundSizeBalance = 20
    private var paramAroundRadiusBalance = 30
    private var paramTimetextBalance = 15
    private var paramHourImage = 0
    private var paramMinuteImage = 0
    /**
     * Hand lengths in dp, chosen by changeHourSize and changeMinuteSize.
     */
    private var paramHourSize = 50f
    private var paramMinuteSize = 90f
    private var paramTimetextUse = false
    private var paramTimetext0To12 = false

    /**
     * Label size index; drawAround turns it into (index + 3) * 4 dp, so 2 gives 20 dp.
     */
    private var paramTimetextSize = 2

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Uses the smaller measured side for both dimensions, e.g. 1080 x 1500 px gives a 1080 px
     * square centered at 540, 540.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isInEditMode) {
            return
        }
        val w = measuredWidth
        val h = measuredHeight
        calcedSize = if (w > h) {
            h
        } else {
            w
        }
        calcedScale = resources.displayMetrics.density
        calcedCenterX = calcedSize.toFloat() / 2f
        calcedCenterY = calcedSize.toFloat() / 2f

        // Keeps the placeholder outline at 4 dp on any screen density.
        mTempPaint.strokeWidth = TMP_STROKE_WIDTH * calcedScale

        setMeasuredDimension(calcedSize, calcedSize)
    }

    /**
     * Scales density by size / calcedSize so every dp length grows in proportion, e.g. a 1080 px
     * view at density 3 exported at 2160 px draws at scale 6. With isExport set, full-size files
     * are used and placeholders are skipped. The saved values are put back afterwards so on-screen
     * drawing is unchanged.
     */
    fun export(canvas: Canvas, size: Int) {
        val scale = calcedScale
        val cx = calcedCenterX
        val cy = calcedCenterY
        val sw = mTempPaint.strokeWidth

        calcedScale *= size.toFloat() / calcedSize.toFloat()
        calcedCenterX = size.toFloat() / 2f
        calcedCenterY = size.toFloat() / 2f
        mTempPaint.strokeWidth = TMP_STROKE_WIDTH * calcedScale

        drawBackground(canvas, true)

        drawCenter(canvas, true)

        drawAround(canvas, true)

        drawHands(canvas)

        calcedScale = scale
        calcedCenterX = cx
        calcedCenterY = cy
        mTempPaint.strokeWidth = sw
        // The touch regions were rebuilt at the export size; the next draw rebuilds them on screen.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (isInEditMode) {
            return
        }
        // Order matters: later steps paint over earlier ones, so the hands stay on top of the
        // photos.
        canvas?.let {
            drawBackground(canvas)

            drawCenter(canvas)

            drawAround(canvas)

            drawHands(canvas)
        }
    }

    /**
     * Fills the circle, then strokes its outline with the shared mTempPaint. The paint is then
     * switched to FILL for two centered text lines, the second one fontSize lower.
     */
    private fun drawTempCircle(canvas: Canvas, x: Float, y: Float, radius: Float, mes: String, fontSize: Float) {
        canvas.drawCircle(x, y, radius, mTempPaint2)
        mTempPaint.style = Paint.Style.STROKE
        canvas.drawCircle(x, y, radius, mTempPaint)

        mTempPaint.style = Paint.Style.FILL
        mTempPaint.textSize = fontSize

        canvas.drawText(mes, x, y, mTempPaint)
        canvas.drawText(resources.getString(R.string.tmp_text_base), x, y + fontSize, mTempPaint)
    }

    private fun drawTempBackground(canvas: Canvas) {
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), mTempPaint2)
        mTempPaint.style = Paint.Style.STROKE
        canvas.drawRect(0f, 0f ,canvas.width.toFloat(), canvas.height.toFloat(), mTempPaint)
    }

    /**
     * Needs both the full file and its _T thumbnail. The screen uses the thumbnail and export uses
     * the full image. X and y are scaled independently to fill the canvas, so the image stretches
     * if its aspect ratio differs.
     */
    private fun drawBackground(canvas: Canvas, isExport: Boolean = false) {
        if (ImageUtils.existsFile(context, FileName.BG)
            && ImageUtils.existsFile(context, FileName.BG_T)) {
            val bmp = ImageUtils.loadBmp(context, if (!isExport) FileName.BG_T else FileName.BG)
            val scaleX = canvas.width.toFloat() / bmp.width.toFloat()
            val scaleY = canvas.height.toFloat() / bmp.height.toFloat()
            val matrix = Matrix()
            matrix.postScale(scaleX, scaleY)
            canvas.drawBitmap(bmp, matrix, mDefaultPaint)
        } else if (!isExport) {
            drawTempBackground(canvas)
        }
    }

    /**
     * The slot is a square of side s centered on the view, e.g. balance 60 at density 2 gives 160
     * px. Its touch region is rebuilt on every draw, so it follows size changes.
     */
    private fun drawCenter( canvas: Canvas, isExport: Boolean = false) {
        val baseSize = BL_CENTER_SIZE_MIN
        val s = (baseSize + paramCenterSizeBalance) * calcedScale
        val size = s / 2
        // Integer division: balance 60 gives 15 dp text.
        val textSize = (TMP_CENTER_TEXT_SIZE_MIN + paramCenterSizeBalance / 4) * calcedScale
        val l = calcedCenterX - size
        val t = calcedCenterY - size
        regionCenter = Region(
            Rect(
                l.toInt(),
                t.toInt(),
                (l + s).toInt(),
                (t + s).toInt()
            )
        )
        if (ImageUtils.existsFile(context, FileName.CENTER)
            && ImageUtils.existsFile(context, FileName.CENTER_T)) {
            val bmp = ImageUtils.loadBmp(context, if (!isExport) FileName.CENTER_T else FileName.CENTER)
            // Scaling uses only the bitmap width, uniformly, so the image is s wide and its height
            // keeps the bitmap's proportions.
            val scale = s / bmp.width.toFloat()
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            matrix.postTranslate(l, t)
            canvas.drawBitmap(bmp, matrix, mDefaultPaint)
        } else if (!isExport) {
            drawTempCircle(canvas, calcedCenterX, calcedCenterY, size, resources.getString(R.string.tmp_text_center), textSize)
        }
    }

    /**
     * Places twelve squares of side s with their centers radius px from the view center and
     * records each one's touch region. Without an image pair, a placeholder is drawn on screen
     * only. When enabled, a number label is drawn on a separate ring of ttRadius.
     */
    private fun drawAround(canvas: Canvas, isExport: Boolean = false) {
        val baseSize = BL_AROUND_SIZE_MIN
        val s = (baseSize + paramAroundSizeBalance) * calcedScale
        val radius = (BL_AROUND_RADIUS_MIN + paramAroundRadiusBalance) * calcedScale
        val size = s / 2
        // Integer division: balance 20 gives 6 dp text.
        val textSize = (TMP_AROUND_TEXT_SIZE_MIN + paramAroundSizeBalance / 3) * calcedScale
        val ttRadius = (BL_TT_RADIUS_MIN + paramTimetextBalance) * calcedScale
        mTimetextPaint.textSize = (TT_TEXT_SIZE_MIN + (paramTimetextSize + 3) * TT_TEXT_SIZE_ADJUST) * calcedScale

        // Slots follow a clock face: slot 6 at the bottom, slot 0 at the top
        var num = 6
        for (i in 0 until HOURS) {
            // Angles start at -90 degrees, and positions subtract rx and ry. i = 0 therefore lands
            // below the center, i = 6 lands above it, and increasing i moves clockwise on screen.
            val radian = Math.PI * ((360f * i / HOURS)-90f) / 180f

            val rx = radius * cos(radian).toFloat()
            val ry = radius * sin(radian).toFloat()
            // Top-left corner of the square centered at (centerX - rx, centerY - ry).
            val l = calcedCenterX - size - rx
            val t = calcedCenterY - size - ry

            regionArounds[num] = Region(
                Rect(
                    l.toInt(),
                    t.toInt(),
                    (l + s).toInt(),
                    (t + s).toInt()
                )
            )
            // Slot images are stored as "<num>.jpg" with a "<num>_T.jpg" thumbnail, under the same
            // full/thumbnail rule as the background.
            if (ImageUtils.existsFile(context, "$num.jpg")
                && ImageUtils.existsFile(context, "${num}_T.jpg")) {
                val bmp = ImageUtils.loadBmp(context, if (!isExport) "${num}_T.jpg" else "$num.jpg")
                val scale = s / bmp.width.toFloat()
                val matrix = Matrix()
                matrix.setScale(scale, scale)
                matrix.postTranslate(l, t)
                canvas.drawBitmap(bmp, matrix, mDefaultPaint)
            } else if (!isExport) {
                drawTempCircle(canvas, calcedCenterX - rx, calcedCenterY - ry, size, num.toString() + "ヶ月", textSize)
            }

            if (paramTimetextUse) {
                // Shows 12 instead of 0 at the top when that option is on.
                val n = if (num == 0 && paramTimetext0To12) { 12 } else { num }
                val rtx = ttRadius * cos(radian).toFloat()
                val rty = ttRadius * sin(radian).toFloat()
                val textWidth = mTimetextPaint.measureText(n.toString()) / 2
                // Ascent is negative, so this offset is negative, and subtracting it lowers the
                // baseline to center the glyphs vertically. Subtracting half the measured width
                // centers them horizontally.
                val textHeight = (mTimetextPaint.fontMetrics.ascent + mTimetextPaint.fontMetrics.descent) / 2

                canvas.drawText(n.toString(), calcedCenterX - rtx - textWidth, calcedCenterY - rty - textHeight, mTimetextPaint)
            }

            // Slots run 6–11 for i = 0–5, then wrap to 0–5 for i = 6–11.
            num = if (i == 5) {
                0
            } else {
                num + 1
            }
        }
    }

    /**
     * Each hand bitmap is scaled to HANDS_WIDTH dp wide and its length in dp tall. It is
     * translated so its bottom-center sits on the view center pointing up, then rotated clockwise
     * about the center. Hour values of 12 or more lose 12, e.g. 15 becomes 3.
     */
    private fun drawHands( canvas: Canvas) {
        var hour = if (paramHour >= 12) {
            paramHour - 12
        } else {
            paramHour
        }
        val minute = paramMinute

        val size = HANDS_WIDTH * calcedScale
        val size2 = size / 2

        // Hand images are looked up by resource name from the list at the chosen index.
        var drawable = ContextCompat.getDrawable(
            context,
            resources.getIdentifier(
                ListContent.HOUR_HANDS_IMAGES[paramHourImage],
                "drawable", context.packageName
            )
        )
        var bp = (drawable as BitmapDrawable).bitmap

        var scaleX = size / bp.width.toFloat()
        // A length of 0f, from an unknown size index, scales the hand to zero height.
        var scaleY = calcedScale * paramHourSize / bp.height.toFloat()
        var matrix = Matrix()
        matrix.setScale(scaleX, scaleY)
        matrix.postTranslate(calcedCenterX  - size2, calcedCenterY - (calcedScale * paramHourSize))
        // The minute moves the hour hand between marks, e.g. 3:30 gives 105 degrees.
        matrix.postRotate(getHourDegrees(hour, minute), calcedCenterX, calcedCenterY)
        canvas.drawBitmap(bp, matrix, mHandsPaint)

        drawable = ContextCompat.getDrawable(
            context,
            resources.getIdentifier(
                ListContent.MINUTE_HANDS_IMAGES[paramMinuteImage],
                "drawable", context.packageName
            )
        )
        bp = (drawable as BitmapDrawable).bitmap

        scaleX = size / bp.width.toFloat()
        scaleY = (calcedScale * paramMinuteSize) / bp.height.toFloat()
        matrix = Matrix()
        matrix.setScale(scaleX, scaleY)
        matrix.postTranslate(calcedCenterX  - size2, calcedCenterY - (calcedScale * paramMinuteSize))
        matrix.postRotate(getMinuteDegrees(minute), calcedCenterX, calcedCenterY)
        canvas.drawBitmap(bp, matrix, mHandsPaint)
    }

    /**
     * Skipped in the layout editor, leaving the lateinit fields unset; that is why onMeasure and
     * onDraw also return early there.
     */
    private fun init(context: Context) {
        if (isInEditMode) {
            return
        }
        mDefaultPaint = Paint()
        mTempPaint = Paint().apply {
            color = TMP_COLOR
            textAlign = Paint.Align.CENTER
        }
        mTempPaint2 = Paint().apply {
            color = TMP_BACKGROUND
            style = Paint.Style.FILL
        }
        mHandsPaint = Paint().apply {
            // SRC_IN keeps each hand bitmap's alpha but replaces its colors, so hands draw as
            // solid shapes in one color.
            colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context,R.color.presetColor), PorterDuff.Mode.SRC_IN)
        }
        mTimetextPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context,R.color.presetColor)
        }
        // Entries are filled in by drawAround on each draw.
        regionArounds = arrayOfNulls<Region>(HOURS)

        callback = context as Callback
        // Always returns true so the view keeps receiving the gesture and sees ACTION_UP. Ring
        // slots are tested first, then the center square; anything else counts as a background
        // click.
        setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_UP) {
                val x = e.x.toInt()
                val y = e.y.toInt()
                var hit = -1
                // If regions overlap, the lowest slot index wins.
                for ((num, r) in regionArounds.withIndex()) {
                    if (r!!.contains(x, y)) {
                        hit = num
                        break
                    }
                }
                if (hit != -1) {
                    callback.onAroundClick(hit)
                } else if (regionCenter.contains(x, y)) {
                    callback.onCenterClick()
                } else {
                    callback.onBackgroundClick()
                }
            }
            true
        }
    }

    /**
     * Hour and minute share one 720-minute dial, e.g. 2:15 gives 360 * 135 / 720 = 67.5 degrees.
     */
    private fun getHourDegrees(hour: Int, minute: Int): Float {
        return 360f * (hour * 60f + minute) / (12f * 60f)
    }

    /**
     * e.g. 15 minutes gives 90 degrees.
     */
    private fun getMinuteDegrees(minute: Int): Float {
        return (360f * minute / 60f)
    }

    /**
     * Each setter is called with invalid = false so the view redraws once at the end instead of
     * sixteen times.
     */
    fun applyMountData(mount: Mount) {
        changeCenterSizeBalance(mount.centerSizeBalance, false)
        changeAroundSizeBalance(mount.aroundSizeBalance, false)
        changeAroundRadiusBalance(mount.aroundRadiusBalance, false)
        changeTimetextBalance(mount.timetextBalance, false)
        changeHandsTime(mount.hour, mount.minute, false)
        changeHourImage(mount.hourHandsImage, false)
        changeHourSize(mount.hourHandsSize, false)
        changeMinuteImage(mount.minuteHandsImage, false)
        changeMinuteSize(mount.minuteHandsSize, false)
        changeHandsColor(mount.handsColor, false)
        changeTimetextUse(mount.timetextSw, false)
        changeTimetext0To12(mount.zeroLabelSw, false)
        changeTimetextSize(mount.timetextSize, false)
        changeTimetextFont(mount.timetextFont, false)
        changeTimetextColor(mount.timetextColor, false)
        changeTimetextShadow(mount.timetextShadow, false)
        invalidate()
    }

    /**
     * Each change setter stores its value and redraws unless invalid is false.
     */
    fun changeCenterSizeBalance(value: Int, invalid: Boolean = true) {
        paramCenterSizeBalance = value
        if (invalid) invalidate()
    }

    fun changeAroundSizeBalance(value: Int, invalid: Boolean = true) {
        paramAroundSizeBalance = value
        if (invalid) invalidate()
    }

    fun changeAroundRadiusBalance(value: Int, invalid: Boolean = true) {
        paramAroundRadiusBalance = value
        if (invalid) invalidate()
    }

    fun changeTimetextBalance(value: Int, invalid: Boolean = true) {
        paramTimetextBalance = value
        if (invalid) invalidate()
    }

    fun changeTimetextSize(value: Int, invalid: Boolean = true) {
        paramTimetextSize = value
        if (invalid) invalidate()
    }

    fun changeHandsTime(hour: Int, minute: Int, invalid: Boolean = true) {
        paramHour = hour
        paramMinute = minute
        if (invalid) invalidate()
    }

    fun changeHandsColor(c: Int, invalid: Boolean = true) {
        mHandsPaint.colorFilter = PorterDuffColorFilter(c, PorterDuff.Mode.SRC_IN)
        if (invalid) invalidate()
    }

    fun changeHourImage(index: Int, invalid: Boolean = true) {
        paramHourImage = index
        if (invalid) invalidate()
    }

    fun changeHourSize(value: Int, invalid: Boolean = true) {
        // Maps a size index to a length in dp; any other index gives 0f.
        paramHourSize = when (value) {
            0 -> { 50f }
            1 -> { 80f }
            2 -> { 20f }
            else -> { 0f }
        }
        if (invalid) invalidate()
    }

    fun changeMinuteImage(index: Int, invalid: Boolean = true) {
        paramMinuteImage = index
        if (invalid) invalidate()
    }

    fun changeMinuteSize(value: Int, invalid: Boolean = true) {
        // Same index scheme as changeHourSize, with longer lengths.
        paramMinuteSize = when (value) {
            0 -> { 90f }
            1 -> { 120f }
            2 -> { 60f }
            else -> { 0f }
        }
        if (invalid) invalidate()
    }

    fun changeTimetextUse(value: Int, invalid: Boolean = true) {
        // Only 1 turns labels on; any other value turns them off.
        paramTimetextUse = value == 1
        if (invalid) invalidate()
    }

    fun changeTimetext0To12(value: Int, invalid: Boolean = true) {
        paramTimetext0To12 = value == 1
        if (invalid) invalidate()
    }

    fun changeTimetextFont(value: Int, invalid: Boolean = true) {
        // The second element of the entry is an asset path; when it is empty, the typeface is set
        // to null, which falls back to the default font.
        val font = ListContent.FONTS_NUMERIC[value]
        mTimetextPaint.typeface = if (font.second.isNotEmpty()) Typeface.createFromAsset(context.assets, font.second) else null
        if (invalid) invalidate()
    }

    fun changeTimetextColor(value: Int, invalid: Boolean = true) {
        mTimetextPaint.color = value
        if (invalid) invalidate()
    }

    fun changeTimetextShadow(value: Int, invalid: Boolean = true) {
        // 1 gives a white glow and 2 a black one; any other value uses transparent, which hides
        // the shadow. The 24 px blur radius is not scaled by density.
        val col = when (value) {
            1 -> Color.WHITE
            2 -> Color.BLACK
            else -> Color.TRANSPARENT
        }
        mTimetextPaint.setShadowLayer(24f, 0f, 0f, col)
        if (invalid) invalidate()
    }
}
