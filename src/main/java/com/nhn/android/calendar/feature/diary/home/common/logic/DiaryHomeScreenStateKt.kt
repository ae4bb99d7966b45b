/*
 * Builds and remembers a DiaryHomeScreenState that is wired to the diary detail launcher. A date
 * returned from the detail screen passes through a remembered DiaryDetailResultDateLinker to the
 * state. The state then updates its date, raises its flag and locks the date.
 */
@file:JvmName("DiaryHomeScreenStateKt")

package com.nhn.android.calendar.feature.diary.home.common.logic

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailActivity

@Composable
fun rememberDiaryHomeScreenState(
    navController: NavHostController = rememberNavController(),
): DiaryHomeScreenState {
    val linker = remember { DiaryDetailResultDateLinker() }

    // A null result returns before reaching the linker, so the state is left unchanged.
    val diaryDetailLauncher = rememberLauncherForActivityResult(
        contract = DiaryDetailActivity.StartDiaryDetail(),
    ) { receiveDate ->
        receiveDate ?: return@rememberLauncherForActivityResult
        linker.notifyDateChanged(receiveDate)
    }

    // Rebuilt when the controller or launcher changes; the linker listener is then pointed at the
    // new state.
    val dayOfWeekHomeState = remember(navController, diaryDetailLauncher) {
        DiaryHomeScreenState(
            navController = navController,
            diaryDetailLauncher = diaryDetailLauncher,
        ).also { state ->
            linker.setListener { date ->
                state.updateDate(date)
                // The date is updated before locking, because a locked state ignores updates that
                // are not forced; locking afterwards keeps such later updates from overwriting the
                // returned date.
                state.setFlag()
                state.lockDate()
            }
        }
    }

    // Clears the listener when this leaves composition, so later results no longer reach a
    // discarded state.
    DisposableEffect(linker) {
        onDispose {
            linker.clearListener()
        }
    }

    return dayOfWeekHomeState
}
