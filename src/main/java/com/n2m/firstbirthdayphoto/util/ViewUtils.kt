/*
 * Helpers for view handling: slide-in and slide-out menus that do nothing when already in the
 * target state, and a colour picker that reports a colour only on OK. It also builds a
 * non-cancellable spinner wait dialog and showcase tutorial steps. A sequence carries one shared
 * delay, and each item is built from a ShowCaseItemValue. The touch helper keeps touches from
 * reaching views underneath.
 */
package com.n2m.firstbirthdayphoto.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.n2m.firstbirthdayphoto.R
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

object ViewUtils {
    /**
     * メニューをスライドしながら表示する
     */
    fun showMenu(context: Context, menu: View) {
        // 表示中であれば何もしない
        if (menu.visibility == View.VISIBLE) {
            // Returning early keeps a repeated call from replaying the slide-in on a menu that is
            // already showing.
            return
        }
        // スライドイン
        menu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_in))
        menu.visibility = View.VISIBLE
    }

    /**
     * メニューをスライドしながら非表示にする
     */
    fun hideMenu(context: Context, menu: View) {
        // 非表示中であれば何もしない
        if (menu.visibility == View.GONE) {
            return
        }
        // スライドアウト
        menu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_out))
        menu.visibility = View.GONE
    }

    /**
     * カラーピッカーダイアログを表示する
     */
    fun showColorPickerDialog(context: Context, initialColor: Int, selected: (Int) -> Unit) {
        // Only the positive button forwards the colour; the selection listener and the cancel
        // button do nothing, so any other way of closing leaves the caller's colour unchanged.
        ColorPickerDialogBuilder
            .with(context)
            .setTitle(R.string.color_picker_title)
            .initialColor(initialColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(6)
            .setOnColorSelectedListener {
                // 処理なし
            }
            .setPositiveButton(R.string.dialog_ok) { dialog, selectedColor, selectedColors ->
                selected.invoke(selectedColor)
            }
            .setNegativeButton(R.string.dialog_cancel) { dialog, which ->
                // 処理なし
            }
            .build()
            .show()
    }

    /**
     * The dialog is only built, not shown; since the user cannot cancel it, the caller must show
     * and dismiss it.
     */
    fun buildWaitProgressDialog(context: Context): ProgressDialog {
        return ProgressDialog(context).apply {
            // プログレスダイアログのスタイルを設定
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            // キャンセルなし
            setCancelable(false)
            setMessage(context.getString(R.string.waitMessage))
        }
    }

    fun buildShowCaseSequence(activity: Activity): MaterialShowcaseSequence {
        val sequence = MaterialShowcaseSequence(activity)

        val config = ShowcaseConfig()
        // Every item added to this sequence shares this 300 delay before it appears.
        config.delay = 300
        sequence.setConfig(config)
        return sequence
    }

    fun buildShowCaseItem(activity: Activity, value: ShowCaseItemValue): MaterialShowcaseView {
        val builder = MaterialShowcaseView.Builder(activity)
                .setDismissTextColor(ContextCompat.getColor(activity, R.color.showcaseDismiss))
                .setTarget(value.target)
                .setContentText(value.contentText)
                .setDismissText(value.dismissText)
        // The rectangle shape is applied only when requested; otherwise the builder keeps its
        // default shape.
        if (value.rectangle){
            builder.withRectangleShape(true)
        }
        return builder.build()
    }

    /**
     * OnTouchイベントを透過しないようにする
     */
    fun setOnTouchStopPropagation(view:View){
        // Returning true consumes every touch event, so nothing falls through to views behind this
        // one.
        view.setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * contentText and dismissText are string resource ids; dismissText defaults to
     * R.string.t_btn_next.
     */
    data class ShowCaseItemValue(
        val target: View,
        val contentText: Int,
        val dismissText: Int = R.string.t_btn_next,
        val rectangle: Boolean = false
    )
}
