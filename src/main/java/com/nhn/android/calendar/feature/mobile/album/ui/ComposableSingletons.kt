/*
 * Keeps one shared composable lambda that draws snackbar data with AlbumSnackbar, so callers reuse
 * it rather than building a new one.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.nhn.android.calendar.feature.mobile.album.ui.component.AlbumSnackbar

object ComposableSingletons {

    object PhotoAlbumActivityKt {

        @JvmField
        val snackbarLambda: @Composable (SnackbarData) -> Unit = { it ->
            AlbumSnackbar(it)
        }

        /**
         * Getter returns the same stored snackbarLambda instance on every read.
         */
        val getSnackbarLambda: @Composable (SnackbarData) -> Unit
            get() = snackbarLambda
    }
}
