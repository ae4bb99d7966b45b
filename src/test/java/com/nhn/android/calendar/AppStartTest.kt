package com.nhn.android.calendar

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a launcher does: the manifest's Application, then the activity behind the launcher alias, for a
 * user the login SDK holds a session for (the main screen waits for the SSO login; logged out, it opens the login).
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

        // The session that the login server leaves: its cookies and the account, with the SDK's broadcasts.
        app.logInAs("tester")

        val controller = Robolectric.buildActivity(MainActivity::class.java, launch.addCategory(Intent.CATEGORY_LAUNCHER))
        val activity = controller.setup().get()
        // The SSO check runs on its own thread and hands its answer to the main thread.
        var main: ScheduleMainFragment? = null
        for (i in 1..50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            main = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleMainFragment>().firstOrNull() ?: continue
            break
        }
        main!!
        println("started ${app.javaClass.name}, then ${launch.component!!.className} -> ${activity.javaClass.name} showing ${main.javaClass.simpleName}")

        val root = activity.window.decorView
        val shot = root.drawn()
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // A finger on the top bar's menu icon opens the drawer, not the search.
        val menu = root.semanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(app.getString(R.string.accessibility_menu)) }
        generateSequence { shadowOf(app).nextStartedActivity }.count() // the screens started so far
        root.touch(menu.boundsInWindow.center)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); root.draw(Canvas(shot)) }
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(root.withDescendants().filterIsInstance<DrawerLayout>().first().isDrawerOpen(GravityCompat.START))

        // A finger on the drawer's 설정 gear opens the settings.
        root.touch(root.semanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(app.getString(R.string.accessibility_setting)) }.boundsInWindow.center)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
