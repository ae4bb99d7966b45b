package com.nhn.android.calendar

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a launcher does: the manifest's Application, then the activity behind the launcher alias.
 * Also the README's start command: it prints what it started and saves target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun theLauncherOpensTheMainScreenOnTheMonthView() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is CalendarApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val target = app.packageManager.resolveActivity(launch, 0)!!.activityInfo.targetActivity
        assertEquals(MainActivity::class.java.name, target)

        val controller = Robolectric.buildActivity(MainActivity::class.java, launch.addCategory(Intent.CATEGORY_LAUNCHER))
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleMainFragment>().single()
        println("started ${app.javaClass.name}, then ${launch.component!!.className} -> ${activity.javaClass.name} showing ${main.javaClass.simpleName}")

        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
