/*
 * Shows a toast built from a format string resource, with the authenticator app name filled in
 * from a lookup that uses the activity.
 */
package com.navercorp.nid.login.info

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.R

internal class SecurityErrorToastCoroutine(private val activity: NidLoginInfoActivity) {
    operator fun invoke() {
        val message = String.format(
            NidAppContext.getString(R.string.nid_simple_id_security_exception),
            NidAccountManager.getAuthenticatorAppName(activity)
        )
        NidAppContext.toast(message)
    }
}
