package com.navercorp.nid.login.simple

import android.app.Activity
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow

/**
 * What the menu of one row of the simple-login list does: the account page, deleting the id (the
 * row's screen confirms it), or logging out (with the login server too; logoutCallback hears it).
 */
internal class BindPopupCallback(
    private val activity: Activity,
    private val logoutCallback: LogoutEventCallback,
    private val simpleIdCallback: NidSimpleIdCallback,
    private val item: String,
    private val viewHolder: SimpleLoginViewHolder,
) : NidSimpleMenuPopupWindow.Callback {

    override fun onClickAccount(simpleLoginId: NidSimpleLoginId) {
        val url = String.format(
            activity.getString(R.string.nid_url_account_info),
            DeviceUtil.getLocale(activity),
            DeviceUtil.getUniqueDeviceIdAceClient(activity),
        )
        activity.startActivity(NidWebBrowserActivity.getIntent(activity, url, false))
    }

    override fun onClickDelete(simpleLoginId: NidSimpleLoginId) {
        simpleIdCallback.delete(item, item == NidLoginManager.getEffectiveId())
    }

    override fun onClickLogout() {
        NaverLoginConnection.requestLogout(activity, NidCookieManager.getInstance().allNidCookie, item, false, true, logoutCallback, null)
    }

    /** The menu hides this item: the one-time-number screen has no source. */
    override fun onClickOTN() {}

    /** The menu icon leaves its "on" state (the row's layout gives it no image). */
    override fun onDismiss() {
        viewHolder.binding.menu.setImageDrawable(null)
    }
}
