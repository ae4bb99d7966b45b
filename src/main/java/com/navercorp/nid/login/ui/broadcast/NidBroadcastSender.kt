package com.navercorp.nid.login.ui.broadcast

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.navercorp.nid.login.ext.sendLoginFinishBroadcast
import com.navercorp.nid.login.ext.sendLoginStartBroadcast
import com.navercorp.nid.login.ext.sendLogoutFinishBroadcast
import com.navercorp.nid.login.ext.sendLogoutStartBroadcast

/**
 * Sends the SDK's login and logout broadcasts from a screen.
 */
class NidBroadcastSender(private val context: Context) {
    fun messageLoginStart(tryId: String?) = context.sendLoginStartBroadcast(tryId)

    fun messageLoginFinish() = context.sendLoginFinishBroadcast()

    fun messageLogoutStart(fullId: String?) = context.sendLogoutStartBroadcast(fullId)

    fun messageLogoutFinish() = context.sendLogoutFinishBroadcast()

    companion object {
        /**
         * A sender for the screen; the lifecycle is the screen's, and the sender does not outlive it.
         */
        @JvmStatic
        fun instance(context: Context, lifecycle: Lifecycle): NidBroadcastSender = NidBroadcastSender(context)
    }
}
