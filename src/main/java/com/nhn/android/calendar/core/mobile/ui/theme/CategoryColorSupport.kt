/*
 * Maps category indexes to color ints through CategoryColorType resource IDs, using either the
 * application context from ContextLocator or a context the caller passes in. It also converts
 * 1-based indexes to 0-based ones. An etc flag overrides the index with one fixed color.
 */
package com.nhn.android.calendar.core.mobile.ui.theme

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.model.category.CategoryColorType

/**
 * 카테고리 색상 유틸리티
 */
object CategoryColorSupport {

    /**
     * 리소스 ID로부터 색상값 가져오기
     */
    fun getColorFromResource(colorResId: Int): Int {
        return ContextCompat.getColor(
            ContextLocator.getApplicationContext(),
            colorResId
        )
    }

    /**
     * isEtc 가 true면 기타 카테고리 색상을 반환한다.
     */
    @ColorInt
    @JvmOverloads
    fun getCategoryColor(categoryIndex: Int, isEtc: Boolean = false): Int {
        if (isEtc) {
            return getColorFromResource(R.color.calendar_etc_color)
        }
        return getColorFromResource(CategoryColorType.getColorResId2(categoryIndex))
    }

    @ColorInt
    @JvmOverloads
    fun resolveCategoryColor(context: Context, categoryIndex: Int, isEtc: Boolean = false): Int {
        // Same lookup as getCategoryColor, but resolved through the given context instead of the
        // application context.
        if (isEtc) {
            return context.getColor(R.color.calendar_etc_color)
        }
        return context.getColor(CategoryColorType.getColorResId2(categoryIndex))
    }

    @ColorInt
    fun getNextCategoryColor(categoryIndex: Int): Int {
        // Looks up the color one position after categoryIndex, with isEtc left false.
        return getCategoryColor(categoryIndex + 1)
    }

    /**
     * 사용 가능한 전체 카테고리 색상 개수
     */
    fun getCategoryCount(): Int {
        return CategoryColorType.size()
    }

    /**
     * [oneBasedIndex]는 1-based 이다.
     */
    fun toCategoryIndex(oneBasedIndex: Int): Int {
        val zeroBasedIndex = oneBasedIndex - 1
        // Out-of-range input falls back to 0. If the count were 10, then 1 maps to 0, 10 maps to
        // 9, and 0 or 11 map to 0.
        return if (zeroBasedIndex in 0 until getCategoryCount()) {
            zeroBasedIndex
        } else {
            0
        }
    }

    /**
     * 랜덤 카테고리 색상 ID
     */
    fun getRandomCategoryColorId(): Int {
        return CategoryColorType.getRandomColorId()
    }
}
