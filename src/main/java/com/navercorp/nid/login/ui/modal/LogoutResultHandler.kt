/*
 * Responds to a logout result on the simple-login modal. A false result does nothing.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.R as NidLoginR

class LogoutResultHandler(private val view: NidSimpleLoginModalView) : (Boolean) -> Unit {
    override fun invoke(isLogout: Boolean) {
        if (isLogout) {
            // If the activity asks for the modal to close after logout, the handler shows an
            // app-wide toast, dismisses the modal and reports a cancel.
            if (view.activityViewModel.isModalViewFinishWhenLogout) {
                NidAppContext.toast(NidLoginR.string.nid_logout_message)
                view.dismissAllowingStateLoss()
                view.activityViewModel.onCancel()
            } else {
                // Otherwise it fetches the ID list again. The message appears as an app toast when
                // no accounts remain and in the modal's own toast when some do.
                view.viewModel.fetchSimpleLoginIdList()

                val isListEmpty =
                    NidAccountManager.getAccountList().orEmpty().isEmpty()

                if (isListEmpty) {
                    NidAppContext.toast(NidLoginR.string.nid_logout_message)
                } else {
                    view.toast?.show(view.getString(NidLoginR.string.nid_logout_message))
                }
            }
        }
    }
}
