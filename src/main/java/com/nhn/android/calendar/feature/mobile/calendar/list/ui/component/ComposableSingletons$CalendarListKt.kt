/*
 * Stores five composables: three are LazyItemScope item bodies for a lazy list, and two are
 * full-size CalendarList renders built from the dummy calendar sets. `lambda-1` and `lambda-2`
 * draw identical themed dividers, and `lambda-3` is a fixed 20 dp gap. `lambda-4` and `lambda-5`
 * feed the same three dummy lists and differ only in isDraggable. Because of their LazyItemScope
 * receiver, the first three can only be invoked inside a lazy list item.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.dummy.dummyCalendars
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.dummy.dummyGoogleCalendars
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.dummy.dummySubscribedCalendars

// Divider and spacer items of the calendar list, plus its preview content.
object CalendarListComposableSingletons {
    /**
     * Inset by Dimens.horizontalPadding on start and end and pushed down by
     * Dimens.dividerTopPadding; no bottom padding is applied, so the next item sits directly below
     * the line.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        appDivider(
            thickness = Dimens.dividerThickness,
            color = CalendarTheme.appColors.divider,
            modifier =
                Modifier.padding(
                    start = Dimens.horizontalPadding,
                    top = Dimens.dividerTopPadding,
                    end = Dimens.horizontalPadding,
                ),
        )
    }

    /**
     * Identical to `lambda-1`, but kept as a separate value, so changing one divider does not
     * carry over to the other.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        appDivider(
            thickness = Dimens.dividerThickness,
            color = CalendarTheme.appColors.divider,
            modifier =
                Modifier.padding(
                    start = Dimens.horizontalPadding,
                    top = Dimens.dividerTopPadding,
                    end = Dimens.horizontalPadding,
                ),
        )
    }

    val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * isDraggable is omitted, so CalendarList falls back to its own default for it.
     */
    val `lambda-4`: @Composable () -> Unit = {
        CalendarList(
            modifier = Modifier.fillMaxSize(),
            myCalendars = dummyCalendars,
            externalCalendars = dummyGoogleCalendars,
            subscribeCalendars = dummySubscribedCalendars,
        )
    }

    /**
     * Same data as `lambda-4` with isDraggable set to true, for rendering the list in its
     * draggable state.
     */
    val `lambda-5`: @Composable () -> Unit = {
        CalendarList(
            modifier = Modifier.fillMaxSize(),
            myCalendars = dummyCalendars,
            externalCalendars = dummyGoogleCalendars,
            subscribeCalendars = dummySubscribedCalendars,
            isDraggable = true,
        )
    }
}
