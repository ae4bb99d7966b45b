package com.naver.common.sdk.mobile.uns.inappbrowser.component

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The shape of the in-app browser's top bar.
 */
enum class TopBarType(val modifier: Modifier) {
    Basic(Modifier.height(56.dp)),
}
