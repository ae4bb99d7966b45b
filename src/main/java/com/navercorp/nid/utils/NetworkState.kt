package com.navercorp.nid.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.navercorp.nid.core.R

/**
 * The device's network as the login screens see it.
 */
object NetworkState {

    /**
     * The active network type sent with login requests ("wifi", "cell" or "other"); the SDK's
     * initialisation hands NetworkUtil the context.
     */
    @JvmStatic
    fun getNetworkState(context: Context): String = NetworkUtil.getActiveNetworkType()

    /**
     * Whether a network is connected. When none is and [showPopup] is set, a dialog from an
     * activity context offers to try again: [onRetry] gets true for the positive button and false
     * for the negative one.
     */
    @JvmStatic
    fun checkConnectivity(context: Context, showPopup: Boolean, onRetry: (Boolean) -> Unit): Boolean {
        if (NetworkUtil.isNetworkConnected()) return true
        if (showPopup && context is Activity && !context.isFinishing) {
            AlertDialog.Builder(context)
                .setMessage(R.string.nid_network_not_available_dialog_message)
                .setPositiveButton(R.string.nid_network_not_available_dialog_positive) { _, _ -> onRetry(true) }
                .setNegativeButton(R.string.nid_network_not_available_dialog_negative) { _, _ -> onRetry(false) }
                .show()
        }
        return false
    }
}
