/*
 * Shows a message that saving has finished, with a single OK button. Pressing OK calls onPositive
 * on the host activity when it implements ExportResultDialogListener, then closes the dialog.
 */
package com.n2m.firstbirthdayphoto.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.n2m.firstbirthdayphoto.R

/**
 * 保存完了ダイアログ
 *
 */
class ExportResultDialog : DialogFragment() {
    /**
     * Implemented by the host activity; hosts that do not implement it just see the dialog close.
     */
    interface ExportResultDialogListener {
        fun onPositive()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.export_result_title)
        builder.setMessage(R.string.export_result_mes)
        builder.setPositiveButton(R.string.dialog_ok) { _, _ ->
            requireActivity().let {
                if (it is ExportResultDialogListener) {
                    it.onPositive()
                }
            }
            dismiss()
        }
        return builder.create()
    }
}
