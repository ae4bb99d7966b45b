package com.nhn.android.promotionbanner.ui

import android.os.Looper
import androidx.lifecycle.viewModelScope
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The modal banner of the main screen: the banner API is a local server, set up by the app's start
 * (PromotionBannerInit, env REAL); the sheet's view model loads the FLEX banner from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModalBannerViewModelTest {

    companion object {
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

        /** The body the banner API answers with; "oops" answers 500. */
        @Volatile var answer = ""
        val asked = mutableListOf<String>()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.createContext("/") { exchange ->
                synchronized(asked) { asked += exchange.requestURI.toString() }
                val body = answer.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (answer == "oops") 500 else 200, body.size.toLong())
                exchange.responseBody.write(body)
                exchange.close()
            }
            server.start()
            System.setProperty("promotionbanner.apiHost.real", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop(0)
            System.clearProperty("promotionbanner.apiHost.real")
        }
    }

    /** As CalendarApplication's start sets the SDK up (AppInitialize.initPromotionBanner). */
    @Before
    fun initLikeTheApp() {
        PromotionBannerInit.initialize(RuntimeEnvironment.getApplication(), "cal", PromotionBannerEnvType.REAL, "4.7.8", "CAL")
    }

    @Test
    fun theServersBannerShowsUntilTheUserBlocksIt() {
        answer = banners("""{"sequenceNum":7,"title":"Spring sale","type":"FLEX","imageUrl":"https://img.example/7.png",""" +
            """"imageUrlForLightMode":null,"imageUrlForDarkMode":null,"backgroundImageUrl":null,"backgroundColor":"#FFFFFF",""" +
            """"buttonColor":"#03C75A","linkUrl":"https://m.calendar.example/sale","targetAppType":"ALL",""" +
            """"androidTargetVersionType":null,"androidTargetVersion":null,"bannerBlockOption":"ONE_DAY","created":null}""")
        val (viewModel, loaded) = load()

        assertEquals("/info/cal/banner/FLEX", asked.last().substringBefore('?'))
        assertTrue(asked.last().contains("osType=android&appVersion=4.7.8"))
        assertEquals("Spring sale", loaded.first.title)
        assertEquals(BannerBlockOption.ONE_DAY, loaded.first.blockOption)
        assertEquals(true, loaded.second)

        viewModel.setBlockOption(7, BannerBlockOption.ONE_DAY)
        val again = await { load().second.takeIf { FlexBannerUiModel.isEmpty(it.first) } }
        assertEquals(false, again!!.second)
    }

    @Test
    fun noBannerOrAServerErrorShowsNothing() {
        answer = banners("")
        val (_, empty) = load()
        assertTrue(FlexBannerUiModel.isEmpty(empty.first))
        assertEquals(false, empty.second)

        answer = "oops"
        val viewModel = ModalBannerViewModel(
            com.nhn.android.promotionbanner.core.domain.usecase.GetFlexBannerUseCase(),
            com.nhn.android.promotionbanner.core.domain.usecase.SetBannerBlockOptionUseCase(),
        )
        val events = collectEvents(viewModel)
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        assertEquals(ModalBannerEvent.OnBannerLoaded(false), await { events.firstOrNull() })
        assertEquals(ModalBannerUiState.Loading, viewModel.uiState.value)
    }

    private fun banners(items: String) = """{"code":200,"status":"OK","data":[$items]}"""

    /** A new sheet's view model, made as the SDK's factory makes it; its banner and whether it was announced as shown. */
    private fun load(): Pair<ModalBannerViewModel, Pair<FlexBannerUiModel, Boolean>> {
        val viewModel = ModalBannerViewModelFactory().create(ModalBannerViewModel::class.java, androidx.lifecycle.viewmodel.CreationExtras.Empty)
        val events = collectEvents(viewModel)
        val states = mutableListOf<ModalBannerUiState>()
        viewModel.viewModelScope.launch { viewModel.uiState.collect { states += it } }
        val loaded = await { states.filterIsInstance<ModalBannerUiState.Loaded>().firstOrNull() }
        val event = await { events.filterIsInstance<ModalBannerEvent.OnBannerLoaded>().firstOrNull() }
        assertNotNull("no banner loaded", loaded)
        return viewModel to (loaded!!.banner to event!!.hasAllowedBanner)
    }

    private fun collectEvents(viewModel: ModalBannerViewModel): MutableList<ModalBannerEvent> {
        val events = mutableListOf<ModalBannerEvent>()
        viewModel.viewModelScope.launch { PromotionBanner.modalEventObserver.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    private fun <T> await(what: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }
}
