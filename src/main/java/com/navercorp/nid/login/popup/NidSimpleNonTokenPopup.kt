/*
 * Shows a dropdown menu with sign-out and, for non-group IDs, a one-time-number entry, but no
 * delete option. Construction inflates the layout and sets up the PopupWindow immediately, and
 * showAsDropDown positions it with an offset from an anchor view. Each click logs an NClick event
 * and dismisses the popup before it acts: sign-out starts a non-blocking logout reported through
 * logoutCallback, and the OTN entry opens the OTN screen from the given activity.
 */
package com.navercorp.nid.login.popup

import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.core.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.databinding.NidSimpleItemNonTokenPopupBinding
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.show

internal class NidSimpleNonTokenPopup(
    val activity: Activity,
    val id: String,
    private val logoutCallback: LogoutEventCallback,
    popupWindowListener: PopupWindow.OnDismissListener
) {
    companion object {
        const val TAG = "NidSimpleLoginPopup"
    }

    private val binding =
        NidSimpleItemNonTokenPopupBinding.inflate(LayoutInflater.from(activity))
    /**
     * The caller's dismiss listener is attached here, so it runs whenever the popup closes.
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
        popupWindow.width =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 145f, activity.resources.displayMetrics).toInt()
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable lets the popup take the Back key, and with the background set below, outside
        // touches close it.
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(binding.root.context, R.color.transparent))
        with(binding) {
            viewLogout.setOnClickListener {
                NidNClicks.send(NClickCode.SSO_SIGN_OUT)
                popupWindow.dismiss()
                // The popup is already dismissed before logout starts, so the menu is gone while
                // the logout runs.
                NidLoginManager.nonBlockingLogout(activity, true, logoutCallback)
            }
            // The group-ID state is read once, when the popup is built.
            if (NidLoginManager.isGroupId()) {
                viewOtn.visibility = View.GONE
            } else {
                viewOtn.visibility = View.VISIBLE
                viewOtn.setOnClickListener {
                    NidNClicks.send(NClickCode.SSO_ONE_TIME_NUMBER)
                    popupWindow.dismiss()
                    NLoginGlobalUIManager.startOtnViewActivity(activity)
                }
            }
        }
    }

    fun showAsDropDown(anchor: View) {
        // -119 dp with the 145 dp width puts the popup's right edge 26 dp right of the anchor's
        // left edge.
        val offsetX =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -119f, activity.resources.displayMetrics).toInt()
        popupWindow.show(anchor, offsetX, 0)
    }
}
