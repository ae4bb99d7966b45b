/*
 * Implements the category color repository by delegating each call to CategoryColorBO inside
 * withContext on the injected IO dispatcher, so the BO work runs off the caller's thread. Reads
 * return whatever the BO returns, and updates save colors one at a time.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.domain.color.CategoryColorRepository
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CategoryColorRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val colorBO: CategoryColorBO,
) : CategoryColorRepository {

    override suspend fun getCategoryColor(colorId: Int) = withContext(dispatcher) {
        // A colorId of 0 returns null without querying the BO.
        if (colorId == 0) null else colorBO.getCategoryColorById(colorId)
    }

    override suspend fun updateCategoryColors(list: List<CategoryColor>) {
        withContext(dispatcher) {
            // Each color is saved in its own call, in list order. An empty list does nothing, and
            // an exception partway stops the loop, so the remaining colors are not saved.
            list.forEach {
                colorBO.saveOrUpdateCategoryColor(it)
            }
        }
    }

    override suspend fun getCategoryColorIds() = withContext(dispatcher) {
        colorBO.getCategoryColorIds()
    }

    override suspend fun getCategoryColors() = withContext(dispatcher) {
        colorBO.getAllCategoryColors()
    }
}
