/*
 * Exercises theme settings against a theme server process started once for the class from a
 * temporary data folder, with its URL placed in the calendar.config.serviceName property. Skin and
 * widget themes are listed from that server, then downloaded and checked for updates by workers
 * that the tests run themselves. runEnqueuedWork takes the enqueued request and runs the app-built
 * worker on another thread while the main looper is driven. Every wait goes through idleUntil,
 * which also completes pending DownloadManager requests by fetching their URLs and writing the
 * files, so downloads finish only during a wait. Other tests pick the basic themes by touch and
 * draw the theme screen at night.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui

import android.app.Application
import android.app.DownloadManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.buildWorker
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ThemeDownloadState
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeState
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.ui.theme.SkinThemeStateEntryPoint
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.SelectedTheme
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.ThemeSettingViewModel
import com.nhn.android.calendar.lastEnqueuedWork
import com.nhn.android.calendar.legacy.ui.theme.AppThemeSupport
import com.nhn.android.calendar.legacy.ui.theme.AppThemeType
import com.nhn.android.calendar.semanticsNodes
import com.nhn.android.calendar.startStub
import com.nhn.android.calendar.takeEnqueuedWork
import com.nhn.android.calendar.touch
import com.nhn.android.calendar.ui.widget.config.WidgetConfigurationActivity
import com.nhn.android.calendar.ui.widget.config.WidgetConfigurationViewModel
import dagger.hilt.EntryPoints
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class ThemeSettingFragmentTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Both static slots are emptied: the delegate here, and next the default instance through
        // reflection, since that field is not public.
        WorkManagerImpl.setDelegate(null)
        // WorkManager.initialize keeps its first instance for the process; each test's app builds its workers itself.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Opens the theme page from the main settings screen and returns the model held by the page's
     * fragment, so the test can call it and read its state.
     */
    private fun openThemeSettings(): ThemeSettingViewModel {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        settings.get().requireViewById<View>(R.id.row_theme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = settings.get().supportFragmentManager.fragments.filterIsInstance<ThemeSettingFragment>().single()
        return ViewModelProvider(fragment)[ThemeSettingViewModel::class.java]
    }

    /** What the device's download service does with the app's DownloadManager requests: fetches each and stores it. */
    private fun downloadEnqueuedFiles() {
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Request ids 0 to 20 are scanned and ids with no request are skipped, so at most 21
        // requests are served per call.
        for (id in 0L..20L) {
            val request = shadowOf(downloads.getRequest(id) ?: continue)
            // Finished requests are skipped, so repeated calls from each idle round fetch each
            // file once.
            if (request.status == DownloadManager.STATUS_SUCCESSFUL) continue
            val bytes = URL(request.uri.toString()).readBytes()
            // The destination's parent folders are created first, then the bytes go to the path
            // the app asked for.
            File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
            // Size and progress are both set to the full length and the status to successful, so
            // the app reads the download as complete.
            request.totalSize = bytes.size.toLong()
            request.bytesSoFar = bytes.size.toLong()
            request.status = DownloadManager.STATUS_SUCCESSFUL
        }
    }

    /**
     * Runs the work the app enqueued under [name] as WorkManager would, built by the app's own worker factory.
     * WorkManager's own run is stopped at once here: its 90-minute limit falls due as Robolectric's clock, which
     * SystemClock.sleep moves on (the nelo sender sleeps in a loop), races ahead.
     */
    private fun runEnqueuedWork(name: String): ListenableWorker.Result {
        // the view model enqueues from its own coroutine
        assertTrue("$name was not enqueued", idleUntil { runCatching { app.lastEnqueuedWork(name) }.isSuccess })
        // The request is taken once it exists; its worker class name and input build the worker
        // through the app's own factory.
        val spec = app.takeEnqueuedWork(name)
        val worker = app.buildWorker(spec.workerClassName, spec.input)
        // doWork runs on the common pool inside runBlocking, so the main thread stays free to
        // drive the looper in idleUntil while the worker runs.
        val result = CompletableFuture.supplyAsync { runBlocking { worker.doWork() } }
        assertTrue("$name did not end", idleUntil { result.isDone })
        // result.get() returns at once after isDone, or rethrows the worker's exception wrapped in
        // an ExecutionException.
        return result.get()
    }

    /**
     * Waits up to twenty seconds, serving downloads each round before the looper runs, so a worker
     * waiting on a download can finish during any wait.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            downloadEnqueuedFiles()
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * The Compose nodes on screen once the theme rows show: the selection that they mark loads off the main thread, and
     * the list lays its rows out when the screen is drawn, frame by frame.
     */
    private fun themeScreenNodes(settings: SettingActivity): List<SemanticsNode> {
        // mergingEnabled = true merges child semantics into their parents, so a row's text reads
        // as one node.
        fun nodes() = settings.window.decorView.semanticsNodes(mergingEnabled = true)
        val dark = app.getString(AppThemeType.DARK.titleId)
        assertTrue("the theme rows do not show", idleUntil {
            // Advancing the clock 20 ms lets frame callbacks due in that span run before the
            // window is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            settings.window.decorView.drawn()
            // The rows are ready once a node's text equals the dark theme's title.
            nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == dark }
        })
        return nodes()
    }

    /** Room on the device for a theme pack, and the device online. */
    private fun onlineWithRoom() {
        // Registers 100_000 total, free and available blocks for both storage roots, so a space
        // check before a download passes.
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000)
        ShadowStatFs.registerStats(app.getExternalFilesDir(null)!!, 100_000, 100_000, 100_000)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        // A network with the internet capability is set as the active network's capabilities, so
        // the app sees the device as online.
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @Test
    fun aSkinThemeFromTheThemeServerIsInstalledAppliedAndUpdated() {
        onlineWithRoom()
        val viewModel = openThemeSettings()
        // "forest" is the theme written to the data folder at class start.
        assertTrue("the server's theme is not listed", idleUntil { viewModel.skinThemes.value.any { it.value.id == "forest" } })

        viewModel.downloadSkinTheme("forest")
        // The download runs as the "theme_download" work, which must succeed before the list state
        // is read.
        assertEquals(ListenableWorker.Result.success(), runEnqueuedWork("theme_download"))
        assertTrue("the theme is not shown installed", idleUntil {
            viewModel.skinThemes.value.single { it.value.id == "forest" }.value.skinDownloadState == ThemeDownloadState.Downloaded
        })
        viewModel.selectSkinTheme("forest")
        val skin = EntryPoints.get(app, SkinThemeStateEntryPoint::class.java).getSkinThemeStateReader()
        // The applied point colour is the written "#2E7D32" as an ARGB int with full alpha,
        // 0xFF2E7D32.
        assertTrue("the theme's colours are not applied", idleUntil { skin.getSkinThemeIntValue("point") == 0xFF2E7D32.toInt() })
        // The thumbnail value is a file path that must exist on disk.
        assertTrue(File(skin.getSkinThemeValue("thumbnail")!!).isFile)

        // the server gets a newer version; choosing the theme again checks for it
        writeTheme(version = 2, point = "#1565C0")
        // Selecting the same theme again enqueues an update check whose name ends with the theme
        // id.
        viewModel.selectSkinTheme("forest")
        assertEquals(ListenableWorker.Result.success(), runEnqueuedWork("theme_update_check::forest"))
        assertTrue("the newer version was not applied", idleUntil { skin.getSkinThemeIntValue("point") == 0xFF1565C0.toInt() })
        assertEquals(2, (skin.state.value as SkinThemeState.Applied).theme.version)
    }

    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun atNightTheThemeScreenIsDarkAsTheSettingsAroundIt() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        settings.requireViewById<View>(R.id.row_theme).performClick()
        themeScreenNodes(settings)
        val screen = settings.supportFragmentManager.fragments.filterIsInstance<ThemeSettingFragment>().single().requireView()
        val shot = screen.drawn()
        // Samples every fourth pixel along both axes, keeps only opaque ones, and reduces each to
        // the mean of its red, green and blue.
        val lightness = (0 until shot.width step 4).flatMap { x -> (0 until shot.height step 4).map { y -> shot.getPixel(x, y) } }
            .filter { Color.alpha(it) == 255 }.map { (Color.red(it) + Color.green(it) + Color.blue(it)) / 3 }
        // The most frequent lightness is taken as the background: for example a pixel of (30, 30,
        // 36) counts as 32, which passes the under-64 check.
        val background = lightness.groupingBy { it }.eachCount().maxBy { it.value }.key
        assertTrue("the theme screen's background is $background of 255", background < 64)
    }

    @Test
    fun aWidgetThemeFromTheThemeServerIsInstalledInTheImageWidgetAndUpdated() {
        onlineWithRoom()
        // The widget theme lives under widgets/aurora, with its image asset at the widgetImage
        // position instead of thumbnail.
        writeTheme(version = 1, point = "#AD1457", folder = "widgets/aurora", image = "widgetImage")
        // Configures widget id 41 as an image calendar widget.
        val config = Robolectric.buildActivity(
            WidgetConfigurationActivity::class.java, WidgetConfigurationActivity.newInstance(app, 41, WidgetType.IMAGE_CALENDAR),
        ).setup().get()
        val viewModel = ViewModelProvider(config)[WidgetConfigurationViewModel::class.java]
        // Null until the server's aurora theme is in the view model's list.
        fun aurora() = viewModel.themeUiState.value.themes.firstOrNull { it.id == "aurora" }
        assertTrue("the server's widget theme is not listed", idleUntil { aurora() != null })

        viewModel.downloadWidgetTheme("aurora")
        assertEquals(ListenableWorker.Result.success(), runEnqueuedWork("widget_theme_download"))
        // The point colour is read from the listed theme: "#AD1457" becomes 0xFFAD1457.
        assertTrue("the widget theme is not installed", idleUntil { aurora()?.colors?.get("point") == 0xFFAD1457.toInt() })
        assertTrue(aurora()!!.image is WidgetImage.Downloaded)

        // the server gets a newer version; saving the widget with the theme checks for it
        writeTheme(version = 2, point = "#00838F", folder = "widgets/aurora", image = "widgetImage")
        viewModel.setThemeUuid("aurora")
        // The theme id is set and the screen finished before the update-check work is asserted.
        config.finish()
        assertEquals(ListenableWorker.Result.success(), runEnqueuedWork("widget_theme_update_check::aurora"))
        assertTrue("the newer colour did not reach the widget", idleUntil { aurora()?.colors?.get("point") == 0xFF00838F.toInt() })
        // The stored widget theme record must carry the new version, not only the new colours.
        assertEquals(2, DatabaseFactory.widgetThemeDAO().findThemeById("aurora")!!.version)
    }

    @Test
    fun aBasicThemePickedInSettingsByTouchIsAppliedToTheAppAndKeptAfterARestart() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        settings.get().requireViewById<View>(R.id.row_theme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A finger on the radio button of the row that the type's title names, as the user picks it.
        fun pick(type: AppThemeType) {
            val root = settings.get().window.decorView
            val nodes = themeScreenNodes(settings.get())
            val title = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == app.getString(type.titleId) }.boundsInWindow
            // The radio button is the first node with the Selected property whose centre lies
            // within the vertical span of the title's row; a touch at its centre picks it.
            root.touch(nodes.first { SemanticsProperties.Selected in it.config && it.boundsInWindow.center.y in title.top..title.bottom }.boundsInWindow.center)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Infix `and` binds tighter than ==, so uiMode is masked to its night bits first and then
        // compared with UI_MODE_NIGHT_YES.
        fun aStartedScreenIsNight() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            .resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        pick(AppThemeType.DARK)
        // The choice must reach both AppThemeSupport and the view model's selected state.
        assertEquals(AppThemeType.DARK, AppThemeSupport.appThemeType)
        val fragment = settings.get().supportFragmentManager.fragments.filterIsInstance<ThemeSettingFragment>().single()
        assertEquals(SelectedTheme.Basic(AppThemeType.DARK), ViewModelProvider(fragment)[ThemeSettingViewModel::class.java].selectedTheme.value)
        // The app started again: a new process has no night mode until the start applies what is stored.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // init reapplies the stored type after the night mode was reset above.
        AppThemeSupport.init()
        assertTrue(aStartedScreenIsNight())

        pick(AppThemeType.LIGHT)
        assertFalse(aStartedScreenIsNight())

        // 자동 follows the device.
        RuntimeEnvironment.setQualifiers("+night")
        // Automatic is picked while the device qualifier is night; the check is then repeated with
        // the device not at night, and the started screen must follow.
        pick(AppThemeType.AUTOMATIC)
        assertTrue(aStartedScreenIsNight())
        RuntimeEnvironment.setQualifiers("+notnight")
        assertFalse(aStartedScreenIsNight())
    }

    companion object {
        private const val PROPERTY = "calendar.config.serviceName"
        /**
         * One temporary folder for the whole class, shared by all its tests and written by
         * writeTheme.
         */
        private val dataDir: File = Files.createTempDirectory("theme-server").toFile()
        private var server: Process? = null

        /** A skin (or widget) theme in the theme server's data folder: two colours and an image. */
        fun writeTheme(version: Int, point: String, folder: String = "themes/forest", image: String = "thumbnail") {
            // Creates the folder, shadowing the parameter of the same name.
            val folder = File(dataDir, folder).apply { mkdirs() }
            // The decoded bytes are written as thumb.png, the file that the IMAGE asset names.
            File(folder, "thumb.png").writeBytes(java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
            // version and point vary per call, appBackground stays fixed, and the image asset sits
            // at the position given by image.
            File(folder, "theme.json").writeText("""{"name": {"en": "Forest"}, "artist": {"en": "Kim"}, "version": $version,
                "assets": [{"positionId": "point", "kind": "COLOR", "value": "$point"},
                {"positionId": "appBackground", "kind": "COLOR", "value": "#F1F8E9"},
                {"positionId": "$image", "kind": "IMAGE", "value": "thumb.png"}]}""")
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            writeTheme(version = 1, point = "#2E7D32")
            // startStub returns the process and its port; the server logs to server.log inside the
            // data folder.
            val started = startStub("theme-server", "--data", dataDir.path, log = File(dataDir, "server.log"))
            server = started.process
            System.setProperty(PROPERTY, "http://127.0.0.1:${started.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
            System.clearProperty(PROPERTY)
        }
    }
}
