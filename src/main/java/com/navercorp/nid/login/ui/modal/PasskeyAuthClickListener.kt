/*
 * Click handler that starts passkey authentication through the passkey view model, using the login
 * modal's context.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View

class PasskeyAuthClickListener(private val view: NidLoginModalView) : (View) -> Unit {
    override fun invoke(it: View) {
        view.passkeyViewModel.authByPasskey(view.requireContext())
    }
}
