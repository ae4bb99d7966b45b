/*
 * Builds string keys that identify notification intents by joining a NotificationType value with
 * extra parts such as a landing URL, a server calendar id or schedule fields, separated by a fixed
 * token. Every method is stateless, so the same inputs always produce the same key.
 */
package com.nhn.android.calendar.core.mobile.noti.fcm.schedule

import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.core.noti.fcm.FcmDataUtils
import com.nhn.android.calendar.core.noti.fcm.model.FcmType
import com.nhn.android.calendar.core.noti.intent.IntentKeyGenerator
import javax.inject.Inject

class MobileIntentKeyGenerator @Inject constructor() : IntentKeyGenerator {

    companion object {
        /**
         * Placed between parts, so createNotificationIntentKey("42") gives the FCM_PUSH value,
         * then "###", then "42".
         */
        private const val SEPARATOR_TOKEN = "###"
    }

    override fun createBaseIntentKey(landingUrl: String): String {
        return StringBuilder()
            .append(NotificationType.PROMOTION.value)
            .append(SEPARATOR_TOKEN)
            .append(landingUrl)
            .toString()
    }

    override fun createNotificationIntentKey(serverCalendarId: String): String {
        return StringBuilder()
            .append(NotificationType.FCM_PUSH.value)
            .append(SEPARATOR_TOKEN)
            .append(serverCalendarId)
            .toString()
    }

    override fun createPromotionIntentKey(serverCalendarId: String): String {
        return StringBuilder()
            .append(NotificationType.FCM_PUSH.value)
            .append(SEPARATOR_TOKEN)
            .append(serverCalendarId)
            .toString()
    }

    /**
     * Unlike the other keys, this one has no separator or id, only the HABIT_ENCOURAGE value.
     */
    override fun createDefaultIntentKey(): String {
        return StringBuilder()
            .append(NotificationType.HABIT_ENCOURAGE.value)
            .toString()
    }

    override fun createIntentKeyForType(fcmType: FcmType, data: Map<String, String>): String {
        // A missing uid or insStDate becomes an empty segment rather than being dropped, so the
        // key keeps five parts; e.g. uid "u1" with no insStDate ends in "###" followed by nothing.
        val uid = data["uid"].orEmpty()
        val exceptionDate = FcmDataUtils.getExceptionDate(data)
        val insStDate = data["insStDate"].orEmpty()

        return StringBuilder()
            .append(NotificationType.FCM_PUSH.value)
            .append(SEPARATOR_TOKEN)
            .append(uid)
            .append(SEPARATOR_TOKEN)
            .append(fcmType.value)
            .append(SEPARATOR_TOKEN)
            .append(exceptionDate)
            .append(SEPARATOR_TOKEN)
            .append(insStDate)
            .toString()
    }

    /**
     * Equals createNotificationIntentKey called with an empty id.
     */
    override fun createEmptyIntentKey(): String {
        return "${NotificationType.FCM_PUSH.value}$SEPARATOR_TOKEN"
    }

    override fun createIntentKeyFromData(data: Map<String, String>): String {
        return ""
    }

}
