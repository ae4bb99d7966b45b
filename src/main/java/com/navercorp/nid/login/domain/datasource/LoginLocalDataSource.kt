/*
 * Declares the device-side store of login state: last tries, the RSA key, accounts, confident ids
 * and result data. Only removeAccount suspends, so it is the one member that must be called from a
 * coroutine; every other member is a plain call.
 */
package com.navercorp.nid.login.domain.datasource

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey

/**
 * The login state kept on the device: preferences, accounts and the last tries.
 */
interface LoginLocalDataSource {
    /**
     * Values may be null, so an id can be passed without a confident id.
     */
    fun setConfidentIdToAccountManager(confidentIdMap: Map<String, String?>)

    /**
     * Returns the last provider as a raw name or null; LoginRepository exposes the same value as
     * NidIDPType instead.
     */
    fun loadLastTryIDProvider(): String?

    fun loadLastTryUserId(): String?

    fun loadLastTryAccessToken(): String?

    fun saveLastTryIDProvider(providerName: String)

    fun saveLastTryUserId(userId: String?)

    fun saveLastTryAccessToken(accessToken: String?)

    fun deleteNidRSAKey()

    fun saveNidRSAKey(key: String, e: String, n: String, issuedMs: Long)

    fun loadNidRSAKey(): NidRSAKey

    fun loadSameLoginEnvironment(): Boolean

    fun saveLastSuccessSimpleId(id: String)

    fun saveLastTrySimpleId(id: String)

    fun saveLastRequestRefreshTime()

    fun saveNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo)

    fun saveLastLoginData(naverFullId: String, loginType: LoginType)

    fun loadLastTryLoginType(): LoginType

    fun initNaverFullId()

    fun initEffectiveId()

    /**
     * Suspends, unlike its neighbours, so callers need a coroutine or another suspend function.
     */
    suspend fun removeAccount(effectiveId: String)

    fun invalidateTokenOnAccount(id: String)

    fun saveLastLoginSuccessId(effectiveId: String)

    fun saveLastLoginFailed(loginFailType: LoginFailType)

    fun saveConfidentId(effectiveId: String, confidentId: String)

    fun addAccount(id: String, token: String, tokenSecret: String)

    fun disableSingleSignOn()

    val nidRSAKeyIssueTime: Long

    /**
     * Typed as a mutable ArrayList rather than a read-only List.
     */
    val accountList: ArrayList<String>
}
