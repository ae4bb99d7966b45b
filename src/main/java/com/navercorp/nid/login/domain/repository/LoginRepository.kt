/*
 * Declares one surface over both server requests and device state for the steps after a login
 * request. The server calls suspend, as does removeAccount, and the rest are plain calls. The
 * surface parallels NidLoginRepository, but with different parameters in several places.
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
import java.util.ArrayList
import okhttp3.RequestBody

/**
 * Login server calls and the login state kept on the device, as the login steps after a request use them.
 */
interface LoginRepository {
    /**
     * Takes the typed id and a nullable naverFullId alongside the map, where NidLoginRepository's
     * login takes an id and a nullable token.
     */
    suspend fun login(userInputId: String, naverFullId: String?, loginData: Map<String, String>): NidLoginResult

    suspend fun loginAndGetToken(userInputId: String, naverFullId: String?, nonce: Map<String, String>): NidLoginResult

    /**
     * Takes only a map, while NidLoginRepository's logout also takes a token first.
     */
    suspend fun logout(deviceId: Map<String, String>): NidLogoutResult

    suspend fun getIdStatusData(body: RequestBody): NidIdStatusData

    suspend fun deleteToken(deviceId: Map<String, String>): NidDeleteToken

    /**
     * Takes a single string, while NidLoginRepository's version takes both an effective id and a
     * confident id.
     */
    suspend fun checkConfidentId(deviceId: String): NidConfidentIdList

    /**
     * Returns a java.util.ArrayList, imported explicitly, matching the accountList type of
     * LoginLocalDataSource.
     */
    fun getAccountList(): ArrayList<String>

    fun saveLastSuccessSimpleId(id: String)

    fun saveLastTrySimpleId(id: String)

    fun saveLastLoginFailed(loginFailType: LoginFailType)

    fun saveLastLoginData(naverFullId: String, loginType: LoginType)

    fun saveLastTryIDProvider(providerName: String)

    fun addAccount(id: String, token: String, tokenSecret: String)

    suspend fun removeAccount(id: String)

    fun invalidateToken(simpleId: String)

    fun saveConfidentId(effectiveId: String, confidentId: String)

    fun saveNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo)

    fun loadNidRSAKey(): NidRSAKey

    fun initNaverFullId()

    fun initEffectiveId()

    fun loadSameLoginEnvironment(): Boolean

    /**
     * Returns NidIDPType, while LoginLocalDataSource hands back the same value as a nullable
     * string.
     */
    fun loadLastTryIDProvider(): NidIDPType

    fun loadLastTryAccessToken(): String?

    fun loadLastTryUserId(): String?

    fun loadLastTryLoginType(): LoginType

    fun saveLastTryAccessToken(accessToken: String?)

    fun saveLastTryUserId(userId: String?)

    fun disableSingleSignOn()

    fun saveLastLoginSuccessId(effectiveId: String)

    fun saveNidRSAKey(key: String, e: String, n: String, issueDate: Long)

    fun deleteNidRSAKey()

    fun getNidRSAKeyIssueTime(): Long

    fun saveLastRequestRefreshTime()

    /**
     * Map values may be null here, but NidLoginRepository's version takes non-null values. A
     * Map<String, String?> from this interface therefore cannot be passed there unchanged.
     */
    fun setConfidentIdToAccountManager(accountList: Map<String, String?>)
}
