package com.nhn.android.calendar.core.security.cipherv2

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.keybox.KeyboxWrapper
import com.nhn.android.calendar.core.security.CanNotDecryptValue
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Cipher v2.
 *
 * Keybox 의 KEK_raw 와 Salt 로 IMK 를 파생 → IMK 로 DEK 를 복원/생성(dekManager) → DEK 로 AES-GCM 운용.
 *
 * - initialize() 에서 Keybox 접근 + 키 파생 + 셀프 체크 후 DEK 를 메모리에 캐시한다.
 * - encrypt/decrypt 는 캐시된 DEK 로 로컬 AES-GCM 을 수행한다.
 *
 * [CancellationException] 은 re-throw 한다.
 */
@Singleton
class KeyboxSecureCipher @Inject constructor(
    private val keyboxWrapper: KeyboxWrapper,
    private val saltPieceManager: SaltPieceManager,
    private val dekManager: DekManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : SecureCipher {

    /**
     * Serializes initialize so key derivation runs at most once at a time; encrypt and decrypt
     * never take this lock.
     */
    private val mutex = Mutex()

    /**
     * Volatile because encrypt, decrypt and isAvailable read the key without holding the mutex.
     */
    @Volatile
    private var cachedKey: ByteArray? = null

    override suspend fun initialize(): Result<Unit> = mutex.withLock {
        // A failed attempt leaves the key null, so the next call derives everything again.
        if (cachedKey != null) return Result.success(Unit)
        withContext(ioDispatcher) {
            runCatching {
                val kekRaw = checkNotNull(keyboxWrapper.getKeyBytes()) {
                    "Keybox KEK_raw 를 획득할 수 없습니다"
                }
                val salt = saltPieceManager.getSalt()
                val imk = ImkDeriver.deriveWithInfo(kekRaw, salt)
                val dek = dekManager.getOrCreateDek(imk)
                // The DEK is cached only after a full encrypt and decrypt round trip with it
                // succeeds.
                check(verifyKey(dek)) { "KeyboxSecureCipher 셀프 체크 실패" }
                cachedKey = dek
            }.onFailure { e ->
                if (e is CancellationException) throw e
                Timber.tag("CipherV2").w(e, "KeyboxSecureCipher 초기화 실패")
            }
        }
    }

    override suspend fun encrypt(plainText: String?): String? {
        // Until initialize succeeds, values pass through unencrypted.
        val key = cachedKey ?: return plainText
        if (plainText.isNullOrEmpty()) return plainText
        return runCatching {
            AesGcmCipher.encrypt(key, plainText.toByteArray(Charsets.UTF_8))
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            Timber.tag("CipherV2").w(e, "Cipher v2 암호화 실패")
            plainText
        }
    }

    override suspend fun decrypt(cipherText: String): String {
        if (cipherText.isEmpty()) return cipherText
        // Only text in encrypt's envelope (its first part the Base64 tag length, then two more
        // colon-separated parts) is ciphertext; any other text, such as "10:30:00" passed through
        // before initialize, is stored plaintext and returned as is.
        return if (cipherText.startsWith(ENVELOPE_PREFIX) && cipherText.split(":").size >= 3) {
            // Text shaped like ciphertext without a key fails rather than being returned encoded.
            val key = cachedKey ?: throw CanNotDecryptValue()
            runCatching {
                String(AesGcmCipher.decrypt(key, cipherText), Charsets.UTF_8)
            }.getOrElse { e ->
                if (e is CancellationException) throw e
                Timber.tag("CipherV2").w(e, "Cipher v2 복호화 실패")
                throw CanNotDecryptValue()
            }
        } else {
            cipherText
        }
    }

    override fun isAvailable(): Boolean = cachedKey != null

    private fun verifyKey(key: ByteArray): Boolean {
        return runCatching {
            val encrypted = AesGcmCipher.encrypt(key, DUMMY_TEXT.toByteArray(Charsets.UTF_8))
            if (encrypted == DUMMY_TEXT) return@runCatching false
            DUMMY_TEXT == String(AesGcmCipher.decrypt(key, encrypted), Charsets.UTF_8)
        }.getOrDefault(false)
    }

    private companion object {
        const val DUMMY_TEXT = "dummy text_1234567890_!@#\$%^&*()_+-=:/"

        /** The Base64 of "128", the tag length AesGcmCipher.encrypt writes first, and its colon. */
        const val ENVELOPE_PREFIX = "MTI4:"
    }
}
