package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.navercorp.nid.login.databinding.NidSimpleMenuLoginPopupWindowBinding
import com.navercorp.nid.login.databinding.NidSimpleMenuLogoutPopupWindowBinding
import com.navercorp.nid.login.databinding.NidSimpleMenuNonTokenPopupWindowBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.utils.DimensionUtil

/**
 * The menu of one account of the simple-login list: LOGIN (the account logged in, with a token),
 * NON_TOKEN (logged in, no token on the device) and LOGOUT (another stored account). Each item
 * closes the menu and tells callback. The one-time-number item stays hidden: its screen has no
 * source.
 */
internal class NidSimpleMenuPopupWindow(
    context: Context,
    type: Type,
    simpleLoginId: NidSimpleLoginId,
    callback: Callback,
) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    enum class Type { LOGIN, LOGOUT, NON_TOKEN }

    interface Callback {
        fun onClickAccount(simpleLoginId: NidSimpleLoginId)
        fun onClickDelete(simpleLoginId: NidSimpleLoginId)
        fun onClickLogout()
        fun onClickOTN()
        fun onDismiss()
    }

    init {
        val inflater = LayoutInflater.from(context)
        val item = { view: View?, action: () -> Unit -> view?.setOnClickListener { dismiss(); action() } }
        contentView = when (type) {
            Type.LOGIN -> NidSimpleMenuLoginPopupWindowBinding.inflate(inflater).apply {
                item(account) { callback.onClickAccount(simpleLoginId) }
                item(delete) { callback.onClickDelete(simpleLoginId) }
                item(logout) { callback.onClickLogout() }
                otn.visibility = View.GONE
            }.root
            Type.NON_TOKEN -> NidSimpleMenuNonTokenPopupWindowBinding.inflate(inflater).apply {
                item(account) { callback.onClickAccount(simpleLoginId) }
                item(logout) { callback.onClickLogout() }
                otn.visibility = View.GONE
            }.root
            Type.LOGOUT -> NidSimpleMenuLogoutPopupWindowBinding.inflate(inflater).apply {
                item(delete) { callback.onClickDelete(simpleLoginId) }
            }.root
        }
        isFocusable = true
        isOutsideTouchable = true
        setOnDismissListener { callback.onDismiss() }
    }

    /** Offsets in dp. */
    fun showAsDropDown(anchor: View, xOffset: Float, yOffset: Float) {
        showAsDropDown(anchor, DimensionUtil.dpToPx(xOffset), DimensionUtil.dpToPx(yOffset))
    }
}
