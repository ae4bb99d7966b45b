/*
 * Shows a confirm dialog for deleting a saved ID. The dialog is built and shown while the object
 * is constructed, and setup then sizes it and fills in its texts. The negative button logs a
 * cancel click and closes the dialog. setPositiveListener wraps the caller's listener so that an
 * accept click is logged first, and show() can bring the same dialog back after dismiss().
 */
package com.navercorp.nid.login.popup

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidDeletePopupBinding
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks

/**
 * 아이디 삭제 팝업
 */
internal class NidDeletePopup(val context: Context) {

    private val binding = NidDeletePopupBinding.inflate(LayoutInflater.from(context))
    /**
     * Builder.show() displays the dialog during construction, so the dialog is already visible
     * before show() is ever called.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .show()

    init {
        setup()
    }

    private fun setup() {
        // 346 dp is converted to pixels for this screen, e.g. 692 px at density 2.0; the height
        // wraps the content.
        dialog.window?.setLayout(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 346f, context.resources.displayMetrics).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding.title.text = NidAppContext.getString(R.string.nid_delete_popup_title)
        binding.message.text = NidAppContext.getString(R.string.nid_delete_popup_message)
        binding.positive.text = NidAppContext.getString(R.string.nid_delete_popup_positive)
        binding.negative.text = NidAppContext.getString(R.string.nid_delete_popup_negative)
        binding.negative.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_SIMPLE_ACCOUNT_DELETE_CANCEL)
            dialog.dismiss()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * The positive button does not close the dialog itself; the listener must call dismiss() if it
     * should close.
     */
    fun setPositiveListener(listener: View.OnClickListener) = with(binding) {
        positive.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_SIMPLE_ACCOUNT_DELETE_ACCEPT)
            listener.onClick(it)
        }
    }

    fun show() {
        dialog.show()
    }
}
