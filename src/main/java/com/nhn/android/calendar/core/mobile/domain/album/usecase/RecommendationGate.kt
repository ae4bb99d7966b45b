package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.permission.getMediaImagesPermissionStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * 추천사진 노출·계산의 공통 전제조건 게이트.
 *
 * 추천사진에 필요한 조건을 한 곳에서 검사합니다:
 *  - 앨범 기능 활성
 *  - 기기사진연동 활성
 *  - 사진 읽기 권한이 거절되지 않음
 *
 * 통과하면 권한 상태와 추천 건너뛴 일정 eventId 집합을 함께 돌려줍니다.
 */
class RecommendationGate @Inject constructor(
    private val isAlbumEnabled: IsAlbumEnabledUseCase,
    private val getDevicePhotoLinkEnabledFlow: GetDevicePhotoLinkEnabledFlowUseCase,
    private val getDismissedAlbumNudgeIds: GetDismissedAlbumNudgeIdsUseCase,
) {

    /**
     * 추천사진을 계산/노출할 수 있는 상태면 통과 컨텍스트([Open])를, 아니면 null 을 반환합니다.
     *
     * @return 통과면 계산에 필요한 컨텍스트([Open]), 미통과면 null.
     */
    suspend fun openOrNull(): Open? {
        if (!isAlbumEnabled()) return null
        // first() reads the current setting once; later changes do not affect this call.
        if (!getDevicePhotoLinkEnabledFlow.observeEnabled().first()) return null
        val permission = getMediaImagesPermissionStatus()
        // Only DENIED blocks; every other status passes and is carried in Open for callers.
        if (permission == MediaImagesPermissionStatus.DENIED) return null
        // Read only after all checks pass, as a one-time snapshot; dismissals made later are not
        // reflected in this Open.
        val dismissed = getDismissedAlbumNudgeIds().first()
        return Open(permission, dismissed)
    }

    /**
     * @property permission 현재 사진 읽기 권한 상태. [getMediaImagesPermissionStatus] 결과입니다.
     * @property dismissedEventIds 추천 건너뛴(dismissed) 일정 eventId 집합 — 추천 대상에서 제외합니다.
     */
    data class Open(
        val permission: MediaImagesPermissionStatus,
        val dismissedEventIds: Set<Long>,
    )
}
