/*
 * Sends a Naver notification built from its parts, reporting success as a Boolean.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.navernoti



interface NaverNetworkDataSource {
    suspend fun registerNaverNotification(sessionKey: String, idNo: String, link: String, content: String, level: String): Boolean
}
