/*
 * Compares two counts read from the notification repository on the given IO dispatcher, reading
 * the unread count before the notification count.
 */
package com.nhn.android.calendar.core.mobile.domain.navernoti

import com.nhn.android.calendar.core.common.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LimitNaverNotiUseCase @Inject constructor(
    private val repository: NaverNotiRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    suspend fun isCountUnchanged() = withContext(dispatcher) {
        val unreadCountBeforeLogin = repository.getUnreadCount()
        val unreadNotiCount = repository.getNotiCount()

        // Equal counts give true: 3 and 3 give true, while 3 and 5 give false.
        unreadNotiCount == unreadCountBeforeLogin
    }
}
