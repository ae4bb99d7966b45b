/*
 * Checks in the background that an encrypted preferences file keeps a string intact. test launches
 * on the IO dispatcher in the application scope and returns at once. The launched work writes a
 * sample value, reads it back and compares the two. A mismatch is thrown and caught along with any
 * other exception, so every failure ends only as a warning log.
 */
package com.nhn.android.calendar.core.security

import android.content.Context
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.preferences.EncryptedSharedPreferencesFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DefaultEncryptedSharedPreferenceTest @Inject constructor(
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope
    private val applicationScope: CoroutineScope,
    @ApplicationContext
    private val context: Context,
) : EncryptedSharedPreferenceTest {

    override fun test() {
        applicationScope.launch(ioDispatcher) {
            try {
                val pref = EncryptedSharedPreferencesFactory.openEncryptedPreferences(context, "testPref")
                val originalValue = "1234567890!@#\$%^&*()_+./asdfghjkl;qwertyuiopzxcvbnm,."
                pref.edit().putString("testKey", originalValue).apply()
                // apply writes to disk later, but this read sees the value because apply has
                // already updated the in-memory copy.
                val value = pref.getString("testKey", null)
                if (value != originalValue) {
                    throw IllegalStateException("EncryptedSharedPreferences 사용시 데이터 불일치")
                }
            } catch (e: Exception) {
                Timber.w(e, "EncryptedSharedPreferences 사용시 에러가 발생했습니다.")
            }
        }
    }
}
