/*
 * Try-now listener for the passkey bridge screen: logs the click code, then starts passkey
 * creation through the activity's view model, using the activity as the context.
 */
package com.navercorp.nid.login.passkey.ui.activity

import android.view.View
import com.navercorp.nid.nclicks.NClickCode.PASSKEY_BRIDGE_PAGE_TRY_NOW
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks

class BridgeTryNowClickHandler(private val activity: PasskeyBridgeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_TRY_NOW)
        activity.viewModel.createPasskey(activity)
    }
}
