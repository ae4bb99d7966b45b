/*
 * Returns the latest dday id from DdayDAO, or -1 when logged out.
 */
package com.nhn.android.calendar.db.dao.login

import com.nhn.android.calendar.db.dao.DdayDAO

class LoginDdayDAO : BaseLoginDAO() {
    private val ddayDAO: DdayDAO by lazy { DdayDAO() }

    val ddayId: Long
        get() = runLongIfLoggedIn { ddayDAO.getLatestDdayId() }
}
