package com.nhn.android.calendar.core.mobile.domain.promotion

import kotlinx.coroutines.flow.Flow

/**
 * 산타 관련 상태 관리 Repository
 */
interface CalendarSantaPromotionRepository {
    /**
     * 산타 사용자 여부를 반환하는 Flow
     * <p>
     * true: 산타 사용자, false: 산타가 아닌 사용자
     *
     */
    fun observeSantaEnabled(): Flow<Boolean>

    /**
     * 산타 사용자 여부를 설정하는 메소드
     *
     */
    suspend fun enableSanta()

    /**
     * 산타 사용자 여부를 해제하는 메소드
     *
     */
    suspend fun disableSanta()

    /**
     * 산타 프로모션 표시 여부를 저장
     *
     */
    suspend fun showSantaPromotion()

    /**
     * 산타 프로모션 팝업을 숨기는 메소드
     *
     */
    suspend fun hideSantaPromotion()

    /**
     * 산타 프로모션 표시 여부를 초기화
     */
    suspend fun clearSantaPromotion()

    /**
     * 산타 프로모션 표시 했는지 여부를 반환하는 메소드
     *
     */
    suspend fun isSantaPromotionShown(): Boolean

    /**
     * 산타 프로모션 모아볼 때 인지 여부를 반환하는 Flow
     * <p>
     * true: 산타 프로모션 모아볼 때, false: 아닐 때
     */
    fun observeSantaVisible(): Flow<Boolean>
}
