/*
 * Draws two settings rows, each with a title over a secondary subtext in a left column and a
 * control at the trailing end. In optionMultiLines1 that control is a bordered icon that reports
 * taps, and in optionMultiLines2 it is a fixed-size switch. Both rows give the text column weight
 * 1f, so it takes whatever width the control leaves. Both also put the caller's modifier ahead of
 * their own vertical padding and full width. Private previews render each row with sample text on
 * a neutral Surface inside CalendarThemeContent.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppSwitch
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * The row holds no state, and each tap on the icon only invokes onOptionButtonClicked. The icon
 * argument must be a drawable resource id.
 */
@Composable
fun optionMultiLines1(
    optionTitle: String,
    optionSubtext: String,
    onOptionButtonClicked: () -> Unit,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier starts the chain, so anything it adds, such as extra padding, sits
    // outside the vertical padding and full width set here.
    Row(
        modifier = modifier
            .padding(vertical = Dimens.optionVerticalPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Row measures the spacer and icon first and then gives this weighted column the remaining
        // width, so long text wraps instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = optionTitle,
                color = CalendarTheme.calendarColors.primaryText,
                style = CalendarTheme.calendarTypography.optionTitleText,
            )
            VSpacer(Dimens.optionTextSpacing)
            Text(
                text = optionSubtext,
                color = CalendarTheme.calendarColors.secondaryText,
                style = CalendarTheme.calendarTypography.optionSubtext,
            )
        }
        HSpacer(Dimens.optionContentSpacing)
        // Modifier order sets the layout. Clickable comes first, so the tap area covers the
        // outline and the inner padding. Border comes before padding, so the rounded outline is
        // drawn around the padded icon, not tight against the glyph.
        AppIcon(
            resId = icon,
            modifier = Modifier
                .clickableWithOutIndication(
                    onClick = onOptionButtonClicked
                )
                .border(
                    Dimens.optionButtonBorderWidth,
                    CalendarTheme.calendarColors.buttonBorder,
                    RoundedCornerShape(Dimens.optionButtonCornerRadius),
                )
                .padding(horizontal = Dimens.optionButtonHorizontalPadding, vertical = Dimens.optionButtonVerticalPadding),
        )
    }
}

/**
 * Renders the icon row under CalendarThemeContent, since the row reads its colours and typography
 * from CalendarTheme.
 */
@CalendarDefaultPreview
@Composable
private fun OptionMultiLines1Preview() {
    CalendarThemeContent {
        SurfaceSharedPreview()
    }
}

/**
 * The row keeps no switch state of its own. It passes checked to AppSwitch unchanged and routes
 * the switch callback to onCheckedChange, so the shown state comes only from the caller's value.
 */
@Composable
fun optionMultiLines2(
    optionTitle: String,
    optionSubtext: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    trackColor: Color = Color.Unspecified,
) {
    Row(
        modifier = modifier
            .padding(vertical = Dimens.optionVerticalPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = optionTitle,
                color = CalendarTheme.calendarColors.primaryText,
                style = CalendarTheme.calendarTypography.optionTitleText,
            )
            VSpacer(Dimens.optionTextSpacing)
            Text(
                text = optionSubtext,
                color = CalendarTheme.calendarColors.secondaryText,
                style = CalendarTheme.calendarTypography.optionSubtext,
            )
        }
        // This spacer and the one in optionMultiLines1 keep the same gap between the text and the
        // trailing control in both row types.
        HSpacer(Dimens.optionContentSpacing)
        // The switch has a fixed size of 39 by 23 dp, so its footprint does not depend on the
        // text. The text column's weight absorbs the rest of the width.
        AppSwitch(
            checked = checked,
            onSwitchClicked = onCheckedChange,
            checkedTrackColor = trackColor,
            modifier = Modifier.size(width = 39.dp, height = 23.dp),
            enabled = enabled,
        )
    }
}

/**
 * Renders the switch row in its checked state under the same theme wrapper as the other preview.
 */
@CalendarDefaultPreview
@Composable
private fun OptionMultiLines2Preview() {
    CalendarThemeContent {
        SurfacePublicTogglePreview()
    }
}

/**
 * Uses sample text, and the click handler does nothing.
 */
@Composable
private fun SurfaceSharedPreview() {
    Surface(color = BonUiTheme.colorScheme.green.neutral.background.default) {
        optionMultiLines1(
            optionTitle = "Shared calendar",
            optionSubtext = "Members can see and edit events",
            onOptionButtonClicked = {},
            icon = R.drawable.ic_add_group,
        )
    }
}

/**
 * Leaves enabled and trackColor at their defaults, so the preview shows the switch in its default
 * look.
 */
@Composable
private fun SurfacePublicTogglePreview() {
    Surface(color = BonUiTheme.colorScheme.green.neutral.background.default) {
        optionMultiLines2(
            optionTitle = "Public calendar",
            optionSubtext = "Anyone with the link can subscribe",
            checked = true,
            onCheckedChange = {},
        )
    }
}
