/*
 * Forwards permission results to AlbumOnboardingViewModel.onPermissionResult unchanged. Because
 * the class is a function type taking a status and a Boolean, it can be passed wherever a
 * (MediaImagesPermissionStatus, Boolean) -> Unit callback is expected.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingViewModel

/**
 * 권한 요청 결과를 온보딩 VM의 [AlbumOnboardingViewModel.onPermissionResult]로 전달한다.
 */
class PhotoAlbumPermissionRequester(private val viewModel: AlbumOnboardingViewModel) :
    (MediaImagesPermissionStatus, Boolean) -> Unit {
    override fun invoke(
        status: MediaImagesPermissionStatus,
        firstResult: Boolean,
    ) = viewModel.onPermissionResult(status, firstResult)
}
