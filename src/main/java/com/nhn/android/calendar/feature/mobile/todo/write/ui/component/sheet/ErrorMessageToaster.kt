/*
 * Shows the first of a list of error messages as a short toast, then removes that message from the
 * repetition view model's snackbar manager. The toast lives in a shared Ref, so later errors
 * change its text instead of creating another toast.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import com.nhn.android.calendar.core.mobile.uilogic.support.Message
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoRepetitionViewModel
import kotlin.jvm.internal.Ref

internal class ErrorMessageToaster(
    private val resources: Resources,
    private val toastRef: Ref.ObjectRef<Toast?>,
    private val context: Context,
    private val viewModel: TodoRepetitionViewModel,
) {

    suspend fun showErrorToast(messages: List<Message>) {
        // An empty list shows nothing and removes nothing.
        if (messages.isNotEmpty()) {
            val message = messages.first()
            val errorMessage = resources.getText(message.resourceId)

            // Reuse the existing toast so repeated errors replace each other
            if (toastRef.element == null) {
                toastRef.element = Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
            } else {
                toastRef.element?.setText(errorMessage)
            }
            toastRef.element?.show()
            // Only the message that was shown is removed; the rest of the list is left as it is.
            viewModel.snackbarManager.removeMessage(message.idValue)
        }
    }
}
