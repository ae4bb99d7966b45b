/*
 * Builds a fixed-size alert dialog whose message is a string resource formatted with the number 3,
 * closed by its single positive button. The builder creates and displays the dialog during
 * construction, and the init block then styles its window and fills in the text.
 */
package com.navercorp.nid.login.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleAlertPopupBinding
import com.navercorp.nid.utils.DimensionUtil

class NidSimpleAlertPopup(val context: Context) {
    private val binding = NidSimpleAlertPopupBinding.inflate(LayoutInflater.from(context))
    private val dialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .show()

    init {
        setupViews()
    }

    private fun setupViews() {
        dialog.window?.run {
            // Clearing the window background leaves only the inflated layout visible; the size is
            // then pinned to 314 by 148 dp, converted to pixels.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                DimensionUtil.dpToPx(314f),
                DimensionUtil.dpToPx(148f)
            )
        }
        binding.message.text =
            String.format(NidAppContext.getString(R.string.nid_simple_max_popup_message), 3)
        binding.positive.text =
            NidAppContext.getString(R.string.nid_simple_max_popup_positive)
        binding.positive.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }
}
