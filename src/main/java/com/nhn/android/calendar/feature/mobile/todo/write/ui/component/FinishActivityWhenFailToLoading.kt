package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.NotFoundedTodoDomainModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import com.nhn.android.calendar.legacy.ui.util.TodoWriteResultSnackBarUtils

internal suspend fun finishActivityWhenFailToLoading(
    context: Context,
    state: State<() -> Unit>,
    domainState: TodoWriteDomainState,
) {
    if (domainState !is TodoWriteDomainState.NotFound) return

    if (domainState.notFoundedTodoDomainModel == NotFoundedTodoDomainModel.Todo) {
        val data =
            TodoWriteResultSnackBarUtils.createSnackbarResultData(
                R.string.already_deleted_todo,
            )
        (context as? Activity)
            ?.setResult(Activity.RESULT_OK, data)
    } else {
        val data =
            TodoWriteResultSnackBarUtils.createSnackbarResultData(
                R.string.fail_to_create_todo,
            )
        (context as? Activity)
            ?.setResult(Activity.RESULT_OK, data)
    }

    // Reads the State at call time, so the newest callback runs; it runs even when context is not
    // an Activity and no result was set.
    state.value()
}
