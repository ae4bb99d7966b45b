@file:JvmName("DiaryHomeScreenStateKt")

package com.nhn.android.calendar.feature.mobile.diary.home.common.logic

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailActivity
import java.time.LocalDate

/**
 * 일기 홈 화면 상태 객체를 기억한다.
 *
 * 상세 화면 결과로부터 받은 선택 날짜를 [DiaryHomeScreenState]에 전달하기 위한
 * 런처를 생성하고, 날짜를 상태로 전달하는 [DiaryDetailResultDateLinker]는
 * 한 번만 만들어 화면이 재구성될 때마다 재사용한다.
 *
 * @param navController Compose Navigation의 [NavHostController]. 기본값으로 [rememberNavController]를 사용한다.
 * @return 날짜 연동까지 설정된 [DiaryHomeScreenState]
 */
@Composable
fun rememberDiaryHomeScreenState(
    navController: NavHostController = rememberNavController(),
): DiaryHomeScreenState {
    // Remembered once so the launcher callback and the state's listener share the same instance
    // across recompositions.
    val diaryDetailLinker = remember {
        DiaryDetailResultDateLinker()
    }

    // A null date result is dropped without notifying.
    val diaryLauncher = rememberLauncherForActivityResult(
        DiaryDetailActivity.StartDiaryDetail(),
    ) { date: LocalDate? ->
        if (date != null) {
            diaryDetailLinker.notifyDateChanged(date)
        }
    }
    val diaryScreenState = remember(navController, diaryLauncher) {
        DiaryHomeScreenState(navController, diaryLauncher).apply {
            // Order matters: the date is applied before requestRefresh locks it.
            diaryDetailLinker.setListener { date ->
                updateDate(date)
                enableRefresh()
                requestRefresh()
            }
        }
    }

    DisposableEffect(diaryDetailLinker) {
        // Clears the listener on leaving composition so a late result does not reach a discarded
        // state.
        onDispose {
            diaryDetailLinker.clearListener()
        }
    }

    return diaryScreenState
}
