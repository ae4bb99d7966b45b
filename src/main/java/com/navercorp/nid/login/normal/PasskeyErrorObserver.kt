/*
 * Turns passkey error codes into user feedback and records a failed passkey attempt. Codes 1002
 * and 1003 show their own error strings, record the failure and dismiss the focus bubble. Code
 * 1004 shows the network-error string and records the failure without dismissing the bubble, and
 * 1005 only records the failure. Any other code, including null, only clears the started flag.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.R

class PasskeyErrorObserver(
    private val activity: NidLoginActivity,
) : Function1<Int?, Unit> {
    override fun invoke(
        errorCode: Int?,
    ) {
        // The started flag is cleared for every code, before the code is checked.
        NidLoginActivity@activity.passkeyViewModel.isStartedPasskeyAuth = false
        when (errorCode) {
            1003 -> {
                NidLoginActivity@activity.setErrorMessage(
                    title = null,
                    text = NidLoginActivity@activity.binding.root.context.getString(R.string.passkey_error_type_invalid_authentication_request)
                )
                NidLoginActivity@activity.passkeyViewModel.updatePasskeySuccessRecord(false)
                NidLoginActivity@activity.focusBubble.dismiss()
            }
            1002 -> {
                NidLoginActivity@activity.setErrorMessage(
                    title = null,
                    text = NidLoginActivity@activity.binding.root.context.getString(R.string.passkey_error_type_login_by_passkey_failed)
                )
                NidLoginActivity@activity.passkeyViewModel.updatePasskeySuccessRecord(false)
                NidLoginActivity@activity.focusBubble.dismiss()
            }
            // Unlike 1002 and 1003, this case leaves the focus bubble shown.
            1004 -> {
                NidLoginActivity@activity.setErrorMessage(null, NidLoginActivity@activity.binding.root.context.getString(R.string.passkey_error_type_network_error))
                NidLoginActivity@activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }
            // This case records the failure silently, with no message and no bubble change.
            1005 -> {
                NidLoginActivity@activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }
        }
    }
}
