/*
 * Tests the modal banner view model and the main screen's use of it against an in-process JDK HTTP
 * server that plays the banner API, the calendar server's side-banner endpoint and every other
 * host the app's start reaches. The companion starts the server once per class, points the SDK's
 * API host and the other host properties at it, and records each request URI in asked. Before each
 * test the SDK is initialized. Each test then sets answer, builds a view model, collects its
 * uiState and the SDK's modal events on its viewModelScope, and polls with await until results
 * appear.
 */
package com.nhn.android.promotionbanner.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlert
import com.nhn.android.calendar.feature.main.MainViewModel
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment
import com.nhn.android.calendar.feature.main.drawer.logic.DrawerViewModel
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerFragment
import com.nhn.android.calendar.logInAs
import com.nhn.android.promotionbanner.PromotionBanner
import com.nhn.android.promotionbanner.core.common.initializer.PromotionBannerInit
import com.nhn.android.promotionbanner.core.common.PromotionBannerEnvType
import com.nhn.android.promotionbanner.core.model.BannerBlockOption
import com.nhn.android.promotionbanner.ui.event.ModalBannerEvent
import com.nhn.android.promotionbanner.ui.model.FlexBannerUiModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The modal banner of the main screen: the banner API is a local server, set up by the app's start
 * (PromotionBannerInit, env REAL); the sheet's view model loads the FLEX banner from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModalBannerViewModelTest {

    companion object {
        /**
         * Port 0 lets the OS pick a free port, read back later through server.address.port.
         * Backlog 0 takes the system default.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

        /** The body the banner API answers with; "oops" answers 500. */
        @Volatile var answer = ""
        /**
         * Handlers run on the server's threads and append under synchronized(asked). The tests
         * read it to check which paths and queries were requested.
         */
        val asked = mutableListOf<String>()

        @BeforeClass @JvmStatic
        fun startServer() {
            // HttpServer routes each request to the context with the longest matching prefix, so
            // "/" gets every path the other contexts don't claim, including the banner API's
            // /info/cal/banner/FLEX.
            server.createContext("/") { exchange ->
                synchronized(asked) { asked += exchange.requestURI.toString() }
                val body = answer.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // Only the exact text "oops" yields 500, and its bytes are still sent as the body.
                // Any other value, including "", is a 200 JSON reply of that length.
                exchange.sendResponseHeaders(if (answer == "oops") 500 else 200, body.size.toLong())
                exchange.responseBody.write(body)
                exchange.close()
            }
            // The banner's image, and nothing for the other hosts the app's start reaches.
            server.createContext("/banner.png") { exchange ->
                synchronized(asked) { asked += exchange.requestURI.toString() }
                // The image bytes are decoded afresh on every request.
                val png = java.util.Base64.getDecoder().decode(PNG)
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.write(png)
                exchange.close()
            }
            // The calendar server's side banners for the drawer.
            server.createContext("/info/banner/side") { exchange ->
                val body = """[{"sequenceNum":3,"title":"Try the diary","type":"SIDE","linkUrl":"https://m.calendar.example/diary",""" +
                    """"imageUrlForDarkMode":"http://127.0.0.1:${server.address.port}/banner.png?side",""" +
                    """"imageUrlForLightMode":"http://127.0.0.1:${server.address.port}/banner.png?side","bannerBlockOption":"ONE_WEEK"}]"""
                // The side banner's image URLs end in "?side", so the drawer's image request can
                // be told apart from the modal banner's plain /banner.png request in asked.
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
                exchange.close()
            }
            // A length of -1 sends these 404s with no body.
            for (path in listOf("/api/", "/caldav/", "/principals/")) {
                server.createContext(path) { exchange -> exchange.sendResponseHeaders(404, -1); exchange.close() }
            }
            server.start()
            // The banner API host carries a trailing slash; the OTHER_HOSTS values get none.
            System.setProperty("promotionbanner.apiHost.real", "http://127.0.0.1:${server.address.port}/")
            for (name in OTHER_HOSTS) System.setProperty(name, "http://127.0.0.1:${server.address.port}")
        }

        /**
         * Being a companion property, this list is initialized with the companion, before
         * startServer runs, even though it is declared after it.
         */
        private val OTHER_HOSTS = listOf("uns.baseUrl.real", "liveops.baseUrl.real", "calendar.config.calendarServerUrl",
            "pep.nelo.reportServer", "ntracker.collector", "nid.loginServer")
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="

        @AfterClass @JvmStatic
        fun stopServer() {
            // A delay of 0 stops the server without waiting for exchanges still in progress. Both
            // sets of properties are then cleared so they don't leak into other test classes.
            server.stop(0)
            System.clearProperty("promotionbanner.apiHost.real")
            OTHER_HOSTS.forEach(System::clearProperty)
        }
    }

    /** As CalendarApplication's start sets the SDK up (AppInitialize.initPromotionBanner). */
    @Before
    fun initLikeTheApp() {
        // Runs before every test. "cal" and "4.7.8" are what the first test later finds in the
        // request path and query.
        PromotionBannerInit.initialize(RuntimeEnvironment.getApplication(), "cal", PromotionBannerEnvType.REAL, "4.7.8", "CAL")
    }

    @Test
    fun theServersBannerShowsUntilTheUserBlocksIt() {
        // sequenceNum 7 is the id that setBlockOption(7, ...) blocks further down.
        answer = banners("""{"sequenceNum":7,"title":"Spring sale","type":"FLEX","imageUrl":"https://img.example/7.png",""" +
            """"imageUrlForLightMode":null,"imageUrlForDarkMode":null,"backgroundImageUrl":null,"backgroundColor":"#FFFFFF",""" +
            """"buttonColor":"#03C75A","linkUrl":"https://m.calendar.example/sale","targetAppType":"ALL",""" +
            """"androidTargetVersionType":null,"androidTargetVersion":null,"bannerBlockOption":"ONE_DAY","created":null}""")
        // load gives the view model plus its loaded banner and the hasAllowedBanner flag of its
        // OnBannerLoaded event.
        val (viewModel, loaded) = load()

        // The latest request is the one this view model just made. Its query is cut off at '?' and
        // checked on its own in the next line.
        assertEquals("/info/cal/banner/FLEX", asked.last().substringBefore('?'))
        assertTrue(asked.last().contains("osType=android&appVersion=4.7.8"))
        assertEquals("Spring sale", loaded.first.title)
        assertEquals(BannerBlockOption.ONE_DAY, loaded.first.blockOption)
        assertEquals(true, loaded.second)

        viewModel.setBlockOption(7, BannerBlockOption.ONE_DAY)
        // Each attempt builds a new view model through load. await retries until one loads an
        // empty banner, because the block may take effect only after a later load; that load's
        // flag must then be false.
        val again = await { load().second.takeIf { FlexBannerUiModel.isEmpty(it.first) } }
        assertEquals(false, again!!.second)
    }

    @Test
    fun noBannerOrAServerErrorShowsNothing() {
        // An envelope with an empty data array, which must load an empty banner and announce none.
        answer = banners("")
        val (_, empty) = load()
        assertTrue(FlexBannerUiModel.isEmpty(empty.first))
        assertEquals(false, empty.second)

        answer = "oops"
        // Built directly instead of through load, since load asserts a Loaded state and this error
        // case is expected to stay in Loading.
        val viewModel = ModalBannerViewModel(
            com.nhn.android.promotionbanner.core.domain.usecase.GetFlexBannerUseCase(),
            com.nhn.android.promotionbanner.core.domain.usecase.SetBannerBlockOptionUseCase(),
        )
        val events = collectEvents(viewModel)
        // A subscriber on uiState as in load, but with its values dropped.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        assertEquals(ModalBannerEvent.OnBannerLoaded(false), await { events.firstOrNull() })
        assertEquals(ModalBannerUiState.Loading, viewModel.uiState.value)
    }

    @Test
    @Config(application = CalendarApplication::class)
    fun theMainScreenShowsTheServersBannersInTheModalSheetAndTheDrawer() {
        // The FLEX banner's image is served by the /banner.png context of the local server.
        val image = "http://127.0.0.1:${server.address.port}/banner.png"
        answer = banners("""{"sequenceNum":8,"title":"Winter sale","type":"FLEX","imageUrl":"$image",""" +
            """"imageUrlForLightMode":null,"imageUrlForDarkMode":null,"backgroundImageUrl":null,"backgroundColor":"#FFFFFF",""" +
            """"buttonColor":"#03C75A","linkUrl":"https://m.calendar.example/winter","targetAppType":"ALL",""" +
            """"androidTargetVersionType":null,"androidTargetVersion":null,"bannerBlockOption":"ONE_DAY","created":null}""")
        val app = RuntimeEnvironment.getApplication()
        app.logInAs("tester")
        // The launcher category makes this the intent a home-screen launch would send. setup()
        // then drives the activity through create, start and resume.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val alerts = ViewModelProvider(activity)[MainViewModel::class.java].startingAlertEvents

        // The location question before it (not now); then the banner's sheet (one view model for the activity) loads
        // the server's banner, and the starting alerts wait on it.
        val sheet = ViewModelProvider(activity, ModalBannerViewModelFactory())[ModalBannerViewModel::class.java]
        // Each pass presses the negative button of any showing AlertDialog, then returns the
        // sheet's state if it is Loaded. Otherwise it returns null so that await tries again.
        val loaded = await {
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            if (dialog is androidx.appcompat.app.AlertDialog) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            sheet.uiState.value as? ModalBannerUiState.Loaded
        }
        assertEquals("Winter sale", loaded!!.banner.title)
        assertEquals(false, sheet.visible.value)
        assertEquals(StartingAlert.MOBILE_APP_BANNER, alerts.value?.getAlert())

        // The drawer beside the month view loads the side banners as it resumes.
        val drawer = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleMainFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<DrawerFragment>().single()
        // Scoped to the DrawerFragment, so this is the view model that fragment itself uses.
        val items = ViewModelProvider(drawer)[DrawerViewModel::class.java].drawerItemsUiState
        // await retries until the drawer's banner list is non-empty, then returns its titles.
        assertEquals(listOf("Try the diary"), await { items.value.banners.map { it.title }.takeIf { it.isNotEmpty() } })
        assertEquals(true, items.value.banners.single().isCancelVisible)
        // The banner's slot loads its image once the drawer's view is laid out (a frame does it on a device;
        // Robolectric draws nothing, so it is laid out here).
        val content = drawer.requireView() as ViewGroup
        // forceLayout on the root and its first child marks both as needing layout, so the measure
        // and layout below aren't skipped. They are measured at their current size with EXACTLY.
        listOf(content, content.getChildAt(0)).forEach(View::forceLayout)
        content.measure(View.MeasureSpec.makeMeasureSpec(content.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(content.height, View.MeasureSpec.EXACTLY))
        content.layout(content.left, content.top, content.right, content.bottom)
        // Waits until the side banner's image request has reached the server.
        assertEquals("/banner.png?side", await { synchronized(asked) { asked.firstOrNull { it == "/banner.png?side" } } })
        // The modal banner's request is checked anywhere in asked, since drawer and image requests
        // come after it.
        assertTrue(asked.any { it.startsWith("/info/cal/banner/FLEX?") })
    }

    /**
     * Wraps banner JSON objects in the API's response envelope. An empty string gives an empty
     * data list.
     */
    private fun banners(items: String) = """{"code":200,"status":"OK","data":[$items]}"""

    /** A new sheet's view model, made as the SDK's factory makes it; its banner and whether it was announced as shown. */
    private fun load(): Pair<ModalBannerViewModel, Pair<FlexBannerUiModel, Boolean>> {
        // Created with empty CreationExtras, so the factory gets no saved state or owner.
        val viewModel = ModalBannerViewModelFactory().create(ModalBannerViewModel::class.java, androidx.lifecycle.viewmodel.CreationExtras.Empty)
        val events = collectEvents(viewModel)
        val states = mutableListOf<ModalBannerUiState>()
        viewModel.viewModelScope.launch { viewModel.uiState.collect { states += it } }
        // Loading is asynchronous, so both the first Loaded state and the first OnBannerLoaded
        // event are polled for. If no event arrives, event!! throws and fails the test.
        val loaded = await { states.filterIsInstance<ModalBannerUiState.Loaded>().firstOrNull() }
        val event = await { events.filterIsInstance<ModalBannerEvent.OnBannerLoaded>().firstOrNull() }
        assertNotNull("no banner loaded", loaded)
        return viewModel to (loaded!!.banner to event!!.hasAllowedBanner)
    }

    private fun collectEvents(viewModel: ModalBannerViewModel): MutableList<ModalBannerEvent> {
        val events = mutableListOf<ModalBannerEvent>()
        // PromotionBanner.modalEventObserver is shared by the SDK rather than owned by this view
        // model. Only the collector's lifetime is tied to viewModelScope.
        viewModel.viewModelScope.launch { PromotionBanner.modalEventObserver.events.collect { events += it } }
        // viewModelScope runs on the main dispatcher, whose Robolectric looper runs queued work
        // only when idled. Idling here starts the collector before the caller triggers any load,
        // so early events aren't missed.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }
}
