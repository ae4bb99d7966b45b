package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.lifecycleScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoDomainModel
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO
import com.nhn.android.calendar.core.mobile.datastore.AccountDataStore
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.model.noti.NotificationActionType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel
import com.nhn.android.calendar.core.noti.fcm.FcmHandler
import com.nhn.android.calendar.core.noti.fcm.model.FcmType
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic.SantaDailyNotiTestResult
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic.SantaDailyNotiTestSender
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FcmNotificationTestActivity : Hilt_FcmNotificationTestActivity() {

    @Inject
    lateinit var scheduleBO: ScheduleBO

    @Inject
    lateinit var synchronizer: Synchronizer

    @Inject
    lateinit var santaDailyNotiTestSender: SantaDailyNotiTestSender

    @Inject
    lateinit var accountDataStore: AccountDataStore

    @IoDispatcher
    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    private var job: Job? = null

    @Inject
    lateinit var mobileFcmHandler: FcmHandler

    @Inject
    lateinit var todoCalendarDAO: TodoCalendarDAO

    @Inject
    lateinit var todoDAO: TodoDAO

    @Inject
    lateinit var todoRepository: TodoRepository

    @Inject
    lateinit var eventDAO: EventDAO

    /**
     * Added to every coroutine the launch methods start. It catches uncaught errors, such as the
     * NoSuchElementException from random() on an empty list or the IllegalArgumentException from
     * requireNotNull. Because those coroutines run on the IO dispatcher, it switches to the UI
     * thread before showing the error message in a toast.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, error ->
        runOnUiThread {
            Toast.makeText(this, "해당되는 일정이 있는지 확인해주세요. ${error.message}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            CalendarTheme {
                val context = LocalContext.current
                // rememberSaveable keeps the dialog's open state and the typed text across
                // configuration changes such as rotation.
                var openDialog by rememberSaveable { mutableStateOf(false) }
                var title by rememberSaveable { mutableStateOf("") }
                var content by rememberSaveable { mutableStateOf("") }

                if (openDialog) {
                    AlertDialog(
                        onDismissRequest = { openDialog = false },
                        confirmButton = {
                            TextButton(onClick = {
                                sendWebViewNotification(
                                    context,
                                    title,
                                    content,
                                )
                                openDialog = false
                            }) { Text("확인") }
                        },
                        dismissButton = { TextButton(onClick = { openDialog = false }) { Text("취소") } },
                        title = { Text("웹뷰 타입 알림 테스트 다이얼로그") },
                        text = {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The value typed here is stored in `title` but is the landing
                                // URL. sendWebViewNotification receives it as its landingUrl
                                // argument.
                                OutlinedTextField(
                                    value = title,
                                    onValueChange = { title = it },
                                    label = { Text(text = "랜딩 URL 입력") },
                                    singleLine = true,
                                )
                                // The value typed here is stored in `content` but is the image
                                // URL, passed on as imageUrl.
                                OutlinedTextField(
                                    value = content,
                                    onValueChange = { content = it },
                                    label = { Text(text = "이미지 URL 입력") },
                                    singleLine = true,
                                )
                            }
                        },
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.safeDrawing),
                    verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Button(onClick = { sendHabitEncouragementTest(context) }) {
                        Text(text = "습관 추천 테스트")
                    }
                    Button(onClick = { sendCustomNotificationTest(context) }) {
                        Text(text = "커스텀 알림 테스트")
                    }
                    Button(onClick = { openDialog = true }) { Text(text = "웹뷰 타입 알림 테스트") }
                    Button(onClick = { launchSantaTest() }) { Text(text = "산타 테스트") }
                    Button(onClick = { launchTodoTest() }) { Text(text = "할 일 테스트") }
                    Button(onClick = { launchNormalEventTest() }) { Text(text = "일반 일정 테스트") }
                    Button(onClick = { launchExceptEventTest() }) { Text(text = "예외 일정 테스트") }
                }
            }
        }
    }

    /**
     * Trims both inputs so stray spaces from typing or pasting are not sent on. Blank fields still
     * go through as empty strings. The map mirrors a data message, and nType selects the web-view
     * landing type.
     */
    private fun sendWebViewNotification(context: Context, landingUrl: String, imageUrl: String) {
        val trimmedLandingUrl = landingUrl.trim()
        val trimmedImageUrl = imageUrl.trim()

        mobileFcmHandler.handleMessage(
            context,
            mapOf(
                "nType" to FcmType.WEBVIEW_LANDING_URL.value,
                "content" to "프로모션 알림 테스트입니다.",
                "landingUrl" to trimmedLandingUrl,
                "imageUrl" to trimmedImageUrl,
            ),
        )
    }

    /**
     * Sends only nType, title and content, with no URLs, for the custom notification type.
     */
    private fun sendCustomNotificationTest(context: Context) {
        mobileFcmHandler.handleMessage(
            context,
            mapOf(
                "nType" to FcmType.CUSTOM.value,
                "title" to "커스텀 알림 title 영역 입니다.",
                "content" to "커스텀 알림 body 영역 입니다.",
            ),
        )
    }

    /**
     * Carries only content, with no title key. The embedded newline puts the text on two lines.
     */
    private fun sendHabitEncouragementTest(context: Context) {
        mobileFcmHandler.handleMessage(
            context,
            mapOf(
                "nType" to FcmType.HABIT_ENCOURAGE.value,
                "content" to "습관이 아직 진행중이에요.\n꾸준히 실천해봐요!",
            ),
        )
    }

    /**
     * Called from coroutines on the IO dispatcher. Posting to the UI thread is required, because
     * Toast.makeText fails on a thread without a Looper.
     */
    private fun postCreatedToast(content: String): Unit =
        runOnUiThread { makeCreatedToast(content) }

    private fun makeCreatedToast(content: String) {
        Toast.makeText(
            this,
            "1분 뒤, $content 일정 알림이 생성 됩니다.",
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * Must run on the UI thread; launchSantaTest wraps this call in runOnUiThread.
     */
    private fun showResultToast(result: SantaDailyNotiTestResult) {
        Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
    }

    /**
     * Runs inside the IO coroutines of the two event tests. The trigger time is one minute ahead
     * with seconds zeroed. At 10:15:42 it becomes 10:16:00, so the alarm falls between almost zero
     * and sixty seconds after the button press.
     */
    private fun createEventNotification(eventId: Long) {
        val now = ZonedDateTime.now().plusMinutes(1).withSecond(0)

        // A missing event makes requireNotNull throw. The exception handler then shows the error,
        // and nothing is saved or synced.
        requireNotNull(scheduleBO.getEventData(eventId))
            .apply {
                // The event is read here for its content, which is used in the toast after the
                // data has been saved.
                val schedule = event

                // Assigns a new one-element list, so any notifications the event already had are
                // replaced by this single custom alarm. The alarm's dbCode is stored as
                // scheduleTime.
                eventNotifications =
                    AlarmCustomType
                        .createByLocalDateTime(now.toLocalDateTime())
                        .let { alarmType ->
                            arrayListOf(
                                EventNotification(
                                    scheduleTime = alarmType.dbCode,
                                    alarmType = alarmType,
                                ),
                            )
                        }

                // The event is saved locally first, so the partial sync that follows sends the
                // updated notification. The toast is posted only after both calls return.
                scheduleBO.updateEventData(this, eventId)
                synchronizer.updateSync(null, this, SyncType.PARTIAL)

                postCreatedToast(schedule.content)
            }
    }

    /**
     * Passes the current login state and stored user ID to the sender. The sender's result message
     * is shown as a long toast once the call returns.
     */
    private fun launchSantaTest() {
        job?.cancel()
        job = lifecycleScope.launch(dispatcher + exceptionHandler) {
            val result = santaDailyNotiTestSender.sendTestNotification(
                AuthHelper.getAuth().isLoggedIn,
                accountDataStore.userId,
            )
            runOnUiThread {
                showResultToast(result)
            }
        }
    }

    private fun launchTodoTest() {
        job?.cancel()
        job = lifecycleScope.launch(dispatcher + exceptionHandler) {
            // Uses the same one-minute, seconds-zeroed rounding as createEventNotification.
            val now = ZonedDateTime.now().plusMinutes(1).withSecond(0)
            val todoCalendar = requireNotNull(todoCalendarDAO.findDefault())
            val todoId = todoDAO.getAllTodos().random().todoId
            val todo = requireNotNull(todoDAO.getTodoById(todoId)?.toTodoDomainModel(todoCalendar.categoryColorId))

            val todoNoti = TodoNotificationDomainModel(
                todoId = todo.todoId,
                scheduleTime = now,
                actionType = NotificationActionType.POPUP,
            )
            todoRepository.saveTodo(
                todoDomainModel = todo,
                todoRepetition = null,
                todoNotification = todoNoti,
            )

            // Runs on the IO dispatcher, so the toast goes through postCreatedToast to reach the
            // UI thread.
            postCreatedToast(todo.todoContent)
        }
    }

    private fun launchNormalEventTest() {
        job?.cancel()
        job = lifecycleScope.launch(dispatcher + exceptionHandler) {
            // Picks a random event that is neither repeating nor a diary entry. If none matches,
            // random() throws and the exception handler reports it.
            val eventId = eventDAO.findAllEvents()
                .filter { it.repeatCompositionType == RepeatCompositionType.NONE }
                .filter { it.scheduleType != ScheduleType.DIARY }
                .random().eventId
            createEventNotification(eventId)
        }
    }

    private fun launchExceptEventTest() {
        job?.cancel()
        job = lifecycleScope.launch(dispatcher + exceptionHandler) {
            // Considers only events whose repeat composition type is EXCEPT, diaries still
            // excluded. Otherwise it follows the same path as the normal event test.
            val eventId = eventDAO.findAllEvents()
                .filter { it.repeatCompositionType == RepeatCompositionType.EXCEPT }
                .filter { it.scheduleType != ScheduleType.DIARY }
                .random().eventId
            createEventNotification(eventId)
        }
    }
}
