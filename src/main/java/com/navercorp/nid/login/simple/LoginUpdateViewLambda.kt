/*
 * Refreshes the simple login screen only when told that data exists; false is ignored.
 */
package com.navercorp.nid.login.simple

internal class LoginUpdateViewLambda(private val activity: NidSimpleLoginActivity) : (Boolean) -> Unit {
    override fun invoke(isDataExist: Boolean) {
        if (isDataExist) {
            activity.updateView()
        }
    }
}
