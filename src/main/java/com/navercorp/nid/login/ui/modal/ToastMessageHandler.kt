/*
 * Shows each message in the login modal's custom toast, empty text included, and does nothing when
 * that toast is null.
 */
package com.navercorp.nid.login.ui.modal

class ToastMessageHandler(private val view: NidLoginModalView) : (String) -> Unit {
    override fun invoke(message: String) {
        view.customToast?.show(message)
    }
}
