/*
 * Runs the steps each login type needs after a login. It also defines processLoginResult, which
 * applies the RSA key, the credentials, the new account and then the type-specific steps, in that
 * order. On success, simple logins save confidential-id state and may remember the simple id. On
 * an auth failure, some types invalidate the token. A finish broadcast and a NidLoginManager
 * backup follow when the type allows them.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

/**
 * 로그인 후 로그인 타입별 처리
 */
internal class ProcessAfterLoginByLoginType(
    private val repository: LoginRepository,
) {

    suspend operator fun invoke(
        simpleId: String,
        loginType: LoginType,
        loginInfo: NidLoginInfo,
        userInfo: NidUserInfo,
        broadcastSender: NidBroadcastSender
    ) {
        // Falls back to simpleId when the user info has no effective id; for example, an
        // effectiveId of "" and a simpleId of "a" give "a".
        val effectiveId = userInfo.effectiveId.takeIf { it.isNotEmpty() } ?: simpleId
        if (loginInfo.isLoginSuccess) {
            //simple method 에서 컨펌아이디 관련
            if (loginType.isSimpleLogin) {
                userInfo.confidentialId?.let {
                    repository.saveConfidentId(
                        userInfo.effectiveId,
                        confidentId = it
                    )
                }
                val list = NidAccountManager.getAccountList()
                // For SNS logins, every stored account starts as "n" and becomes "y" only if the
                // server lists it as confidential. Ids the server returns that are not stored
                // accounts are ignored.
                if (LoginType.SNS_LOGIN == loginType && list!!.isNotEmpty()) {
                    val confidentIdList = repository.checkConfidentId(list.joinToString(","))
                    mutableMapOf<String, String?>().apply {
                        list.forEach { id ->
                            put(id, "n")
                        }
                    }.toMutableMap().also { myMap ->
                        confidentIdList.idList.forEach { confidentId ->
                            if (myMap[confidentId] != null) {
                                myMap[confidentId] = "y"
                            }
                        }
                        repository.setConfidentIdToAccountManager(accountList = myMap)
                    }
                }
                if (LoginType.GET_TOKEN == loginType || LoginType.TOKEN == loginType) {
                    repository.saveLastSuccessSimpleId(effectiveId)
                }
            }
        } else if (loginInfo.isLoginFail) {
            // The token is invalidated only for types that turn this on, and only when the result
            // is OAUTH_FAULT.
            if (loginType.isMakeTokenInvalidWhenAuthFail && LoginResult.LoginResultType.OAUTH_FAULT == loginInfo.code) {
                repository.invalidateToken(simpleId = effectiveId)
            }
        }

        // The finish broadcast goes out for every type that saves results, whether the login
        // succeeded or failed.
        if (loginType.isSaveResult) {
            broadcastSender.messageLoginFinish()
        }

        // A successful BS_TOKEN_LOGIN skips the backup.
        if (loginInfo.isLoginSuccess && loginType != LoginType.BS_TOKEN_LOGIN) {
            NidLoginManager.backup()
        }
    }
}

/**
 * Stores a login server answer as every login does: the RSA key, the credentials, the new token's
 * account (on success), then the login type's own steps.
 */
internal suspend fun processLoginResult(
    repository: LoginRepository,
    id: String,
    type: LoginType,
    save: Boolean,
    result: NidLoginResult,
    userInfo: NidUserInfo,
    loginInfo: NidLoginInfo,
    broadcastSender: NidBroadcastSender,
) {
    LoginProcessAssociatedWithRSAKey(repository)(result.rsaKey)
    LoginProcessAssociatedWithCredentials(repository)(save, type, userInfo, loginInfo)
    // An account is added only on success with a non-empty token. Its key is the effective id or,
    // if that is empty, the full id.
    result.oauth?.takeIf { loginInfo.isLoginSuccess && it.token.isNotEmpty() }?.let {
        repository.addAccount(userInfo.effectiveId.ifEmpty { userInfo.naverFullId }, it.token, it.tokenSecret)
    }
    ProcessAfterLoginByLoginType(repository)(id, type, loginInfo, userInfo, broadcastSender)
}
