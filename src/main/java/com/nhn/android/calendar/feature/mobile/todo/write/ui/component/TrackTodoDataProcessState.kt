package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.app.Activity
import android.content.Context
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoDataProcessState
import com.nhn.android.calendar.legacy.ui.util.TodoWriteResultSnackBarUtils

internal suspend fun trackTodoDataProcessState(
    processState: TodoDataProcessState,
    context: Context,
    onSaved: () -> Unit,
    onRemoved: () -> Unit,
) {
    when (processState) {
        TodoDataProcessState.Saved -> {
            onSaved()
        }
        is TodoDataProcessState.SavedWithNoEndDate -> {
            // setResult runs before onSaved, so the result is recorded whatever onSaved then does;
            // a context that is not an Activity skips it.
            val data =
                TodoWriteResultSnackBarUtils.createSnackbarResultData(
                    processState.messageResId,
                )

            (context as? Activity)
                ?.setResult(Activity.RESULT_OK, data)
            onSaved()
        }
        TodoDataProcessState.Removed -> {
            onRemoved()
        }
        else -> {}
    }
}
