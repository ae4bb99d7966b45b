/*
 * Gives the SDK's screens one shared progress dialog and simple alert dialogs. The progress calls
 * hop to the UI thread, so worker threads may call them. The alert and popup calls build their
 * dialogs directly and skip when the activity is finishing.
 */
package com.navercorp.nid.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.navercorp.nid.login.api.model.LoginErrorCode

/**
 * Base of the login SDK's screens: a progress dialog while a request runs, and error dialogs.
 */
open class NidActivityBase : AppCompatActivity() {
    /**
     * Created on the first showProgress and then reused, so repeated calls change the message of
     * one dialog instead of stacking dialogs.
     */
    @Suppress("DEPRECATION")
    private var progressDialog: ProgressDialog? = null

    @Suppress("DEPRECATION")
    fun showProgress(message: String?) {
        runOnUiThread {
            // A finishing activity can no longer attach a window, so nothing is shown.
            if (isFinishing) return@runOnUiThread
            val dialog = progressDialog ?: ProgressDialog(this).also {
                // Not cancelable, so only hideProgress or onDestroy closes it.
                it.setCancelable(false)
                progressDialog = it
            }
            dialog.setMessage(message.orEmpty())
            if (!dialog.isShowing) dialog.show()
        }
    }

    fun showProgress(resId: Int) = showProgress(getString(resId))

    fun hideProgress() {
        runOnUiThread {
            progressDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    /**
     * Unlike the progress calls, this does not post to the UI thread, so callers must already be
     * on it.
     */
    fun showErrorMessage(title: String?, message: String?) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showErrorMessage(message: String?) = showErrorMessage(null, message)

    fun showErrorMessage(resId: Int) = showErrorMessage(null, getString(resId))

    fun showErrorMessage(errorCode: LoginErrorCode) = showErrorMessage(errorCode.getValue(this))

    /**
     * A message with two buttons; each listener may be null, which only closes the popup.
     */
    fun showPopup(
        message: String?,
        positiveResId: Int,
        positiveListener: DialogInterface.OnClickListener?,
        negativeResId: Int,
        negativeListener: DialogInterface.OnClickListener?,
    ) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(positiveResId, positiveListener)
            .setNegativeButton(negativeResId, negativeListener)
            .show()
    }

    fun showPopup(messageResId: Int) = showErrorMessage(messageResId)

    fun showPopup(messageResId: Int, positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?) =
        showPopup(getString(messageResId), android.R.string.ok, positiveListener, android.R.string.cancel, negativeListener)

    /**
     * Dismissed before the window goes away so it is not leaked, and cleared so a later call would
     * build a new dialog.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }
}
