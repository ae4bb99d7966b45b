/*
 * Looks up the reservation event template for a schedule id by delegating to the DAO. A null
 * result, meaning no template for that id, is returned unchanged.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.database.template.dao.ReservationEventTemplateDAO
import com.nhn.android.calendar.core.mobile.domain.schedule.EventTemplateRepository
import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate
import javax.inject.Inject

class DefaultEventTemplateRepository @Inject constructor(
    private val reservationEventTemplateDAO: ReservationEventTemplateDAO
) : EventTemplateRepository {
    override fun getEventTemplate(scheduleId: Long): ReservationEventTemplate? {
        return reservationEventTemplateDAO.select(scheduleId)
    }
}
