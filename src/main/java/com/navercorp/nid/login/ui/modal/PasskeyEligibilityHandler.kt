/*
 * Stops the login button animation for every result. On success it asks the passkey view model for
 * eligibility, with LoginSuccessHandler as the callback.
 */
package com.navercorp.nid.login.ui.modal

class PasskeyEligibilityHandler(private val view: NidLoginModalView) : (Boolean) -> Unit {
    override fun invoke(isLoginSuccess: Boolean) {
        view.binding.loginButton.pauseAnimation()
        if (isLoginSuccess) {
            view.passkeyViewModel.getPasskeyEligibility(
                view.activityViewModel.entryPoint,
                callback = LoginSuccessHandler(view),
            )
        }
    }
}
