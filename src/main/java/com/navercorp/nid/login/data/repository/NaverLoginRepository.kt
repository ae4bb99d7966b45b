/*
 * Implements LoginRepository by forwarding every call to one of two data sources given at
 * construction. Network operations (login, logout, ID status, token deletion and the confident-ID
 * check) go to the remote source. Stored account, last-try, RSA key and single-sign-on data go to
 * the local source. The class keeps no state beyond those two references, so any ordering between
 * calls, such as saving and later loading last-try data, depends on the local source. Apart from
 * converting the stored provider name to NidIDPType, results are returned unchanged.
 */
package com.navercorp.nid.login.data.repository

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.datasource.LoginLocalDataSource
import com.navercorp.nid.login.domain.datasource.LoginRemoteDataSource
import com.navercorp.nid.login.domain.repository.LoginRepository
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
 * Both sources are required, non-null constructor arguments, so an instance cannot exist without a
 * local and a remote side.
 */
class NaverLoginRepository(
    local: LoginLocalDataSource,
    remote: LoginRemoteDataSource
) : LoginRepository {

    /**
     * The constructor parameters are kept in private properties that nothing else reads or
     * replaces.
     */
    private val localDataSource = local
    private val remoteDataSource = remote

    /**
     * Passes the typed ID, the optional full ID and the request map straight through; a null
     * naverFullId is forwarded as it is.
     */
    override suspend fun login(
        userInputId: String,
        naverFullId: String?,
        loginData: Map<String, String>
    ): NidLoginResult = remoteDataSource.getLoginResult(userInputId, naverFullId, loginData)

    /**
     * Takes the same inputs as login but routes them to the remote call that also obtains a token;
     * the map named nonce is forwarded exactly like loginData.
     */
    override suspend fun loginAndGetToken(
        userInputId: String,
        naverFullId: String?,
        nonce: Map<String, String>
    ): NidLoginResult = remoteDataSource.getLoginResultAndToken(userInputId, naverFullId, nonce)

    /**
     * The device ID arrives as a map and is sent unchanged to the remote logout call.
     */
    override suspend fun logout(deviceId: Map<String, String>): NidLogoutResult =
        remoteDataSource.getLogoutResult(deviceId)

    /**
     * Takes a prebuilt OkHttp RequestBody, so callers must encode the request themselves before
     * calling.
     */
    override suspend fun getIdStatusData(body: RequestBody): NidIdStatusData =
        remoteDataSource.getIdStatusList(body)

    override suspend fun deleteToken(deviceId: Map<String, String>): NidDeleteToken =
        remoteDataSource.deleteToken(deviceId)

    /**
     * Unlike logout and deleteToken, this call takes the device ID as a plain string rather than a
     * map.
     */
    override suspend fun checkConfidentId(deviceId: String): NidConfidentIdList =
        remoteDataSource.checkConfidentId(deviceId)

    /**
     * Reads the local source's accountList property on each call instead of caching it here.
     */
    override fun getAccountList(): ArrayList<String> = localDataSource.accountList

    override fun saveLastSuccessSimpleId(id: String) =
        localDataSource.saveLastSuccessSimpleId(id)

    override fun saveLastTrySimpleId(id: String) =
        localDataSource.saveLastTrySimpleId(id)

    override fun saveLastLoginFailed(loginFailType: LoginFailType) =
        localDataSource.saveLastLoginFailed(loginFailType)

    override fun saveLastLoginData(naverFullId: String, loginType: LoginType) =
        localDataSource.saveLastLoginData(naverFullId, loginType)

    override fun saveLastTryIDProvider(providerName: String) =
        localDataSource.saveLastTryIDProvider(providerName)

    override fun addAccount(id: String, token: String, tokenSecret: String) =
        localDataSource.addAccount(id, token, tokenSecret)

    /**
     * This is the only local delegation declared suspend, so callers must invoke it from a
     * coroutine even though it never touches the remote source.
     */
    override suspend fun removeAccount(id: String) {
        localDataSource.removeAccount(id)
    }

    override fun invalidateToken(id: String) = localDataSource.invalidateTokenOnAccount(id)

    override fun saveConfidentId(effectiveId: String, confidentId: String) =
        localDataSource.saveConfidentId(effectiveId, confidentId)

    override fun saveNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        localDataSource.saveNidLoginResult(userInfo, loginInfo)
    }

    override fun loadNidRSAKey(): NidRSAKey = localDataSource.loadNidRSAKey()

    override fun initNaverFullId() = localDataSource.initNaverFullId()

    override fun initEffectiveId() = localDataSource.initEffectiveId()

    override fun loadSameLoginEnvironment(): Boolean = localDataSource.loadSameLoginEnvironment()

    /**
     * The stored provider name is converted with NidIDPType.from, the only place where this class
     * turns a stored value into another type.
     */
    override fun loadLastTryIDProvider(): NidIDPType = NidIDPType.from(localDataSource.loadLastTryIDProvider())

    /**
     * The return type is nullable, so callers must handle a missing last-try token.
     */
    override fun loadLastTryAccessToken(): String? = localDataSource.loadLastTryAccessToken()

    override fun loadLastTryUserId(): String? = localDataSource.loadLastTryUserId()

    override fun loadLastTryLoginType(): LoginType = localDataSource.loadLastTryLoginType()

    override fun saveLastTryAccessToken(accessToken: String?) =
        localDataSource.saveLastTryAccessToken(accessToken)

    override fun saveLastTryUserId(userId: String?) =
        localDataSource.saveLastTryUserId(userId)

    override fun disableSingleSignOn() =
        localDataSource.disableSingleSignOn()

    override fun saveLastLoginSuccessId(effectiveId: String) =
        localDataSource.saveLastLoginSuccessId(effectiveId)

    /**
     * Passes all four values through unchanged; getNidRSAKeyIssueTime and deleteNidRSAKey below
     * act on the same local source.
     */
    override fun saveNidRSAKey(key: String, e: String, n: String, issueDate: Long) =
        localDataSource.saveNidRSAKey(key, e, n, issueDate)

    override fun deleteNidRSAKey() =
        localDataSource.deleteNidRSAKey()

    override fun getNidRSAKeyIssueTime(): Long =
        localDataSource.nidRSAKeyIssueTime

    override fun saveLastRequestRefreshTime() =
        localDataSource.saveLastRequestRefreshTime()

    /**
     * Map values may be null and are forwarded without filtering.
     */
    override fun setConfidentIdToAccountManager(confidentIdMap: Map<String, String?>) =
        localDataSource.setConfidentIdToAccountManager(confidentIdMap)
}
