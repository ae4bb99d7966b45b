package com.navercorp.nid.activity

import android.app.Activity

/**
 * Result codes the login SDK's screens hand back, beside the platform's OK and CANCELED.
 */
object NidActivityResultCode {
    const val NID_WEB_VIEW_AUTH_FAIL = Activity.RESULT_FIRST_USER + 1
}
