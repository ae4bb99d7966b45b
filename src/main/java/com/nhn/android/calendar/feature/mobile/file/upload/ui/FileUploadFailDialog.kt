package com.nhn.android.calendar.feature.mobile.file.upload.ui

import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory

object FileUploadFailDialog {
    /**
     * Both overloads use this code, so the host can tell these dialogs apart in its button
     * callbacks.
     */
    const val requestCode = 1024

    @JvmStatic
    fun show(fragmentActivity: FragmentActivity, uploadFailType: FileUploadFailType) {
        DialogFactory.ofActivity(fragmentActivity, requestCode)
            .createDialogBuilder()
            .title(uploadFailType.getDialogTitleResId())
            .message(uploadFailType.getMessage(fragmentActivity))
            .cancelable(false)
            .positiveButton()
            .show()
    }

    @JvmStatic
    fun show(fragmentActivity: FragmentActivity, failSummary: FileUploadFailSummary) {
        DialogFactory.ofActivity(fragmentActivity, requestCode)
            .createDialogBuilder()
            .title(failSummary.partialFailResId)
            .message(failSummary.getMessage(fragmentActivity))
            .cancelable(false)
            .positiveButton()
            .show()
    }
}
