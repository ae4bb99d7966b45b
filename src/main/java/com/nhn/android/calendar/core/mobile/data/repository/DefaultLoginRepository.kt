/*
 * Exposes the signed-in user. The id comes from LoginSupport, while the full login info is built
 * from AccountDataStore.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.datastore.AccountDataStore
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository
import com.nhn.android.calendar.core.model.UserLoginInfo
import javax.inject.Inject

internal class DefaultLoginRepository @Inject constructor(
    private val accountDataStore: AccountDataStore,
) : LoginRepository {

    override fun getUserId(): String = LoginSupport.userId

    override fun getLoginInfo(): UserLoginInfo? {
            // If any of the three stored values is missing the result is null, so callers get
            // either complete info or none at all.
            val userId = accountDataStore.userId ?: return null
            val idNo = accountDataStore.idNo ?: return null
            val credential = accountDataStore.credential ?: return null

            return UserLoginInfo(
                userId = userId,
                userIdNo = idNo,
                credential = credential,
            )
        }
}
