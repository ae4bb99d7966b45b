/*
 * Backs the category color settings screen: loadColors reads every stored category color into
 * categoryColors, and updateColors writes back edited names and orders through BaseViewModel's
 * runAsync. The updates end with a call to cancelAll on the synchronizer, made after all changed
 * colors are persisted. The loading and saving flags are plain LiveData that callers toggle around
 * these calls.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.logic

import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import com.nhn.android.calendar.legacy.database.bo.CategoryColorChangeBO
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

@HiltViewModel
class CategoryColorViewModel @Inject constructor(
    private val synchronizer: Synchronizer,
) : BaseViewModel() {

    private val categoryColorBo = CategoryColorBO()
    private val categoryColorChangeBo = CategoryColorChangeBO()

    val categoryColors = MutableLiveData<ArrayList<CategoryColor>>()

    val isLoading = MutableLiveData(false)
    val isSaving = MutableLiveData(false)

    private fun updateCategoryColors(categoryColors: List<CategoryColor>) {
        val fetchedCategoryColors = fetchCategoryColors()
        for (categoryColor in categoryColors) {
            // Each incoming color must match a stored colorId, or first throws
            // NoSuchElementException. Only colors whose name or order differ are written: for
            // example, a color with the same name whose order changes from 2 to 5 is saved.
            val fetchedCategoryColor = fetchedCategoryColors.first { color -> color.colorId == categoryColor.colorId }
            if (fetchedCategoryColor.colorName == categoryColor.colorName && fetchedCategoryColor.colorOrder == categoryColor.colorOrder) continue
            fetchedCategoryColor.apply {
                colorName = categoryColor.colorName
                colorOrder = categoryColor.colorOrder
            }
            saveCategoryColor(fetchedCategoryColor)
        }

        synchronizer.cancelAll()
    }

    private fun fetchCategoryColors(): ArrayList<CategoryColor> {
        return categoryColorBo.getAllCategoryColors()
    }

    private fun saveCategoryColor(store: CategoryColor) {
        categoryColorBo.updateCategoryColor(store)
        // Each database update is paired with a change record for the same object.
        categoryColorChangeBo.recordColorChange(store)
    }

    fun startLoading() {
        isLoading.value = true
    }

    fun stopLoading() {
        isLoading.value = false
    }

    fun beginSaving() {
        // Checking first means observers aren't notified again when the flag already holds that
        // value.
        if (isSaving.value != true) isSaving.value = true
    }

    fun endSaving() {
        if (isSaving.value != false) isSaving.value = false
    }

    fun updateColors(categoryColors: List<CategoryColor>, onNext: Consumer<Unit>) {
        runAsync({ updateCategoryColors(categoryColors) }, onNext)
    }

    fun loadColors() {
        loadIntoLiveData({ fetchCategoryColors() }, categoryColors)
    }
}
