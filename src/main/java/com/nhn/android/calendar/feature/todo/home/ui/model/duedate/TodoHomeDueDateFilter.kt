package com.nhn.android.calendar.feature.todo.home.ui.model.duedate

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.nhn.android.calendar.AppResource
import com.nhn.android.calendar.feature.todo.home.logic.TodoHomeDueDateLogic
import v6.CalendarDate
import java.time.LocalDate

/**
 * Sealed, so a when over a filter covers only these three nested classes; callers reach the date
 * through getDueDate because every variant keeps it private.
 */
sealed interface TodoHomeDueDateFilter : Parcelable {

    /**
     * Returns null when the filter holds no date, as the no-argument CustomDueDateFilter does.
     */
    fun getDueDate(): LocalDate?

    class FullDueDateFilter(
        @StringRes val resId: Int,
        private val dueDate: LocalDate?,
    ) : TodoHomeDueDateFilter, Parcelable {

        override fun getDueDate(): LocalDate? {
            return dueDate
        }

        override fun describeContents(): Int {
            return 0
        }

        // Mirrors writeToParcel, which writes the label id alone, so the due date comes back as
        // null.
        constructor(parcel: Parcel) : this(
            resId = parcel.readInt(),
            null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resId)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
             * looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<FullDueDateFilter> = object : Parcelable.Creator<FullDueDateFilter> {
                override fun createFromParcel(parcel: Parcel): FullDueDateFilter {
                    return FullDueDateFilter(parcel)
                }

                override fun newArray(size: Int): Array<FullDueDateFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class CustomDueDateFilter(
        @StringRes val resId: Int,
        private val dueDate: LocalDate?,
    ) : TodoHomeDueDateFilter, Parcelable {
        /**
         * Default custom filter: the custom label and no chosen date yet.
         */
        constructor() : this(
            AppResource.string.todo_duedate_custom,
            null
        )

        override fun getDueDate(): LocalDate? {
            return dueDate
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(parcel: Parcel) : this(
            resId = parcel.readInt(),
            // the epoch day written by writeToParcel is consumed so the parcel stays aligned
            null.also { parcel.readLong() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resId)
            // A null date is written as 0 so the reader always finds a long to consume after the
            // label id.
            parcel.writeLong(getDueDate()?.toEpochDay() ?: 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomDueDateFilter> = object : Parcelable.Creator<CustomDueDateFilter> {
                override fun createFromParcel(parcel: Parcel): CustomDueDateFilter {
                    return CustomDueDateFilter(parcel)
                }

                override fun newArray(size: Int): Array<CustomDueDateFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class MonthDueDateFilter(
        @StringRes val resId: Int,
        private val dueDate: LocalDate?,
    ) : TodoHomeDueDateFilter, Parcelable {

        constructor(month: LocalDate) : this(
            TodoHomeDueDateLogic.getResIdForMonth(month),
            month
        )

        override fun getDueDate(): LocalDate? {
            return dueDate
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads in write order: label id first, then the epoch day turned back into a date by
         * CalendarDate.fromEpochDay.
         */
        constructor(parcel: Parcel) : this(
            resId = parcel.readInt(),
            dueDate = CalendarDate.fromEpochDay(parcel.readLong())
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resId)
            // Same layout as CustomDueDateFilter: an int label id followed by a long epoch day,
            // with null written as 0.
            parcel.writeLong(getDueDate()?.toEpochDay() ?: 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MonthDueDateFilter> = object : Parcelable.Creator<MonthDueDateFilter> {
                override fun createFromParcel(parcel: Parcel): MonthDueDateFilter {
                    return MonthDueDateFilter(parcel)
                }

                override fun newArray(size: Int): Array<MonthDueDateFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
