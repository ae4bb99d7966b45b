/*
 * Declares the repository that the login use cases call: login, token, logout, confident id and id
 * status requests to the server, plus the same device state that LoginRepository covers. The
 * server calls suspend, as does removeAccount, and every other member is a plain call.
 */
package com.navercorp.nid.login.domain.repository

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import okhttp3.RequestBody

/**
 * Login server calls and the login state kept on the device, as the login use cases use them.
 */
interface NidLoginRepository {
    /**
     * Takes an id and a nullable token with the map; the same pair goes to loginAndGetToken.
     */
    suspend fun login(id: String, token: String?, params: Map<String, String>): NidLoginResult

    suspend fun loginAndGetToken(id: String, token: String?, params: Map<String, String>): NidLoginResult

    /**
     * Takes both the effective id and the confident id, while LoginRemoteDataSource's
     * checkConfidentId takes only the confident id.
     */
    suspend fun checkConfidentId(effectiveId: String, confidentId: String): NidConfidentIdList

    /**
     * Unlike LoginRepository's logout, it takes a non-null token ahead of the map.
     */
    suspend fun logout(token: String, params: Map<String, String>): NidLogoutResult

    suspend fun deleteToken(params: Map<String, String>): NidDeleteToken

    /**
     * Pairs an id with the request body, while LoginRemoteDataSource's getIdStatusList takes the
     * body alone.
     */
    suspend fun getIdStatusData(id: String, body: RequestBody): NidIdStatusData

    fun invalidateToken(id: String)

    suspend fun removeAccount(id: String)

    fun addAccount(id: String, token: String, tokenSecret: String)

    fun getAccountList(): ArrayList<String>

    fun saveLastSuccessSimpleId(id: String)

    fun saveLastRequestRefreshTime()

    fun saveLastTryUserId(userId: String?)

    fun loadLastTryUserId(): String?

    fun saveConfidentId(effectiveId: String, confidentId: String)

    /**
     * Values must be non-null here, unlike the nullable values that LoginLocalDataSource accepts.
     */
    fun setConfidentIdToAccountManager(confidentIdMap: Map<String, String>)

    fun saveLastTrySimpleId(id: String)

    fun saveLastTryAccessToken(accessToken: String?)

    fun loadLastTryAccessToken(): String?

    fun saveLastTryIDProvider(providerName: String)

    /**
     * Returns the provider typed as NidIDPType rather than a raw name.
     */
    fun loadLastTryIDProvider(): NidIDPType

    fun saveLastLoginFailed(loginFailType: LoginFailType)

    fun saveLastLoginSuccessId(effectiveId: String)

    fun disableSingleSignOn()

    fun initEffectiveId()

    fun saveLastLoginData(naverFullId: String, loginType: LoginType)

    fun initNaverFullId()

    fun saveNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo)

    fun saveNidRSAKey(key: String, e: String, n: String, issueTime: Long)

    fun deleteNidRSAKey()

    fun loadNidRSAKey(): NidRSAKey

    /**
     * A function here, where LoginLocalDataSource exposes the issue time as the property
     * nidRSAKeyIssueTime.
     */
    fun getNidRSAKeyIssueTime(): Long
}
