package com.naver.android.calendar.core.mobile.domain.ai.repository

import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventConfirmResult
import com.naver.android.calendar.core.mobile.domain.ai.model.InferredEventDataList
import com.nhn.android.calendar.legacy.model.db.event.EventData
import kotlinx.coroutines.flow.Flow

/**
 * The AI schedule assistant: infers events from the user's text, reports what the user confirmed,
 * and hands the event being edited between the AI screens and the editor.
 */
interface CalendarAIRepository {
    suspend fun inferEventData(text: String, context: String): InferredEventDataList

    fun sendConfirmResult(result: AIEventConfirmResult)

    fun sendEventDataEdited(isEventSaved: Boolean)

    fun getEditedEventData(): EventData?

    fun getEventDataEditedFlow(): Flow<Boolean>

    fun setEventDataEditTarget(eventData: EventData)
}
