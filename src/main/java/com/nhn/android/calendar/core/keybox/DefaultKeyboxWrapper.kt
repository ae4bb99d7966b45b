/*
 * Wraps CipherV2Keybox.getCipherV2Kek() behind KeyboxWrapper, catching every exception and logging
 * it under the CipherV2 tag, so callers get null or false instead of a throw.
 */
package com.nhn.android.calendar.core.keybox

import com.nhn.android.calendar.core.keybox.internal.CipherV2Keybox
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * `CipherV2Keybox` 호출을 캡슐화하는 기본 구현체.
 *
 * 모든 호출은 runCatching 방어가 걸려있으며, 예외/null/빈 bytes 는 null 로 수렴.
 */
@Singleton
class DefaultKeyboxWrapper @Inject constructor() : KeyboxWrapper {

    /**
     * Gives the key string's UTF-8 bytes; a null or empty string or any exception gives null.
     */
    override fun getKeyBytes(): ByteArray? = runCatching {
        val keyStr = CipherV2Keybox.getCipherV2Kek()
        when {
            keyStr.isNullOrEmpty() -> {
                Timber.tag("CipherV2").w("CipherV2Keybox.getCipherV2Kek() 가 null/empty 반환")
                null
            }
            else -> keyStr.toByteArray(Charsets.UTF_8)
        }
    }.onFailure { exception ->
        Timber.tag("CipherV2").w(exception, "CipherV2Keybox.getCipherV2Kek() 호출 실패")
    }.getOrNull()

    /**
     * Fetches the key on each call; true only for a non-empty string.
     */
    override fun isAvailable(): Boolean = runCatching {
        val keyStr = CipherV2Keybox.getCipherV2Kek()
        !keyStr.isNullOrEmpty()
    }.onFailure { exception ->
        Timber.tag("CipherV2").w(exception, "CipherV2Keybox 가용성 확인 중 예외")
    }.getOrDefault(false)
}
