/*
 * Acts on the passkey eligibility answer after a successful login. If eligible, it either defers
 * the passkey page until the web view closes or launches PasskeyBridgeActivity with finishOnClose
 * false. If not eligible, it finishes the activity, or passes it to a ready global login-success
 * UI handler unless the login type is GET_TOKEN_NOCOOKIE.
 */
package com.navercorp.nid.login.normal

import android.content.Intent
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandler
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

class PasskeyEligibilityLambda(
    private val activity: NidLoginActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(
        value: Boolean,
    ) {
        if (value) {
            // While a web view is visible and logged in, only a flag is set, and the bridge is not
            // launched here.
            if (NidLoginActivity@activity.viewModel.isWebViewVisibleAndLoggedIn) {
                NidLoginActivity@activity.passkeyViewModel.setOpenPasskeyPageAfterWebViewClose()
            } else {
                val intent: Intent =
                    PasskeyBridgeActivity.getIntent(
                        NidLoginActivity@activity, false
                    )
                NidLoginActivity@activity.viewModel.initLoginCompleted()
                NidLoginActivity@activity.passkeyBridgeLauncher.launch(intent)
            }

        } else {

            // GET_TOKEN_NOCOOKIE logins finish without consulting the global handler.
            if (NidLoginActivity@activity.viewModel.loginType == LoginType.GET_TOKEN_NOCOOKIE) {
                NidLoginActivity@activity.finish()
            } else {
                val handler: NLoginGlobalUIHandler? = NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess
                // The handler runs only when it is present and readyStatus is true, and otherwise
                // the activity finishes.
                if (handler != null && handler.readyStatus) {
                    handler.run(NidLoginActivity@activity)
                } else {
                    NidLoginActivity@activity.finish()
                }
            }

        }
    }
}
