/*
 * Reads and writes a single boolean kept by the passkey repository that marks whether a passkey
 * attempt succeeded, and logs each access.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

class ManagePasskeySuccessRecord(
    private val passkeyRepository: PasskeyRepository,
) {

    companion object {
        const val TAG = "ManagePasskeySuccessRecord"
    }

    fun fetch(): Boolean {
        NidNelo.info(TAG, "fetch()")

        return passkeyRepository.fetchPasskeySuccessRecord()
            .also {
                NidNelo.info(
                    TAG,
                    """
            fetch()
            isSucceed: $it
        """.trimIndent(),
                )
            }
    }

    /**
     * Neither method is suspend, so both run on the caller's thread; update logs the value before
     * storing it, so the entry appears even if the write fails.
     */
    fun update(isSuccess: Boolean) {
        NidNelo.info(
            TAG,
            """
            update()
            isSuccess: $isSuccess
        """.trimIndent(),
        )

        passkeyRepository.setPasskeySuccessRecord(isSuccess)
    }


}
