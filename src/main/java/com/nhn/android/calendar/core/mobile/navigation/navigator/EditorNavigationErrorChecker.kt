/*
 * Decides whether the editor may be opened by running precondition checks on the IO dispatcher. It
 * then either reports the first failing condition to the listener or calls onSuccess. checkError
 * tests the conditions in a fixed order (network, login, login in progress, first sync) and
 * returns null only when all of them pass.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Context
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.auth.Account
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils
import kotlin.coroutines.CoroutineContext

object EditorNavigationErrorChecker {

    fun checkEditorNavigationConditions(
        context: Context,
        errorListener: EditorNavigationErrorListener,
        applicationScope: CoroutineScope,
        ioDispatcher: CoroutineContext,
        mainDispatcher: CoroutineContext,
        onSuccess: () -> Unit,
    ) {
        applicationScope.launch {
            // A non-null error is delivered on mainDispatcher. When there is no error, onSuccess
            // runs in the launched coroutine's own context, not explicitly on mainDispatcher.
            withContext(ioDispatcher) { checkError(context) }?.let { error ->
                withContext(mainDispatcher) {
                    errorListener.onNavigationError(error)
                }
            } ?: onSuccess()
        }
    }

    private fun checkError(context: Context): EditorNavigationError? {
        if (NetworkUtils.isNetworkNotConnected(context)) {
            return EditorNavigationError.NETWORK_NOT_CONNECTED
        }

        val auth = AuthHelper.getAuth()
        if (!auth.isLoggedIn()) {
            return EditorNavigationError.NOT_LOGGED_IN
        }

        // This check runs only after isLoggedIn() returned true, so IS_LOGGING_IN is reported only
        // in that case.
        if (auth.loginState == Account.AccountState.ACCOUNT_LOGIN_STARTING) {
            return EditorNavigationError.IS_LOGGING_IN
        }

        // A null, empty or whitespace-only last sync time is treated as the first sync not having
        // finished.
        if (StringUtils.isBlank(Settings.getInstance().getSetting(SettingType.LastSyncTime))) {
            return EditorNavigationError.FIRST_SYNC_NOT_FINISHED
        }

        return null
    }
}
