/*
 * Checks that the legal-notice screen loads the open-source licence texts of the app and the watch
 * into its view model's state. It polls the view model, sleeping and draining the main looper,
 * until the state is Loaded or ten seconds pass. It then compares that state with a Loaded state
 * built by reading the two raw resources directly.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic.LegalNoticeUiState
import com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic.SettingLegalNoticeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingLegalNoticeActivityTest {

    @Test
    fun theOpenSourceLicencesOfTheAppAndTheWatchAreShown() {
        val screen = Robolectric.buildActivity(SettingLegalNoticeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen)[SettingLegalNoticeViewModel::class.java]
        // If the deadline passes the loop simply ends, and the assertEquals below reports the
        // state it found.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value !is LegalNoticeUiState.Loaded && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Reads a whole raw resource as text, UTF-8 being Kotlin's default for bufferedReader.
        val raw = { id: Int -> screen.resources.openRawResource(id).bufferedReader().readText() }
        // Order matters: license comes first and license_wear second.
        assertEquals(LegalNoticeUiState.Loaded(raw(R.raw.license), raw(R.raw.license_wear)), viewModel.uiState.value)
    }
}
