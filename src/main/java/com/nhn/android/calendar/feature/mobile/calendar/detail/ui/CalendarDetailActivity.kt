/*
 * Hosts the calendar detail screen in Compose, passing it the activity-scoped view model and
 * callbacks that leave the screen, open the friends activity, or reset state. The screen raises
 * events and the activity carries them out.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.CalendarDetailViewModel
import com.nhn.android.calendar.feature.mobile.naver.friends.logic.NaverFriendUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CalendarDetailActivity : Hilt_CalendarDetailActivity() {
    /**
     * Created lazily on first access and kept across configuration changes, so the screen and the
     * callbacks below share one instance.
     */
    private val viewModel: CalendarDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before content is set, so the window already draws behind the system bars when the
        // screen first composes.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            CalendarTheme {
                // The friends callback forwards the info's name, share URL and share flag with
                // this activity as context.
                CalendarDetailScreen(
                    calendarDetailViewModel = viewModel,
                    navigateToNaverFriends = { info ->
                        NaverFriendUtils.openFriendsActivity(
                            this,
                            info.calendarName,
                            info.shareUrl,
                            info.isShareCalendar,
                        )
                    },
                    onFinish = { finish() },
                    onSyncFailToastShown = { viewModel.resetProcessState() },
                )
            }
        }
    }
}
