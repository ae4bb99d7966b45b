/*
 * Shows a one-entry dropdown menu that only offers deleting the given ID. Construction inflates
 * the layout and sets up the PopupWindow immediately, and showAsDropDown positions it relative to
 * an anchor. A click logs an NClick event, dismisses the popup and then asks simpleIdCallback to
 * delete the ID.
 */
package com.navercorp.nid.login.popup

import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidSimpleItemLogoutPopupBinding
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.show

internal class NidSimpleLogoutPopup(
    val activity: Activity,
    val id: String,
    val simpleIdCallback: NidSimpleIdCallback,
    popupWindowListener: PopupWindow.OnDismissListener
) {
    companion object {
        const val TAG = "NidSimpleLogoutPopup"
    }

    private val binding =
        NidSimpleItemLogoutPopupBinding.inflate(LayoutInflater.from(activity))
    /**
     * The caller's dismiss listener runs on every close of the popup, including after the delete
     * click.
     */
    private val popupWindow = PopupWindow(activity)
        .apply {
            setOnDismissListener(popupWindowListener)
        }

    init {
        setup()
    }

    private fun setup() {
        popupWindow.contentView = binding.root
        // Width is 145 dp in pixels, e.g. 290 px at density 2.0; the height wraps the single
        // entry.
        popupWindow.width =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 145f, activity.resources.displayMetrics).toInt()
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(binding.root.context, R.color.transparent))
        with(binding) {
            viewDeleteId.setOnClickListener {
                NidNClicks.send(NClickCode.SSO_ACCOUNT_DELETE)
                popupWindow.dismiss()
                // The second argument is false here, where NidSimpleLoginPopup passes true.
                simpleIdCallback.delete(this@NidSimpleLogoutPopup.id, false)
            }
        }
    }

    fun showAsDropDown(anchor: View) {
        // -119 dp against a 145 dp width leaves the popup's right edge 26 dp right of the anchor's
        // left edge.
        val offsetX =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -119f, activity.resources.displayMetrics).toInt()
        popupWindow.show(anchor, offsetX, 0)
    }
}
