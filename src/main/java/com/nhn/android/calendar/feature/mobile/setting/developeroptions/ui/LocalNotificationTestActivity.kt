/*
 * A developer screen that lists stored alarm histories and lets a tester fire any of them as a
 * schedule notification almost at once. It also offers a button that shows the diary notification
 * directly. onCreate builds a Compose list whose rows come from a remembered state. A
 * LaunchedEffect loads the histories from notificationBO once, joins each with its event from
 * scheduleBO, and replaces that state, which recomposes the list. Tapping a row's button builds a
 * notification intent through NotificationWorker, wraps it in a broadcast PendingIntent and
 * schedules it on the AlarmManager obtained in onCreate.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod
import com.nhn.android.calendar.core.mobile.noti.local.diary.DiaryNotification
import com.nhn.android.calendar.core.mobile.noti.local.schedule.NotificationWorker
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.legacy.database.bo.NotificationBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import java.time.Instant
import java.time.LocalDateTime

class LocalNotificationTestActivity : AppCompatActivity() {

    /**
     * Both BO instances live as long as the activity and are used only by the one-time load in the
     * LaunchedEffect below.
     */
    private val notificationBO: NotificationBO = NotificationBO()
    private val scheduleBO: ScheduleBO = ScheduleBO()

    /**
     * Assigned in onCreate before setContent runs, so every click handler that reads it later
     * finds it initialized.
     */
    private lateinit var alarmManager: AlarmManager

    /**
     * Suppresses the lint warning raised by the setExact call inside the row button's click
     * handler.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars. The list then
        // pads itself with the system-bar insets to keep its items visible.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        setContent {
            CalendarTheme {
                val context = LocalContext.current
                // The state starts as an empty list, so the first frame shows the "no history"
                // message until the load assigns the joined models.
                var models by remember {
                    mutableStateOf<List<LocalNotiTestModel>>(emptyList())
                }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.systemBars),
                    verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                ) {
                    // The diary button is always the first item, whether or not any histories were
                    // loaded.
                    item {
                        Button(
                            onClick = {
                                DiaryNotification.showNotification(context)
                            },
                        ) {
                            Text("일기 알림")
                        }
                    }

                    // Chooses between one row per loaded model and a single message item when
                    // nothing was loaded.
                    if (models.isNotEmpty()) {
                        items(models) { model ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Text("일정 ID: ${model.eventId}")
                                    Text("일정 제목: ${model.title}")
                                    Text(
                                        "알림 발생 예정 시각: ${
                                            model.expectedAlarmTime.format(DateTimeFormatters.isoDateTime)
                                        }",
                                    )
                                }
                                Button(
                                    onClick = {
                                        // Schedules the notification to fire almost immediately
                                        val now = System.currentTimeMillis() + 5

                                        val pendingIntent = PendingIntent.getBroadcast(
                                            this@LocalNotificationTestActivity,
                                            0,
                                            NotificationWorker(
                                                this@LocalNotificationTestActivity,
                                            ).createNotificationIntent(
                                                model.eventId,
                                                NotificationType.SCHEDULE,
                                                NotificationMethod.ADD.toString(),
                                                model.ticker,
                                                model.title,
                                                model.body,
                                                now,
                                            ),
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                // From Android 12 (S) a PendingIntent must state its
                                                // mutability explicitly, and this branch makes it
                                                // mutable.
                                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                                            } else {
                                                // Older versions do not accept a mutability flag
                                                // requirement, so only the update flag is passed.
                                                PendingIntent.FLAG_UPDATE_CURRENT
                                            },
                                        )
                                        alarmManager.setExact(
                                            AlarmManager.RTC_WAKEUP,
                                            now,
                                            pendingIntent,
                                        )
                                    },
                                ) {
                                    Text("알림 실행")
                                }
                            }
                        }
                    } else {
                        item {
                            Text("알림 내역이 존재하지 않습니다.")
                        }
                    }
                }

                // The Unit key runs this block once, when the composable enters composition, and
                // not again on later recompositions.
                LaunchedEffect(Unit) {
                    val data = notificationBO.getAllAlarmHistories()
                    // Histories without a start date-time are dropped. Each remaining history is
                    // kept only if scheduleBO returns event data with a non-null event.
                    models = data.filter {
                        it.startDateTime != null
                    }
                        .mapNotNull {
                            val eventData = scheduleBO.getEventData(it.id) ?: return@mapNotNull null
                            val event = eventData.event ?: return@mapNotNull null
                            // A missing title or ticker becomes an empty string. Both place and
                            // body take the event's place, or an empty string when it is absent.
                            // expectedAlarmTime converts the history's epoch milliseconds into a
                            // local date-time in AppClock.zone.
                            LocalNotiTestModel(
                                eventId = it.id,
                                title = it.title ?: "",
                                place = event.place ?: "",
                                ticker = it.ticker ?: "",
                                body = event.place ?: "",
                                expectedAlarmTime = LocalDateTime.ofInstant(
                                    Instant.ofEpochMilli(it.time),
                                    AppClock.zone,
                                ),
                            )
                        }
                }
            }
        }
    }
}
