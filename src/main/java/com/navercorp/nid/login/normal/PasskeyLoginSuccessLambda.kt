/*
 * Handles the result after a passkey login. True resets the login-completed state and launches
 * PasskeyBridgeActivity with finishOnClose false. False passes the activity to the global
 * login-success UI handler when it exists and is ready, and finishes the activity otherwise.
 */
package com.navercorp.nid.login.normal

import android.content.Intent
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandler
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

class PasskeyLoginSuccessLambda(
    private val activity: NidLoginActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(
        value: Boolean,
    ) {
        if (value) {
            val intent: Intent =
                PasskeyBridgeActivity.getIntent(NidLoginActivity@activity, false)
            NidLoginActivity@activity.viewModel.initLoginCompleted()
            NidLoginActivity@activity.passkeyBridgeLauncher.launch(intent)
        } else {
            // Unlike the not-eligible branch in PasskeyEligibilityLambda, this branch has no
            // GET_TOKEN_NOCOOKIE check before consulting the handler.
            val handler: NLoginGlobalUIHandler? = NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess
            if (handler != null && handler.readyStatus) {
                handler.run(NidLoginActivity@activity)
            } else {
                NidLoginActivity@activity.finish()
            }
        }
    }
}
