package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

// Preview rows for the green primary stroke colors
internal val ComposableSingletonsBonUiThemePreviewsKt2: @Composable () -> Unit = {
  showColorItem("default", "\uae30\ubcf8 \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt2_1)
  showColorItem("decorative.1", "1\ub2e8\uacc4 \uc7a5\uc2dd \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt2_2)
  showColorItem("decorative.2", "2\ub2e8\uacc4 \uc7a5\uc2dd \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt2_3)
  showColorItem("subtle", "\ubbf8\uc138\ud55c \uc2a4\ud2b8\ub85c\ud06c \uc0c9\uc0c1", ComposableSingletonsBonUiThemePreviewsKt2_4)
}
