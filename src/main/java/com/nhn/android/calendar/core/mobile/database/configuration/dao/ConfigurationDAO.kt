/*
 * Reads and writes key/value settings in the configuration table. For caldav keys, when the cipher
 * is supported, writes go to two rows: the encrypted key with an encrypted value, and the plain
 * key with the given value. Reads try the encrypted row first and fall back to the plain row. The
 * observers wrap readUserData in flows from createFlow. The month observer also receives
 * changeEvents, which insert signals after it stores a row with a month key.
 */
package com.nhn.android.calendar.core.mobile.database.configuration.dao

import android.database.Cursor
import android.database.MatrixCursor
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.StringConverter
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.booleanToDbString
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.dayOfWeekToDbString
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.monthFontSizeToDbString
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.monthViewOrientationToDbString
import com.nhn.android.calendar.core.mobile.database.configuration.model.Configuration
import com.nhn.android.calendar.core.mobile.database.configuration.model.MonthUserDataMap
import com.nhn.android.calendar.core.mobile.database.configuration.model.UserDataMap
import com.nhn.android.calendar.core.mobile.database.configuration.schema.ConfigurationSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.model.setting.DayUserData
import com.nhn.android.calendar.core.model.setting.MonthFontSize
import com.nhn.android.calendar.core.model.setting.MonthUserData
import com.nhn.android.calendar.core.model.setting.MonthViewOrientation
import com.nhn.android.calendar.core.model.setting.UserData
import com.nhn.android.calendar.core.model.setting.toDayUserData
import com.nhn.android.calendar.core.model.setting.toMonthUserData
import com.nhn.android.calendar.core.security.CipherHelper
import com.nhn.android.calendar.legacy.model.db.DataModel
import java.time.DayOfWeek
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * configuration 테이블에 접근하기 위해 사용하는 DAO class
 *
 */
class ConfigurationDAO(
    repository: AppDatabase,
    private val cipherHelper: CipherHelper,
) : BaseDAO(repository) {

    /**
     * With one extra slot and DROP_OLDEST, tryEmit always succeeds, and a burst of inserts leaves
     * at most one pending signal.
     */
    private val changeEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun getTableName(): String = "configuration"

    fun observeUserData(): Flow<UserData> = createFlow { readUserData() }

    fun observeDayUserData(): Flow<DayUserData> = createFlow { readUserData().toDayUserData() }

    /**
     * Unlike the other two observers, this one passes changeEvents, so month-key inserts made
     * through this DAO reach it.
     */
    fun observeMonthUserData(): Flow<MonthUserData> =
        createFlow(changeEvents) { readUserData().toMonthUserData() }

    /**
     * Starts from the defaults in UserDataMap and folds every row into them through
     * UserDataCursorMapper. An empty table or a null cursor returns the defaults unchanged.
     */
    internal fun readUserData(): UserData {
        var userData = UserDataMap.toUserData()
        rawQuery("SELECT * FROM configuration", null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        userData = UserDataCursorMapper.mapCursorToUserData(userData, cursor, cipherHelper)
                    } while (cursor.moveToNext())
                }
            }

        return userData
    }

    fun updateConfiguration(configuration: Configuration): Int {
        // The encrypted-key row is updated as well, but only the plain-key row's updated count is
        // returned.
        if (UserDataMap.isCaldavKey(configuration.key) && cipherHelper.isSupported) {
            val encryptedKey = UserDataMap.toEncryptedKey(configuration.key)
            updateRows(
                Configuration(encryptedKey, cipherHelper.encrypt(configuration.value)),
                conditionForKey(encryptedKey),
            )
        }

        return updateRows(configuration, conditionForKey(configuration.key))
    }

    /**
     * 복호화/암호화 여부는 호출측에서 결정 해야 한다.
     *
     * [ConfigurationDAO.saveValue]에서 복호화/암호화된 값을 저장하게 된다.
     */
    fun saveValue(key: String, value: String) {
        // Adds an encrypted copy under the encrypted key. The plain row below is still inserted,
        // so both rows exist.
        if (UserDataMap.isCaldavKey(key) && cipherHelper.isSupported) {
            insert(
                Configuration(
                    key = UserDataMap.toEncryptedKey(key),
                    value = cipherHelper.encrypt(value),
                ),
            )
        }

        insert(Configuration(key, value))
    }

    /**
     * 복호화/암호화 여부는 호출측에서 결정 해야 한다.
     *
     * [ConfigurationDAO.getValue]에서 암호화된 Key의 값은 복호화하여 반환하게 된다.
     */
    fun getValue(key: String): String? {
        // 우선 암호화된 Key를 먼저 조회한다.
        if (UserDataMap.isCaldavKey(key) && cipherHelper.isSupported) {
            val encryptedKey = UserDataMap.toEncryptedKey(key)
            val value = queryForObject(
                converter = StringConverter(),
                columns = arrayOf(ConfigurationSchema.Column.VALUE.columnName),
                condition = conditionForKey(encryptedKey),
            )
            // A missing or empty encrypted value falls through to the plain-key lookup at the end.
            if (!value.isNullOrEmpty()) {
                // If decrypt throws or gives null, the plain-key value is returned instead, or
                // null if that row is absent too.
                return runCatching { cipherHelper.decrypt(value) }.getOrNull()
                    ?: queryForObject(
                        converter = StringConverter(),
                        columns = arrayOf(ConfigurationSchema.Column.VALUE.columnName),
                        condition = conditionForKey(key),
                    )
            }
        }

        return queryForObject(
            converter = StringConverter(),
            columns = arrayOf(ConfigurationSchema.Column.VALUE.columnName),
            condition = conditionForKey(key),
        )
    }

    /**
     * caldav value를 저장할 때 encrypt 된 값을 저장하게 된다.
     * 이를 사용할 때는 encrypt 된 값을 decrypt 해서 사용해야 한다.
     * caldav의 경우 값을 불러올 때는 encrypt key로 하고
     * 값을 파싱할 때는 decrypt 된 값으로 파싱해야 한다.
     * caldav 값의 경우는 decrypt 한 값을 파싱할 수 있도록 MatrixCursor를 따로 생성한다.
     */
    fun getValueCursor(key: String): Cursor {
        // 우선 암호화된 Key를 먼저 조회한다.
        if (UserDataMap.isCaldavKey(key) && cipherHelper.isSupported) {
            val encryptedKey = UserDataMap.toEncryptedKey(key)
            val columns = ConfigurationSchema.Column.VALUE.columnName
            // use closes this cursor. The decrypted value is copied into a one-column MatrixCursor
            // with the same column name, so callers parse it like a normal result.
            query(
                columns = arrayOf(columns),
                condition = conditionForKey(encryptedKey),
            ).use { cursor ->
            if (cursor.moveToFirst()) {
                val matrixCursor = MatrixCursor(arrayOf(columns))
                val value = cursor.getString(0)
                // value!! throws on a NULL column, but runCatching turns that failure into null
                // too, which leads to the plain-key query.
                val decryptedValue = runCatching { cipherHelper.decrypt(value!!) }.getOrNull()
                if (!decryptedValue.isNullOrEmpty()) {
                    matrixCursor.newRow().add(decryptedValue)
                    return matrixCursor
                }
            }
            }
        }

        // Reached for non-caldav keys, when the cipher is unsupported, when no encrypted row
        // exists, or when decryption fails or is empty. The caller owns and must close this
        // cursor.
        return query(
            columns = arrayOf(ConfigurationSchema.Column.VALUE.columnName),
            condition = conditionForKey(key),
        )
    }

    /**
     * Like the other setters, this goes through saveValue and insert. Month observers are
     * signalled only if MonthUserDataMap.isMonthKey accepts this key.
     */
    fun setMonthViewOrientation(monthViewOrientation: MonthViewOrientation) {
        saveValue(
            key = "month_sectioned_swipe_type",
            value = monthViewOrientation.monthViewOrientationToDbString(),
        )
    }

    fun setMonthFontSize(monthFontSize: MonthFontSize) {
        saveValue(
            key = "monthFontType",
            value = monthFontSize.monthFontSizeToDbString(),
        )
    }

    fun setStartDayOfWeek(startDayOfWeek: DayOfWeek) {
        saveValue(
            key = "weekStart",
            value = startDayOfWeek.dayOfWeekToDbString(),
        )
    }

    fun setShowHoliday(isHoliday: Boolean) {
        saveValue(
            key = "is_show_holiday",
            value = isHoliday.booleanToDbString(),
        )
    }

    fun setBlueSaturday(isBlue: Boolean) {
        saveValue(
            key = "blueSaturday",
            value = isBlue.booleanToDbString(),
        )
    }

    fun setShowLunarDate(isShow: Boolean) {
        saveValue(
            key = "is_show_lunar",
            value = isShow.booleanToDbString(),
        )
    }

    fun deleteByKey(key: String): Int {
        // This branch does not check cipher support, so any encrypted-key row is removed even when
        // encryption is unavailable. Only the plain-key deletion count is returned.
        if (UserDataMap.isCaldavKey(key)) {
            deleteRows(conditionForKey(UserDataMap.toEncryptedKey(key)))
        }

        return deleteRows(conditionForKey(key))
    }

    fun setTimetableVisible(status: Long) {
        saveValue(
            key = "timetableVisible",
            value = status.toString(),
        )
    }

    /**
     * Every insert in this class, including saveValue's, passes here, so month-change signalling
     * happens in one place. updateConfiguration writes through updateRows and never reaches it.
     */
    override fun insert(model: DataModel): Long =
        super.insertWithOnConflict(model).also {
            notifyMonthUserDataChange(model, it)
        }

    private fun notifyMonthUserDataChange(model: DataModel, rowId: Long) {
        // A row id of zero or below means nothing was stored, so no signal is sent. For example, a
        // month key stored at row id 5 emits once.
        if (model is Configuration && MonthUserDataMap.isMonthKey(model.key) && rowId > 0) {
            emitMonthUserData()
        }
    }

    private fun emitMonthUserData() {
        // The buffer drops the oldest event, so emitting never waits on collectors.
        changeEvents.tryEmit(Unit)
    }

    /**
     * Builds the key-equals condition used by every lookup, update and delete in this class.
     */
    private fun conditionForKey(key: String): ConditionVariables = ConditionVariables
        .Builder()
        .whereEqual(
            field = ConfigurationSchema.Column.KEY,
            value = key,
        )
        .build()
}
