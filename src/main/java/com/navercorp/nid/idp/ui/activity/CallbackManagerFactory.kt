package com.navercorp.nid.idp.ui.activity

import com.facebook.CallbackManager

/**
 * Makes the callback manager that carries the Facebook login result back to the activity.
 */
object CallbackManagerFactory : () -> CallbackManager {
    override fun invoke(): CallbackManager = CallbackManager.Factory.create()
}
