/*
 * Receives a login outcome for NidSimpleIdAddActivity, always hides its progress indicator, and
 * acts only on a true result.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType

class LoginResultHandler(
    private val activity: NidSimpleIdAddActivity,
): (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        activity.hideProgress()

        if (result!!) {
            if (LoginType.GET_TOKEN_NOCOOKIE == activity.loginViewModel.loginType) {
                NidAppContext.toast(R.string.nloginglobal_token_added)
            }

            // With the GET_TOKEN_NOCOOKIE type the screen closes after the toast; otherwise a
            // registered handler runs only when its readyStatus is true, and in every other case
            // the activity finishes.
            if (LoginType.GET_TOKEN_NOCOOKIE == activity.loginViewModel.loginType) {
                activity.finish()
            } else if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess != null &&
                NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess!!.readyStatus) {
                NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess!!.run(activity)
            } else {
                activity.finish()
            }
        }
    }
}
