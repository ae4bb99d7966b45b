/*
 * Shows a failure dialog that cannot be cancelled, with a single OK button and a title and message
 * taken from the fail type. REQUEST_CODE_RETRY sends the OK click to the activity's
 * onPositiveClicked, which then finishes the upload screen.
 */
package com.nhn.android.calendar.ui.write.file

import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.ui.dialog.DialogFactory

object FileUploadFailDialog {
    const val REQUEST_CODE_RETRY = 1024

    @JvmStatic
    fun show(fragmentActivity: FragmentActivity, uploadFailType: FileUploadFailType) {
        DialogFactory.ofActivity(fragmentActivity, REQUEST_CODE_RETRY)
                .noCancelButton()
                .title(uploadFailType.dialogTitleResId)
                .message(uploadFailType.getMessage())
                .cancelable(false)
                .okButton()
                .show()
    }
}
