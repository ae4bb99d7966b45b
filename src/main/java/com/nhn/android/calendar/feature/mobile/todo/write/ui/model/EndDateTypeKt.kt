/*
 * Maps end-date choices to text chips labelled by each entry's resource id.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType

internal fun EndDateType.toTextChip() = ChipType.TextChip(resId)

internal fun Array<EndDateType>.toChipTypes(): List<ChipType> = map(EndDateType::toTextChip)
