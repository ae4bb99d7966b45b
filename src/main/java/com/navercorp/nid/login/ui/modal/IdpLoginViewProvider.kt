/*
 * Creates an IDP login view with the injected provider and the modal root's context, or returns
 * null when no provider is set.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.idp.IDPLoginView
import com.navercorp.nid.idp.NidIDPInjector

class IdpLoginViewProvider(private val view: NidLoginModalView) : () -> IDPLoginView? {
    override fun invoke(): IDPLoginView? {
        val context = view.binding.root.context
        return NidIDPInjector.idpViewProvider?.createView(context)
    }
}
