/*
 * Draws the remove badge for diary images as a stateless composable held in an object, with no
 * click handling of its own.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.nhn.android.calendar.feature.mobile.diary.detail.R

object DiaryImageRemoveIcon {
    @Composable
    fun renderRemoveIcon() {
        // Color.Unspecified keeps the drawable's own colors, and a null contentDescription leaves
        // the icon unannounced by accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_photo_del),
            tint = Color.Unspecified,
            contentDescription = null,
            modifier =
                Modifier
                    .size(
                        dimensionResource(
                            id = R.dimen.diary_image_remove_button_icon_size,
                        ),
                    ),
        )
    }
}
