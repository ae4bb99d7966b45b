/*
 * Provides a lookup by subject id backed by SubjectDAO, plus a factory that builds the repository
 * from DatabaseFactory for callers outside injection.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.subject.dao.SubjectDAO
import com.nhn.android.calendar.core.mobile.domain.subject.SubjectRepository
import javax.inject.Inject

class DefaultSubjectRepository @Inject constructor(
    private val subjectDAO: SubjectDAO,
) : SubjectRepository {

    /**
     * Returns whatever getTeacher yields for the id, null included.
     */
    override fun getSubjectName(id: Long): String? {
        return subjectDAO.getTeacher(id)
    }

    companion object {

        @JvmStatic
        fun create(): DefaultSubjectRepository {
            return DefaultSubjectRepository(subjectDAO = DatabaseFactory.subjectDAO())
        }
    }
}
