/*
 * Builds an optional IDP login view from the activity's root view context, and returns null when
 * no view provider is registered on NidIDPInjector.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.idp.IDPLoginView
import com.navercorp.nid.idp.NidIDPInjector

class CreateIdpViewLambda(
    private val activity: NidLoginActivity,
) : Function0<IDPLoginView?> {
    override fun invoke(): IDPLoginView? {
        val context = activity.binding.root.context
        return NidIDPInjector.idpViewProvider?.createView(context)
    }
}
