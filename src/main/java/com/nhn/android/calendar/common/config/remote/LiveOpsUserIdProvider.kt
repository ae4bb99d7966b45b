/*
 * Gives LiveOps the logged-in user's id number, or the SDK's default id when there is none.
 */
package com.nhn.android.calendar.common.config.remote

import com.navercorp.liveops.core.provider.DefaultUserIdProvider
import com.navercorp.liveops.core.provider.UserIdProvider
import com.navercorp.nid.login.NidLoginManager

class LiveOpsUserIdProvider : UserIdProvider {

    override fun getUserId(): String {
        return runCatching {
            // A null or empty id falls back to DefaultUserIdProvider, and so does an exception
            // while reading it.
            return idNo.takeIf { !it.isNullOrEmpty() } ?: DefaultUserIdProvider().userId
        }.getOrDefault(DefaultUserIdProvider().userId)
    }

    private val idNo: String?
        get() = NidLoginManager.getIdNo()
}
