package com.navercorp.nid.login.data.local

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.os.Bundle
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.AccountDefine
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.NidTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NidLoginLocalDataSource {

    companion object {
        const val TAG = "NidLoginLocalDataSource"
    }

    /**
     * 전달 받은 데이터로 Account를 추가한다.
     *
     * @param id naverId + "@naver.com"의 Id.
     * @param token 접속 상태를 확인하는데 사용할 Access Token.
     * @param tokenSecret 전송 데이터 암호화를 위해 사용할 키.
     */
    fun addAccount(
        id: String,
        token: String,
        tokenSecret: String
    ) {
        val context = NidAppContext.getCtx()
        kotlin.runCatching {
            // 계정을 추가한다.
            NidAccountManager.setAccountOnManager(
                context, id, token, tokenSecret
            )
        }.getOrElse {
            // Only a SecurityException shows a toast, naming the authenticator app. Any other
            // failure is dropped without notice.
            if (it is SecurityException) {
                val str = String.format(
                    context.getString(R.string.nid_simple_id_security_exception),
                    NidAccountManager.getAuthenticatorAppName(context)
                )
                NidAppContext.toast(str)
            }
        }
    }

    /**
     * 저장된 RSA key 정보를 삭제한다.
     */
    fun deleteNidRSAKey() {
        // Nothing is deleted here. The stored key fields are overwritten with empty strings and an
        // issue time of 0.
        NidLoginPreferenceManager.setRSAKey("", "", "", 0)
    }


    /**
     * 로그인에 SSO를 사용하지 않도록 설정한다.
     */
    fun disableSingleSignOn() {
        // The preference is written only when it is currently true, so an already disabled flag is
        // not rewritten.
        if (NidLoginPreferenceManager.getNeedSSOLogin()) {
            NidLoginPreferenceManager.setNeedSSOLogin(false)
        }
    }

    /**
     * 디바이스에 저장된 네이버 계정의 아이디목록을 반환 한다.
     *
     * @return 네이버 계정의 아이디목록
     */
    fun getAccountList(): ArrayList<String> {
        //네이버 계정 목록이 없는 경우 빈 목록을 반환한다.
        return NidAccountManager.getAccountList() ?: arrayListOf()
    }

    /**
     * 저장된 RSA key 발급 시간.
     */
    fun getNidRSAKeyIssueTime(): Long {
        return NidLoginPreferenceManager.getRsaKeyIssueTime()
    }

    /**
     * NidLoginPreferenceManager에 저장하고 있는 effectiveId를 null로 초기화한다.
     */
    fun initEffectiveId() {
        NidLoginPreferenceManager.setAccountInfoEffectiveId(null)
    }

    /**
     * NidLoginPreferenceManager에 저장하고 있는 naverFullId를 null로 초기화한다.
     */
    fun initNaverFullId() {
        NidLoginPreferenceManager.setAccountInfoNaverFullId(null)
    }

    /**
     * 네이버 아이디로 접속한 아이디의 계정을 확인할 수 있는 accessToken을 만료 시킨다.
     *
     * @param id naverId + "@naver.com"의 Id.
     */
    fun invalidateTokenOnAccount(id: String) {
        NidAccountManager.invalidateToken(id)
    }

    fun loadLastTryAccessToken(): String? {
        // This can be null, matching the nullable values accepted by saveLastTryAccessToken.
        return IDPPreferenceManager.INSTANCE.getLastTryAccessToken()

    }

    fun loadLastTryIDProvider(): String? {
        return IDPPreferenceManager.INSTANCE.getLastTryIdProvider()
    }

    fun loadLastTryUserId(): String? {
        return IDPPreferenceManager.INSTANCE.getLastTryUserId()
    }

    fun loadNidRSAKey(): NidRSAKey {
        val rsaKey = NidLoginPreferenceManager.getRSAKey()
        // A new NidRSAKey is built from the stored record's three key fields. The issue time is
        // read separately through getNidRSAKeyIssueTime.
        return NidRSAKey(rsaKey.publicKey, rsaKey.exponent, rsaKey.publicKeyName)
    }

    /**
     * 디바이스에 저장되어있는 네이버 계정 정보를 제거하다.
     *
     * @param naverFullId naverId + "@naver.com"의 Id.
     */
    suspend fun removeAccount(naverFullId: String) {
        val context = NidAppContext.getCtx()
        val authenticatorPackageName = NidAccountManager.getAuthenticatorPackageName(context)
        // This is true only when this app's name equals the authenticator's package name. It
        // decides whether the shortcut above can be taken.
        val isAuthenticatorApp =
            AppUtil.getApplicationName(context) == authenticatorPackageName
        val accountManager: AccountManager = AccountManager.get(context)
        val account = Account(naverFullId, AccountDefine.ACCOUNT_TYPE)
        // With battery optimization on, any app other than the authenticator takes this shortcut.
        // It removes the account directly and returns at once, so no result is awaited or logged.
        if (NidSystemInfo.isBatteryOptimization()) {
            if (!isAuthenticatorApp) {
                accountManager.removeAccountExplicitly(account)
                return
            }
        }
        // The activity, callback and handler are all null, so the outcome is available only
        // through the future.
        val future: AccountManagerFuture<Bundle> =
            accountManager.removeAccount(account, null, null, null)
        // 결과를 기다리는 동안 블로킹되므로 IO 스레드에서 대기한다.
        val result: Bundle = withContext(Dispatchers.IO) {
            future.result
        }
        // The bundle is only logged. Whether removal succeeded does not change what this method
        // does.
        NidLog.d(TAG, "result : $result")
    }


    /**
     * 서버 인증을 마친 confident id를 Account Manager에 저장한다.
     *
     * @param effectiveId 사용할 계정
     * @param confidentId 서버 인증을 마친 confidentId.
     */
    fun saveConfidentId(
        effectiveId: String,
        confidentId: String
    ) {
        // The last argument is true only when the account manager already holds at least one
        // account.
        NidAccountManager.setHasConfidentId(NidAppContext.getCtx(), effectiveId, true, confidentId, NidAccountManager.getAccountCount()>0)
    }

    /**
     * 네이버 로그인 성공 후 결과를 저장한다.
     *
     * @param naverFullId 로그인에 성공한 네이버 계졍의 계정 ID
     * @param loginType 로그인 방식
     */
    fun saveLastLoginData(naverFullId: String, loginType: LoginType) {
        NidLoginPreferenceManager.setLastLoginData(naverFullId, loginType)
    }

    /**
     * 로그인 실패 정보를 저장한다.
     *
     * @param loginFailType 로그인 실패 정보
     */
    fun saveLastLoginFailed(loginFailType: LoginFailType) {
        NidLoginPreferenceManager.setLastLoginFailed(loginFailType)
    }


    /**
     * 현재 접속된 계정의 이름과 접속 시간을 저장한다.
     */
    fun saveLastLoginSuccessId(effectiveId: String) {
        NidLoginPreferenceManager.setLastLoginSuccessId(effectiveId)
        // The timestamp is taken at save time, not at the moment login succeeded.
        NidLoginPreferenceManager.setLastLoginSuccessTimestamp(NidTimestamp.current())
    }

    /**
     * 최근의 accessToken 수신 시간을 저장한다.
     */
    fun saveLastRequestRefreshTime() {
        NidLoginPreferenceManager.setLastReqRefreshTime(NidTimestamp.current())
    }

    /**
     * 네이버 아이디로 로그인 성공한 경우 simpleId 정보를 저장한다.
     *
     * @param id simpledId 정보
     */
    fun saveLastSuccessSimpleId(id: String) {
        NidLoginPreferenceManager.setLastSuccessSimpleId(id)
    }

    fun saveLastTryAccessToken(accessToken: String?) {
        IDPPreferenceManager.INSTANCE.setLastTryAccessToken(accessToken)
    }

    fun saveLastTryIDProvider(providerName: String) {
        IDPPreferenceManager.INSTANCE.setLastTryIdProvider(providerName)
    }

    /**
     * simpleId 정보를 shared preference 저장한다.
     *
     * @param id simpledId 정보
     */
    fun saveLastTrySimpleId(id: String) {
        NidLoginPreferenceManager.setLastTrySimpleId(id)
    }

    fun saveLastTryUserId(lastTryUserId: String?) {
        IDPPreferenceManager.INSTANCE.setLastTryUserId(lastTryUserId)
    }

    /**
     * 네이버 로그인에 성공한 경우 로그인 결과를 저장 한다.
     *
     * @param userInfo 로그인된 유저 정보
     * @param loginInfo 로그인 결과 정보
     */
    fun saveNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        NidLoginPreferenceManager.setNidLoginResult(userInfo, loginInfo)

    }

    /**
     * RSA key 정보를 저장한다.
     */
    fun saveNidRSAKey(
        key: String,
        e: String,
        n: String,
        issueTime: Long
    ) {
        NidLoginPreferenceManager.setRSAKey(key, e, n, issueTime)
    }

    fun setConfidentIdToAccountManager(confidentIdMap: Map<String, String>) {
        NidAccountManager.setHasConfidentId(
            NidAppContext.getCtx(), HashMap(confidentIdMap)
        )
    }


}
