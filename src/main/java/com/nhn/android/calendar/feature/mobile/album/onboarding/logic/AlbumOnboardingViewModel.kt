/*
 * Drives the album onboarding overlay: start reads stored history, picks a page and shows it,
 * while dismiss or a qualifying permission result hides it again. The started flag keeps start
 * from running twice until one of those paths clears it. Each hiding path awaits its repository
 * write before updating visibility.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumOnboardingRepository
import com.nhn.android.calendar.core.mobile.domain.album.usecase.SetDevicePhotoLinkEnabledUseCase
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.ui.component.devicephoto.shouldLinkPhotos
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumOnboardingViewModel @Inject constructor(
    private val albumOnboardingRepository: AlbumOnboardingRepository,
    private val setDevicePhotoLinkEnabled: SetDevicePhotoLinkEnabledUseCase,
    private val launchState: AlbumOnboardingLaunchState,
) : ViewModel() {

    /**
     * Set synchronously in start so repeated calls return early before the coroutine finishes;
     * cleared on dismiss, on completion, or when no page applies.
     */
    private var started = false

    private val mutableUiState = MutableStateFlow(AlbumOnboardingUiState())
    val uiState: StateFlow<AlbumOnboardingUiState> = mutableUiState.asStateFlow()

    fun dismiss() {
        // resetOnboarding is awaited before started is cleared, so a start arriving meanwhile is
        // still ignored.
        viewModelScope.launch {
            albumOnboardingRepository.resetOnboarding()
            started = false
            mutableUiState.update { it.copy(visible = false) }
        }
    }

    fun showLinkPage() {
        mutableUiState.update { it.copy(page = AlbumOnboardingPage.LINK) }
    }

    // Enables device photo linking and completes onboarding only when the permission result allows it.
    fun onPermissionResult(status: MediaImagesPermissionStatus, linkRequested: Boolean) {
        // Returns with no change when shouldLinkPhotos rejects the status, leaving the overlay
        // visible and started still set.
        if (!shouldLinkPhotos(status = status, shouldShowRationale = linkRequested)) return
        viewModelScope.launch {
            setDevicePhotoLinkEnabled(true)
            albumOnboardingRepository.completeOnboarding()
            // Runs only after linking is enabled and completion is stored; started is also
            // cleared.
            started = false
            mutableUiState.update { it.copy(visible = false) }
        }
    }

    fun start(allowIntro: Boolean) {
        // The flag is set before launching, so a second call made before the history read finishes
        // also returns here.
        if (started) return
        started = true

        viewModelScope.launch {
            // The second argument to resolvePage is false only when allowIntro is true and
            // launchState has not recorded the intro as shown; for example, allowIntro=false gives
            // true.
            val history = albumOnboardingRepository.getOnboardingHistory()
            // History holds (shownCount, completed, linkChosen).
            val page = AlbumOnboardingDecisionKt.resolvePage(
                history.component1(),
                !(allowIntro && !launchState.introShown),
                history.component2(),
                history.component3(),
            )
            // A null page means nothing is shown; clearing started lets a later start check again.
            if (page == null) {
                started = false
                return@launch
            }

            // skipOnboarding and markIntroShown both run before visible becomes true.
            albumOnboardingRepository.skipOnboarding()
            launchState.markIntroShown()
            mutableUiState.update {
                it.copy(
                    visible = true,
                    page = page,
                )
            }
        }
    }
}
