/*
 * Wraps SectionTitle as a LazyItemScope extension so it can be placed as a lazy list item.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.albumSettingSectionTitleItem() {
    SectionTitle()
}
