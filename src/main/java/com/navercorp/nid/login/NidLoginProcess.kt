package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.preference.NidLoginPreferenceManager

/**
 * Steps shared by the login screens around a finished login.
 */
object NidLoginProcess {
    /**
     * The toast text for a login that went through, naming the account.
     */
    @JvmStatic
    fun getLoginSuccessMessage(context: Context): String =
        context.getString(R.string.nid_simple_toast_login_success, NidLoginManager.getEffectiveId().orEmpty())

    /**
     * A login made on the find-id page keeps its account as the logged-in one.
     */
    @JvmStatic
    fun processAfterFindIdLogin(loginResult: LoginResult) {
        if (!loginResult.isLoginSuccess) return
        NidLoginPreferenceManager.setAccountInfoEffectiveId(loginResult.mAccountInfo.mEffectiveId)
        NidLoginPreferenceManager.setAccountInfoNaverFullId(loginResult.mAccountInfo.mNaverFullId)
        NidLoginPreferenceManager.setAccountInfoIdNo(loginResult.mAccountInfo.mIdNo)
    }
}
