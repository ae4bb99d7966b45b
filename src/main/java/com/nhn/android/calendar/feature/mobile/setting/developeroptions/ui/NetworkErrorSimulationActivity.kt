/*
 * Developer-options screen with two buttons that each arm a network-failure simulation by writing
 * a true flag to DeveloperOptionPreferences and then showing a toast. The first button sets the
 * network-exception flag for schedule details, and the second sets the calendar-add flag. Whatever
 * reads or clears these flags lives outside this class.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.legacy.ui.AppToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt fills the injected fields below during super.onCreate, so they are ready before any button
 * can be pressed.
 */
@AndroidEntryPoint
class NetworkErrorSimulationActivity : Hilt_NetworkErrorSimulationActivity() {
    @ApplicationScope
    @Inject
    lateinit var appScope: CoroutineScope

    /**
     * Stores the simulation flags that the buttons set to true; this class never sets them back to
     * false.
     */
    @Inject
    lateinit var developerOptionPreferences: DeveloperOptionPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content is drawn edge to edge, so the column below pads itself by the system-bar
        // insets to keep the buttons clear of the status and navigation bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            CalendarTheme {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.systemBars),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    Spacer(modifier = Modifier.height(100.dp))

                    Button(
                        onClick = { simulateScheduleDetailFailure() },
                    ) {
                        Text(text = "일정 상세 정보 1회 실패")
                    }

                    Spacer(modifier = Modifier.height(100.dp))

                    Button(
                        onClick = { simulateCharmUploadFailure() },
                    ) {
                        Text(text = "캘린더 추가 1회 실패")
                    }
                }
            }
        }
    }

    private fun simulateScheduleDetailFailure() {
        // The preference write runs on Dispatchers.Default in the injected application scope, off
        // the main thread; the toast below appears at once without waiting for the write to
        // finish.
        appScope.launch(Dispatchers.Default) {
            developerOptionPreferences.setNeedToSimulateNetworkException(true)
        }

        AppToast.showToastText("1회에 한하여 일정 상세 정보 로드가 실패합니다.")
    }

    private fun simulateCharmUploadFailure() {
        // Follows the same pattern as simulateScheduleDetailFailure, but sets the calendar-add
        // flag, which matches the second button's label.
        appScope.launch(Dispatchers.Default) {
            developerOptionPreferences.setNeedToSimulateCalendarAddException(true)
        }

        AppToast.showToastText("1회에 한하여 캘린더 업로드가 실패합니다.")
    }
}
