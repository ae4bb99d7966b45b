/*
 * Bundles the default-end-datetime and repeat-count use cases so that callers can inject both as
 * one dependency.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.GetDefaultRepeatEndDatetimeUseCase
import javax.inject.Inject

data class RepeatEndUseCases @Inject constructor(
    val getDefaultRepeatEndDatetime: GetDefaultRepeatEndDatetimeUseCase,
    val changeRepeatCount: ChangeRepeatCountUseCase,
)
