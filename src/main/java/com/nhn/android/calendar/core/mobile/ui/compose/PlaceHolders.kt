/*
 * Fills a circle or a rounded rectangle with the placeholder background color and clips to that
 * shape; composed lets each modifier read color and dimension resources during composition.
 */
package com.nhn.android.calendar.core.mobile.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * 플레이스홀더 배경을 그리는 Modifier 확장 함수들입니다.
 */

fun Modifier.placeHolderCircleShape() = composed {
    clip(CircleShape)
        .background(
            color = colorResource(id = R.color.diary_item_place_holder_background),
            shape = CircleShape,
        )
}

fun Modifier.placeHolderRoundCornerShape() = composed {
    // The corner radius resource is read twice, once for the clip and once for the background, so
    // both shapes match.
    clip(RoundedCornerShape(dimensionResource(id = R.dimen.day_view_image_radius)))
        .background(
            color = colorResource(id = R.color.diary_item_place_holder_background),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.day_view_image_radius)),
        )
}
