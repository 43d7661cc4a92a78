package com.n2m.firstbirthdayphoto.view

import android.app.ProgressDialog

// Called once the export has finished: closes the progress dialog and shows the result
internal fun MountActivity.onExportFinished(progressDialog: ProgressDialog): () -> Unit = {
    progressDialog.dismiss()
    ExportResultDialog().show(supportFragmentManager, "export_result")
}
