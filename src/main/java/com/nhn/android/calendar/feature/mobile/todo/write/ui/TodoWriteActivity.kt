package com.nhn.android.calendar.feature.mobile.todo.write.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode
import com.nhn.android.calendar.core.mobile.deeplink.UrlScheme
import com.nhn.android.calendar.core.mobile.deeplink.toUrlSchemeData
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.component.TodoWriteScreen
import com.nhn.android.calendar.legacy.ui.base.ScheduleDetailSupport
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate

@AndroidEntryPoint
class TodoWriteActivity : Hilt_TodoWriteActivity() {
    private val viewModel: TodoWriteViewModel by viewModels()

    /**
     * The getter reads the intent on every access, and the edit flag is checked first, so FullEdit
     * wins if both flags are true. For example, getTodoEditIntent gives FullEdit, getTodoAddIntent
     * with isFullWrite true gives FullWrite, and the default add intent gives Write.
     */
    private val layoutMode: TodoWriteLayout
        get() = when {
            intent.getBooleanExtra("fullEditModeFromStart", false) -> TodoWriteLayout.FullEdit
            intent.getBooleanExtra("fullWriteModelFromStart", false) -> TodoWriteLayout.FullWrite
            else -> TodoWriteLayout.Write
        }

    /**
     * finish() is called first, and the transition override then applies to the closing activity:
     * a slide-down exit when animated, or no animation at all.
     */
    private fun finishWithAnimation(isAnimate: Boolean = false) {
        finish()
        if (isAnimate) {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, R.anim.slide_down_with_fade_out)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    /**
     * @return true이면 이 화면을 구성하지 않는다.
     */
    private fun isScheduleDetailRedirect(): Boolean {
        // When this returns true, onCreate returns right after super.onCreate, so no content is
        // set and orientation is not locked.
        return ScheduleDetailSupport.finishActivityIfUnsynced(this)
    }

    /**
     * 작성/수정 등의 화면은 세로모드로 열리도록 한다.
     */
    private fun lockPortraitOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, so the window is set up before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        if (isScheduleDetailRedirect()) {
            return
        }

        lockPortraitOrientation()

        setContent {
            CalendarTheme {
                // The screen decides whether the exit is animated through the boolean it passes to
                // finishActivity. Login is started for a result under the LOGIN request code, so
                // the result comes back to this activity.
                TodoWriteScreen(
                    layout = layoutMode,
                    finishActivity = { finishWithAnimation(it) },
                    viewModel = viewModel,
                    onNeedToStartLoginActivity = {
                        AuthHelper.getAuth().loginForResult(this@TodoWriteActivity, CalendarRequestCode.LOGIN.code)
                    },
                )
            }
        }
    }

    override fun onDestroy() {
        // Focus is cleared from whichever view holds it before the activity is torn down.
        currentFocus?.clearFocus()
        super.onDestroy()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
    }

    companion object {
        private fun Bundle.isTodoTypeBundle(): Boolean {
            // This is true only when the "type" key exists and its value equals the string form of
            // TASK_TYPE.
            return containsKey("type") && getString("type") == UrlScheme.Param.TASK_TYPE.toString()
        }

        @JvmStatic
        fun getTodoAddIntentFromBundle(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, TodoWriteActivity::class.java).apply {
                putExtra("selectedEpochDate", LocalDateSupport.today().toEpochDay())
                putExtra("fullEditModeFromStart", false)
                putExtra("fullWriteModelFromStart", true)
                if (bundle.isTodoTypeBundle()) {
                    val urlSchemeData = bundle.toUrlSchemeData()
                    putExtra("todoContent", urlSchemeData.title)
                    putExtra("todoDescription", urlSchemeData.description)
                }
            }
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun getTodoAddIntent(context: Context, selectedDate: LocalDate, isFullWrite: Boolean = false): Intent {
            val intent = Intent(context, TodoWriteActivity::class.java).apply {
                putExtra("selectedEpochDate", selectedDate.toEpochDay())
                putExtra("fullEditModeFromStart", false)
                putExtra("fullWriteModelFromStart", isFullWrite)
            }
            return intent
        }

        @JvmStatic
        fun getTodoEditIntent(context: Context, todoId: Long): Intent {
            val intent = Intent(context, TodoWriteActivity::class.java).apply {
                putExtra("todoId", todoId)
                putExtra("fullEditModeFromStart", true)
            }
            return intent
        }

        /**
         * Edit mode로 진입할 수 있도록, 명시적 Intent에 필요한 {@link Intent#putExtra(String, long)} 정보를 세팅한다.
         */
        @JvmStatic
        fun setInfoForStartTodoEdit(intent: Intent, context: Context, todoId: Long) {
            intent.apply {
                setClass(context, TodoWriteActivity::class.java)
                putExtra("todoId", todoId)
                putExtra("fullEditModeFromStart", true)
            }
        }
    }
}
