/*
 * Keeps composable lambdas as fields of one object, so each lambda is created once and reused on
 * every composition. Each field only forwards to a single RenderContent or RenderSurface method.
 * In the shown Surface objects, the Surface reads its content back from the matching content field
 * here.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object OneLinesLambdas {
    /**
     * Its RowScope receiver means it can only be passed where row content is expected, unlike the
     * other fields.
     */
    val oneLinesLambda1RowContent: @Composable RowScope.() -> Unit = {
        OneLinesLambda1.RenderContent()
    }

    val optionLineTwoButtonReminder: @Composable () -> Unit = {
        OneLinesLambda2.RenderContent()
    }

    /**
     * Calling it runs OneLinesLambda3, which reads optionLineTwoButtonReminder from this object.
     * This is safe because the lambdas only run during composition, after all fields here are set.
     */
    val optionLineTwoButtonReminderSurface: @Composable () -> Unit = {
        OneLinesLambda3.RenderSurface()
    }

    val optionLineTwoButtonTodoGroup: @Composable () -> Unit = {
        OneLinesLambda4.RenderContent()
    }

    val optionLineTwoButtonTodoGroupSurface: @Composable () -> Unit = {
        OneLinesLambda5.RenderSurface()
    }

    val optionLineWithButton: @Composable () -> Unit = {
        OneLinesLambda6.RenderContent()
    }

    val optionLineWithButtonSurface: @Composable () -> Unit = {
        OneLinesLambda7.RenderSurface()
    }

    val optionLineColor: @Composable () -> Unit = {
        OneLinesLambda8.RenderContent()
    }

    val optionLineColorSurface: @Composable () -> Unit = {
        OneLinesLambda9.RenderSurface()
    }

    val oneLinesLambda10Content: @Composable () -> Unit = {
        OneLinesLambda10.RenderContent()
    }

    val oneLinesLambda11Surface: @Composable () -> Unit = {
        OneLinesLambda11.RenderSurface()
    }

    val oneLinesLambda12Content: @Composable () -> Unit = {
        OneLinesLambda12.RenderContent()
    }

    val oneLinesLambda13Surface: @Composable () -> Unit = {
        OneLinesLambda13.RenderSurface()
    }

    val optionLineReminder: @Composable () -> Unit = {
        OneLinesLambda14.RenderContent()
    }

    /**
     * Pairs with optionLineReminder, which OneLinesLambda15 passes to its Surface as content.
     */
    val optionLineReminderSurface: @Composable () -> Unit = {
        OneLinesLambda15.RenderSurface()
    }
}
