/*
 * Builds a broadcast sender from the modal's context, falling back to the app-wide context when
 * the view has none.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

class BroadcastSenderFactory(private val view: NidSimpleLoginModalView) : () -> NidBroadcastSender {
    /**
     * Throws NullPointerException if both contexts are null.
     */
    override fun invoke(): NidBroadcastSender = NidBroadcastSender((view.context ?: NidAppContext.getCtx())!!)
}
