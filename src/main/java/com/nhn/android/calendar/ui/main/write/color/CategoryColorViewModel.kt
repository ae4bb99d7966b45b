/*
 * Loads every category color into colorListLiveData and saves edited names and orders through
 * subscribeOnIo. After saving, the code triggers a sync. isLoading and isDirty are UI flags.
 * markDirty and markClean write only when the value would differ, so observers are not notified
 * again for the same state.
 */
package com.nhn.android.calendar.ui.main.write.color

import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.db.bo.CategoryColorBO
import com.nhn.android.calendar.db.bo.CategoryColorChangeBO
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import com.nhn.android.calendar.ui.base.BaseViewModel
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class CategoryColorViewModel : BaseViewModel() {
    private val categoryColorBO = CategoryColorBO()
    private val categoryColorChangeBO = CategoryColorChangeBO()

    val colorListLiveData = MutableLiveData<ArrayList<CategoryColor>>()
    val isLoading = MutableLiveData(false)
    val isDirty = MutableLiveData(false)

    private fun getCategoryColors(): ArrayList<CategoryColor> {
        return categoryColorBO.allCategoryColors
    }

    /**
     * Each edited color is matched to a freshly loaded stored color by colorId. first throws
     * NoSuchElementException if an id has no match. A color is written, and its change recorded,
     * only when its name or order differs. The sync runs once at the end, even when nothing was
     * written.
     */
    private fun updateColors(colorList: List<CategoryColor>) {
        val colors = categoryColorBO.allCategoryColors
        for (newColor in colorList) {
            val color = colors.first { item -> item.colorId == newColor.colorId }
            if (color.colorName != newColor.colorName || color.colorOrder != newColor.colorOrder) {
                color.colorName = newColor.colorName
                color.colorOrder = newColor.colorOrder
                saveCategoryColor(color)
            }
        }
        SyncManager.executeSync()
    }

    /**
     * Each updated color is saved and also recorded as a change, in that order.
     */
    private fun saveCategoryColor(color: CategoryColor) {
        categoryColorBO.updateCategoryColor(color)
        categoryColorChangeBO.recordColorChange(color)
    }

    fun fetchCategoryColors() {
        loadToLiveData({ getCategoryColors() }, colorListLiveData)
    }

    fun showLoading() {
        isLoading.value = true
    }

    fun hideLoading() {
        isLoading.value = false
    }

    fun markDirty() {
        if (isDirty.value != true) {
            isDirty.value = true
        }
    }

    fun markClean() {
        if (isDirty.value != false) {
            isDirty.value = false
        }
    }

    /**
     * onNext is passed to subscribeOnIo together with the updateColors work.
     */
    fun saveCategoryColors(categoryColors: List<CategoryColor>, onNext: Consumer<Unit>) {
        subscribeOnIo(Callable { updateColors(categoryColors) }, onNext)
    }
}
