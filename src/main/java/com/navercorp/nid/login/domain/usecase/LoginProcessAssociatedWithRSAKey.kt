/*
 * Stores the RSA key from a login response with RSAKeyManager. It does so only when n, e and key
 * are all non-null and each is longer than four characters; otherwise it does nothing.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.legacy.crypto.RSAKeyManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidRSAKey

/**
 * 로그인 요청시 발급받은 RSA 키를 처리
 */
internal class LoginProcessAssociatedWithRSAKey(
    private val repository: LoginRepository,
) {
    /**
     * 로그인 요청시 발급받은 RSA 키를 처리
     */
    operator fun invoke(
        rsaKey: NidRSAKey?,
    ) {
        NidLog.d("LoginProcessAssociatedWithRSAKey", "invoke()")
        rsaKey?.n?.let { n ->
            rsaKey.e?.let { e ->
                rsaKey.key?.let { key ->
                    if (key.length > 4 && e.length > 4 && n.length > 4) {
                        RSAKeyManager(NidAppContext.getCtx()).setRSAKey(key, e, n)
                    }
                }
            }
        }
    }

    companion object
}
