/*
 * Moves focus in the login modal after a failed login, choosing the target by whether
 * accessibility is on.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.utils.NidSystemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginFailedFocusAction(private val view: NidLoginModalView) : (Boolean) -> Unit {
    override fun invoke(isLoginFailed: Boolean) {
        // Only a failure (true) acts, and false returns at once.
        if (!isLoginFailed) {
            return
        }

        if (NidSystemInfo.isAccessibilityEnabled()) {
            view.binding.loginForm.requestFocusIdLayout()
            // The error text is read at call time; with none, focus still moves but nothing is
            // announced.
            val errorMessage = view.viewModel.errorMessage.value
            if (errorMessage != null) {
                val accessibilityAnnouncer = AccessibilityAnnouncer(view, errorMessage)

                // The announcer runs as a coroutine on the main thread, in a new scope for each
                // failure.
                CoroutineScope(Dispatchers.Main).launch(block = accessibilityAnnouncer)
            }
        } else {
            val log = "로그인 실패 시 ID 영역으로 포커싱, ID값이 있으면 패스워드 영역으로 포커싱"
            NidLog.i("NidLoginModalView", log)
            // A non-blank ID such as "user" sends focus to the password field, and a blank or
            // whitespace-only ID sends it to the ID field.
            if (view.binding.loginForm.id().isNotBlank()) {
                view.binding.loginForm.requestFocusPasswordLayout()
            } else {
                view.binding.loginForm.requestFocusIdLayout()
            }
        }
    }
}
