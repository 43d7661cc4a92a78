/*
 * Builds a dialog for choosing the save size of the edited image, from an inflated layout whose
 * radio group starts on the 1000 option. The positive button passes the checked radio button's id
 * to the host activity if it implements ChoiceDialogListener, then closes the dialog. Picking the
 * 1600 or 2400 option shows a warning text, and any other pick hides it.
 */
package com.n2m.firstbirthdayphoto.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.n2m.firstbirthdayphoto.R

/**
 * 対応するactivity側でChoiceDialogListenerを実装すること.
 */
/**
 * 編集済み画像の保存サイズ選択ダイアログ
 *
 */
class ChoiceDialog : DialogFragment() {

    /**
     * 対応するactivity側で実装する必要
     */
    interface ChoiceDialogListener {
        /**
         * selected is the view id of the checked radio button, such as R.id.size1000, not a pixel
         * size.
         */
        fun onPositive(selected: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LayoutInflater.from(activity).inflate(R.layout.dialog_choice, null)
        val radioGroup = layout.findViewById<RadioGroup>(R.id.radioGroup)
        val warn = layout.findViewById<AppCompatTextView>(R.id.warn)
        // This runs before the change listener is set, so the warning keeps its layout visibility
        // at first.
        radioGroup.check(R.id.size1000)
        val alertDialogBuilder = AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.size_dialog_title)
            setPositiveButton(R.string.size_dialog_positive) { _, _ ->
                val activity = activity
                // A host that does not implement the listener gets no callback, but the dialog
                // still closes.
                if (activity is ChoiceDialogListener) {
                    activity.onPositive(radioGroup.checkedRadioButtonId)
                }
                dismiss()
            }
            setNegativeButton(R.string.size_dialog_negative) { _, _ ->
                dismiss()
            }
            setView(layout)
        }
        val dialog = alertDialogBuilder.create()
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            warn.visibility = when (checkedId) {
                R.id.size1600, R.id.size2400 -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }
        return dialog
    }
}
