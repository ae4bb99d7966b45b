/*
 * Turns a passkey error code into a user-facing message and an update of the passkey success
 * record. Codes 1002 and 1003 show an error and record failure. Code 1004 only shows a network
 * error message, and 1005 only records failure. Null or any other code does nothing.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.R

internal class IdAddPasskeyErrorLambda(private val activity: NidSimpleIdAddActivity) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        when (code) {
            1002 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(R.string.passkey_error_type_login_by_passkey_failed)
                )
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }

            1003 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(R.string.passkey_error_type_invalid_authentication_request)
                )
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }

            // Unlike 1002 and 1003, this case leaves the passkey success record untouched.
            1004 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(R.string.passkey_error_type_network_error)
                )
            }

            1005 -> {
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }
        }
    }
}
