/*
 * When given true, resets the login-completed state and launches PasskeyBridgeActivity with the
 * stored finishOnClose flag. When given false, it does nothing.
 */
package com.navercorp.nid.login.normal

import android.content.Intent
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

class PasskeyBridgeLaunchLambda(
    private val activity: NidLoginActivity,
    private val finishOnClose: Boolean,
) : Function1<Boolean, Unit> {
    override fun invoke(
        value: Boolean,
    ) {
        if (value) {
            val intent: Intent =
                PasskeyBridgeActivity.getIntent(
                    NidLoginActivity@activity, this@PasskeyBridgeLaunchLambda.finishOnClose
                )
            // The login-completed state is reset before the launch, in the same order used by the
            // other passkey bridge launches.
            NidLoginActivity@activity.viewModel.initLoginCompleted()
            NidLoginActivity@activity.passkeyBridgeLauncher.launch(intent)
        }
    }
}
