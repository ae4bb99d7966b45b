package com.nhn.android.calendar.core.security.cipherv2

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HKDF-SHA256 (RFC 5869) 기반 IMK 유도기.
 *
 * 반환된 IMK는 DEK 생성 시 AES-GCM wrap 키로 사용된다.
 */
internal object ImkDeriver {
    /** default IMK length = SHA-256 hash length (32 bytes). */
    const val HASH_LENGTH = 32

    /** RFC 5869 maximum OKM length for SHA-256: `255 × hashLen`. */
    const val MAX_LENGTH = 255 * HASH_LENGTH

    /** 기본 info 문자열. */
    const val DEFAULT_INFO = "calendar-imk-v1"

    private const val HMAC_ALGORITHM = "HmacSHA256"

    /**
     * HKDF-SHA256으로 [lengthBytes]바이트 키를 반환한다. [deriveWithInfo]와
     * 동일하지만 info는 UTF-8 문자열 바이트가 아닌 임의 바이트열을 직접 받는다.
     *
     * @param ikm 입력 키 재료 (비어있으면 안 됨).
     * @param salt HKDF salt. 비어 있으면 32바이트 0으로 대체된다.
     * @param info HKDF info 바이트열.
     * @param lengthBytes 원하는 출력 길이 (기본 32, 최대 [MAX_LENGTH]).
     */
    fun deriveKey(
        ikm: ByteArray,
        salt: ByteArray,
        info: ByteArray,
        lengthBytes: Int = HASH_LENGTH,
    ): ByteArray {
        // With an empty ikm the output would depend only on salt and info.
        require(ikm.isNotEmpty()) { "ikm 은 비어있을 수 없다 (비밀 재료 0 비트 방지)" }
        // The block counter is a single byte, so at most 255 blocks are possible: 255 × 32 = 8160
        // bytes.
        require(lengthBytes in 1..MAX_LENGTH) {
            "length 는 1..$MAX_LENGTH 범위여야 한다 (요청: $lengthBytes)"
        }

        // HKDF-Extract: PRK = HMAC-SHA256(salt, ikm)
        val prk = extract(salt, ikm)
        // HKDF-Expand: OKM = T(1) || T(2) || ... 를 lengthBytes까지 잘라 사용
        return expand(prk, info, lengthBytes)
    }

    /**
     * UTF-8 문자열 info를 사용하는 편의 overload.
     *
     * @param ikm 입력 키 재료 (비어있으면 안 됨).
     * @param salt HKDF salt.
     * @param info info 문자열.
     * @param lengthBytes 원하는 출력 길이 (기본 32, 최대 [MAX_LENGTH]).
     */
    fun deriveWithInfo(
        ikm: ByteArray,
        salt: ByteArray,
        info: String = DEFAULT_INFO,
        lengthBytes: Int = HASH_LENGTH,
    ): ByteArray = deriveKey(
        ikm = ikm,
        salt = salt,
        info = info.toByteArray(Charsets.UTF_8),
        lengthBytes = lengthBytes,
    )

    // HKDF-Extract: PRK = HMAC-SHA256(salt, ikm)
    // salt가 비어 있으면 RFC 5869대로 HashLen(32)바이트 0으로 대체한다.
    private fun extract(salt: ByteArray, ikm: ByteArray): ByteArray {
        val saltNonEmpty = if (salt.isEmpty()) ByteArray(HASH_LENGTH) else salt
        return hmac(key = saltNonEmpty, data = ikm)
    }

    // HKDF-Expand: OKM = T(1) || T(2) || ... 를 lengthBytes까지.
    private fun expand(prk: ByteArray, info: ByteArray, lengthBytes: Int): ByteArray {
        // This is ceiling division: 32 bytes need 1 block, and 40 bytes need (40 + 31) / 32 = 2.
        val blockCount = (lengthBytes + HASH_LENGTH - 1) / HASH_LENGTH
        val output = ByteArray(lengthBytes)
        // Mac은 doFinal 이후 같은 키로 초기 상태로 돌아가므로 한 번만 init 하고
        // 블록마다 T(i) = HMAC(PRK, T(i-1) || info || i) 의 payload만 `update`한다.
        val mac = Mac.getInstance(HMAC_ALGORITHM).apply {
            init(SecretKeySpec(prk, HMAC_ALGORITHM))
        }
        var previous = ByteArray(0)
        var offset = 0
        for (blockIndex in 1..blockCount) {
            // T(1)에는 이전 블록이 없다
            if (previous.isNotEmpty()) mac.update(previous)
            mac.update(info)
            // The counter runs from 1 to 255. toByte() turns 255 into -1, whose bit pattern is the
            // required 0xFF.
            mac.update(blockIndex.toByte())
            previous = mac.doFinal()
            // Only the last block is truncated. For 40 bytes, block 1 copies 32 bytes and block 2
            // copies 8.
            val copy = minOf(HASH_LENGTH, lengthBytes - offset)
            previous.copyInto(
                destination = output,
                destinationOffset = offset,
                startIndex = 0,
                endIndex = copy,
            )
            offset += copy
        }
        return output
    }

    // HMAC-SHA256(key, data)
    private fun hmac(key: ByteArray, data: ByteArray): ByteArray {
        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(SecretKeySpec(key, HMAC_ALGORITHM))
        return mac.doFinal(data)
    }
}
