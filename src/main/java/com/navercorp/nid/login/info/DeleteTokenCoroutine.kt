/*
 * Removes an account on the IO dispatcher while a progress indicator shows, then reacts on the
 * main thread. invoke hands removeAccount two callbacks, one reading a Boolean future and one
 * reading a Bundle future. Both companion handlers count any exception from the future as failure,
 * hide the progress, toast on failure, and then either request logout or refresh the activity's
 * view.
 */
package com.navercorp.nid.login.info

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * logout picks what follows removal: a logout request when true, a view refresh when false;
 * accountId names both the removed account and the logout target.
 */
internal class DeleteTokenCoroutine(
    private val activity: NidLoginInfoActivity,
    private val logout: Boolean,
    private val accountId: String
) {

    /**
     * The progress shown here is hidden only inside a handler, so it stays up until removeAccount
     * reports through one of the callbacks.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        activity.showProgress(R.string.nloginglobal_deleting_token)

        // Read once so both callbacks capture the same logout callback instance.
        val logoutCallback = activity.logoutCallback

        val cb = AccountManagerCallback<Boolean> {
            handleResult(coroutineScope, activity, logout, accountId, logoutCallback, it)
        }

        val errorCallback = AccountManagerCallback<Bundle> {
            handleBundleResult(coroutineScope, activity, logout, accountId, logoutCallback, it)
        }

        // The account removal call runs on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            NidAccountManager.removeAccount(
                activity,
                accountId,
                true,
                cb,
                errorCallback,
                null
            )
        }
    }

    companion object {
        internal fun handleResult(
            coroutineScope: CoroutineScope,
            activity: NidLoginInfoActivity,
            logout: Boolean,
            accountId: String,
            logoutCallback: LogoutEventCallback,
            future: AccountManagerFuture<Boolean>
        ) {
            // Starts false so a future that throws counts as a failed removal.
            var isSuccess = false

            // future.result가 예외를 던지면 result는 실행되지 않는다.
            runCatching {
                isSuccess = future.result
            }.onFailure {
                // Only Exceptions are logged; any other Throwable is caught without a log.
                if (it is Exception) NidLog.w("NidLoginInfoActivity", it)
            }

            // UI calls go through a new scope on the main dispatcher, not through the passed
            // coroutineScope.
            CoroutineScope(Dispatchers.Main).launch {
                activity.hideProgress()

                // A failure only adds a toast; the logout or refresh below still runs.
                if (!isSuccess) {
                    NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
                }
                if (logout) {
                    // With logout true, logout is requested even when removal failed, using all
                    // current NID cookies and the same accountId.
                    NaverLoginConnection.requestLogout(activity, NidCookieManager.getInstance().allNidCookie, accountId, false, true, logoutCallback, null)
                } else {
                    activity.updateView()
                }
            }
        }

        internal fun handleBundleResult(
            coroutineScope: CoroutineScope,
            activity: NidLoginInfoActivity,
            logout: Boolean,
            accountId: String,
            logoutCallback: LogoutEventCallback,
            future: AccountManagerFuture<Bundle>
        ) {
            var isSuccess = false

            // future.result가 예외를 던지면 result는 실행되지 않는다.
            runCatching {
                val result = future.result
                // A Bundle without KEY_BOOLEAN_RESULT, such as an empty one, leaves isSuccess
                // false and is reported as a failure.
                if (result.containsKey(AccountManager.KEY_BOOLEAN_RESULT)) {
                    isSuccess = result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)
                }
            }.onFailure {
                if (it is Exception) NidLog.w("NidLoginInfoActivity", it)
            }

            CoroutineScope(Dispatchers.Main).launch {
                activity.hideProgress()

                if (!isSuccess) {
                    NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
                }
                if (logout) {
                    NaverLoginConnection.requestLogout(activity, NidCookieManager.getInstance().allNidCookie, accountId, false, true, logoutCallback, null)
                } else {
                    activity.updateView()
                }
            }
        }
    }
}
