/*
 * Supplies the NidGoogleLoginActivity's default view-model provider factory through a no-argument
 * function, which reads it again on every call.
 */
package com.navercorp.nid.idp.ui.activity

import androidx.lifecycle.ViewModelProvider

internal class GoogleLoginViewModelFactoryFunction(private val activity: NidGoogleLoginActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
