/*
 * Applies a chosen category color to a copy of the edited event. It stores the color id on the
 * event and the color itself on the UI data, and refreshes only the category color field.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindCategoryColorUseCase @Inject constructor() : DataBindUseCase<CategoryColor>() {

  override fun bind(data: ScheduleUiData, parameters: CategoryColor): ScheduleUiData {
    val eventData = copyEvent(data.eventDataRef)?.apply {
      this.event?.categoryColorId = parameters.colorId
    }
    return data.copy(
      eventData = eventData,
      categoryColor = parameters,
      refreshFields = listOf(RefreshField.CategoryColor),
      editStatus = data.editStatus.nextStatusWithEdit(),
    )
  }
}
