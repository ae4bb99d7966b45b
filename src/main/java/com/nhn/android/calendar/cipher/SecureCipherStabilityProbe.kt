/*
 * Checks that SecureCipher can initialize and turn a plaintext into ciphertext and back to the
 * same text, logging each failed stage as a warning under the CipherV2 tag. runIfEnabled reads the
 * remote flag and hands runProbe to the application scope on the IO dispatcher, so the caller
 * never waits on it. runProbe moves through initialize, encrypt, decrypt and compare in order,
 * returning at the first stage that fails.
 */
package com.nhn.android.calendar.cipher

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.security.cipherv2.SecureCipher
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * SecureCipher 초기화 + 라운드트립 검증 1회.
 * 실패해도 앱 진행은 유지 — 로그만 남김.
 *
 * Remote Config 설정이 켜져 있을 때만 활성화된다.
 */
@Singleton
class SecureCipherStabilityProbe @Inject constructor(
    private val secureCipher: SecureCipher,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The flag is read at each call; when it is off nothing is launched.
     */
    fun runIfEnabled() {
        if (MobileRemoteConfig.isNewSecureCipherEnabled) {
            applicationScope.launch(ioDispatcher) {
                runProbe()
            }
        }
    }

    suspend fun runProbe() {
        secureCipher.initialize().onFailure { e ->
            Timber.tag("CipherV2").w(e, "SecureCipher initialize 실패")
            return
        }
        // A random UUID suffix gives each probe a distinct plaintext.
        val original = "cipher-v2-probe-" + UUID.randomUUID()
        val encrypted = secureCipher.encrypt(original)
        // Output identical to the input counts as a failure, because no ciphertext was produced.
        if (encrypted.isNullOrEmpty() || encrypted == original) {
            Timber.tag("CipherV2").w("SecureCipher encrypt 가 암호문을 생성하지 못함")
            return
        }
        val decrypted = try {
            secureCipher.decrypt(encrypted)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.tag("CipherV2").w(t, "SecureCipher decrypt 실패")
            return
        }
        // Only the two lengths are logged, so the plaintext stays out of the logs.
        if (decrypted != original) {
            Timber.tag("CipherV2").w(
                "SecureCipher 왕복 결과 불일치 (원문 길이=${original.length}, 복호문 길이=${decrypted.length})",
            )
        }
    }
}
