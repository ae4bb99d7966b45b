/*
 * Finishes the logout screen after the Bundle-result removal path, with the same steps as
 * logoutViewUpdate. The view is redrawn, progress is hidden, and a toast appears when the delete
 * flag is false. A server logout with all NID cookies follows when it is requested.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager

import kotlin.jvm.internal.Ref

internal suspend fun logoutViewUpdateFallback(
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
    // This runs regardless of deleteResult, so a failed local removal still triggers the server
    // logout.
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
