/*
 * When invoked with true, moves focus to the password field of the id-add activity's login form;
 * false does nothing.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.api.LoginType

internal class IdAddFocusPasswordLambda(private val activity: NidSimpleIdAddActivity) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        if (isFocused) {
            activity.binding.loginForm.requestFocusPasswordLayout()
            if (LoginType.TOKEN != activity.loginViewModel.loginType) {
                activity.loginViewModel.loginType
            }
        }
    }
}
