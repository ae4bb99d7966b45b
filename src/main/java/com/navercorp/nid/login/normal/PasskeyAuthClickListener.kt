/*
 * Click handler that starts passkey authentication on the passkey view model and does not use the
 * clicked view.
 */
package com.navercorp.nid.login.normal

import android.view.View

class PasskeyAuthClickListener(
    private val activity: NidLoginActivity,
) : Function1<View, Unit> {
    override fun invoke(
        view: View,
    ) {
        NidLoginActivity@activity.passkeyViewModel.authByPasskey(NidLoginActivity@activity)
    }
}
