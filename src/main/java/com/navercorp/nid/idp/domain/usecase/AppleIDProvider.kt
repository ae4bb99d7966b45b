/*
 * Describes the Apple sign-in option with its type, name, logo and accessibility label. login
 * sends a click event and returns an Intent for the Apple login activity. onActivityResult turns
 * that activity's result into an Intent carrying the provider name and the Apple auth URL. The
 * caller starts the Intent from login and passes the activity's result to onActivityResult.
 */
package com.navercorp.nid.idp.domain.usecase

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.navercorp.nid.idp.R
import com.navercorp.nid.idp.domain.vo.NidIDP
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.idp.ui.activity.NidAppleLoginActivity
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks

class AppleIDProvider : IDProviderAction {
    override fun init() {}

    override fun idpInfo(): NidIDP {
        return NidIDP(
            idpType = NidIDPType.APPLE,
            name = NidIDPType.APPLE.idpName,
            iconRes = R.drawable.idp_logo_apple,
            contentDescriptionRes = R.string.nid_apple_login_accessibility
        )
    }

    override fun login(context: Context): Intent {
        NidNClicks.send(NClickCode.LEN_APPLE)
        return Intent(context, NidAppleLoginActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Intent? {
        NidLog.d(
            "AppleIDProvider",
            """
            called onActivityResult(requestCode, resultCode, data)
            resultCode: $resultCode
        """.trimIndent()
        )

        // Yields null when data is null or the result code is anything but RESULT_OK; requestCode
        // plays no part in the decision.
        return data?.let {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The URL is null if the extra is missing, and it is passed on unchanged in
                    // that case.
                    val appleAuthUrl = data.getStringExtra("SNS_APPLE_AUTH_URL")
                    NidLog.d("AppleIDProvider", "onActivityResult() | appleAuthUrl : $appleAuthUrl")

                    Intent().apply {
                        putExtra("SNS_NAME", NidIDPType.APPLE.name)
                        putExtra("SNS_APPLE_AUTH_URL", appleAuthUrl)
                    }
                }
                else -> null
            }
        }
    }
}
