/*
 * An image view that recolours its drawable from a ColorStateList according to its current
 * drawable state. The list comes from the tint attribute at inflation or from setColorFilter, and
 * drawableStateChanged applies the colour for each new state, so the image follows state changes
 * such as pressed.
 */
package com.n2m.firstbirthdayphoto.view.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.n2m.firstbirthdayphoto.R

class TintableImageView : AppCompatImageView {

    /**
     * This constructor skips init, so tint stays null until setColorFilter is called.
     */
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor( context : Context, attrs: AttributeSet, defStyle : Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    /**
     * defStyle is passed as defStyleAttr. The tint stays null if unset.
     */
    private fun init( context: Context, attrs: AttributeSet, defStyle : Int = 0) {
        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.TintableImageView, defStyle, 0
        )
        tint = a.getColorStateList(R.styleable.TintableImageView_tint)
        a.recycle()
    }

    private var tint: ColorStateList? = null

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        tint?.let { tint->
            if(tint.isStateful) {
                // Only a stateful list is reapplied on state change, because a single-colour list
                // gives the same colour in every state.
                setColorFilter(tint)
            }
        }
    }

    /**
     * カラーフィルタを設定します。
     * @param tint カラーリスト
     */
    fun setColorFilter(tint: ColorStateList) {
        this.tint = tint
        // Picks the colour for the current drawableState, falling back to 0, which is fully
        // transparent, when no entry matches.
        super.setColorFilter(tint.getColorForState(drawableState, 0))
    }
}
