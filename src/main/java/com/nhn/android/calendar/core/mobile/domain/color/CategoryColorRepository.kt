package com.nhn.android.calendar.core.mobile.domain.color

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor

/**
 * 달력 색상을 관리하기 위한 Repository 정의
 */
interface CategoryColorRepository {
    /**
     * 달력 색상 목록을 불러온다
     */
    suspend fun getCategoryColors(): List<CategoryColor>

    /**
     * Suspends, then resumes with the color IDs. Being a Set, each ID appears at most once.
     */
    suspend fun getCategoryColorIds(): Set<Int>

    /**
     * Suspends until the call finishes and completes with Unit, so callers get nothing back.
     */
    suspend fun updateCategoryColors(list: List<CategoryColor>)

    /**
     * 특정 ID에 매핑된 달력 색상 정보를 가져온다.
     */
    suspend fun getCategoryColor(colorId: Int): CategoryColor?
}
