/*
 * Loads a stored sports event template by id and turns it into a SportsEventTemplate. It rebuilds
 * a JSON document from the record's template type and payload, then hands that document to the
 * shared parser instance.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.database.sports.dao.SportsEventTemplateDAO
import com.nhn.android.calendar.core.mobile.domain.schedule.SportsEventTemplateRepository
import com.nhn.android.calendar.core.mobile.model.sports.SportsEventTemplate
import com.nhn.android.calendar.core.mobile.model.sports.SportsEventTemplateParser
import javax.inject.Inject

class DefaultSportsEventTemplateRepository @Inject constructor(
    private val sportsEventTemplateDAO: SportsEventTemplateDAO
) : SportsEventTemplateRepository {

    /**
     * Null when the DAO has no record for the id. Otherwise the result is whatever the parser
     * returns for the rebuilt JSON.
     */
    override fun findTemplate(id: Long): SportsEventTemplate? {
        return sportsEventTemplateDAO.select(id)?.let { record ->
            val templateType = record.templateType
            val payload = record.payload
            // templateType is quoted as a string, while payload is inserted raw, so payload must
            // already be JSON text; for example, type T with payload {} gives
            // {"type":"T","payload":{}}.
            val json = "{\"type\":\"$templateType\",\"payload\":$payload}"
            SportsEventTemplateParser.instance.parseEventTemplate(json)
        }
    }
}
