/*
 * Shows a toast for a message, skipping null, empty or whitespace-only text, and does nothing when
 * the view has no toast.
 */
package com.navercorp.nid.login.ui.modal

class NonEmptyToastHandler(private val view: NidSimpleLoginModalView) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message != null && message.isNotBlank()) view.toast?.show(message)
    }
}
