package com.n2m.firstbirthdayphoto.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.n2m.firstbirthdayphoto.R

class BottomMenuItem : LinearLayout {

    /**
     * This constructor skips init, so the icon, text and colours stay unset when the view is built
     * in code.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // auto settings
        orientation = VERTICAL
        isClickable = true
        gravity = Gravity.CENTER_VERTICAL

        // inflate parts
        inflate(context, R.layout.parts_bottom_menu_item, this)

        // initialize custom view from attributes
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BottomMenuItem, 0, 0
        )
        val icon = findViewById<TintableImageView>(R.id.pbmi_icon)
        val text = findViewById<AppCompatTextView>(R.id.pbmi_text)
        icon.setImageDrawable(a.getDrawable(R.styleable.BottomMenuItem_bmiIcon))
        // bmiTextColor is required; a missing value makes !! throw. The same list tints the icon
        // and colours the text so both follow pressed or selected state.
        val colors = a.getColorStateList(R.styleable.BottomMenuItem_bmiTextColor)!!
        icon.setColorFilter(colors)
        text.setTextColor(colors)
        text.text = a.getString(R.styleable.BottomMenuItem_bmiText)
        // Recycled after all reads; a must not be used past this point.
        a.recycle()
    }
}
