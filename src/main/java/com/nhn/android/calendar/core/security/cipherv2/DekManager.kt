package com.nhn.android.calendar.core.security.cipherv2

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * v2 DEK (Data Encryption Key) provider.
 *
 * 32-byte 랜덤 키를 생성해 AES-GCM 으로 wrap 한 뒤 SharedPreferences 에 저장한다.
 * Wrap 키(IMK)는 호출자가 제공한다 —
 * 본 클래스는 wrap 키의 출처를 모른다.
 *
 * 재설치나 SharedPreferences 초기화 시 이전 암호문은 디코딩 불가 (정상 동작).
 * unwrap 실패 시 예외를 던지지 않고 새 DEK를 생성하여 진행한다.
 */
@Singleton
class DekManager @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
) {
    /** wrap 키가 변경되거나 저장 데이터가 손상된 경우 새 DEK를 생성하여 반환한다. @param imk AES wrap 키. */
    @Synchronized
    fun getOrCreateDek(imk: ByteArray): ByteArray {
        // A missing value and a failed unwrap both lead to a new DEK that overwrites the stored
        // one, so data under the old DEK stays unreadable. The lock stops two concurrent first
        // calls from each writing a different DEK.
        val wrapped = loadWrappedDek()
        val unwrapped = wrapped?.let { unwrapDek(imk, it) }
        return if (unwrapped != null) {
            logReuse()
            unwrapped
        } else {
            generateDek(imk)
        }
    }

    /** 저장된 DEK를 삭제한다. */
    @Synchronized
    fun clear() {
        check(prefs().edit().clear().commit()) { "DEK SharedPreferences clear commit 실패" }
    }

    private fun loadWrappedDek(): String? = prefs().getString(KEY_DEK, null)

    private fun saveWrappedDek(wrapped: String) {
        // The commit is synchronous and checked, so a new DEK is returned only after it is
        // persisted. Removing the reuse flag lets the reuse log fire once for the new DEK.
        check(
            prefs().edit()
                .remove(KEY_REUSE_LOGGED)
                .putString(KEY_DEK, wrapped)
                .commit(),
        ) { "DEK SharedPreferences commit 실패" }
    }

    private fun generateDek(wrapKey: ByteArray): ByteArray {
        val dek = ByteArray(KEY_LENGTH).also(random::nextBytes)
        saveWrappedDek(AesGcmCipher.encrypt(wrapKey, dek))
        Timber.tag(TAG).i("DEK 신규 생성")
        return dek
    }

    private fun unwrapDek(wrapKey: ByteArray, wrapped: String): ByteArray? {
        // Every failure, including a bad format or a bad tag, maps to null and so to regeneration.
        return runCatching { AesGcmCipher.decrypt(wrapKey, wrapped) }
            .onFailure { Timber.tag(TAG).w(it, "DEK 복호화 실패 - 새 DEK 를 생성합니다") }
            .getOrNull()
    }

    private fun logReuse() {
        val prefs = prefs()
        // This logs once per stored DEK. apply() is enough here because only the log flag depends
        // on the write.
        if (prefs.getBoolean(KEY_REUSE_LOGGED, false)) return
        Timber.tag(TAG).i("DEK 재사용 복호화 성공")
        prefs.edit().putBoolean(KEY_REUSE_LOGGED, true).apply()
    }

    private fun prefs(): SharedPreferences = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "CipherV2"
        private const val PREFS_NAME = "cipher_v2_dek"
        private const val KEY_DEK = "dek_v2"
        private const val KEY_REUSE_LOGGED = "dek_v2_reuse_logged"
        const val KEY_LENGTH = 32

        private val random = SecureRandom()
    }
}
