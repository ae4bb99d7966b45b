package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

// Preview rows for the stroke color tokens
internal val ComposableSingletonsBonUiThemePreviewsKt19: @Composable () -> Unit = {
  showColorItem("default", "\uae30\ubcf8 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_1)
  showColorItem("subtle.1", "1\ub2e8\uacc4 \ubbf8\uc138\ud55c \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1 / \uac04\ub2e8\ud55c \uad6c\ubd84\uc120", ComposableSingletonsBonUiThemePreviewsKt19_2)
  showColorItem("subtle.2", "2\ub2e8\uacc4 \ubbf8\uc138\ud55c \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1 / \uce74\ub4dc/\uc140 \uc544\uc6c3\ub77c\uc778", ComposableSingletonsBonUiThemePreviewsKt19_3)
  showColorItem("subtle.3", "3\ub2e8\uacc4 \ubbf8\uc138\ud55c \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1 / \uc544\uc774\ucf58 \ud14c\ub450\ub9ac", ComposableSingletonsBonUiThemePreviewsKt19_4)
  showColorItem("divider", "\ub514\ubc14\uc774\ub354/\ubd84\ud560\uc120 \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_5)
  showColorItem("keyboardFocus", "\ud0a4\ubcf4\ub4dc \ud3ec\ucee4\uc2a4 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_6)
  showColorItem("emphasis", "\uac15\uc870\ub41c \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_7)
  showColorItem("activated.1", "1\ub2e8\uacc4 \ud65c\uc131\ud654 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_8)
  showColorItem("activated.2", "2\ub2e8\uacc4 \ud65c\uc131\ud654 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_9)
  showColorItem("disabled.1", "1\ub2e8\uacc4 \ube44\ud65c\uc131\ud654 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_10)
  showColorItem("disabled.2", "2\ub2e8\uacc4 \ube44\ud65c\uc131\ud654 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_11)
  showColorItem("static.default", "\uc815\uc801 \uae30\ubcf8 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_12)
  showColorItem("static.subtle", "\uc815\uc801 \ubbf8\uc138\ud55c \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_13)
  showColorItem("static.white.1", "1\ub2e8\uacc4 \ud770\uc0c9 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_14)
  showColorItem("static.white.2", "2\ub2e8\uacc4 \ud770\uc0c9 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_15)
  showColorItem("static.white.3", "3\ub2e8\uacc4 \ud770\uc0c9 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_16)
  showColorItem("static.white.4", "4\ub2e8\uacc4 \ud770\uc0c9 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_17)
  showColorItem("static.white.5", "5\ub2e8\uacc4 \ud770\uc0c9 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt19_18)
}
