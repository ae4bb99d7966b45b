/*
 * Encrypts and decrypts strings with an AES-GCM key kept in the Android keystore, packing each
 * result as three Base64 parts joined by ":" (tag length, IV, ciphertext). The constructor creates
 * or loads the key and runs a test encrypt-decrypt before turning support on. While support is
 * off, encrypt returns its input, and decrypt returns any input that doesn't look encrypted. Every
 * failure goes through handleError, which stores a false flag in shared preferences, so later
 * instances built from the same preferences also start with the cipher off.
 */
package com.nhn.android.calendar.core.security

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class DefaultAESCipherHelper @Inject constructor(
    applicationContext: Context,
) : CipherHelper {

    /**
     * Set when an error is recorded rather than only logged; initialize returns it and reset
     * clears it.
     */
    private var failed: Boolean = false

    private val preferences: SharedPreferences

    /**
     * AES Cipher 사용 여부.
     */
    private var supported: Boolean = false

    /**
     * 키스토어의 Key
     *
     * 할당된 이후 AES Key 형태인 경우만 최종 자료로 이용한다.
     */
    private var key: Key? = null

    private var error: Exception? = null

    private var errorMessage: String? = null

    init {
        preferences = applicationContext.getSharedPreferences(
            preferencesName,
            Context.MODE_PRIVATE,
        )
        // This must be true before the round trip below, because encryptValue and decryptValue
        // pass text through untouched while supported is false.
        supported = true
        try {
            val alias = "${applicationContext.packageName}.AESKey"
            val keyStore = KeyStore.getInstance(keyStoreProvider).apply { load(null) }
            val keyCreated = if (keyStore.containsAlias(alias)) {
                true
            } else {
                createKey(alias)
            }
            // The key is read before verifyRoundTrip because that check uses this field.
            key = keyStore.getKey(alias, null)
            // Evaluation short-circuits, so a failed key creation skips the round trip. The stored
            // flag is checked only after the round trip has run.
            supported = keyCreated && verifyRoundTrip() && isCipherAvailable()
        } catch (e: Exception) {
            key = null
            supported = false
            handleError(e, "CipherHelper 클래스를 초기화 하는 과정에서 예외가 발생했습니다.", false)
        }
    }

    override fun isSupported(): Boolean {
        return supported
    }

    override fun encrypt(plainText: String?): String? {
        return encryptValue(plainText, true)
    }

    override fun decrypt(base64EncryptedCipherText: String): String {
        return decryptValue(base64EncryptedCipherText, true)
    }

    override fun getError(): Exception? {
        return error
    }

    override fun getKeyAlias(): String? {
        return errorMessage
    }

    override fun initialize(): Boolean {
        return failed
    }

    override fun reset() {
        failed = false
        error = null
        errorMessage = null
    }

    private fun decryptValue(base64EncryptedText: String, isFirstTry: Boolean): String {
        if (base64EncryptedText.isEmpty()) return base64EncryptedText

        val key = key
        // Text with three or more ":" parts is taken as ciphertext. Without a usable key it can't
        // be returned as plain text, so the caller gets an exception. For example, "a:b:c" throws
        // here, while "a:b" is returned unchanged on the next line.
        if ((!supported || key == null) && base64EncryptedText.split(":").size >= 3) {
            throw CanNotDecryptValue()
        }

        if (!supported || key == null) return base64EncryptedText

        val secretKey = key as? SecretKey ?: return base64EncryptedText

        return try {
            val elements = base64EncryptedText.split(":")
            // Fewer than three parts means the value was never encrypted, for example after
            // encryptValue fell back to plain text, so it is returned as it is.
            if (elements.size < 3) {
                return base64EncryptedText
            }
            // The first part is the tag length in bits written as decimal text and then
            // Base64-encoded by encryptValue; for example, a length of 128 is stored as the
            // encoding of "128".
            val tLen = String(Base64.decode(elements[0], Base64.DEFAULT)).toInt()
            val iv = Base64.decode(elements[1], Base64.DEFAULT)
            val cipherText = Base64.decode(elements[2], Base64.DEFAULT)
            val cipher = Cipher.getInstance(transformation).apply {
                init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(tLen, iv))
            }
            val plainText = cipher.doFinal(cipherText)
            String(plainText)
        } catch (e: Exception) {
            // 복호화 과정에서 에러가 발생한 경우 예외를 발생시켜 호출자 측에서 정상적인 데이터를 확보 할 수 있도록 한다.
            handleError(e, "복호화 중에 예외가 발생했습니다", isFirstTry)
            // handleError has already turned the cipher off, so later calls take the unsupported
            // paths above.
            throw CanNotDecryptValue()
        }
    }

    private fun encryptValue(plainText: String?, isFirstTry: Boolean): String? {
        val key = key
        if (!supported || key == null) return plainText
        if (plainText.isNullOrEmpty()) return plainText

        val secretKey = key as? SecretKey ?: return plainText

        return try {
            val encrypted = Cipher.getInstance(transformation).run {
                // Only the key is given, so the provider chooses the IV. The IV and tag length are
                // then read back from the cipher parameters and stored beside the ciphertext,
                // because decryption needs both.
                init(Cipher.ENCRYPT_MODE, secretKey)
                val encryptedText = doFinal(plainText.toByteArray())
                val gcmParameterSpec = parameters.getParameterSpec(GCMParameterSpec::class.java)
                val iv = gcmParameterSpec.iv
                val tLen = gcmParameterSpec.tLen
                Triple(iv, tLen, encryptedText)
            }
            // The order is tag length, IV, ciphertext, matching elements 0, 1 and 2 in
            // decryptValue.
            String.format(
                "%s:%s:%s",
                Base64.encodeToString(encrypted.second.toString().toByteArray(), Base64.DEFAULT),
                Base64.encodeToString(encrypted.first, Base64.DEFAULT),
                Base64.encodeToString(encrypted.third, Base64.DEFAULT),
            )
        } catch (e: Exception) {
            handleError(e, "암호화 중에 예외가 발생했습니다.", isFirstTry)
            // On failure the input comes back unencrypted rather than null.
            plainText
        }
    }

    /**
     * Returns false instead of throwing, with the failure recorded in failed, error and
     * errorMessage.
     */
    private fun createKey(alias: String): Boolean {
        return try {
            val spec =
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(KEY_SIZE)
                    .setUserAuthenticationRequired(false)
                    .build()
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreProvider).apply {
                init(spec)
            }.also {
                it.generateKey()
            }
            true
        } catch (e: Exception) {
            handleError(e, "security key를 생성하는 과정에서 예외가 발생했습니다.", false)
            false
        }
    }

    /**
     * Encrypts a fixed sample and decrypts it again, passing false so that failures are recorded
     * rather than only logged.
     */
    private fun verifyRoundTrip(): Boolean {
        val expected = "dummy text_1234567890_!@#\$%^&*()_+-=:/"
        val actual = encryptValue(plainText = expected, isFirstTry = false) ?: return false
        // Equal strings mean encryptValue fell back to returning its input.
        if (expected == actual) return false
        val decrypt = try {
            decryptValue(base64EncryptedText = actual, isFirstTry = false)
        } catch (e: CanNotDecryptValue) {
            return false
        }
        // Equal strings mean decryptValue returned its input without decrypting.
        if (actual == decrypt) return false
        return expected == decrypt
    }

    private fun isCipherAvailable(): Boolean {
        return preferences.getBoolean(cipherAvailableKey, true)
    }

    private fun disableCipher() {
        preferences.edit {
            putBoolean(cipherAvailableKey, false)
        }
        supported = false
    }

    /**
     * With raiseException true the error is only logged. With false it is kept in failed, error
     * and errorMessage, which initialize, getError and getKeyAlias return.
     */
    private fun recordError(e: Exception, errorMessage: String, raiseException: Boolean) {
        if (raiseException) {
            Timber.w(e, errorMessage)
        } else {
            failed = true
            error = e
            this.errorMessage = errorMessage
        }
    }

    /**
     * Every error, whether logged or recorded, also disables the cipher in preferences.
     */
    private fun handleError(e: java.lang.Exception, errorMessage: String, raiseException: Boolean = true) {
        recordError(e, errorMessage, raiseException)
        disableCipher()
    }

    companion object {
        private const val KEY_SIZE = 256

        private const val keyStoreProvider = "AndroidKeyStore"

        private const val transformation = "AES/GCM/NoPadding"

        private const val preferencesName = "cipherPreference"

        private const val cipherAvailableKey = "isCipherAvailable"
    }
}
