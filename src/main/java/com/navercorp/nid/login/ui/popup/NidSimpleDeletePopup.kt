/*
 * Wraps NidCustomPopup with delete and cancel buttons around an inflated content view. The delete
 * button checks connectivity first: when offline it shows a toast and never calls onClickDelete.
 * The cancel button forwards to onClickCancel, which defaults to doing nothing, so implementers
 * need only onClickDelete. The buttons' accessibility descriptions reuse their label strings.
 */
package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleDeletePopupContentViewBinding
import com.navercorp.nid.popup.NidCustomPopup
import com.navercorp.nid.utils.NidNetworkUtil

/**
 * Popup that asks the user to confirm a deletion.
 */
internal class NidSimpleDeletePopup(context: Context, callback: Callback) {
    /**
     * Built once in init; show() reuses it.
     */
    private val popup: NidCustomPopup

    interface Callback {
        fun onClickDelete()

        /**
         * Default no-op, so cancel handling is optional.
         */
        fun onClickCancel() {}
    }

    init {
        val binding =
            NidSimpleDeletePopupContentViewBinding.inflate(LayoutInflater.from(context))

        popup = NidCustomPopup.Builder(context).apply {
            setPositiveButton(R.string.nid_simple_delete_popup_positive) {
                onDeleteClicked(
                    context,
                    callback,
                    it
                )
            }
            setNegativeButton(R.string.nid_simple_delete_popup_negative) {
                onCancelClicked(
                    callback,
                    it
                )
            }
        }.build().apply {
            setView(binding.root)
        }

        // content description
        val acceptText =
            context.getString(R.string.nid_simple_delete_popup_positive)
        val cancelText = context.getString(R.string.nid_simple_delete_popup_negative)
        // Screen readers announce the same text that the buttons display.
        popup.setButtonDescription(acceptText, cancelText)
    }

    /**
     * The callback is reached only when a data connection exists; offline taps produce only the
     * toast.
     */
    private fun onDeleteClicked(context: Context, v: Callback, target: View) {
        if (!NidNetworkUtil.isDataConnected()) {
            NidAppContext.toast(NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(context)!!)
            return
        }

        v.onClickDelete()
    }

    private fun onCancelClicked(v: Callback, target: View) {
        v.onClickCancel()
    }

    fun show() {
        popup.show(true)
    }
}
