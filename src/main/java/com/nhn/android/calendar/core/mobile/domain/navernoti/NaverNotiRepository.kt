package com.nhn.android.calendar.core.mobile.domain.navernoti

import com.nhn.android.calendar.core.mobile.network.model.noti.NotiLevel
import com.nhn.android.calendar.core.mobile.network.model.noti.NotiResult

interface NaverNotiRepository {
    suspend fun getNotiCount(): Int

    suspend fun getUnreadCount(): Int

    suspend fun sendNoti(naverId: String, body: String, title: String, deepLink: String, level: NotiLevel): NotiResult

    suspend fun deleteAllNotis()
}
