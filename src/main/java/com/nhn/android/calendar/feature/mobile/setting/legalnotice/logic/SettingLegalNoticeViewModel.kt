/*
 * Reads two license texts from raw resources and exposes them as screen state. The state starts at
 * Loading. Construction opens both streams, then a coroutine on the injected IO dispatcher reads
 * them one after the other and replaces the state with Loaded holding both strings.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.feature.mobile.setting.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingLegalNoticeViewModel @Inject constructor(
    appContext: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Private mutable source. uiState exposes it read-only, so only this class can move it from
     * Loading to Loaded.
     */
    private val mutableState = MutableStateFlow<LegalNoticeUiState>(LegalNoticeUiState.Loading)
    val uiState: StateFlow<LegalNoticeUiState> = mutableState.asStateFlow()

    init {
        val mobileLicense = appContext.resources.openRawResource(R.raw.license)
        val wearLicense = appContext.resources.openRawResource(R.raw.license_wear)
        loadLicenses(mobileLicense, wearLicense)
    }

    private fun loadLicenses(mobileLicense: InputStream, wearLicense: InputStream) {
        viewModelScope.launch(dispatcher) {
            // The mobile text is read fully before the wear stream is touched.
            val mobile = mobileLicense.readText()
            val wear = wearLicense.readText()
            // A single transition: Loaded is emitted only once both strings exist, so observers
            // never see a partial result.
            mutableState.update { LegalNoticeUiState.Loaded(mobile, wear) }
        }
    }

    private fun InputStream.readText(): String {
        // use closes the reader, and with it the wrapped stream, whether or not reading throws.
        return this.bufferedReader().use { reader ->
            reader.readText()
        }
    }
}
