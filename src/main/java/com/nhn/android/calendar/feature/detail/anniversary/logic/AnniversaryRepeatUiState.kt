/*
 * Holds the immutable screen state for the anniversary repeat editor; the view model replaces it
 * with copies instead of changing it.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic

import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeat
import java.time.LocalDate

data class AnniversaryRepeatUiState(
    val anniversaryRepeat: AnniversaryRepeat = AnniversaryRepeat.YEARLY,
    val until: LocalDate? = null,
    val untilText: String = "",
    val isUntilSelected: Boolean = false,
    val needToPickerSetup: Boolean = false,
    val isLunar: Boolean = false,
    val isUntilVisible: Boolean = until != null,
    val lunarType: LunarType = if (isLunar) LunarType.LUNAR else LunarType.NOT_LUNAR,
    val startDate: LocalDate = LocalDateSupport.today()
) {
    val isNoRepeat: Boolean get() = anniversaryRepeat == AnniversaryRepeat.NONE
}
