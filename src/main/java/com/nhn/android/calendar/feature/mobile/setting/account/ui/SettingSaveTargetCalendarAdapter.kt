/*
 * Adapter for the single-choice list of target calendars: rows show the name and a check mark with
 * the color swatch hidden, and each update ticks only the first calendar flagged default, or none
 * if no calendar is.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import androidx.core.view.isGone
import androidx.core.view.isInvisible

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

internal class SettingSaveTargetCalendarAdapter(onClick: (List<Calendar>) -> Unit) : BaseSettingCalendarAdapter<Calendar>(onClick) {

    override fun onItemsUpdated(data: List<Calendar>) {
        // 최초 선택 포지션만 지정
        selectedPositions.clear()
        for ((index, item) in data.withIndex()) {
            if (item.isDefault) {
                select(index)
                break
            }
        }
    }

    //단일 선택 구조이므로 선택시 clear
    override fun select(position: Int) {
        selectedPositions.clear()
        super.select(position)
    }

    override fun onBindItem(viewHolder: ImportEventViewHolder, position: Int, data: Calendar) {
        viewHolder.apply {
            // Target rows never show a color swatch, unlike rows in the import list.
            calendarColor.isGone = true
            calendarName.text = data.name

            check.isInvisible = !isSelected(position)
        }
    }
}
