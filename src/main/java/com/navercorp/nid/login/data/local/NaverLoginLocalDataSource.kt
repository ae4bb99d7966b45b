/*
 * Implements LoginLocalDataSource by passing each read and write on to stores on the device.
 * Last-try identity-provider values go to IDPPreferenceManager. The RSA key, login results,
 * timestamps and the SSO flag go to NidLoginPreferenceManager. Account and confidential-id state
 * goes to NidAccountManager or the Android AccountManager. Most members are single delegating
 * calls, and the class keeps no state of its own. Timestamps are taken from NidTimestamp.current()
 * at the moment of writing, and removeAccount, the only suspending member, may wait on the system
 * account service away from the caller's thread.
 */
package com.navercorp.nid.login.data.local

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.os.Bundle
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.AccountDefine
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.datasource.LoginLocalDataSource
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.NidTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class NaverLoginLocalDataSource : LoginLocalDataSource {

    /**
     * The map is copied into a new HashMap first, so the callee receives a HashMap separate from
     * the caller's map.
     */
    override fun setConfidentIdToAccountManager(
        confidentIdMap: Map<String, String?>
    ) {
        NidAccountManager.setHasConfidentId(
            NidAppContext.getCtx(),
            HashMap(confidentIdMap)
        )
    }

    /**
     * The last-try provider, user id and access token are read from and written to the single
     * IDPPreferenceManager instance; the user id and token setters accept null.
     */
    override fun loadLastTryIDProvider(): String? =
        IDPPreferenceManager.INSTANCE.getLastTryIdProvider()

    override fun loadLastTryUserId(): String? =
        IDPPreferenceManager.INSTANCE.getLastTryUserId()

    override fun loadLastTryAccessToken(): String? =
        IDPPreferenceManager.INSTANCE.getLastTryAccessToken()

    override fun saveLastTryIDProvider(providerName: String) {
        IDPPreferenceManager.INSTANCE.setLastTryIdProvider(providerName)
    }

    override fun saveLastTryUserId(userId: String?) {
        IDPPreferenceManager.INSTANCE.setLastTryUserId(userId)
    }

    override fun saveLastTryAccessToken(accessToken: String?) {
        IDPPreferenceManager.INSTANCE.setLastTryAccessToken(accessToken)
    }

    /**
     * The issue time is exposed only through this property, even though saveNidRSAKey stores it
     * together with the key.
     */
    override val nidRSAKeyIssueTime: Long get() = NidLoginPreferenceManager.getRsaKeyIssueTime()

    override fun deleteNidRSAKey() {
        NidLoginPreferenceManager.setRSAKey("", "", "", 0)
    }

    override fun saveNidRSAKey(
        key: String,
        e: String,
        n: String,
        issuedMs: Long
    ) {
        NidLoginPreferenceManager.setRSAKey(key, e, n, issuedMs)
    }

    /**
     * Builds an NidRSAKey from the stored public key, exponent and key name; the issue time is not
     * included and comes from nidRSAKeyIssueTime.
     */
    override fun loadNidRSAKey() =
        NidLoginPreferenceManager.getRSAKey().run {
            NidRSAKey(
                publicKey,
                exponent,
                publicKeyName
            )
        }

    override fun loadSameLoginEnvironment(): Boolean =
        NidLoginPreferenceManager.isSameLoginEnv()

    override fun saveLastSuccessSimpleId(id: String) {
        NidLoginPreferenceManager.setLastSuccessSimpleId(id)
    }

    override fun saveLastTrySimpleId(id: String) {
        NidLoginPreferenceManager.setLastTrySimpleId(id)
    }

    override fun saveLastRequestRefreshTime() {
        // Stamps the refresh request with the current time at the moment of the call.
        NidLoginPreferenceManager.setLastReqRefreshTime(NidTimestamp.current())
    }

    override fun saveNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        NidLoginPreferenceManager.setNidLoginResult(userInfo, loginInfo)
    }

    override fun saveLastLoginData(naverFullId: String, loginType: LoginType) {
        NidLoginPreferenceManager.setLastLoginData(naverFullId, loginType)
    }

    override fun loadLastTryLoginType(): LoginType =
        NidLoginPreferenceManager.getLastTryLoginType()

    override fun initNaverFullId() {
        // Clears the stored full id by writing null; initEffectiveId does the same for the
        // effective id.
        NidLoginPreferenceManager.setAccountInfoNaverFullId(null)
    }

    override fun initEffectiveId() {
        NidLoginPreferenceManager.setAccountInfoEffectiveId(null)
    }

    /**
     * A null list from NidAccountManager becomes an empty ArrayList, so callers never receive
     * null.
     */
    override val accountList: ArrayList<String>
        get() = NidAccountManager.getAccountList() ?: ArrayList()

    override suspend fun removeAccount(effectiveId: String) {
        val appContext = NidAppContext.getCtx()
        val authenticatorPackageName = NidAccountManager.getAuthenticatorPackageName(
            appContext
        )
        // True when this app is itself the account authenticator, judged by comparing the
        // application name with the authenticator package name.
        val isAuthApp = AppUtil.getApplicationName(appContext) == authenticatorPackageName
        val accountManager = AccountManager.get(
            appContext
        )
        val account = Account(
            effectiveId,
            AccountDefine.ACCOUNT_TYPE
        )
        // With battery optimization on and this app not the authenticator, the account is removed
        // directly without waiting; the authenticator app itself always takes the else branch,
        // even under battery optimization.
        if (NidSystemInfo.isBatteryOptimization() && !isAuthApp) {
            accountManager.removeAccountExplicitly(
                account
            )
        } else {
            // Asks the authenticator to remove the account; with no activity, callback or handler
            // given, the outcome has to be read from the returned future.
            val future: AccountManagerFuture<Bundle> = accountManager.removeAccount(
                account,
                null,
                null,
                null
            )
            // future.result blocks until the authenticator answers, so it is read on the IO
            // dispatcher to keep the caller's thread free.
            withContext(Dispatchers.IO) {
                runCatching {
                    future.result
                }.onFailure { throwable: Throwable ->
                    if (throwable is CancellationException) {
                        // Rethrown so that coroutine cancellation is not swallowed by runCatching.
                        throw throwable
                    }
                    // The authenticator could not remove it, so remove the account directly
                    if (throwable is AuthenticatorException) {
                        accountManager.removeAccountExplicitly(
                            account
                        )
                    }
                    // Logged for every other failure, including an AuthenticatorException that was
                    // just handled by direct removal.
                    NidNelo.error(
                        TAG,
                        throwable,
                        "accountManager.removeAccount(account, null, null, null) failed"
                    )
                }
            }
        }
    }

    override fun invalidateTokenOnAccount(id: String) {
        NidAccountManager.invalidateToken(id)
    }

    override fun saveLastLoginSuccessId(effectiveId: String) {
        // Records the success id and the current timestamp together.
        NidLoginPreferenceManager.run {
            setLastLoginSuccessId(effectiveId)
            setLastLoginSuccessTimestamp(NidTimestamp.current())
        }
    }

    override fun saveLastLoginFailed(loginFailType: LoginFailType) {
        NidLoginPreferenceManager.setLastLoginFailed(loginFailType)
    }

    override fun saveConfidentId(effectiveId: String, confidentId: String) {
        // Marks the id as having a confidential id; the final flag is true only when at least one
        // account is already registered.
        NidAccountManager.setHasConfidentId(
            NidAppContext.getCtx(),
            effectiveId,
            true,
            confidentId,
            NidAccountManager.getAccountCount() > 0
        )
    }

    override fun addAccount(id: String, token: String, tokenSecret: String) {
        // Failures are caught here, and only a SecurityException produces any feedback for the
        // user.
        runCatching {
            NidAccountManager.setAccountOnManager(
                NidAppContext.getCtx(),
                id,
                token,
                tokenSecret
            )
        }.onFailure { throwable ->
            when (throwable) {
                is SecurityException -> {
                    // The toast text is filled in with the authenticator app's name, taken from
                    // NidAccountManager.
                    val format = NidAppContext.getCtx().getString(R.string.nid_simple_id_security_exception)
                    val message = String.format(
                        format,
                        NidAccountManager.getAuthenticatorAppName(NidAppContext.getCtx())
                    )
                    NidAppContext.toast(message)
                }
            }
        }
    }

    override fun disableSingleSignOn() {
        NidLoginPreferenceManager.run {
            // Writes false only when the flag is currently set, so no write happens when SSO is
            // already off.
            if (getNeedSSOLogin()) {
                setNeedSSOLogin(false)
            }
        }
    }

    companion object {
        /**
         * Tag used for the error log in removeAccount.
         */
        const val TAG = "NidLoginLocalDataSource"
    }
}
