package com.nhn.android.calendar.ui.todo.write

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
import androidx.lifecycle.ViewModelLazy
import com.nhn.android.calendar.AuthRequestType
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.auth.LoginManager
import com.nhn.android.calendar.common.urlscheme.UrlSchemeParser
import com.nhn.android.calendar.common.urlscheme.UrlSchemeType
import com.nhn.android.calendar.core.datetime.TodayProvider
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.support.dagger.DaggerInjector
import com.nhn.android.calendar.support.extensions.applyEdgeToEdge
import com.nhn.android.calendar.ui.base.ActivityViewModelFactory
import com.nhn.android.calendar.ui.base.BaseActivity
import com.nhn.android.calendar.ui.common.ViewMessageUtils
import com.nhn.android.calendar.ui.detail.DetailRedirectChecker
import com.nhn.android.calendar.ui.diary.components.SnackbarManager
import com.nhn.android.calendar.ui.todo.write.composables.TodoWriteScreen
import java.time.LocalDate
import javax.inject.Inject

class TodoWriteActivity : BaseActivity() {

    @Inject
    lateinit var todoWriteViewModelFactory: TodoWriteViewModel.TodoWriteViewModelFactory

    private val viewModel: TodoWriteViewModel by ViewModelLazy(
        TodoWriteViewModel::class,
        { viewModelStore },
        { ActivityViewModelFactory(todoWriteViewModelFactory, this, intent.extras) }
    )

    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On this early return nothing is injected or composed, so no code on that path may read
        // viewModel.
        if (shouldRedirect()) {
            return
        }
        lockPortraitOrientation()
        injectDependencies()
        applyEdgeToEdge()

        setContent {
            AppTheme {
                TodoWriteScreen(
                    todoWriteInitialMode = getInitialMode(),
                    onFinishRequest = ::finish,
                    viewModel = viewModel,
                    onAuthButtonClick = { LoginManager.getInstance().requestLogin(this@TodoWriteActivity, AuthRequestType.LOGIN.code) },
                )
            }
        }
    }

    private fun lockPortraitOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // Finishes the activity, sliding it down when it is dismissed.
    private fun finish(isDismiss: Boolean = false) {
        // Calls the framework's no-argument finish. The overridePendingTransition call that
        // follows replaces the exit animation: no enter animation, and either the slide-down fade
        // or none.
        finish()
        if (isDismiss) {
            overridePendingTransition(0, R.anim.slide_down_with_fade_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    private fun shouldRedirect(): Boolean {
        return DetailRedirectChecker.check(this)
    }

    private fun getInitialMode(): TodoWriteInitialMode {
        return when {
            // The edit flag is checked first, so it wins when both flags are true. Example:
            // createIntentForTodo sets edit=true and gives FullEditMode. createIntentForDate(ctx,
            // d, true) sets edit=false and write=true and gives FullWriteMode. An intent with
            // neither extra gives DefaultWriteMode.
            intent.getBooleanExtra(EXTRA_FULL_EDIT_MODE_FROM_START, false) -> TodoWriteInitialMode.FullEditMode
            intent.getBooleanExtra(EXTRA_FULL_WRITE_MODEL_FROM_START, false) -> TodoWriteInitialMode.FullWriteMode
            else -> TodoWriteInitialMode.DefaultWriteMode
        }
    }

    private fun injectDependencies() {
        val daggerComponent = DaggerInjector.getInstance()
        daggerComponent.inject(this)
    }

    companion object {
        const val EXTRA_SELECTED_EPOCH_DATE = "SelectedEpochDate"
        const val EXTRA_TODO_ID = "TodoId"
        const val EXTRA_FULL_EDIT_MODE_FROM_START = "FullEditModeFromStart"
        const val EXTRA_FULL_WRITE_MODEL_FROM_START = "FullWriteModelFromStart"
        const val EXTRA_TODO_CONTENT = "TodoContent"
        const val EXTRA_TODO_DESCRIPTION = "TodoDescription"
        private const val EXTRA_MESSAGE_RES_ID = "MessageResId"
        /**
         * Default passed to getIntExtra, so a missing message extra reads as "no message".
         */
        private const val NO_MESSAGE_RES_ID = -1

        @JvmStatic
        fun createMessageIntent(@StringRes messageResId: Int): Intent {
            return Intent().apply {
                putExtra(EXTRA_MESSAGE_RES_ID, messageResId)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun createIntentForDate(context: Context, selectedDate: LocalDate, isFullEditMode: Boolean = false): Intent {
            return Intent(context, TodoWriteActivity::class.java).apply {
                // Stored as a Long day count since 1970-01-01; for example, 1970-01-03 becomes 2.
                putExtra(EXTRA_SELECTED_EPOCH_DATE, selectedDate.toEpochDay())
                putExtra(EXTRA_FULL_EDIT_MODE_FROM_START, false)
                putExtra(EXTRA_FULL_WRITE_MODEL_FROM_START, isFullEditMode)
            }
        }

        @JvmStatic
        fun createIntentFromBundle(context: Context, bundle: Bundle): Intent {
            return Intent(context, TodoWriteActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_EPOCH_DATE, TodayProvider.today().toEpochDay())
                putExtra(EXTRA_FULL_EDIT_MODE_FROM_START, false)
                putExtra(EXTRA_FULL_WRITE_MODEL_FROM_START, true)
                if (bundle.hasTaskType()) {
                    UrlSchemeParser.parse(bundle).run {
                        putExtra(EXTRA_TODO_CONTENT, this.content)
                        putExtra(EXTRA_TODO_DESCRIPTION, this.description)
                    }
                }
            }
        }

        private fun Bundle.hasTaskType(): Boolean {
            // Compares against the string form of TASK_TYPE, so a missing or differently spelled
            // type yields false.
            return containsKey("type") && getString("type") == UrlSchemeType.Value.TASK_TYPE.toString()
        }

        @JvmStatic
        fun createIntentForTodo(context: Context, todoId: Long): Intent {
            return Intent(context, TodoWriteActivity::class.java).apply {
                putExtra(EXTRA_TODO_ID, todoId)
                putExtra(EXTRA_FULL_EDIT_MODE_FROM_START, true)
            }
        }

        @JvmStatic
        fun fillIntentForTodo(intent: Intent, context: Context, todoId: Long) {
            intent.apply {
                setClass(context, TodoWriteActivity::class.java)
                putExtra(EXTRA_TODO_ID, todoId)
                putExtra(EXTRA_FULL_EDIT_MODE_FROM_START, true)
            }
        }

        @JvmStatic
        fun showResultMessage(result: ActivityResult, view: View) {
            // A message is shown only on RESULT_OK, with non-null result data and an id other than
            // -1. Cancelled results, results without data and results without the extra show
            // nothing.
            if (result.resultCode == Activity.RESULT_OK) {
                val messageResId = result.data?.getIntExtra(EXTRA_MESSAGE_RES_ID, NO_MESSAGE_RES_ID)
                if (messageResId != null && messageResId != NO_MESSAGE_RES_ID) {
                    ViewMessageUtils.show(view, messageResId)
                }
            }
        }

        @JvmStatic
        fun showResultSnackbar(result: ActivityResult, snackbarManager: SnackbarManager) {
            // Same filtering as showResultMessage, but the id goes to the SnackbarManager instead
            // of a view message.
            if (result.resultCode == Activity.RESULT_OK) {
                val messageResId = result.data?.getIntExtra(EXTRA_MESSAGE_RES_ID, NO_MESSAGE_RES_ID)
                if (messageResId != null && messageResId != NO_MESSAGE_RES_ID) {
                    snackbarManager.show(messageResId)
                }
            }
        }
    }
}
