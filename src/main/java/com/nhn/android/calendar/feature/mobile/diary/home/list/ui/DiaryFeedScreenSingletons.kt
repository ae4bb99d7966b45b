package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.nhn.android.calendar.feature.mobile.diary.home.R

/**
 * DiaryFeedScreen singletons
 */
internal val feedItemLambda: @Composable LazyItemScope.() -> Unit = {
    diaryPlaceHolder(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.diary_home_feed_item_space)),
    )
}
