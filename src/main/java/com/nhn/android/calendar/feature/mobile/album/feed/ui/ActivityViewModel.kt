/*
 * Gets a Hilt view model from the hosting activity's store instead of the nearest navigation
 * entry, so every destination asking for the same type receives one shared instance.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.nhn.android.calendar.core.mobile.navigation.core.ext.findActivity

@Composable
inline fun <reified VM : ViewModel> activityViewModel(): VM {
    val context = LocalContext.current
    // Throws IllegalArgumentException when no activity wraps the context; an activity without a
    // view model store gets IllegalStateException.
    val activity = requireNotNull(context.findActivity()) {
        "액티비티가 호스팅하는 환경에서 실행해야 함"
    }
    val owner = activity as? ViewModelStoreOwner
        ?: throw IllegalStateException("LocalActivity가 ViewModelStoreOwner가 아닙니다. ComponentActivity를 사용하세요.")

    return hiltViewModel(owner)
}
