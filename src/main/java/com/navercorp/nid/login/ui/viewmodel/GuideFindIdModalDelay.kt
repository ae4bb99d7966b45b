/*
 * Waits three seconds, then sets the view model's find-ID guide modal flag to true.
 */
package com.navercorp.nid.login.ui.viewmodel

import kotlinx.coroutines.delay

internal suspend fun showGuideFindIdModalAfterDelay(viewModel: NidLoginModalViewModel) {
    delay(3000)
    viewModel._isGuideFindIdModal.value = true
}
