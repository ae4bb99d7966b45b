/*
 * Holds composable lambdas that lay out side-menu entries in fixed sample states. The first two
 * stack several variants in a padded column on the theme's neutral green background, with only
 * constant flags. The last two keep remembered state, so tapping or dismissing an entry changes
 * what is drawn on the next recomposition. Each lambda fits anywhere a no-argument composable is
 * expected.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sidemenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme

val sideMenuItemLambda1: @Composable () -> Unit = {
    Column(
        modifier =
            Modifier
                .background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default,
                )
                .padding(10.dp),
    ) {
        // Same label twice, differing only in isChecked, so the unchecked and checked looks appear
        // one above the other.
        sideMenuItemAll(text = "전체 일정 보기", isChecked = false)
        sideMenuItemAll(text = "전체 일정 보기", isChecked = true)
    }
}

val sideMenuItemLambda2: @Composable () -> Unit = {
    Column(
        modifier =
            Modifier
                .background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default,
                )
                .padding(10.dp),
    ) {
        // Each entry below changes a few flags from this first one. The second is unchecked and
        // the third has the new dot. The fourth turns on enabled, selected and editing. The last
        // uses a long repeated label together with the new dot, coach mark and editing flags.
        sideMenuItemRowEntry(
            text = "캘린더명",
            color = Color.s(),
            subColor = Color(0xFF6DA4FF),
            isChecked = true,
            showNewDot = false,
        )
        sideMenuItemRowEntry(
            text = "캘린더명 (unchecked)",
            color = Color.s(),
            subColor = Color(0xFF6DA4FF),
            isChecked = false,
            showNewDot = false,
        )
        sideMenuItemRowEntry(
            text = "캘린더명",
            color = Color.s(),
            subColor = Color(0xFF6DA4FF),
            isChecked = true,
            showNewDot = true,
        )
        // showNewDot is not passed here, so this entry uses that parameter's default value rather
        // than an explicit false.
        sideMenuItemRowEntry(
            text = "캘린더명",
            color = Color.s(),
            subColor = Color(0xFF6DA4FF),
            isChecked = true,
            isEnabled = true,
            isSelected = true,
            isEditing = true,
        )
        sideMenuItemRowEntry(
            text = "긴 캘린더명 긴 캘린더명 긴 캘린더명",
            color = Color.s(),
            subColor = Color(0xFF6DA4FF),
            isChecked = true,
            showNewDot = true,
            showCoachMark = true,
            isEditing = true,
        )
    }
}

/**
 * remember keeps isChecked across recompositions, and onToggle flips it. The first tap turns false
 * into true and redraws the row checked, and a second tap turns it back to false.
 */
val sideMenuItemLambda3: @Composable () -> Unit = {
    val color = Color.s()
    val subColor = Color(0xFF6DA4FF)
    var isChecked by remember { mutableStateOf(false) }
    sideMenuItemRowEntry(
        text = "캘린더명",
        color = color,
        subColor = subColor,
        isChecked = isChecked,
        showNewDot = false,
        onToggle = { isChecked = !isChecked },
    )
}

val sideMenuItemLambda4: @Composable () -> Unit = {
    Box(modifier = Modifier.i(200.dp), contentAlignment = Alignment.C()) {
        val color = Color.s()
        val subColor = Color(0xFF6DA4FF)
        var isChecked by remember { mutableStateOf(false) }
        // isOn starts true, and onDismiss can only set it to false. After one dismiss the entry
        // stays at isOn = false until this lambda leaves the composition and the remembered state
        // is dropped.
        var isOn by remember { mutableStateOf(true) }
        sideMenuItemRowEntry(
            text = "캘린더명",
            color = color,
            subColor = subColor,
            isChecked = isChecked,
            showNewDot = false,
            isOn = isOn,
            onToggle = { isChecked = !isChecked },
            onDismiss = { isOn = false },
        )
    }
}
