/*
 * Decides whether the user may go on to view or edit events by checking, in order, network
 * connectivity, login, a login still in progress, and whether a last sync time is stored. The
 * first failed check returns false and tells the user through a toast or a dialog.
 * isValidAppAvailable adds the network check ahead of isEventViewingAvailable. Dialogs appear only
 * when the context is an unfinished FragmentActivity. The sync check reads Settings through a Hilt
 * entry point on the application context.
 */
package com.nhn.android.calendar.legacy.ui

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.auth.Account
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.apache.commons.lang3.StringUtils

object EditorStartController {
    @JvmStatic
    fun checkSyncEndedIfNotShowToast(context: Context?, showSyncToast: Boolean): Boolean {
        if (hasLastSyncTime()) {
            return true
        }

        if (showSyncToast && context != null) {
            val noStartsStringId = R.string.sync_no_starts_to_write_normal
            AppToast.showToastTextWithDuration(String.format(context.getString(noStartsStringId)), Toast.LENGTH_SHORT)
        }

        return false
    }

    /**
     * StringUtils.isBlank treats a stored value that is null, empty or whitespace as never synced.
     * Settings is looked up through the entry point on every call rather than kept in a field.
     */
    private fun hasLastSyncTime(): Boolean = !StringUtils.isBlank(
        EntryPoints.get(
            ContextLocator.getApplicationContext(), EditorStartControllerEntryPoint::class.java
        ).settings.getSetting(SettingType.LastSyncTime)
    )

    /**
     * True only while the login state is exactly ACCOUNT_LOGIN_STARTING; every other state gives
     * false.
     */
    private fun isLoginStarting(): Boolean = AuthHelper.getAuth().loginState == Account.AccountState.ACCOUNT_LOGIN_STARTING
    private fun isLoggedIn(): Boolean = AuthHelper.getAuth().isLoggedIn

    private fun isNetworkConnected(context: Context?): Boolean = NetworkUtils.isNetworkConnected(context)

    /**
     * A plain Context, a null, or a finishing activity all give false, so no dialog is shown for
     * them.
     */
    private fun isActivityAlive(context: Context?): Boolean {
        return context is FragmentActivity && !context.isFinishing
    }

    private fun showDisconnectNetworkDialog(context: Context?) {
        if (isActivityAlive(context)) {
            // The cast cannot fail here because isActivityAlive has just checked the type.
            DialogFactory.ofActivity(context as FragmentActivity, LOGIN_REQUEST_CODE)
                .createDialogBuilder()
                .setTitle(R.string.disconnect_network_title)
                .setMessage(R.string.disconnect_network_message)
                .setCancelable(false)
                .show()
        }
    }

    @JvmStatic
    fun isEventViewingAvailable(context: Context?, showSyncToast: Boolean, showErrorToast: Boolean): Boolean {
        if (!checkLoginAvailable(context, showErrorToast)) {
            return false
        }
        if (blockIfLoginOnGoing(context)) {
            return false
        }
        if (!checkSyncEndedIfNotShowToast(context, showSyncToast)) {
            return false
        }
        return true
    }

    @JvmStatic
    fun isValidAppAvailable(context: Context?, showSyncToast: Boolean, showErrorToast: Boolean): Boolean {
        if (!checkNetworkAvailable(context, showErrorToast)) {
            return false
        }
        return isEventViewingAvailable(context, showSyncToast, showErrorToast)
    }

    private fun showLoginFailedDialog(context: Context?) {
        if (isActivityAlive(context)) {
            // Unlike the network dialog, this one does not call setCancelable(false).
            DialogFactory.ofActivity(context as FragmentActivity, 5598)
                .createDialogBuilder()
                .setTitle(R.string.login_failed_title)
                .setMessage(R.string.login_failed_message)
                .show()
        }
    }

    /**
     * Returns true, after a short toast, only when a login is starting and a context exists. A
     * null context makes it return false whatever the login state.
     */
    fun blockIfLoginOnGoing(context: Context?): Boolean {
        if (!isLoginStarting() || context == null) {
            return false
        }
        AppToast.showToastTextWithDuration(
            context.getString(R.string.login_on_going),
            Toast.LENGTH_SHORT
        )
        return true
    }

    /**
     * On failure, showToast chooses a toast over the dialog. The dialog route shows nothing unless
     * the context is a live FragmentActivity, but false is returned either way.
     */
    fun checkLoginAvailable(context: Context?, showToast: Boolean): Boolean {
        if (isLoggedIn()) {
            return true
        }
        if (showToast) {
            AppToast.showToastWithDuration(R.string.login_failed_message, Toast.LENGTH_SHORT)
        } else {
            showLoginFailedDialog(context)
        }
        return false
    }

    /**
     * Same shape as checkLoginAvailable, with NetworkUtils deciding connectivity.
     */
    fun checkNetworkAvailable(context: Context?, showToast: Boolean): Boolean {
        if (isNetworkConnected(context)) {
            return true
        }
        if (showToast) {
            AppToast.showToastWithDuration(R.string.disconnect_network_message, Toast.LENGTH_SHORT)
        } else {
            showDisconnectNetworkDialog(context)
        }
        return false
    }

    /**
     * Lets this Kotlin object, which Hilt cannot inject into, fetch the singleton Settings from
     * the application's component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EditorStartControllerEntryPoint {
        val settings: Settings
    }

    /**
     * Request code passed to DialogFactory for the disconnected-network dialog; the login-failed
     * dialog passes its own literal instead.
     */
    private const val LOGIN_REQUEST_CODE = 555
}
