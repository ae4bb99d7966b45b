/*
 * Gives Java and Kotlin callers static access to schedule theme palettes and UiColor values.
 * Overloads accept a View, Context, AppCompatActivity or Fragment and reduce each one to the View
 * or Context that ScheduleUiThemeColor or UiColor needs.
 */
package com.nhn.android.calendar.legacy.ui.theme

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AppThemeColorSupport {

    @JvmStatic
    @JvmOverloads
    fun getScheduleThemeColor(
        view: View, scheduleUiThemeType: ScheduleUiThemeType = ScheduleUiThemeType.MONTH,
    ): ScheduleUiTheme {
        // The palette is built from the view's own context. Callers that pass only a view get the
        // MONTH style.
        return ScheduleUiThemeColor.create(view.context).getStyle(scheduleUiThemeType)
    }

    @JvmStatic
    @JvmOverloads
    fun getUiColor(view: View, degree: Int = 1, flip: Boolean = false): UiColor {
        return UiColor.create(view, degree, flip)
    }

    @JvmStatic
    fun getScheduleThemeColor(
        viewContext: Context,
        scheduleUiThemeType: ScheduleUiThemeType,
        darkMode: Boolean,
    ): ScheduleUiTheme {
        // Dark or light is chosen by the darkMode argument here, not taken from the context's
        // configuration.
        return ScheduleUiThemeColor.createForMode(
            viewContext,
            darkMode,
        ).getStyle(scheduleUiThemeType)
    }

    @JvmStatic
    @JvmOverloads
    fun getUiColor(
        appCompatActivity: AppCompatActivity,
        degree: Int,
        flip: Boolean = false,
    ): UiColor {
        // The window's decor view stands in as the View, so the activity must already have a
        // window.
        return UiColor.create(appCompatActivity.window.decorView, degree, flip)
    }

    @JvmStatic
    fun getUiColor(
        fragment: Fragment,
        degree: Int,
        flip: Boolean = false,
    ): UiColor {
        // requireContext throws IllegalStateException if the fragment is not attached, so call
        // this only while it is attached.
        return UiColor.create(fragment.requireContext(), degree, flip)
    }

    @JvmStatic
    fun getUiColor(
        context: Context,
        degree: Int,
        flip: Boolean = false,
    ): UiColor {
        return UiColor.create(context, degree, flip)
    }

    @JvmStatic
    fun getCategoryColorSupport(): CategoryColorSupport {
        // Returns the CategoryColorSupport object itself, so Java callers can reach it through
        // this facade.
        return CategoryColorSupport
    }

    @JvmStatic
    fun getWidgetScheduleThemeColor(
        viewContext: Context,
        scheduleUiThemeType: ScheduleUiThemeType,
    ): ScheduleUiTheme {
        // Widgets always get the non-dark palette, because darkMode is fixed to false.
        return getScheduleThemeColor(viewContext, scheduleUiThemeType, false)
    }
}
