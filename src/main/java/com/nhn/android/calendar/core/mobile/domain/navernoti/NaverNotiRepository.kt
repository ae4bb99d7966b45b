/*
 * Suspending access to notification and unread counts, to sending a leveled notification from one
 * user number to another, and to deleting all notifications.
 */
package com.nhn.android.calendar.core.mobile.domain.navernoti

import com.nhn.android.calendar.core.mobile.network.model.noti.NotiLevel
import com.nhn.android.calendar.core.mobile.network.model.noti.NotiResult

interface NaverNotiRepository {
    suspend fun getNotiCount(): Int

    suspend fun getUnreadCount(): Int

    suspend fun sendNoti(toUserNo: String, fromUserNo: String, naverCalendarApiName: String, text: String, level: NotiLevel): NotiResult

    suspend fun deleteAllNotis()
}
