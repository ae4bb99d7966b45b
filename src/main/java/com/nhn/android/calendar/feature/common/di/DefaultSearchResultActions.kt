package com.nhn.android.calendar.feature.common.di

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.nhn.android.calendar.feature.common.ui.ActivityStartSupport
import com.nhn.android.calendar.feature.mobile.search.SearchResultActions
import com.nhn.android.calendar.feature.todo.common.logic.TodoUtils
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

import javax.inject.Inject

/**
 * SearchResultActions 의 기본 구현체
 */
class DefaultSearchResultActions @Inject constructor(
) : SearchResultActions {
    override fun onScheduleIdSelected(scheduleId: Long) {
        // This is a toggle, so selecting the same id twice returns it to its first state.
        TodoUtils.toggleCompleted(scheduleId)
    }

    override fun navigateToDetail(
        fragment: Fragment,
        resource: UIEventResource,
        requestCode: Int
    ) {
        // requestCode is passed through unchanged so the fragment can match the result it gets
        // back.
        ActivityStartSupport.startEventForResult(fragment, resource, requestCode)
    }

    override fun launchEditor(
        context: Context,
        id: Long,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // The result goes to the launcher the caller registered, not to this class.
        ActivityStartSupport.startTodoEdit(context, id, launcher)
    }
}
