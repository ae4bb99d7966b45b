/*
 * Forwards each notification check and action to an implementation supplied through inject, so
 * callers use one fixed object while the behaviour lives elsewhere. inject has to run first; until
 * then every delegated call fails on the uninitialized actions field. Each call wraps the delegate
 * in runCatching, logs any throwable through NidNelo.error labelled with TAG and the method name,
 * and returns a fallback: false for checks, the unchanged bundle, a null intent, or nothing for
 * actions. The channel ID properties are fixed strings and need no delegate.
 */
package com.navercorp.nid.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import java.util.HashMap

@Keep
object NidNotification : NidNotificationActions {
  /**
   * Set only by inject; reading it earlier throws, and each wrapper catches that and returns its
   * fallback.
   */
  @JvmStatic
  private lateinit var actions: NidNotificationActions

  const val TAG = "NidNotification"

  /**
   * A later call replaces the previous delegate for all following calls.
   */
  fun inject(actions: NidNotificationActions) {
    this.actions = actions
  }

  /**
   * A false result covers both the delegate answering false and any failure, so callers cannot
   * tell the two apart.
   */
  override fun ifDidCardPushAndShouldNotify(intent: Intent): Boolean {
    return runCatching {
      actions.ifDidCardPushAndShouldNotify(intent)
    }.getOrElse {
      NidNelo.error("$TAG::ifDidCardPushAndShouldNotify(intent)", it)
      false
    }
  }

  override fun ifNidPushAndShouldNotify(intent: Intent): Boolean {
    return runCatching {
      actions.ifNidPushAndShouldNotify(intent)
    }.getOrElse {
      NidNelo.error("$TAG::ifNidPushAndShouldNotify(intent)", it)
      false
    }
  }

  override fun isDidCardResetPush(intent: Intent): Boolean {
    return runCatching {
      actions.isDidCardResetPush(intent)
    }.getOrElse {
      NidNelo.error("$TAG::isDidCardResetPush(intent)", it)
      false
    }
  }

  override fun isEnableNotificationChannel(channelId: String): Boolean {
    return runCatching {
      actions.isEnableNotificationChannel(channelId)
    }.getOrElse {
      NidNelo.error("$TAG::isEnableNotificationChannel(channelId)", it)
      false
    }
  }

  override fun isNaverSignNotificationType(pushValueMap: HashMap<String, String>): Boolean {
    return runCatching {
      actions.isNaverSignNotificationType(pushValueMap)
    }.getOrElse {
      NidNelo.error("$TAG::isNaverSignNotificationType(pushValueMap)", it)
      false
    }
  }

  override fun isNidBundle(pushPayload: Bundle): Boolean {
    return runCatching {
      actions.isNidBundle(pushPayload)
    }.getOrElse {
      NidNelo.error("$TAG::isNidBundle(pushPayload)", it)
      false
    }
  }

  override fun isNidServiceId(serviceId: String, expectedValue: String?): Boolean {
    return runCatching {
      actions.isNidServiceId(serviceId, expectedValue)
    }.getOrElse {
      NidNelo.error("$TAG::isNidServiceId(serviceId, sessionKey)", it)
      false
    }
  }

  override fun isNotifyNotificationTypeWhenLoggedOut(intent: Intent): Boolean {
    return runCatching {
      actions.isNotifyNotificationTypeWhenLoggedOut(intent)
    }.getOrElse {
      NidNelo.error("$TAG::isNotifyNotificationTypeWhenLoggedOut(intent)", it)
      false
    }
  }

  override fun removeNotification() {
    runCatching {
      actions.removeNotification()
    }.onFailure {
      NidNelo.error("$TAG::removeNotification()", it)
    }
  }

  /**
   * On failure the original pushPayload is returned, so the caller still gets a usable bundle when
   * the replacement step throws.
   */
  override fun replaceBundleWhenNidNotificationType(
    context: Context,
    pushPayload: Bundle
  ): Bundle {
    return runCatching {
      actions.replaceBundleWhenNidNotificationType(context, pushPayload)
    }.getOrElse {
      NidNelo.error("$TAG::replaceBundleWhenNidNotificationType(context, pushPayload)", it)
      pushPayload
    }
  }

  override fun updatePushToken(context: Context, pushToken: String?) {
    runCatching {
      actions.updatePushToken(context, pushToken)
    }.onFailure {
      NidNelo.error("$TAG::updatePushToken(context, pushToken)", it)
    }
  }

  /**
   * Null means either that the delegate produced no intent or that the call failed.
   */
  override fun getIntent(context: Context, pushValueMap: HashMap<String, String>): Intent? {
    return runCatching {
      actions.getIntent(context, pushValueMap)
    }.getOrElse {
      NidNelo.error("$TAG::getIntent(context, pushValueMap)", it)
      null
    }
  }

  /**
   * These are returned directly without touching actions, so they work before inject runs.
   */
  override val NAVERAPP_CHANNEL_ID_NAVER_SIGN: String
    get() = "b_naver_sign_notification"

  override val NAVERAPP_CHANNEL_ID_TWO_STEP: String
    get() = "b_login_2nd_auth_notification"
}
