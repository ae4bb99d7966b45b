package com.nhn.android.calendar.feature.main.drawer.ui.model

// A different user gets a fresh header state holding only the new id.
fun HeaderUiState.withUserId(userId: String): HeaderUiState {
    return if (this.userId != userId) {
        HeaderUiState(userId = userId)
    } else {
        // The same id returns this instance unchanged, keeping the name, image and invitee count.
        this
    }
}
