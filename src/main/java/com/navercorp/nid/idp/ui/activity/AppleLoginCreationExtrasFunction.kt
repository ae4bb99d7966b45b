/*
 * Supplies the NidAppleLoginActivity's default view-model creation extras through a no-argument
 * function, which reads them again on every call.
 */
package com.navercorp.nid.idp.ui.activity

import androidx.lifecycle.viewmodel.CreationExtras

internal class AppleLoginCreationExtrasFunction(private val activity: NidAppleLoginActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
