/*
 * Supplies the NidGoogleLoginActivity's view-model store through a no-argument function, which
 * reads it again on every call.
 */
package com.navercorp.nid.idp.ui.activity

import androidx.lifecycle.ViewModelStore

internal class GoogleLoginViewModelStoreFunction(private val activity: NidGoogleLoginActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
