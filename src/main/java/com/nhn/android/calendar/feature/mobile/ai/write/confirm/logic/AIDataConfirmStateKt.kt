/*
 * Adds read-only extension properties to AIDataConfirmState. Aliases expose Saved's fields, and
 * boolean checks test for each state. isFailed groups the network, inference and rate-limit errors
 * into one check.
 */
@file:JvmName("AIDataConfirmStateKt")

package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic

import java.time.LocalDate

/**
 * Alias of savedEventCount, readable only on a value already known to be Saved.
 */
val AIDataConfirmState.Saved.savedCount: Int
    get() = savedEventCount

val AIDataConfirmState.Saved.savedTargetDate: LocalDate
    get() = anchorTargetDate

val AIDataConfirmState.isConfirming: Boolean
    get() = this is AIDataConfirmState.Confirming

val AIDataConfirmState.isEditing: Boolean
    get() = this is AIDataConfirmState.Editing

val AIDataConfirmState.isSaved: Boolean
    get() = this is AIDataConfirmState.Saved

val AIDataConfirmState.isCanceled: Boolean
    get() = this is AIDataConfirmState.Canceled

val AIDataConfirmState.isTryAgain: Boolean
    get() = this is AIDataConfirmState.TryAgain

/**
 * True for exactly NetworkError, InferenceFailed and RateLimit; TryAgain and Canceled do not count
 * as failures here.
 */
val AIDataConfirmState.isFailed: Boolean
    get() = isNetworkError || isInferenceFailed || isRateLimit

val AIDataConfirmState.isNetworkError: Boolean
    get() = this is AIDataConfirmState.NetworkError

val AIDataConfirmState.isInferenceFailed: Boolean
    get() = this is AIDataConfirmState.InferenceFailed

val AIDataConfirmState.isRateLimit: Boolean
    get() = this is AIDataConfirmState.RateLimit
