/*
 * Encrypts bytes with AES-GCM and packs the result into one string of three colon-separated Base64
 * parts, and reverses that. encrypt draws a fresh random IV, encrypts, then formatEnvelope joins
 * tag length, IV and ciphertext; decrypt splits them back with parseEnvelope and builds its Cipher
 * from the parsed tag length and IV. The shared SecureRandom is the only state kept between calls.
 */
package com.nhn.android.calendar.core.security.cipherv2

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-GCM 헬퍼 facade.
 *
 * 포맷: `b64(tagLength):b64(iv):b64(ciphertext+tag)`
 * [AesGcmCipher.encrypt]는 12바이트 랜덤 IV + `tagLength = 128` bits(16 byte tag).
 */
internal object AesGcmCipher {
    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_LENGTH = 12
    private const val TAG_LENGTH_BITS = 128

    private val random = SecureRandom()

    /**
     * @param key AES key.
     * @param encoded `b64(tagLength):b64(iv):b64(ciphertext)` 포맷 문자열.
     * @throws IllegalArgumentException 포맷 오류
     * @throws javax.crypto.AEADBadTagException 태그 검증 실패 (키/데이터 조작)
     */
    fun decrypt(key: ByteArray, encoded: String): ByteArray {
        val (tagLength, iv, ciphertext) = parseEnvelope(encoded)
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key, ALGORITHM), GCMParameterSpec(tagLength, iv))
        }
        return cipher.doFinal(ciphertext)
    }

    /**
     * @param key AES key.
     * @param plainBytes 암호화 대상 평문.
     * @return `b64(tagLength):b64(iv):b64(ciphertext)` 포맷 문자열.
     */
    fun encrypt(key: ByteArray, plainBytes: ByteArray): String {
        // A new 12-byte IV is drawn on every call, because reusing an IV under the same key breaks
        // GCM.
        val iv = ByteArray(IV_LENGTH).also(random::nextBytes)
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, ALGORITHM), GCMParameterSpec(TAG_LENGTH_BITS, iv))
        }
        // The 16-byte tag is appended to the output, so a 32-byte input yields 48 bytes.
        val ciphertext = cipher.doFinal(plainBytes)
        return formatEnvelope(TAG_LENGTH_BITS, iv, ciphertext)
    }

    private data class Decoded(
        val tLen: Int,
        val iv: ByteArray,
        val enc: ByteArray,
    )

    private fun parseEnvelope(encoded: String): Decoded {
        /**
         * The Base64 alphabet has no colon, so well-formed input always splits into exactly three
         * parts.
         */
        val parts = encoded.split(":")
        require(parts.size == 3) { "잘못된 AES-GCM 암호문 포맷 (parts=${parts.size})" }
        /**
         * The tag length is stored as decimal text, so "128" decodes back to 128; non-digit text
         * makes toInt throw NumberFormatException.
         */
        val tagLength = String(Base64.decode(parts[0], Base64.NO_WRAP), Charsets.UTF_8).toInt()
        val iv = Base64.decode(parts[1], Base64.NO_WRAP)
        val ciphertext = Base64.decode(parts[2], Base64.NO_WRAP)
        return Decoded(tagLength, iv, ciphertext)
    }

    private fun formatEnvelope(tagLength: Int, iv: ByteArray, ciphertext: ByteArray): String {
        // NO_WRAP keeps each part free of line breaks, so the joined string stays on one line.
        val tagLengthBase64 = Base64.encodeToString(tagLength.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val ivBase64 = Base64.encodeToString(iv, Base64.NO_WRAP)
        val ciphertextBase64 = Base64.encodeToString(ciphertext, Base64.NO_WRAP)
        return "$tagLengthBase64:$ivBase64:$ciphertextBase64"
    }
}
