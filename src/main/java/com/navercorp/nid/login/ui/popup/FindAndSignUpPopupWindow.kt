/*
 * Builds a fixed-width, non-focusable drop-down offering find password, find ID and sign up, and
 * routes each tap to Callback. Each item click logs an NClicks event, dismisses the popup and only
 * then calls its item callback, so the dismiss listener's Callback.onDismiss is also reached on
 * item clicks. Accessibility setup gives every item and the root a description and button role and
 * chains traversal from password to ID to sign up to the root. The root works as a close button
 * only while accessibility is enabled.
 */
package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidFindAndSignUpPopupWindowBinding
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import com.navercorp.nid.utils.show

internal class FindAndSignUpPopupWindow(
    val context: Context,
    val callback: Callback,
) {
    interface Callback {
        fun onClickFindPassword()
        fun onClickFindId()
        fun onClickSignUp()
        fun onDismiss()
    }

    /**
     * Created once in init and reused by every show and dismiss call, so one instance backs all
     * showings.
     */
    private val popupWindow: PopupWindow

    init {
        val binding = NidFindAndSignUpPopupWindowBinding.inflate(LayoutInflater.from(context))

        // Width is POPUP_WIDTH dp converted to pixels and height wraps the layout; the last
        // argument makes the window non-focusable.
        popupWindow = PopupWindow(
            binding.root,
            DimensionUtil.dpToPx(POPUP_WIDTH).toInt(),
            WRAP_CONTENT,
            false,
        )
        popupWindow.apply {
            // With outside touches off, a tap beside the popup does not close it, so closing comes
            // only from item clicks, the accessibility root click or dismiss().
            this.isFocusable = false
            this.isOutsideTouchable = false
            this.isTouchable = true
            // A transparent color drawable is set, so only the inflated layout is visible.
            this.setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    com.navercorp.nid.core.R.color.transparent,
                )
            )
            // Every dismissal path, item click, root click or dismiss(), ends up here and notifies
            // the callback.
            this.setOnDismissListener {
                onPopupDismissed()
            }
        }

        binding.apply {
            this.findPassword.setOnClickListener {
                onFindPasswordClicked(it)
            }
            this.findId.setOnClickListener {
                onFindIdClicked(it)
            }
            this.signUp.setOnClickListener {
                onSignUpClicked(it)
            }
        }

        // content description
        binding.root.contentDescription = context.getString(R.string.nid_find_and_sign_up_popup_accessibility_close)
        binding.findPassword.contentDescription = context.getString(R.string.nid_find_and_sign_up_popup_accessibility_find_password)
        binding.findId.contentDescription = context.getString(R.string.nid_find_and_sign_up_popup_accessibility_find_id)
        binding.signUp.contentDescription = context.getString(R.string.nid_find_and_sign_up_popup_accessibility_sign_up)

        // role
        binding.root.setAccessibilityButtonInfo()
        binding.findPassword.setAccessibilityButtonInfo()
        binding.findId.setAccessibilityButtonInfo()
        binding.signUp.setAccessibilityButtonInfo()

        binding.root.setOnClickListener {
            onRootClicked(it)
        }

        // Traversal runs findPassword, findId, signUp, then the root, whose description is the
        // close label.
        binding.findPassword.setAccessibilityTraversalBefore(binding.findId.id)
        binding.findId.setAccessibilityTraversalBefore(binding.signUp.id)
        binding.signUp.setAccessibilityTraversalBefore(binding.root.id)
    }

    private fun onPopupDismissed() {
        callback.onDismiss()
    }

    private fun onFindPasswordClicked(view: View) {
        // The event is sent before dismiss, and dismiss runs before the callback.
        NidNClicks.send("modallog.searchpass")
        popupWindow.dismiss()
        callback.onClickFindPassword()
    }

    private fun onFindIdClicked(view: View) {
        NidNClicks.send("modallog.searchid")
        popupWindow.dismiss()
        callback.onClickFindId()
    }

    private fun onSignUpClicked(view: View) {
        NidNClicks.send("modallog.signup")
        popupWindow.dismiss()
        callback.onClickSignUp()
    }

    // Tapping outside the items closes the popup only when accessibility is enabled
    private fun onRootClicked(view: View) {
        if (NidSystemInfo.isAccessibilityEnabled()) {
            popupWindow.dismiss()
        }
    }

    /**
     * The isShowing guard makes repeated calls a no-op, so onDismiss is not reported twice.
     */
    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun showAsDropDown(anchor: View) {
        // The x offset is the anchor width minus POPUP_RIGHT_OFFSET in pixels. For instance, if
        // dpToPx gave 190 for 95 dp, a 300 px anchor would give an offset of 110. The negative
        // bottom offset lifts the popup slightly up over the anchor.
        popupWindow.show(
            anchor,
            anchor.width - DimensionUtil.dpToPx(POPUP_RIGHT_OFFSET),
            DimensionUtil.dpToPx(POPUP_BOTTOM_OFFSET),
        )
    }

    companion object {
        const val TAG = "FindAndSignUpPopupWindow"
        private const val POPUP_WIDTH = 129f
        private const val POPUP_RIGHT_OFFSET = 95f
        private const val POPUP_BOTTOM_OFFSET = -6f
    }
}
