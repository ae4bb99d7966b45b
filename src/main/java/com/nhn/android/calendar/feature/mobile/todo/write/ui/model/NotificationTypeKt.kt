/*
 * Maps notification types to text chips labelled by each type's resource id.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType

internal fun NotificationType.toTextChip() = ChipType.TextChip(resId)

internal fun Array<NotificationType>.toChipTypes(): List<ChipType> = map(NotificationType::toTextChip)
