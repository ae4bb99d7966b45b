/*
 * Opens a route link built by NaverMapLinkInfo from a plain Activity and checks where
 * ExternalAppLinkHandler sends it. Robolectric normally records every start without resolving it,
 * so the first case sees a VIEW intent aimed at the map app's package carrying the route's end
 * point. With checkActivities switched on, the map intent resolves to nothing, and the handler
 * falls back to InAppBrowserActivity with the search URL.
 */
package com.nhn.android.calendar.common.urlscheme

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Places: an event's map link hands the route to the map app, or its web page when there is none. */
@RunWith(RobolectricTestRunner::class)
class ExternalAppLinkHandlerTest {

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The day view opens the link from its screen.
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

    // As the day view builds it for a place at 37.5663 N, 126.9779 E.
    private val link = NaverMapLinkInfo(
        queryParams = NaverMapLinkInfo.buildRouteParams(126.9779, 37.5663, "City Hall", "11"),
        fallbackUrl = NaverMapLinkInfo.buildSearchUrl("City Hall", "11", 126.9779, 37.5663),
    )

    @Test
    fun theRouteGoesToTheMapApp() {
        ExternalAppLinkHandler.openMapLink(screen, link)

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(link.packageName, started.`package`)
        // buildRouteParams takes longitude before latitude. Here 126.9779 comes back as elng and
        // 37.5663 as elat.
        assertEquals("37.5663", started.data!!.getQueryParameter("elat"))
        assertEquals("126.9779", started.data!!.getQueryParameter("elng"))
        assertEquals("City Hall", started.data!!.getQueryParameter("etitle"))
    }

    @Test
    fun withoutTheMapAppTheRouteOpensAsAWebPage() {
        // checkActivities(true) makes a start with no resolving activity throw, so the map app
        // counts as absent.
        shadowOf(app).checkActivities(true)
        ExternalAppLinkHandler.openMapLink(screen, link)

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(InAppBrowserActivity::class.java.name, started.component?.className)
        // The fallback URL may sit under any extra key, so the check only asks that some string
        // extra equals it.
        assertTrue(started.extras!!.keySet().any { started.extras!!.getString(it) == link.fallbackUrl })
    }
}
