/*
 * Finishes a successful modal login. A passkey-eligible user is sent to passkey setup, any other
 * user is reported as a success, and every case ends with a login-success toast.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginProcess

class LoginSuccessHandler(private val view: NidLoginModalView) : (Boolean) -> Unit {
    override fun invoke(isPasskeyEligible: Boolean) {
        if (isPasskeyEligible) {
            // While the web view is visible and logged in, the modal stays open and the passkey
            // page opens once the web view closes.
            if (view.viewModel.isWebViewVisibleAndLoggedIn()) {
                // 웹뷰 정상 로그인 시 패스키 페이지 이동해야 하는 케이스를 처리
                view.passkeyViewModel.setOpenPasskeyPageAfterWebViewClose()
            } else {
                // The false argument goes to openPasskeyBridge unchanged.
                view.dismissAllowingStateLoss()
                view.activityViewModel.openPasskeyBridge(false)
            }
        } else {
            view.dismissAllowingStateLoss()
            view.activityViewModel.onSuccess()
        }
        val context = view.binding.root.context
        NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(context))
    }
}
