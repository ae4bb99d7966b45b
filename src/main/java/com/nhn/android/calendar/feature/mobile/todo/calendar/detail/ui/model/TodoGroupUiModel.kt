/*
 * Immutable group entry with a server id and name; empty uses -1, which is not the zero that
 * isServerIdZero checks.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model

import androidx.compose.runtime.Immutable

@Immutable
data class TodoGroupUiModel(
    val serverId: Long,
    val name: String,
) {
    companion object {
        const val defaultServerId = -1L
        val empty = TodoGroupUiModel(
            serverId = defaultServerId,
            name = "",
        )
    }

    fun isServerIdZero() = serverId == 0L
}
