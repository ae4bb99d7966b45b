/*
 * Hosts a developer screen that renders the new Compose wheel pickers in one of three modes,
 * chosen by a string intent extra. onCreate reads that extra once, maps it through
 * PickerMode.fromKey, and places the chosen composable in a full-screen box inset from system
 * bars. Each standalone mode remembers one picker state seeded with a default value. The
 * playground remembers both states, shows each state's current value in a label, and pairs each
 * picker with buttons that launch animated jumps on a composition-scoped coroutine. The minimum
 * and maximum targets are built from DateWheelPickerState.defaultYearRange.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.newpicker.DateWheelPicker
import com.nhn.android.calendar.core.mobile.ui.newpicker.DateWheelPickerState
import com.nhn.android.calendar.core.mobile.ui.newpicker.YearMonthWheelPicker
import com.nhn.android.calendar.core.mobile.ui.newpicker.rememberDateWheelPickerState
import com.nhn.android.calendar.core.mobile.ui.newpicker.rememberYearMonthWheelPickerState
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth

/**
 * Compose Wheel Picker 테스터.
 *
 * Intent extra [TYPE_KEY]로 모드를 선택한다:
 * - 없음(기본): 연·월·일 + 연·월 피커와 오늘·최소·최대 이동 버튼
 * - `date`: `DateWheelPicker`만 단독 렌더
 * - `yearMonth`: `YearMonthWheelPicker`만 단독 렌더
 */
class ComposeWheelNewPickerActivity : AppCompatActivity() {
    /**
     * The three rendering modes. PLAYGROUND is the fallback for any extra that does not match a
     * key.
     */
    private enum class PickerMode {
        PLAYGROUND,
        DATE,
        YEAR_MONTH,
        ;

        companion object {
            /**
             * Matching is exact and case-sensitive, so null, empty or near-miss values fall back
             * to PLAYGROUND: "yearMonth" gives YEAR_MONTH, while "year_month" or "Date" gives
             * PLAYGROUND.
             */
            fun fromKey(key: String?): PickerMode =
                when (key) {
                    DATE_KEY -> DATE
                    YEAR_MONTH_KEY -> YEAR_MONTH
                    else -> PLAYGROUND
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode is read outside setContent, so recomposition never re-reads the intent. A
        // recreated activity reads the same intent again and keeps the same mode.
        val mode = PickerMode.fromKey(intent.getStringExtra(TYPE_KEY))
        setContent {
            CalendarTheme {
                // The background is applied before windowInsetsPadding, so the color fills the
                // whole screen, including behind system bars, while the pickers are laid out only
                // inside the safe drawing area.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(
                                BonUiTheme.colorScheme.green.neutral.background.default,
                            ).windowInsetsPadding(WindowInsets.safeDrawing),
                    contentAlignment = Alignment.Center,
                ) {
                    // This when is exhaustive over PickerMode, so adding a mode forces a branch
                    // here.
                    when (mode) {
                        PickerMode.DATE -> DateWheelPickerOnly()
                        PickerMode.YEAR_MONTH -> YearMonthWheelPickerOnly()
                        PickerMode.PLAYGROUND -> Playground()
                    }
                }
            }
        }
    }

    @Composable
    private fun DateWheelPickerOnly() {
        // The state is remembered, so the wheel position survives recomposition and starts at
        // defaultDate.
        val state = rememberDateWheelPickerState(date = defaultDate)
        DateWheelPicker(
            state = state,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    private fun YearMonthWheelPickerOnly() {
        // Same pattern as the date-only mode, seeded with defaultYearMonth.
        val state = rememberYearMonthWheelPickerState(month = defaultYearMonth)
        YearMonthWheelPicker(
            yearMonthWheelPickerState = state,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    private fun Playground() {
        // Coroutines launched from this scope are cancelled when Playground leaves composition,
        // which stops any running wheel animation.
        val scope = rememberCoroutineScope()
        val dateState = rememberDateWheelPickerState(date = defaultDate)
        val ymState = rememberYearMonthWheelPickerState(month = defaultYearMonth)

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 연·월·일
            SectionLabel(text = "날짜 (연·월·일) — ${dateState.date}")
            // The label above reads dateState.date from this same state object, so it shows
            // whatever this picker currently holds.
            DateWheelPicker(state = dateState, modifier = Modifier.fillMaxWidth())
            // Each button starts a new coroutine because animateToDate is awaited inside launch.
            // The "today" button evaluates LocalDate.now() at click time, not at composition time.
            ActionRow(
                pairs =
                    arrayOf(
                        "오늘" to { scope.launch { dateState.animateToDate(LocalDate.now()) } },
                        "최소" to { scope.launch { dateState.animateToDate(minDate) } },
                        "최대" to { scope.launch { dateState.animateToDate(maxDate) } },
                    ),
            )

            Spacer(modifier = Modifier.height(SPACER_HEIGHT))

            // 연·월
            SectionLabel(text = "연·월 — ${ymState.yearMonth}")
            YearMonthWheelPicker(yearMonthWheelPickerState = ymState, modifier = Modifier.fillMaxWidth())
            // The minimum and maximum targets span whole years: January of minDate's year and
            // December of maxDate's year, so the date and year-month bounds share the same years.
            ActionRow(
                pairs =
                    arrayOf(
                        "이번 달" to { scope.launch { ymState.animateToYearMonth(YearMonth.now()) } },
                        "최소" to { scope.launch { ymState.animateToYearMonth(YearMonth.of(minDate.year, 1)) } },
                        "최대" to { scope.launch { ymState.animateToYearMonth(YearMonth.of(maxDate.year, 12)) } },
                    ),
            )
        }
    }

    @Composable
    private fun SectionLabel(text: String) {
        Text(
            text = text,
            modifier =
                Modifier.padding(
                    horizontal = HORIZONTAL_PADDING,
                    vertical = VERTICAL_PADDING,
                ),
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelMedium600,
        )
    }

    @Composable
    private fun ActionRow(pairs: Array<Pair<String, () -> Unit>>) {
        Row(
            modifier = Modifier.padding(horizontal = HORIZONTAL_PADDING),
            // 버튼 사이 최소 간격 8dp로 균일 배치.
            horizontalArrangement = Arrangement.spacedBy(ACTION_SPACING),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each Pair is destructured into its button text and its click action.
            for ((label, action) in pairs) {
                Button(onClick = action) { Text(text = label) }
            }
        }
    }

    /**
     * Holds the intent keys, layout dimensions and seed dates shared by every mode.
     */
    private companion object {
        /** Intent extra key이자 [PickerMode] 선택 기준. 값 없거나 알 수 없으면 PLAYGROUND. */
        const val TYPE_KEY = "type"
        /**
         * DATE_KEY and YEAR_MONTH_KEY are the only values of the TYPE_KEY extra that select a
         * standalone mode.
         */
        const val DATE_KEY = "date"
        const val YEAR_MONTH_KEY = "yearMonth"

        private val HORIZONTAL_PADDING = 20.dp
        private val VERTICAL_PADDING = 12.dp
        private val SPACER_HEIGHT = 24.dp
        private val ACTION_SPACING = 8.dp

        /**
         * Both standalone modes and the playground start from these seeds. defaultYearMonth has
         * the same year and month as defaultDate.
         */
        internal val defaultDate = LocalDate.of(2026, 2, 2)
        internal val defaultYearMonth = YearMonth.of(2026, 2)
        /**
         * minDate is January 1 of the first year in defaultYearRange, and maxDate is December 31
         * of its last year. The year-month buttons reuse only their years.
         */
        internal val minDate = LocalDate.of(DateWheelPickerState.defaultYearRange.first, 1, 1)
        internal val maxDate = LocalDate.of(DateWheelPickerState.defaultYearRange.last, 12, 31)
    }
}
