/*
 * Saves the outcome of a login through the repository: the login result, the kind of the last
 * failure and the last login data. On success it also records the successful id and disables
 * single sign-on. Whenever save is true, the refresh time is stamped last. With save false the
 * method returns at once and saves nothing.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo

/**
 * 로그인 요청시 발급받은 인증처리를 위한 credentials들을 처리
 */
internal class LoginProcessAssociatedWithCredentials(
    private val repository: LoginRepository
) {

    operator fun invoke(
        save: Boolean = true,
        loginType: LoginType,
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo,
    ) {
        NidLog.d("LoginProcessAssociatedWithCredentials", "invoke()")
        if (!save) return

        // The result is skipped only when the login failed while a NID cookie exists. In that case
        // control goes straight to the success check, which does not match, and then to the
        // refresh-time stamp.
        if (!loginInfo.isLoginFail || !NidCookieManager.getInstance().isExistNidCookie) {
            repository.saveNidLoginResult(userInfo, loginInfo)
            if (loginInfo.isLoginSuccess && userInfo.effectiveId.isEmpty() == true) {
                // A success with an empty effective id is reported to NidNelo with the login type
                // and the result code.
                NidNelo.log(
                    "LoginProcessAssociatedWithCredentials::invoke() | effectiveId is empty when login success | loginType : ${loginType.name}, resultCode : ${loginInfo.code.name}"
                )
            }
            when {
                // Failure is checked before success, and a CANCEL code is kept apart from other
                // internal errors. Any other result leaves the stored failure type as it was.
                loginInfo.isLoginFail -> {
                    repository.saveLastLoginFailed(LoginFailType.AUTHFAIL)
                }

                loginInfo.isLoginSuccess -> {
                    repository.saveLastLoginFailed(LoginFailType.NONE)
                }

                loginInfo.isInternalErrorOccurred -> {
                    if (LoginResult.LoginResultType.CANCEL == loginInfo.code) {
                        repository.saveLastLoginFailed(LoginFailType.CANCEL)
                    } else {
                        repository.saveLastLoginFailed(LoginFailType.INTERNAL)
                    }
                }

                else -> {}
            }
            repository.saveLastLoginData(userInfo.naverFullId, loginType)
        }
        // This runs even when the block above was skipped, so every success records its effective
        // id and disables single sign-on.
        if (loginInfo.isLoginSuccess) {
            repository.saveLastLoginSuccessId(userInfo.effectiveId)
            repository.disableSingleSignOn()
        }
        repository.saveLastRequestRefreshTime()
    }

    companion object
}
