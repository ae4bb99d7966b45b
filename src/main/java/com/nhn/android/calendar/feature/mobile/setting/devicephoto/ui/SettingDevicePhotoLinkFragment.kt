/*
 * Hosts the device photo link setting as a Compose screen inside a fragment. It reads the linked
 * flag from a ViewModel shared at activity scope and passes that flag, together with the
 * ViewModel's setLinked, to SettingDevicePhotoLinkScreen. Toggles go through the ViewModel and
 * come back as the updated flag.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic.SettingDevicePhotoLinkViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingDevicePhotoLinkFragment : Hilt_SettingDevicePhotoLinkFragment() {

    override fun getTitleRes(): Int =
        R.string.photosync_title

    /**
     * Scoped to the host activity, so the ViewModel, and the collection started in its init,
     * outlive this fragment's view and can be shared with other fragments of that activity.
     */
    private val viewModel: SettingDevicePhotoLinkViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext())
            .apply {
                // Disposes the composition when the fragment's view lifecycle is destroyed, not
                // when the view is detached from the window.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    CalendarThemeContent {
                        // Collection pauses while the lifecycle is below STARTED. The StateFlow
                        // still supplies its current value on resume.
                        val linked by viewModel.getLinkedEnabledFlow().collectAsStateWithLifecycle()
                        SettingDevicePhotoLinkScreen(linked, viewModel::setLinked)
                    }
                }
            }
    }
}
