/*
 * Close button listener for the passkey bridge screen: sends the close click code to NidNClicks,
 * then finishes the activity.
 */
package com.navercorp.nid.login.passkey.ui.activity

import android.view.View
import com.navercorp.nid.nclicks.NClickCode.PASSKEY_BRIDGE_PAGE_CLOSE
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks

class BridgeCloseClickHandler(private val activity: PasskeyBridgeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_CLOSE)
        activity.finish()
    }
}
