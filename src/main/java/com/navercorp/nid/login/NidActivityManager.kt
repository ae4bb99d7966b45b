package com.navercorp.nid.login

import android.app.Activity

/**
 * Ends the SDK's web screens with the result codes the login screen reads back: a sign-up made
 * through a social account (710), one that still needs the account updated (711) and a finished
 * update (720).
 */
object NidActivityManager {
    const val RESULT_IDP_JOIN_SUCCESS = 710
    const val RESULT_IDP_JOIN_NEED_UPDATE = 711
    const val RESULT_IDP_UPDATE_SUCCESS = 720

    @JvmStatic
    fun finishActivityIDPJoinSuccess(activity: Activity) = finishWith(activity, RESULT_IDP_JOIN_SUCCESS)

    @JvmStatic
    fun finishActivityIDPJoinAndNeedUpdate(activity: Activity) = finishWith(activity, RESULT_IDP_JOIN_NEED_UPDATE)

    @JvmStatic
    fun finishActivityIDPUpdateSuccess(activity: Activity) = finishWith(activity, RESULT_IDP_UPDATE_SUCCESS)

    private fun finishWith(activity: Activity, resultCode: Int) {
        activity.setResult(resultCode)
        activity.finish()
    }
}
