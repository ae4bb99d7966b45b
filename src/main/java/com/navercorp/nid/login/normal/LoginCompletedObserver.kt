/*
 * Handles the login-completed signal. It hides the progress indicator and, on success, sets an OK
 * result carrying the login id and the landing URL and shows toasts. It then asks the passkey view
 * model whether passkey setup applies. PasskeyEligibilityLambda receives that answer and decides
 * whether to open the passkey bridge or to finish. invoke only delegates to onLoginCompleted.
 */
package com.navercorp.nid.login.normal

import android.app.Activity
import android.content.Intent
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType

class LoginCompletedObserver(
    private val activity: NidLoginActivity,
) : (Boolean?) -> Unit {
    fun onLoginCompleted(isCompleted: Boolean?) {
        NidLog.d(
            "NidLoginActivity",
            """
                isLoginCompleted.observe() isCompleted : $isCompleted
            """.trimIndent()
        )

        NidLoginActivity@activity.hideProgress()

        // A null value throws here through !!, and false does nothing beyond hiding the progress
        // indicator.
        if (isCompleted!!) {

            if (NidLoginActivity@activity.viewModel.loginType == LoginType.GET_TOKEN_NOCOOKIE) {
                // The extra token-added toast is shown only for GET_TOKEN_NOCOOKIE logins, before
                // the common success toast.
                NidAppContext.toast(R.string.nloginglobal_token_added)
            }

            val intent = Intent()
            intent.putExtra("isLoginSuccess", true)
            // serverId takes priority over passedId. For example, if serverId is null and passedId
            // is set, fullId is passedId, and if both are empty no fullId extra is added.
            if (!NidLoginActivity@activity.viewModel.serverId.isNullOrEmpty()) {
                intent.putExtra("fullId", NidLoginActivity@activity.viewModel.serverId)
            } else if (!NidLoginActivity@activity.viewModel.passedId.isNullOrEmpty()) {
                intent.putExtra("fullId", NidLoginActivity@activity.viewModel.passedId)
            }
            intent.putExtra("landing_url", NidLoginActivity@activity.viewModel.landingUrl)
            NidLoginActivity@activity.setResult(Activity.RESULT_OK, intent)

            NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(NidLoginActivity@activity))

            // The eligibility answer, not this observer, decides whether the activity finishes or
            // the passkey bridge opens.
            NidLoginActivity@activity.passkeyViewModel.getPasskeyEligibility(
                NidLoginActivity@activity.viewModel.loginEntryPoint, callback = PasskeyEligibilityLambda(activity)
            )
        }
    }

    override fun invoke(
        value: Boolean?
    ) {
        onLoginCompleted(value)
    }
}
