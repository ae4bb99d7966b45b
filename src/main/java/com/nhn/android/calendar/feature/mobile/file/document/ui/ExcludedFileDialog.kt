/*
 * Maps whether every picked file was excluded to a message and a tracking action, and shows a
 * dialog keyed by REQUEST_CODE.
 */
package com.nhn.android.calendar.feature.mobile.file.document.ui

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.file.R
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory

object ExcludedFileDialog {
    @StringRes
    fun getMessageResId(isAll: Boolean): Int =
        if (isAll) {
            R.string.file_not_supported
        } else {
            R.string.file_not_supported_partial
        }

    fun getFormatErrorAction(isAll: Boolean): NdsEvents.Action =
        if (isAll) {
            NdsEvents.Action.FILE_FORMAT_ERROR_ALL
        } else {
            NdsEvents.Action.FILE_FORMAT_ERROR_PARTIAL
        }

    /**
     * isAll true picks file_not_supported, false picks the partial message.
     */
    fun show(fragmentActivity: FragmentActivity, isAll: Boolean) {
        // Because the dialog is not cancelable, the user must close it with the positive button.
        DialogFactory.ofActivity(fragmentActivity, REQUEST_CODE).createDialogBuilder()
            .setMessage(getMessageResId(isAll))
            .setCancelable(false)
            .setPositiveButton()
            .show()
    }

    const val REQUEST_CODE = 1025
}
