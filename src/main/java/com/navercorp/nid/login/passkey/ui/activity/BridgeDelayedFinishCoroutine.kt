/*
 * Suspends for 1500 ms, then finishes the activity; cancelling during the delay skips the finish.
 */
package com.navercorp.nid.login.passkey.ui.activity

import kotlinx.coroutines.delay

suspend fun BridgeDelayedFinishCoroutine(activity: PasskeyBridgeActivity) {
    delay(1500)
    activity.finish()
}
