/*
 * Shows an alert whose OK button tells the hosting activity through onPositive, but only if that
 * activity implements the listener interface, then closes the dialog.
 */
package com.n2m.firstbirthdayphoto.view

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.n2m.firstbirthdayphoto.R

class PermissionAlertDialog() : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.permission_alert_title)
            .setMessage(R.string.permission_alert_mes)
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                if (activity is PermissionAlertDialogListener) {
                    (activity as PermissionAlertDialogListener).onPositive()
                }
                // Runs whether or not the host implements the listener, so OK always closes the
                // dialog.
                dismiss()
            }

        return builder.create()
    }

    /**
     * The hosting activity implements this to hear when OK is pressed.
     */
    interface PermissionAlertDialogListener {
        fun onPositive()
    }
}
