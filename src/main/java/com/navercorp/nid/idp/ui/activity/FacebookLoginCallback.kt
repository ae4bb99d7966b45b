/*
 * Receives the Facebook login outcome, sets the activity result and finishes the activity in each
 * case.
 */
package com.navercorp.nid.idp.ui.activity

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.log.NidLog

/**
 * Ends the Facebook login screen with the access token under the same keys as the other
 * providers, or as cancelled.
 */
class FacebookLoginCallback(private val activity: Activity) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // The provider's enum name marks the result, beside the token and the Facebook
                // user id.
                putExtra("SNS_NAME", NidIDPType.FACEBOOK.name)
                putExtra("SNS_TOKEN", result.accessToken.token)
                putExtra("SNS_ID", result.accessToken.userId)
            },
        )
        activity.finish()
    }

    override fun onCancel() {
        // Only a user cancel carries SNS_IS_CANCELED; an error returns RESULT_CANCELED with no
        // data, which tells the two apart.
        activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra("SNS_IS_CANCELED", true))
        activity.finish()
    }

    override fun onError(error: FacebookException) {
        // The error is only logged; the caller sees a plain cancel.
        NidLog.w("FacebookLoginCallback", error)
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
