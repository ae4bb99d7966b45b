package com.nhn.android.calendar.core.mobile.uilogic.support

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.UUID

class SnackbarManager {

    // Starts empty. Every update swaps in a whole new list instead of changing the current one in
    // place.
    val messages: MutableStateFlow<List<Message>> = MutableStateFlow(emptyList())

    /**
     * Appends to a copy of the current list. Duplicate ids are added again, not rejected; without
     * an id a random one is used.
     */
    fun showMessage(@StringRes messageResId: Int, idValue: Long = UUID.randomUUID().mostSignificantBits) {
        messages.update { it + Message(idValue, messageResId) }
    }

    /** Every message with a matching id is dropped; an unknown id leaves the contents unchanged. */
    fun removeMessage(longValue: Long) {
        messages.update { list -> list.filter { it.idValue != longValue } }
    }

    fun clear() {
        messages.update { emptyList() }
    }
}
