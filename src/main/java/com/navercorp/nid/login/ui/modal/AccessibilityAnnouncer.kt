/*
 * Announces a message to accessibility services one second after the suspending call starts.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import kotlinx.coroutines.delay

class AccessibilityAnnouncer(private val view: NidLoginModalView, private val message: String) {
    suspend fun announce() {
        delay(1_000L)
        // Reading the binding may throw after the delay, so the error is logged instead of
        // rethrown.
        kotlin.runCatching {
            view.binding.root.announceForAccessibility(message)
        }.onFailure { e ->
            NidNelo.error("NidLoginModalView::NidLoginModalViewBinding is null", e)
        }
    }
}
