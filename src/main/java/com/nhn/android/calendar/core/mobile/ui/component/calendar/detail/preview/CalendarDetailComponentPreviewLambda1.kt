/*
 * Supplies the content of the first preview layer: a medium input field prefilled with a fixed
 * Korean sample title, then a full-width colour option row drawn in the primary category colour.
 * Both handlers do nothing, so the layer shows static state only.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.nhn.android.calendar.core.mobile.designsystem.component.inputfield.inputFieldM
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineColor
import com.nhn.android.calendar.core.mobile.designsystem.theme.primaryCategoryColor
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.designsystem.dimen.Dimens

internal object CalendarDetailComponentPreviewLambda1 {
    /**
     * Drops every edit, and the field's value is rebuilt from the same fixed text, so the field
     * keeps showing that text.
     */
    private fun ignoreValueChange(it: TextFieldValue) {
    }

    private fun ignoreColorClick() {
    }

    /**
     * Declared on ColumnScope, so it can only be called where a column receiver is in scope, such
     * as inside the layer content in CalendarDetailComponentPreviewLambda4.
     */
    @Composable
    fun ColumnScope.render() {
        inputFieldM(
            value = TextFieldValue("가족 행사"),
            modifier = Modifier
                .padding(top = Dimens.dp12),
            onValueChange = ::ignoreValueChange
        )
        OptionLineColor(
            title = stringResource(id = R.string.calendar_color_title),
            color = primaryCategoryColor,
            onClickListener = ::ignoreColorClick,
            modifier = Modifier.fillMaxWidth()
        )
    }

}
