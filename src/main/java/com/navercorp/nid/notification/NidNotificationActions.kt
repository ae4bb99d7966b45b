/*
 * The contract the push module calls into. Most members are predicates that classify an incoming
 * push by its Intent, Bundle or value map. The others remove notifications, rewrite a payload,
 * store a push token or build the intent to open, and two properties name notification channels.
 */
package com.navercorp.nid.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.HashMap

/**
 * What the login SDK's push module does with notifications; NidNotification forwards to the
 * implementation the service injects.
 */
interface NidNotificationActions {
  fun ifDidCardPushAndShouldNotify(intent: Intent): Boolean

  fun ifNidPushAndShouldNotify(intent: Intent): Boolean

  fun isDidCardResetPush(intent: Intent): Boolean

  fun isEnableNotificationChannel(channelId: String): Boolean

  fun isNaverSignNotificationType(pushValueMap: HashMap<String, String>): Boolean

  fun isNidBundle(pushPayload: Bundle): Boolean

  fun isNidServiceId(serviceId: String, expectedValue: String?): Boolean

  fun isNotifyNotificationTypeWhenLoggedOut(intent: Intent): Boolean

  fun removeNotification()

  fun replaceBundleWhenNidNotificationType(context: Context, pushPayload: Bundle): Bundle

  fun updatePushToken(context: Context, pushToken: String?)

  /**
   * Nullable: an implementation may give no intent for a value map, and callers must handle that
   * case.
   */
  fun getIntent(context: Context, pushValueMap: HashMap<String, String>): Intent?

  val NAVERAPP_CHANNEL_ID_NAVER_SIGN: String

  val NAVERAPP_CHANNEL_ID_TWO_STEP: String
}
