/*
 * Looks up an event by id through a lazily created EventDAO and returns null when logged out.
 */
package com.nhn.android.calendar.db.dao.login

import com.nhn.android.calendar.db.dao.EventDAO
import com.nhn.android.calendar.db.model.Event

class LoginEventDAO: BaseLoginDAO() {
    private val eventDAO by lazy {
        EventDAO()
    }

    fun getEvent(eventId: Long): Event? = runIfLoggedIn { eventDAO.getEventById(eventId) }
}
