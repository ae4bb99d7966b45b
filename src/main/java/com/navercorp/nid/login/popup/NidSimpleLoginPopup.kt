/*
 * Shows a small dropdown menu for an account ID with sign-out, delete-ID and, for non-group IDs,
 * one-time-number entries. Construction inflates the layout and sets up the PopupWindow at once,
 * and showAsDropDown then places it at an offset from an anchor view. Each menu click logs an
 * NClick event and dismisses the popup before it runs its action: a non-blocking logout reported
 * through logoutCallback, a delete through simpleIdCallback, or opening the OTN screen.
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
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidSimpleItemLoginPopupBinding
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.show

internal class NidSimpleLoginPopup(
    val activity: Activity,
    val id: String,
    val simpleIdCallback: NidSimpleIdCallback,
    private val logoutCallback: LogoutEventCallback,
    popupWindowListener: PopupWindow.OnDismissListener
) {
    companion object {
        const val TAG = "NidSimpleLoginPopup"
    }

    private val binding =
        NidSimpleItemLoginPopupBinding.inflate(LayoutInflater.from(activity))
    /**
     * The caller's dismiss listener is attached here, so it runs whenever the popup closes,
     * whether from a menu click or from a touch outside it.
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
        // Fixed width of 145 dp, e.g. 435 px at density 3.0.
        popupWindow.width =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 145f, activity.resources.displayMetrics).toInt()
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup take key events such as Back; together with the
        // background set below, it also lets outside touches close it.
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(binding.root.context, R.color.transparent))
        with(binding) {
            viewLogout.setOnClickListener {
                NidNClicks.send(NClickCode.SSO_SIGN_OUT)
                popupWindow.dismiss()
                NidLoginManager.nonBlockingLogout(activity, true, logoutCallback)
            }
            viewDeleteId.setOnClickListener {
                NidNClicks.send(NClickCode.SSO_ACCOUNT_DELETE)
                popupWindow.dismiss()
                // The second argument is true here, while NidSimpleLogoutPopup passes false for
                // the same delete.
                simpleIdCallback.delete(this@NidSimpleLoginPopup.id, true)
            }
            // The group-ID check runs only once, at construction, so the OTN entry does not change
            // if that state changes later.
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
        // Shifting by -119 dp with a 145 dp width puts the popup's right edge 26 dp right of the
        // anchor's left edge.
        val offsetX =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -119f, activity.resources.displayMetrics).toInt()
        popupWindow.show(anchor, offsetX, 0)
    }
}
