/*
 * Encrypts and decrypts the SDK's strings and files with Tink primitives whose keysets are stored
 * in Android shared preferences. Each of encrypt, decrypt, encryptToFile and decryptFromFile calls
 * init first when the flag is unset; init builds both primitives once under a lock. Strings go
 * through AEAD and URL-safe, unwrapped Base64, while files go through streaming AEAD in 256-byte
 * chunks. Any failure surfaces as UnexpectedSecurityException, and encodeString and decodeString
 * only apply Base64 without encrypting.
 */
package com.naver.nelo.sdk.android.buffer

import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.exceptions.UnexpectedSecurityException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean

object NeloSecurity {
    private val CLASS_NAME = "[${NeloSecurity::class.java.simpleName}] "

    private const val NELO_LOG_KEYSET_NAME = "neloV1"
    private const val NELO_CONFIG_KEYSET_NAME = "neloSdk"
    private const val PREF_FILE_NAME = "_neloSdk_log_crypto_pref_"
    private const val MASTER_KEY_URI = "android-keystore://_neloSdk_log_crypto_master_key_"
    /**
     * Read without the lock by callers, so init checks it again inside its synchronized body; it
     * becomes true only after both primitives are built.
     */
    var alreadyInit = AtomicBoolean(false)
    /**
     * Stays null until init succeeds and is reset to null if init fails.
     */
    var aead: Aead? = null
    private var streamingCrypto: StreamingAead? = null

    /**
     * URL_SAFE swaps + and / for - and _, and NO_WRAP drops line breaks, so both helpers must use
     * the same flags to round-trip.
     */
    internal fun base64Decode(input: String): ByteArray = Base64.decode(input, Base64.URL_SAFE or Base64.NO_WRAP)

    internal fun base64Encode(input: ByteArray): String = Base64.encodeToString(input, Base64.URL_SAFE or Base64.NO_WRAP)

    /**
     * Only reverses encodeString; no key is involved.
     */
    fun decodeString(s: String): String {
        return String(base64Decode(s), Charsets.UTF_8)
    }

    fun decrypt(cipher: String): String {
        try {
            if (!alreadyInit.get()) {
                init()
            }
            val decodedCipherBytes = base64Decode(cipher)
            // Associated data is an empty array, so only ciphertext made by encrypt with the same
            // keyset decrypts; anything else throws and is wrapped.
            return String(aead!!.decrypt(decodedCipherBytes, ByteArray(0)), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            throw UnexpectedSecurityException(e)
        }
    }

    fun decryptFromFile(srcFile: File?): String {
        try {
            // The file is opened before init runs, so a missing srcFile fails on FileInputStream
            // without touching any keys.
            ByteArrayOutputStream().use { output ->
                FileInputStream(srcFile).use { input ->
                    if (!alreadyInit.get()) {
                        init()
                    }
                    val dstChannel = streamingCrypto!!.newDecryptingChannel(input.channel, ByteArray(0))
                    val buf = ByteBuffer.allocate(256)
                    var readSize = 0
                    while (true) {
                        // The channel returns plaintext bytes; the loop ends on 0 or -1, and
                        // clearing buf each pass lets buf.array() be copied from index 0.
                        readSize = dstChannel.read(buf)
                        if (readSize <= 0) {
                            break
                        }
                        output.write(buf.array(), 0, readSize)
                        buf.clear()
                    }
                    dstChannel.close()
                    // The whole plaintext is held in memory before conversion to a UTF-8 string.
                    return String(output.toByteArray(), StandardCharsets.UTF_8)
                }
            }
        } catch (e: Exception) {
            throw UnexpectedSecurityException(e)
        }
    }

    fun encodeString(s: String): String {
        return base64Encode(s.toByteArray(StandardCharsets.UTF_8))
    }

    fun encrypt(plain: String): String {
        try {
            if (!alreadyInit.get()) {
                init()
            }
            return base64Encode(aead!!.encrypt(plain.toByteArray(StandardCharsets.UTF_8), ByteArray(0)))
        } catch (e: Exception) {
            throw UnexpectedSecurityException(e)
        }
    }

    fun encryptToFile(bs: ByteArray?, file: File?) {
        try {
            // FileOutputStream truncates any existing content of the file.
            ByteArrayInputStream(bs).use { input ->
                FileOutputStream(file).use { output ->
                    if (!alreadyInit.get()) {
                        init()
                    }
                    val dstChannel = streamingCrypto!!.newEncryptingChannel(output.channel, ByteArray(0))
                    val buf = ByteBuffer.allocate(256)
                    var readSize = input.read(buf.array())
                    while (-1 != readSize) {
                        // Limiting to the bytes just read keeps stale bytes out: 600 input bytes
                        // are written as chunks of 256, 256 and 88.
                        buf.limit(readSize)
                        dstChannel.write(buf)
                        buf.clear()
                        readSize = input.read(buf.array())
                    }
                    // Closing the encrypting channel writes the final segment; without it the file
                    // cannot be decrypted.
                    dstChannel.close()
                }
            }
        } catch (e: Exception) {
            throw UnexpectedSecurityException(e)
        }
    }

    @Synchronized
    fun init() {
        try {
            if (alreadyInit.get()) {
                return
            }
            // Tink's primitive types must be registered before the keyset managers can build
            // primitives.
            TinkConfig.register()

            val logKeysetManager = AndroidKeysetManager.Builder()
                .withKeyTemplate(AesGcmKeyManager.aes128GcmTemplate())
                .withSharedPref(AppLogger.context, NELO_LOG_KEYSET_NAME, PREF_FILE_NAME)
                .withMasterKeyUri(MASTER_KEY_URI)
                .build()
            aead = logKeysetManager.keysetHandle.getPrimitive(Aead::class.java)

            // Both keysets live in the same preference file under different names, wrapped by the
            // keystore master key where there is one: AES-128-GCM for strings, streaming
            // AES-256-CTR-HMAC with 4KB segments for files.
            val configKeysetManager = AndroidKeysetManager.Builder()
                .withKeyTemplate(AesCtrHmacStreamingKeyManager.aes256CtrHmacSha2564KBTemplate())
                .withSharedPref(AppLogger.context, NELO_CONFIG_KEYSET_NAME, PREF_FILE_NAME)
                .withMasterKeyUri(MASTER_KEY_URI)
                .build()
            streamingCrypto = configKeysetManager.keysetHandle.getPrimitive(StreamingAead::class.java)

            alreadyInit.set(true)
        } catch (e: Exception) {
            // Clearing all three on failure lets a later call retry init from scratch.
            aead = null
            streamingCrypto = null
            alreadyInit.set(false)
            throw UnexpectedSecurityException("${CLASS_NAME}fail to create cipher key internal. " + e.message, e)
        }
    }

    fun readFileWithDefault(readFile:File?, defaultValue: String?) : String? {
        // Any decryption failure, including a missing file or an unreadable keyset, yields
        // defaultValue.
        var returnValue = defaultValue
        try {
            returnValue = decryptFromFile(readFile)
        } catch(ex:Exception) {
            // ignore
        }
        return returnValue
    }

    fun saveDataToFile(saveValue: String, saveFile: File) {
        // If the file already exists this does nothing, and encryptToFile then overwrites its
        // content.
        saveFile.createNewFile()
        NeloSecurity.encryptToFile(saveValue.toByteArray(StandardCharsets.UTF_8), saveFile)
    }
}
