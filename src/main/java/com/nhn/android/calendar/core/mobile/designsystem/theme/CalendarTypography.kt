package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class CalendarTypography(
    val title: TextStyle,
    val inputB: TextStyle,
    val inputM: TextStyle,
    val topBarTitle: TextStyle,
    val optionTitle: TextStyle,
    val list: TextStyle,
    val body: TextStyle,
    val paragraph: TextStyle,
    val sideTitle: TextStyle,
    val layerR: TextStyle,
    val layerB: TextStyle,
    val button1B: TextStyle,
    val button2M: TextStyle,
    val sub1B: TextStyle,
    val sub1SB: TextStyle,
    val sub1M: TextStyle,
    val sub1R: TextStyle,
    val sub2M: TextStyle,
    val sub2R: TextStyle,
    val badge: TextStyle,
)
