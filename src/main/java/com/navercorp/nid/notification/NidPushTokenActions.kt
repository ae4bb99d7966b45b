package com.navercorp.nid.notification

/**
 * Gives the push token of the device; NidPushToken forwards to the implementation the service
 * injects.
 */
interface NidPushTokenActions {
  /**
   * The push token, or null when there is none.
   */
  val pushToken: String?
}
