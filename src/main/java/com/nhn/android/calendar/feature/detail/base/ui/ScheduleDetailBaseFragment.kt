/*
 * Base for schedule detail fragments: the view model is activity-scoped, so all such fragments in
 * one activity share a ScheduleDetailViewModel, whose backgroundColorId drives getUiColor.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

open class ScheduleDetailBaseFragment : BaseFragment() {
    val viewModel by activityViewModels<ScheduleDetailViewModel>()

    fun getUiColor(isHoliday: Boolean = false): UiColor = AppThemeColorSupport.getUiColor(this, viewModel.backgroundColorId, isHoliday)
}
