package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepetitionScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toRepetitionScreenState

/**
 * Being private, this function can be called only from within this file.
 */
private fun TodoWriteDomainState.Loaded.repetitionScreenState(): RepetitionScreenState =
    this.toRepetitionScreenState()
