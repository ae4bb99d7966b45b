/*
 * Shows a non-cancelable alert with only a positive button, for either a single failure type or a
 * partial-failure summary. Both overloads use one request code, so
 * FileUploadActivity.onButtonPositive treats them the same.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui

import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory

object FileUploadFailDialog {
    /**
     * Shared by both overloads; the activity's positive-button handler matches on this value.
     */
    const val requestCode = 1024

    @JvmStatic
    fun show(fragmentActivity: FragmentActivity, uploadFailType: FileUploadFailType) {
        DialogFactory.ofActivity(fragmentActivity, requestCode)
            .createDialogBuilder()
            .setTitle(uploadFailType.dialogTitleResId)
            .setMessage(uploadFailType.getMessage(fragmentActivity))
            .setCancelable(false)
            .setPositiveButton()
            .show()
    }

    @JvmStatic
    fun show(fragmentActivity: FragmentActivity, failSummary: FileUploadFailSummary) {
        DialogFactory.ofActivity(fragmentActivity, requestCode)
            .createDialogBuilder()
            .setTitle(failSummary.partialFailResId)
            .setMessage(failSummary.getMessage(fragmentActivity))
            .setCancelable(false)
            .setPositiveButton()
            .show()
    }
}
