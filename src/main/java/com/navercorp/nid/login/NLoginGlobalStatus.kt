package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandler

/**
 * Global login state: the application context and the handlers the service hooks into the login
 * screens (none unless the service sets them).
 */
object NLoginGlobalStatus {
    @JvmStatic var context: Context? = null
        private set

    @JvmField var mGlobalLoginUIHandlerOnLoginSuccess: NLoginGlobalUIHandler? = null
    @JvmField var mGlobalLoginUIHandlerOnActivityStarted: NLoginGlobalUIHandler? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
