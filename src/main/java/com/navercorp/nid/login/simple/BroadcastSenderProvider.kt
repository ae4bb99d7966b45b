/*
 * Function object that creates a new NidBroadcastSender for the given activity each time it is
 * invoked.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

class BroadcastSenderProvider(
    private val activity: NidSimpleIdAddActivity,
): () -> NidBroadcastSender {
    override fun invoke(): NidBroadcastSender {
        return NidBroadcastSender(activity)
    }
}
