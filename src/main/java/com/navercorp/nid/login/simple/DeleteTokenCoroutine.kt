/*
 * Removes the stored account for a login id and then refreshes the simple login screen.
 * deleteToken shows progress, builds two callbacks and starts deleteAccount on the IO dispatcher.
 * The account manager then calls one of them. That handler reads its future into a BooleanRef and
 * launches the matching logout view update on the main thread. The flag starts false, so an
 * exception or a missing result key counts as a failed delete.
 */
package com.navercorp.nid.login.simple

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun deleteToken(
    coroutineScope: CoroutineScope,
    activity: NidSimpleLoginActivity,
    requestServerLogout: Boolean,
    loginId: String,
) {
    // Progress is shown before removal starts; the logout view update hides it once a callback has
    // run.
    activity.showProgress(R.string.nloginglobal_deleting_token)
    val deleteCallback = AccountManagerCallback<Boolean> { future ->
        handleDeleteAccountResult(coroutineScope, activity, requestServerLogout, loginId, future)
    }
    val fallbackCallback = AccountManagerCallback<Bundle> { future ->
        handleDeleteBundleResult(coroutineScope, activity, requestServerLogout, loginId, future)
    }

    // Only the call that starts the removal runs on IO; the outcome arrives later through the
    // callbacks.
    withContext(Dispatchers.IO) {
        deleteAccount(
            activity,
            loginId,
            deleteCallback,
            fallbackCallback
        )
    }
}

private fun handleDeleteAccountResult(
    scope: CoroutineScope,
    activity: NidSimpleLoginActivity,
    requestServerLogout: Boolean,
    loginId: String,
    future: AccountManagerFuture<Boolean>,
) {
    // BooleanRef starts at false, so the flag stays false if reading the future throws.
    val deleteResult = Ref.BooleanRef()
    try {
        deleteResult.element = future.result
    } catch (e: Throwable) {
        // Only Exceptions are logged; any other Throwable is caught silently, and the UI update
        // below still runs.
        if (e is Exception) {
            NidLog.w("NidSimpleLoginActivity", e)
        }
    }

    // The UI update runs on a fresh main-thread scope, not on the caller's scope
    CoroutineScope(Dispatchers.Main).launch {
        logoutViewUpdate(activity, deleteResult, requestServerLogout, loginId)
    }
}

private fun handleDeleteBundleResult(
    scope: CoroutineScope,
    activity: NidSimpleLoginActivity,
    requestServerLogout: Boolean,
    loginId: String,
    future: AccountManagerFuture<Bundle>,
) {
    val deleteResult = Ref.BooleanRef()
    try {
        val bundle = future.result
        // A bundle without KEY_BOOLEAN_RESULT leaves the flag false, so the user sees the
        // delete-failed toast.
        if (bundle.containsKey(AccountManager.KEY_BOOLEAN_RESULT)) {
            deleteResult.element = bundle.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)
        }
    } catch (e: Throwable) {
        if (e is Exception) {
            NidLog.w("NidSimpleLoginActivity", e)
        }
    }

    CoroutineScope(Dispatchers.Main).launch {
        logoutViewUpdateFallback(activity, deleteResult, requestServerLogout, loginId)
    }
}
