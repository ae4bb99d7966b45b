/*
 * Reacts to the expired-token flag: true closes the simple-login modal and passes its id, message
 * and auth-only flag to the activity view model, and false does nothing.
 */
package com.navercorp.nid.login.ui.modal

class ExpiredTokenHandler(private val view: NidSimpleLoginModalView) : (Boolean) -> Unit {
    override fun invoke(isExpiredToken: Boolean) {
        if (isExpiredToken) {
            view.dismissAllowingStateLoss()
            view.activityViewModel.onExpiredToken(
                view.viewModel.id,
                view.viewModel.message,
                view.viewModel.isAuthOnly,
            )
        }
    }
}
