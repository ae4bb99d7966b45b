/*
 * Holds the UI state of one diary entry for a day. An id or stickerId of -1 marks a missing value.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.model.day.DayScreenState
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import java.time.LocalDate

@Immutable
data class DiaryUiState(
    val id: Long = defaultId,
    val date: LocalDate,
    val description: String = "",
    val sticker: Any? = null,
    val stickerId: Int = defaultStickerId,
    val fileResources: List<FileResource> = emptyList(),
) : DayScreenState {
    companion object {
        private const val defaultId = -1L
        private const val defaultStickerId = -1

    }

    /**
     * The name is the id alone, so every entry that keeps the default id is named "-1".
     */
    override fun getStateName(): String =
        id.toString()
}
