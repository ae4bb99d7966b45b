package com.nhn.android.calendar.feature.mobile.setting.color.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingColorActivityTest {

    private fun idleUntil(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun View.shownList(): RecyclerView? = when {
        this is RecyclerView && visibility == View.VISIBLE && childCount > 0 -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shownList() }
        else -> null
    }

    @Test
    fun aColourCategoryRenamedInTheListIsSaved() {
        // the colour categories as the sync stores them for the account
        CategoryColorType.values().forEach { CategoryColorBO().saveOrUpdateCategoryColor(CategoryColor(it.colorId)) }

        val activity: Activity = Robolectric.buildActivity(SettingColorActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.colorSwitchList).performClick()
        assertTrue("the colour list is not shown", idleUntil { activity.window.decorView.shownList() != null })

        val first = activity.window.decorView.shownList()!!.getChildAt(0)
        val name = first.requireViewById<EditText>(R.id.editTextColorName)
        assertNotNull(name)
        name.setText("Work")
        shadowOf(activity).clickMenuItem(R.id.menu_done)

        assertTrue("the screen did not close after saving", idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(CategoryColorBO().getAllCategoryColors().any { it.colorName == "Work" })
    }
}
