/*
 * Entry points for building UI color and schedule theme objects from a context, view, activity or
 * fragment. The UiColor methods pass the color id through to UiColor.create, defaulting to 1 where
 * a default exists, and the activity and fragment variants first resolve to a view. The theme
 * methods build a ScheduleUiThemeColor and pick the style for the requested schedule view type.
 */
package com.nhn.android.calendar.support.theme

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AppThemeColorSupport {

    @JvmStatic
    fun getCategoryColorSupport(): CategoryColorSupport = CategoryColorSupport

    fun createUiColor(
        context: Context,
        colorId: Int = 1
    ): UiColor = UiColor.create(context, colorId)

    @JvmStatic
    @JvmOverloads
    fun createUiColorFromView(
        view: View,
        colorId: Int = 1
    ): UiColor = UiColor.create(view, colorId)

    @JvmStatic
    fun createUiColorFromActivity(appCompatActivity: AppCompatActivity, colorId: Int): UiColor =
        UiColor.create(appCompatActivity.window.decorView, colorId)

    @JvmStatic
    fun createUiColorFromFragment(fragment: Fragment, colorId: Int): UiColor =
        UiColor.create(fragment.view, colorId)

    /**
     * Without a dark flag this delegates with isDarkTheme set to false.
     */
    @JvmStatic
    fun createTheme(viewContext: Context, scheduleUiThemeType: ScheduleUiThemeType): ScheduleUiTheme =
        createTheme(viewContext, scheduleUiThemeType, false)

    @JvmStatic
    fun createTheme(viewContext: Context, scheduleUiThemeType: ScheduleUiThemeType, isDarkTheme: Boolean): ScheduleUiTheme
        = ScheduleUiThemeColor.createWithWhiteBackgroundOption(viewContext, isDarkTheme).getStyle(scheduleUiThemeType)

    @JvmStatic
    @JvmOverloads
    fun createThemeForView(view: View, scheduleUiThemeType: ScheduleUiThemeType = ScheduleUiThemeType.MONTH): ScheduleUiTheme
        = ScheduleUiThemeColor.create(view.context)
            .getStyle(scheduleUiThemeType)
}
