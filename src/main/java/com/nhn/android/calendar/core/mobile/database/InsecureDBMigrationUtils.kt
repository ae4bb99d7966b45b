/*
 * Moves credential values in the configuration and externalAccount tables into encrypted form,
 * using the CipherHelper passed to setCipherHelper. Each public entry point returns at once when
 * the cipher is not supported. Otherwise it probes each stored value by decrypting it. A result
 * equal to the input is encrypted and written to the encrypted key or columns. A different result
 * is written back decrypted, and the stored text is copied to the encrypted slot. A
 * CanNotDecryptValue copies the stored text there unchanged. setCipherHelper must run before
 * either migration, because cipherHelper is lateinit.
 */
package com.nhn.android.calendar.core.mobile.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import com.nhn.android.calendar.core.mobile.database.configuration.schema.ConfigurationSchema
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountSchema
import com.nhn.android.calendar.core.security.CanNotDecryptValue
import com.nhn.android.calendar.core.security.CipherHelper
import timber.log.Timber

@Suppress("ObjectPropertyName")
object InsecureDBMigrationUtils {

    /**
     * Unset until setCipherHelper is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cipherHelper: CipherHelper

    /**
     * config 평문 값을 암호화한다.
     * @param db
     * @param originKey 원본 key
     * @param modifiedKey 암호화 값을 저장할 key
     */
    private fun migrateConfigurationValue(db: SQLiteDatabase, cipher: CipherHelper, originKey: String, modifiedKey: String) {
        // Only the query is guarded here. Exceptions thrown while reading or writing inside
        // onSuccess reach the caller, except the ones the inner catch and runCatching handle.
        runCatching {
            // Selects the value column for rows whose key equals originKey; only the first
            // matching row is migrated.
            db.query(
                "configuration",
                arrayOf(ConfigurationSchema.Column.VALUE.columnName),
                "key = ?",
                arrayOf(originKey),
                null,
                null,
                null
            )
        }.onFailure { throwable ->
            Timber.e(throwable, "configuration 테이블에서 데이터 로드 실패")
        }.onSuccess { cursor ->
            cursor?.use { c ->
                if (c.moveToFirst()) {
                    // A NULL value makes the !! below throw NullPointerException, and the catch
                    // for CanNotDecryptValue does not handle it.
                    val valueColumn = c.getString(0)
                    try {
                        // decrypt is used as a probe. An unchanged result is taken as plain text,
                        // a changed result as ciphertext, and CanNotDecryptValue as a value that
                        // cannot be read.
                        val encrypted = cipher.decrypt(valueColumn!!)
                        // Example: stored "x" that decrypts to "x" leads to inserting the row
                        // (modifiedKey, encrypt("x")), and the originKey row keeps "x".
                        if (encrypted == valueColumn) {
                            // 복호화 했으나 값이 동일할 경우
                            if (cipher.isSupported()) {
                                // 암호화 키를 생성할 수 있는 디바이스에 한해서 마이그레이션 수행
                                val encryptedValue = cipher.encrypt(valueColumn)
                                // update key
                                ContentValues(2).apply {
                                    put(ConfigurationSchema.Column.KEY.columnName, modifiedKey)
                                    put(ConfigurationSchema.Column.VALUE.columnName, encryptedValue)
                                }.run {
                                    // A new row is inserted and originKey is not updated.
                                    // SQLiteDatabase.insert returns -1 rather than throwing on a
                                    // constraint conflict, so a duplicate modifiedKey goes
                                    // unnoticed.
                                    db.insert("configuration", null, this)
                                }
                            }
                        } else {
                            // update value
                            ContentValues(1).apply {
                                put(ConfigurationSchema.Column.VALUE.columnName, encrypted)
                            }.run {
                                // The originKey row is overwritten with the decrypt result.
                                db.update("configuration", this, "key = ?", arrayOf(originKey))
                            }
                            // 암호화 key 등록
                            ContentValues(2).apply {
                                put(ConfigurationSchema.Column.KEY.columnName, modifiedKey)
                                put(ConfigurationSchema.Column.VALUE.columnName, valueColumn)
                            }.run {
                                // The text as read before decrypting is stored under modifiedKey.
                                db.insert("configuration", null, this)
                            }
                        }
                    } catch (e: CanNotDecryptValue) {
                        // 암호화에 실패한 값이 들어간 상태.
                        // 무조건 암호화된 상태로 저장한다.
                        @Suppress("TooGenericExceptionCaught")
                        runCatching {
                            // The stored text is copied unchanged under modifiedKey; any failure
                            // of this insert is only logged.
                            ContentValues(2).apply {
                                put(ConfigurationSchema.Column.KEY.columnName, modifiedKey)
                                put(ConfigurationSchema.Column.VALUE.columnName, valueColumn)
                            }.run {
                                db.insert("configuration", null, this)
                            }
                        }.onFailure { throwable ->
                            Timber.e(throwable, "configuration 테이블에 암호화된 데이터 저장 실패")
                        }
                    }
                }
            }
        }
    }

    /**
     * Migrates four caldav configuration keys, each to its own encrypted counterpart key. A failed
     * query for one key is logged and the next key still runs.
     */
    @JvmStatic
    fun migrateInsecureConfigurationValues(db: SQLiteDatabase) {
        // On devices whose cipher is not supported, all four keys are left untouched.
        if (!cipherHelper.isSupported()) {
            return
        }

        val cipher = cipherHelper
        migrateConfigurationValue(db, cipher, "caldavUserAddress", "encryptedCaldavUserAddress")
        migrateConfigurationValue(db, cipher, "caldavUserHomeset", "encryptedCaldavUserHomeset")
        migrateConfigurationValue(db, cipher, "caldavUserName", "encryptedCaldavUserName")
        migrateConfigurationValue(db, cipher, "caldavUserPricipalURL", "encryptedCaldavUserPricipalURL")
    }

    /**
     * Rewrites each externalAccount row whose name, access token and refresh token are all
     * non-null; a row with any of them NULL is skipped.
     */
    @SuppressLint("Recycle")
    @JvmStatic
    fun migrateInsecureExternalAccountColumns(db: SQLiteDatabase) {
        if (!cipherHelper.isSupported()) {
            return
        }

        // All rows are collected into a list and the cursor is closed before any update, so the
        // updates run with no cursor open on the table.
        runCatching {
            db.query(
                "externalAccount",
                arrayOf(
                    ExternalAccountSchema.Column.ACCOUNT_ID.columnName,
                    ExternalAccountSchema.Column.ACCOUNT_NAME.columnName,
                    ExternalAccountSchema.Column.ACCESS_TOKEN.columnName,
                    ExternalAccountSchema.Column.REFRESH_TOKEN.columnName
                ),
                null,
                null, null, null, null
            )
        }.onFailure { throwable ->
            Timber.e(throwable, "externalAccount 테이블에서 데이터 로드 실패")
        }.onSuccess { cursor ->
            val targets = cursor?.use { c ->
                val list = mutableListOf<ExternalAccountEncryptionTarget>()
                if (c.moveToFirst()) {
                    do {
                        // SQL NULL columns become null fields; accountId is read with getInt.
                        val target = ExternalAccountEncryptionTarget(
                            accountId = c.getInt(0),
                            accountName = if (c.isNull(1)) null else c.getString(1),
                            accessToken = if (c.isNull(2)) null else c.getString(2),
                            refreshToken = if (c.isNull(3)) null else c.getString(3)
                        )
                        list.add(target)
                    } while (c.moveToNext())
                }
                list
            }

            // targets is null only when query returned a null cursor.
            targets?.forEach { target ->
                val idValue = target.accountId
                val accountNameValue = target.accountName
                val accessTokenValue = target.accessToken
                val refreshTokenValue = target.refreshToken

                if (accountNameValue != null && accessTokenValue != null && refreshTokenValue != null) {
                    val values = ContentValues()
                    try {
                        val decryptedAccountName = cipherHelper.decrypt(accountNameValue)
                        // Only the account name is probed, and its outcome decides how all three
                        // values are handled. Example: a row with id 7 whose name decrypts to
                        // itself gets the encrypted name, access token and refresh token in the
                        // three ENCRYPTED_ columns, and its plain columns keep their text.
                        if (decryptedAccountName == accountNameValue) {
                            // 복호화 했으나 값이 동일할 경우
                            if (cipherHelper.isSupported()) {
                                // 암호화 키를 생성할 수 있는 디바이스에 한해서 마이그레이션 수행
                                values.put(
                                    ExternalAccountSchema.Column.ENCRYPTED_ACCOUNT_NAME.columnName,
                                    cipherHelper.encrypt(accountNameValue)
                                )
                                values.put(
                                    ExternalAccountSchema.Column.ENCRYPTED_ACCESS_TOKEN.columnName,
                                    cipherHelper.encrypt(accessTokenValue)
                                )
                                values.put(
                                    ExternalAccountSchema.Column.ENCRYPTED_REFRESH_TOKEN.columnName,
                                    cipherHelper.encrypt(refreshTokenValue)
                                )
                            }
                        } else {
                            // runCatching absorbs a decrypt failure on the tokens. In that case
                            // the plain columns can receive only some of the three decrypted
                            // values, while the encrypted columns below are still set.
                            runCatching {
                                values.put(
                                    ExternalAccountSchema.Column.ACCOUNT_NAME.columnName,
                                    cipherHelper.decrypt(accountNameValue)
                                )
                                values.put(
                                    ExternalAccountSchema.Column.ACCESS_TOKEN.columnName,
                                    cipherHelper.decrypt(accessTokenValue)
                                )
                                values.put(
                                    ExternalAccountSchema.Column.REFRESH_TOKEN.columnName,
                                    cipherHelper.decrypt(refreshTokenValue)
                                )
                            }
                            // The stored texts are copied as they are into the encrypted columns.
                            values.put(
                                ExternalAccountSchema.Column.ENCRYPTED_ACCOUNT_NAME.columnName,
                                accountNameValue
                            )
                            values.put(
                                ExternalAccountSchema.Column.ENCRYPTED_ACCESS_TOKEN.columnName,
                                accessTokenValue
                            )
                            values.put(
                                ExternalAccountSchema.Column.ENCRYPTED_REFRESH_TOKEN.columnName,
                                refreshTokenValue
                            )
                        }
                    } catch (e: CanNotDecryptValue) {
                        // Clearing makes sure only the three stored texts are written, all into
                        // the encrypted columns.
                        values.clear()
                        values.put(
                            ExternalAccountSchema.Column.ENCRYPTED_ACCOUNT_NAME.columnName,
                            accountNameValue
                        )
                        values.put(
                            ExternalAccountSchema.Column.ENCRYPTED_ACCESS_TOKEN.columnName,
                            accessTokenValue
                        )
                        values.put(
                            ExternalAccountSchema.Column.ENCRYPTED_REFRESH_TOKEN.columnName,
                            refreshTokenValue
                        )
                    }

                    // values is empty only when the inner isSupported check fails; then no update
                    // is issued for the row.
                    if (values.size() != 0) {
                        try {
                            // Rows are matched by accountId. A constraint violation is logged and
                            // the loop moves to the next row; other exceptions propagate.
                            db.update(
                                "externalAccount",
                                values,
                                "${ExternalAccountSchema.Column.ACCOUNT_ID.columnName} = ?",
                                arrayOf(idValue.toString())
                            )
                        } catch (e: SQLiteConstraintException) {
                            Timber.e(e, "외부 계정 마이그레이션 실패")
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be called before either migration function.
     */
    fun setCipherHelper(cipherHelper: CipherHelper) {
        InsecureDBMigrationUtils.cipherHelper = cipherHelper
    }

    /**
     * Snapshot of one externalAccount row; a null field stands for SQL NULL.
     */
    data class ExternalAccountEncryptionTarget(
        val accountId: Int,
        val accountName: String?,
        val accessToken: String?,
        val refreshToken: String?
    )
}
