/*
 * Opens an encrypted SharedPreferences file protected by an AES-256-GCM master key, retrying once
 * if the first attempt fails. If that failure is a protobuf invalid-tag error, the file's plain
 * preferences are cleared before the retry. Any other failure is retried without clearing. If the
 * retry also fails, the error is logged and rethrown to the caller.
 */
package com.nhn.android.calendar.core.common.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import timber.log.Timber

object EncryptedSharedPreferencesFactory {

    private fun createPreferences(context: Context, fileName: String): SharedPreferences {
        // A new master key builder runs on every call. Preference keys are encrypted with
        // AES-256-SIV and values with AES-256-GCM.
        val key = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            fileName,
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    private fun clearPreferences(context: Context, fileName: String, throwable: Throwable) {
        // Opens the same file through the ordinary preferences API to wipe its entries. apply
        // writes the change asynchronously.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply()
        Timber.w("Workaround(clear preferences) is applied to handle error $throwable (file = $fileName)")
    }

    /**
     * Only the top-level throwable's class name and message are checked, so both markers must
     * appear there rather than in a nested cause.
     */
    private fun isInvalidProtoError(throwable: Throwable): Boolean {
        val errorMessage = throwable.toString()
        return errorMessage.contains("InvalidProtocolBufferException") &&
            errorMessage.contains("Protocol message contained an invalid tag (zero)")
    }

    fun openEncryptedPreferences(
        appContext: Context,
        fileName: String,
    ): SharedPreferences {
        return runCatching { createPreferences(appContext, fileName) }
            .recoverCatching { error ->
                if (isInvalidProtoError(error)) {
                    clearPreferences(appContext, fileName, error)
                }
                // The second attempt runs whether or not clearing happened. Its exception, if any,
                // becomes the final failure.
                createPreferences(appContext, fileName)
            }
            .onFailure { throwable ->
                Timber.w("Failed to create EncryptedSharedPreferences. $throwable")
            }
            .getOrThrow()
    }
}
