package com.nhn.android.calendar.core.security.cipherv2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.core.keybox.DefaultKeyboxWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cipher v2: a value stored through KeyboxSecureCipher reads back as it was given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboxSecureCipherTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aTimeStoredBeforeInitializeReadsBackAsItWas() {
        // The cipher as the app's graph builds it, not yet initialized: encrypt hands the time back to be stored as is.
        val cipher = KeyboxSecureCipher(DefaultKeyboxWrapper(), SaltPieceManager(app), DekManager(app), Dispatchers.IO)
        runBlocking {
            val stored = cipher.encrypt("10:30:00")!!
            assertEquals("10:30:00", cipher.decrypt(stored))
        }
    }
}
