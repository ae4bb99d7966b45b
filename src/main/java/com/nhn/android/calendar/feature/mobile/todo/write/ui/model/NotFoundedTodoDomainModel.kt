package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import androidx.compose.runtime.Stable

/**
 * Each case is a stateless singleton naming which item could not be found.
 */
@Stable
sealed interface NotFoundedTodoDomainModel {
    data object CategoryColor : NotFoundedTodoDomainModel

    data object Todo : NotFoundedTodoDomainModel

    data object TodoCalendar : NotFoundedTodoDomainModel

    data object TodoGroup : NotFoundedTodoDomainModel
}
