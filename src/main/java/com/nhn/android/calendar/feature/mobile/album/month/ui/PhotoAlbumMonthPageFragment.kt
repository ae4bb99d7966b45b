/*
 * Renders one month page of the photo album as Compose content inside a fragment. State is
 * collected from a page view model owned by this fragment and from an album view model shared with
 * the activity, then passed into MonthlyView. Date taps go back to the page view model, which
 * publishes the new selection through selectedDate.
 */
package com.nhn.android.calendar.feature.mobile.album.month.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.album.logic.PhotoAlbumViewModel
import com.nhn.android.calendar.feature.mobile.album.month.logic.PhotoAlbumMonthPageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class PhotoAlbumMonthPageFragment : Hilt_PhotoAlbumMonthPageFragment() {

    private val monthPageViewModel: PhotoAlbumMonthPageViewModel by viewModels()
    /**
     * Scoped to the activity, so every month page reads the same user data and uploaded photo
     * URIs.
     */
    private val albumViewModel: PhotoAlbumViewModel by activityViewModels()

    @Suppress("LongMethod")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CalendarThemeContent {

                    // Collection runs only while the view lifecycle is at least STARTED and
                    // resumes when it returns there.
                    val uiState by monthPageViewModel.uiState.collectAsStateWithLifecycle()
                    val selectedDate by monthPageViewModel.selectedDate.collectAsStateWithLifecycle()
                    val userData by albumViewModel.monthUserData.collectAsStateWithLifecycle()
                    val uploadedPhotoUris by albumViewModel.uploadedPhotoUris.collectAsStateWithLifecycle()

                    // Until monthUserData emits a non-null value, the page is enabled by default.
                    MonthlyView(
                        yearMonth = monthPageViewModel.yearMonth,
                        uiState = uiState,
                        uploadedLocalUris = uploadedPhotoUris,
                        selectedDate = selectedDate,
                        onDateClick = monthPageViewModel::onDateSelected,
                        enabled = userData?.isBlueSaturday ?: true,
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(page: Int): PhotoAlbumMonthPageFragment {
            return PhotoAlbumMonthPageFragment().apply {
                // The page index is stored under the "page" key in the fragment arguments.
                arguments = bundleOf(
                    "page" to page,
                )
            }
        }
    }
}
