package com.navercorp.nid.idp.ui.activity

import kotlinx.coroutines.delay

/**
 * Finishes the login as cancelled when no new intent has arrived after 500 ms.
 */
internal suspend fun NidGoogleLoginActivity.checkCancelledAfterDelay() {
    // The 500 ms wait gives a new intent time to arrive before returning to this screen counts as
    // cancellation.
    delay(500L)
    if (!newIntentReceived) {
        finish(null)
    }
}
