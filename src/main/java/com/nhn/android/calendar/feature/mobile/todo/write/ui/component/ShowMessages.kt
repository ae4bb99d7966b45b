/*
 * Shows the first pending message as a snackbar, then removes it from the view model's snackbar
 * manager by its id.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.nhn.android.calendar.core.mobile.uilogic.support.Message
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel

private suspend fun showMessages(
    messages: List<Message>,
    context: Context,
    snackbarHostState: SnackbarHostState,
    model: TodoWriteViewModel,
) {
    if (messages.isNotEmpty()) {
        messages[0].let { message ->
            context.resources.getText(message.resourceId).toString().let { snackbarHostState.showSnackbar(it) }
            // Removal waits until showSnackbar returns, so the message stays queued while it is on
            // screen.
            model.snackbarManager.removeMessage(message.idValue)
        }
    }
}
