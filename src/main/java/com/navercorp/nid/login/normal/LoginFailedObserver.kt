/*
 * Reacts to a login failure by moving focus in the login form: to the ID field when it is blank,
 * otherwise to the password field. For TOKEN and SNS_LOGIN logins with a non-empty passedId, it
 * also fills the ID field with that value and focuses the password field. None of this runs while
 * an accessibility service is active.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType

class LoginFailedObserver(
    private val activity: NidLoginActivity,
) : (Boolean?) -> Unit {
    fun onLoginFailed(isFailed: Boolean?) {
        // A null value throws through !!, and false leaves the form untouched.
        if (isFailed!!) {
            NidLog.i("NidLoginActivity", "로그인 실패 시 ID 영역으로 포커싱, ID값이 있으면 패스워드 영역으로 포커싱")
            // Focus is changed only when no accessibility service is active.
            if (!NidLoginActivity@activity.isAccessibilityServiceActive()) {
                if (NidLoginActivity@activity.binding.loginForm.id().isBlank()) {
                    NidLoginActivity@activity.binding.loginForm.requestFocusIdLayout()
                } else {
                    NidLoginActivity@activity.binding.loginForm.requestFocusPasswordLayout()
                }

                val loginType = NidLoginActivity@activity.viewModel.loginType
                val passedId = NidLoginActivity@activity.viewModel.passedId
                NidLog.d("NidLoginActivity",
                    """
                    isLoginFailed.observe()
                    loginType: $loginType
                    passedId: $passedId
                """.trimIndent()
                )

                // This runs after the first focus choice and can override it. For example, a blank
                // ID field plus a set passedId ends with the ID filled in and the password field
                // focused.
                if (NidLoginActivity@activity.viewModel.loginType == LoginType.TOKEN || NidLoginActivity@activity.viewModel.loginType == LoginType.SNS_LOGIN) {
                    NidLoginActivity@activity.viewModel.passedId?.let {
                        if (it.isNotEmpty()) {
                            NidLoginActivity@activity.binding.loginForm.setId(it)
                            NidLoginActivity@activity.binding.loginForm.requestFocusPasswordLayout()
                        }
                    }
                }
            }
        }
    }

    override fun invoke(
        value: Boolean?,
    ) {
        onLoginFailed(value)
    }
}
