/*
 * Hosts a two-destination navigation graph that swaps a month feed for a full feed, driven by the
 * caller's isExpanding flag. The month feed is the start destination: expanding pushes the full
 * feed above it, and collapsing pops back down to it. While expanded, back presses go to
 * onCollapseFeed. The caller then flips the flag, which triggers the pop.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.nhn.android.calendar.feature.mobile.album.feed.full.ui.FullAlbumFeedScreen
import com.nhn.android.calendar.feature.mobile.album.feed.month.ui.MonthAlbumFeedScreen

@Composable
fun AlbumFeedScreen(
    spanCount: Int,
    isExpanding: Boolean,
    boundaryHorizontalPadding: Dp,
    onCollapseFeed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val navController = rememberNavController()

    NavHost(
        modifier = modifier.fillMaxSize(),
        navController = navController,
        startDestination = "monthAlbumFeed",
    ) {
        addDestinations(spanCount, boundaryHorizontalPadding)
    }

    BackHandler(enabled = isExpanding) {
        onCollapseFeed()
    }

    // Reruns on each isExpanding change and once at first composition, where false pops nothing
    // because the month feed is already on top.
    LaunchedEffect(navController, isExpanding) {
        if (isExpanding) {
            navController.navigateToFullAlbumFeed()
        } else {
            navController.navigateToMonthAlbumFeed()
        }
    }
}

private fun NavGraphBuilder.addDestinations(
    spanCount: Int,
    boundaryHorizontalPadding: Dp,
) {
    addMonthAlbumFeedDestination(spanCount, boundaryHorizontalPadding)
    addFullAlbumFeedDestination(spanCount, boundaryHorizontalPadding)
}

private fun NavController.navigateToFullAlbumFeed() {
    // Stops repeated expansions from stacking duplicate full-feed entries.
    if (currentDestination?.route == "fullAlbumFeed") return

    navigate(route = "fullAlbumFeed")
}

private fun NavController.navigateToMonthAlbumFeed() {
    // With inclusive false, pops every entry above the month feed and keeps the month feed itself.
    popBackStack(
        route = "monthAlbumFeed",
        inclusive = false,
    )
}

private fun NavGraphBuilder.addFullAlbumFeedDestination(
    spanCount: Int,
    boundaryHorizontalPadding: Dp,
) {
    composable("fullAlbumFeed") {
        FullAlbumFeedScreen(
            spanCount = spanCount,
            boundaryHorizontalPadding = boundaryHorizontalPadding,
        )
    }
}

private fun NavGraphBuilder.addMonthAlbumFeedDestination(
    spanCount: Int,
    boundaryHorizontalPadding: Dp,
) {
    composable("monthAlbumFeed") {
        MonthAlbumFeedScreen(
            spanCount = spanCount,
            boundaryHorizontalPadding = boundaryHorizontalPadding,
        )
    }
}
