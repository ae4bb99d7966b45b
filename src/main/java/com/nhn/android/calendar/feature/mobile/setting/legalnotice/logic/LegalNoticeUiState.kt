/*
 * Screen state with two stages: Loading until both license texts have been read, then Loaded,
 * which carries both texts.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic

sealed interface LegalNoticeUiState {
    object Loading : LegalNoticeUiState

    data class Loaded(
        val mobileLicense: String,
        val wearLicense: String,
    ) : LegalNoticeUiState
}
