/*
 * Starts passkey authentication through the activity's passkey view model; the clicked view is
 * ignored.
 */
package com.navercorp.nid.login.simple

import android.view.View

internal class IdAddPasskeyAuthClickLambda(private val activity: NidSimpleIdAddActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.passkeyViewModel.authByPasskey(activity)
    }
}
