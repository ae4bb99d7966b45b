/*
 * Enumerates the states of the AI event confirmation flow: confirming, editing, saving, the saved
 * outcome, cancellation, retry and three kinds of failure.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic

import java.time.LocalDate

sealed interface AIDataConfirmState {
    data object Confirming : AIDataConfirmState

    data object Editing : AIDataConfirmState

    data object Saving : AIDataConfirmState

    /**
     * The only state with data: how many events were saved and which date to anchor on.
     */
    data class Saved(
        val savedEventCount: Int,
        val anchorTargetDate: LocalDate,
    ) : AIDataConfirmState

    data object Canceled : AIDataConfirmState

    data object TryAgain : AIDataConfirmState

    data object NetworkError : AIDataConfirmState

    data object RateLimit : AIDataConfirmState

    data object InferenceFailed : AIDataConfirmState
}
