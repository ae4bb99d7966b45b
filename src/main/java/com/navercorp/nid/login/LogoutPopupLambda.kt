/*
 * A suspending block that, when invoked, builds a NidLogoutPopup from the context and an object
 * made from the callback, context, account id and login manager, then shows it.
 */
package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.ui.popup.NidLogoutPopup
import kotlinx.coroutines.CoroutineScope

class LogoutPopupLambda(
    val context: Context,
    val callback: LogoutEventCallback,
    val accountId: String,
    val loginManager: NidLoginManager
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NidLogoutPopup(
            context,
            `NidLoginManager$startLogoutDialog$3$1$popup$1`(callback, context, accountId, loginManager)
        ).show()
    }
}
