/*
 * Defines a composable lambda that stacks two IconChip calls in a Column as a usage sample.
 */
package com.nhn.android.calendar.core.mobile.ui.component.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.nhn.android.calendar.core.mobile.ui.R

/**
 * IconChip 사용 예시
 */
val iconChipLambda: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.a.r(),
        horizontalAlignment = Alignment.a.u(),
    ) {
        // Both chips use the same drawable for both resource arguments, so they differ only in the
        // leading Boolean.
        IconChip(
            true,
            R.drawable.btn_todo_more_date,
            R.drawable.btn_todo_more_date,
        )
        IconChip(
            false,
            R.drawable.btn_todo_more_date,
            R.drawable.btn_todo_more_date,
        )
    }
}
