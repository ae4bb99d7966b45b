/*
 * Parcelable group selection state: the all-groups entry kept alongside the currently selected
 * group.
 */
package com.nhn.android.calendar.feature.todo.home.ui.model.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodoHomeGroupStateValue(
    val allGroup: TodoGroupUiModel,
    val selectedGroup: TodoGroupUiModel,
) : Parcelable
