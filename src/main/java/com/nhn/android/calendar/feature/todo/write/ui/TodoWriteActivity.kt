package com.nhn.android.calendar.feature.todo.write.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import com.nhn.android.calendar.AppResource
import com.nhn.android.calendar.AuthType
import com.nhn.android.calendar.common.auth.AuthManager
import com.nhn.android.calendar.common.urlscheme.UrlScheme
import com.nhn.android.calendar.common.urlscheme.UrlSchemeParser
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.base.ui.ViewModelFactoryWithExtras
import com.nhn.android.calendar.feature.common.ui.MessageHelper
import com.nhn.android.calendar.feature.detail.base.ui.DetailBaseUtils
import com.nhn.android.calendar.feature.todo.write.logic.TodoWriteViewModel
import com.nhn.android.calendar.feature.todo.write.ui.components.TodoWriteScreen
import com.nhn.android.calendar.support.dagger.DaggerComponentHolder
import com.nhn.android.calendar.support.extensions.setupActivity
import com.nhn.android.calendar.support.viewmodel.viewModels
import tc.SnackbarManager
import v6.CalendarDate
import java.time.LocalDate
import javax.inject.Inject

class TodoWriteActivity : BaseActivity2() {

    @Inject
    lateinit var todoWriteViewModelFactory: TodoWriteViewModel.TodoWriteViewModelFactory
    private val viewModel: TodoWriteViewModel by viewModels(
        factoryProducer = { ViewModelFactoryWithExtras(todoWriteViewModelFactory, this, intent.extras) }
    )

    /**
     * Closes the screen with no enter animation; the exit either slides down with a fade or runs
     * no animation at all.
     */
    private fun finish(slideDown: Boolean = false) {
        finish()
        if (slideDown) {
            overridePendingTransition(0, AppResource.AnimResIds.slide_down_with_fade_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    private fun shouldRedirect(): Boolean {
        return DetailBaseUtils.isRedirectRequired(this)
    }

    /**
     * The edit flag is checked first, so it wins if both flags are true. For example,
     * buildTodoIntent yields FullEditMode, buildBundleIntent yields FullWriteMode, and
     * buildDateIntent with its default yields QuickWriteMode.
     */
    private fun resolveEditMode(): TodoEditMode {
        return when {
            intent.getBooleanExtra(FULL_EDIT_MODE_KEY, false) -> TodoEditMode.FullEditMode
            intent.getBooleanExtra(FULL_WRITE_MODEL_KEY, false) -> TodoEditMode.FullWriteMode
            else -> TodoEditMode.QuickWriteMode
        }
    }

    private fun injectDependencies() {
        DaggerComponentHolder.component.inject(this)
    }

    private fun lockPortraitOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips injection and setContent, so the view model and its uninjected
        // factory are never touched.
        if (shouldRedirect()) return

        lockPortraitOrientation()
        // Must run before setContent, because composing reads viewModel, which in turn needs the
        // injected factory.
        injectDependencies()

        setupActivity()

        setContent {
            AppTheme(this) {
                TodoWriteScreen(
                    todoEditMode = resolveEditMode(),
                    finishActivity = ::finish,
                    todoWriteViewModel = viewModel,
                    loginWithCalendarAccount = {
                        AuthManager.getInstance().login(this, AuthType.LOGIN.code)
                    },
                )
            }
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
    }

    companion object {

        const val SELECTED_EPOCH_DATE_KEY = "SelectedEpochDate"
        const val TODO_ID_KEY = "TodoId"
        const val FULL_EDIT_MODE_KEY = "FullEditModeFromStart"
        const val FULL_WRITE_MODEL_KEY = "FullWriteModelFromStart"
        const val TODO_CONTENT_KEY = "TodoContent"
        const val TODO_DESCRIPTION_KEY = "TodoDescription"
        private const val MESSAGE_RES_ID_KEY = "MessageResId"
        /**
         * Default for getIntExtra, so a result without a message id shows nothing.
         */
        private const val NO_VALUE = -1

        @JvmStatic
        fun buildMessageIntent(
            @StringRes messageResourceId: Int,
        ): Intent = Intent().apply {
            putExtra(MESSAGE_RES_ID_KEY, messageResourceId)
        }

        @JvmStatic
        @JvmOverloads
        fun buildDateIntent(
            context: Context,
            selectedDate: LocalDate,
            fullWriteMode: Boolean = false,
        ): Intent = Intent(context, TodoWriteActivity::class.java).apply {
            // Stored as an epoch-day Long, for example 1970-01-02 becomes 1.
            putExtra(SELECTED_EPOCH_DATE_KEY, selectedDate.toEpochDay())
            putExtra(FULL_EDIT_MODE_KEY, false)
            putExtra(FULL_WRITE_MODEL_KEY, fullWriteMode)
        }

        @JvmStatic
        fun buildBundleIntent(
            context: Context,
            urlSchemeExtras: Bundle,
        ): Intent = Intent(context, TodoWriteActivity::class.java).apply {
            // Always opens in full write mode on today's date, whatever the URL scheme bundle
            // holds.
            putExtra(SELECTED_EPOCH_DATE_KEY, CalendarDate.today().toEpochDay())
            putExtra(FULL_EDIT_MODE_KEY, false)
            putExtra(FULL_WRITE_MODEL_KEY, true)

            // Prefilled content and description are copied only for the task type; any other
            // bundle opens an empty form.
            if (urlSchemeExtras.hasTaskType()) {
                val parseResult = UrlSchemeParser.parse(urlSchemeExtras)
                putExtra(TODO_CONTENT_KEY, parseResult.content)
                putExtra(TODO_DESCRIPTION_KEY, parseResult.description)
            }
        }

        @JvmStatic
        fun buildTodoIntent(context: Context, todoId: Long): Intent = Intent(
            context,
            TodoWriteActivity::class.java,
        ).apply {
            putExtra(TODO_ID_KEY, todoId)
            putExtra(FULL_EDIT_MODE_KEY, true)
        }

        /**
         * Unlike buildTodoIntent, this changes the caller's intent in place, so extras the caller
         * already set are kept, and it leaves any write-mode flag as it is.
         */
        @JvmStatic
        fun applyTodoExtras(intent: Intent, context: Context, todoId: Long) {
            intent.setClass(context, TodoWriteActivity::class.java)
            intent.putExtra(TODO_ID_KEY, todoId)
            intent.putExtra(FULL_EDIT_MODE_KEY, true)
        }

        @JvmStatic
        fun showMessageFromResult(result: ActivityResult, hostView: View) {
            if (result.resultCode == Activity.RESULT_OK) {
                // A result with no data gives null here, so both null and the NO_VALUE default
                // skip the message; results other than RESULT_OK are ignored entirely.
                val resourceId = result.data?.getIntExtra(MESSAGE_RES_ID_KEY, NO_VALUE)
                if (resourceId != null && resourceId != NO_VALUE) {
                    MessageHelper.show(hostView, resourceId)
                }
            }
        }

        @JvmStatic
        fun showSnackbarFromResult(result: ActivityResult, snackbarManager: SnackbarManager) {
            if (result.resultCode == Activity.RESULT_OK) {
                val resourceId = result.data?.getIntExtra(MESSAGE_RES_ID_KEY, NO_VALUE)
                if (resourceId != null && resourceId != NO_VALUE) {
                    snackbarManager.show(resourceId)
                }
            }
        }

        private fun Bundle.hasTaskType(): Boolean {
            // Both a missing key and a type other than the task type's string form return false.
            return this.containsKey("type") && this.getString("type") == (UrlScheme.UrlSchemeType.TASK_TYPE.toString())
        }
    }
}
