/*
 * Finishes the logout screen after the Boolean-result removal path. It redraws the view, hides the
 * progress that deleteToken showed, and shows a toast if removal failed. It can also ask the
 * server to log out, sending all current NID cookies.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager

import kotlin.jvm.internal.Ref

internal suspend fun logoutViewUpdate(
    activity: NidSimpleLoginActivity,
    deleteResult: Ref.BooleanRef,
    requestServerLogout: Boolean,
    loginId: String,
) {
    activity.updateView()
    activity.hideProgress()
    if (!deleteResult.element) {
        NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
    }
    // The server logout depends only on requestServerLogout, so it is sent even when local removal
    // failed.
    if (requestServerLogout) {
        NaverLoginConnection.requestLogout(
            activity,
            NidCookieManager.getInstance().allNidCookie,
            loginId,
            false,
            true,
            null,
            null,
        )
    }
}
