/*
 * Exposes the push token from a delegate set through inject, and logs through NidNelo and returns
 * null when the delegate is missing or fails.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo

@Keep
object NidPushToken: NidPushTokenActions {
  const val TAG = "NidPushToken"

  @JvmStatic
  private lateinit var actions: NidPushTokenActions

  fun inject(actions: NidPushTokenActions) {
    this.actions = actions
  }

  /**
   * Push Token
   *
   * @return String 푸시 토큰, 실패 시 null
   */
  override val pushToken: String?
    get() {
      // The result is also null when no delegate has been injected yet.
      return runCatching {
        actions.pushToken
      }.getOrElse {
        NidNelo.error("$TAG::getPushToken()", it)
        null
      }
    }
}
