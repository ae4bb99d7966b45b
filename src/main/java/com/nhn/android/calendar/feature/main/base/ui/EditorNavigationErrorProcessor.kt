/*
 * Maps each editor navigation error to feedback for the user. Login and first-sync problems show a
 * short toast, and a missing network shows a modal alert dialog. The caller must pass an activity
 * context, because an AlertDialog needs an activity window.
 */
package com.nhn.android.calendar.feature.main.base.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.navigation.navigator.EditorNavigationError

object EditorNavigationErrorProcessor {

    fun showError(error: EditorNavigationError, activityContext: Context) {
        when (error) {
            EditorNavigationError.IS_LOGGING_IN -> {
                Toast.makeText(activityContext, R.string.login_on_going, Toast.LENGTH_SHORT)
                    .show()
            }
            EditorNavigationError.FIRST_SYNC_NOT_FINISHED -> {
                Toast.makeText(activityContext, R.string.sync_no_starts_to_write_normal, Toast.LENGTH_SHORT)
                    .show()
            }
            EditorNavigationError.NOT_LOGGED_IN -> {
                Toast.makeText(activityContext, R.string.login_failed_message, Toast.LENGTH_SHORT)
                    .show()
            }
            EditorNavigationError.NETWORK_NOT_CONNECTED -> {
                AlertDialog.Builder(activityContext)
                    .setTitle(R.string.disconnect_network_title)
                    .setMessage(R.string.disconnect_network_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, ::dismissDialog)
                    .show()
            }
        }
    }

    /**
     * Its parameters match DialogInterface.OnClickListener, so it can be passed as a function
     * reference.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
