/*
 * Asks the passkey repository whether the user is eligible for a passkey, either after sign-up or
 * after login, passing the literal context "join" or "login". Each call logs one entry before the
 * request and a second entry with the returned PasskeyEligibility, which is handed back unchanged.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility

class GetPasskeyEligibility(
    private val passkeyRepository: PasskeyRepository,
) {

    companion object {
        private const val TAG = "GetPasskeyEligibility"
    }

    suspend fun afterJoin(): PasskeyEligibility {
        NidNelo.info(TAG, "afterJoin()")

        // also returns its receiver, so the logged value is exactly what the caller gets; if the
        // repository throws, the second entry is skipped.
        return passkeyRepository
            .getPasskeyEligibility("join")
            .also {
                NidNelo.info(
                    tag = TAG,
                    message = """
            afterJoin()
            passkeyEligibility: $it
        """.trimIndent(),
                )
            }
    }

    suspend fun afterLogin(): PasskeyEligibility {
        NidNelo.info(TAG, "afterLogin()")

        return passkeyRepository
            .getPasskeyEligibility("login")
            .also {
                NidNelo.info(
                    tag = TAG,
                    message = """
            afterLogin()
            passkeyEligibility: $it
        """.trimIndent(),
                )
            }
    }


}
