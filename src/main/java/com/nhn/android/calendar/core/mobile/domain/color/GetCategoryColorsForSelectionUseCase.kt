/*
 * Builds the list of category colors offered for picking and adds an "unselected" choice whose
 * position depends on the write type. execute copies the repository's colors into a new ArrayList,
 * and addUnselectedColor then edits that copy in place, so the list the repository returned is
 * never modified.
 */
package com.nhn.android.calendar.core.mobile.domain.color

import com.nhn.android.calendar.core.common.ResourcesProvider
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetCategoryColorsForSelectionUseCase @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val categoryColorRepository: CategoryColorRepository,
    private val resourcesProvider: ResourcesProvider,
) : CoroutinesUseCase<WriteType, List<CategoryColor>>(dispatcher) {

    /**
     * The added entry always has colorId 0 and a name taken from string resources. The repository
     * colors keep their own colorOrder values.
     */
    override suspend fun execute(parameter: WriteType): List<CategoryColor> =
        ArrayList(categoryColorRepository.getCategoryColors())
            .also { addUnselectedColor(parameter, it) }

    private fun addUnselectedColor(type: WriteType, list: ArrayList<CategoryColor>) {
        when (type) {
            // For subjects, "unselected" goes last with colorOrder one past the count. For example,
            // 12 colors give colorOrder 13.
            WriteType.SUBJECT -> {
                // list.size is read before add runs, so it counts only the repository colors.
                list.add(
                    CategoryColor(
                        colorId = 0,
                        colorName = resourcesProvider.getString(R.string.color_unselected),
                        colorOrder = list.size + 1,
                    )
                )
            }
            // For events and anniversaries, it goes first with colorOrder 0. Other types get no
            // "unselected" entry.
            WriteType.EVENT, WriteType.ANNIVERSARY -> {
                // Inserting at index 0 shifts every repository color one place to the right, but
                // their colorOrder values are not renumbered.
                list.add(
                    0,
                    CategoryColor(
                        colorId = 0,
                        colorName = resourcesProvider.getString(R.string.color_unselected),
                        colorOrder = 0
                    )
                )
            }
            else -> Unit
        }
    }

}
