package com.nhn.android.calendar.ui.todo.home

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.calendar.R
import com.nhn.android.calendar.date.CalendarDates
import java.time.LocalDate

sealed interface TodoHomeDueDateFilter : Parcelable {

    val dueDate: LocalDate?

    class FullDueDateFilter(
        val labelResId: Int,
        override val dueDate: LocalDate?,
    ) : TodoHomeDueDateFilter {

        // Reads only the label because writeToParcel writes only the label. Any due date set
        // before parcelling is lost and returns as null.
        constructor(parcel: Parcel) : this(
            labelResId = parcel.readInt(),
            dueDate = null,
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(labelResId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FullDueDateFilter> {
                override fun createFromParcel(parcel: Parcel): FullDueDateFilter {
                    return FullDueDateFilter(parcel)
                }

                override fun newArray(size: Int): Array<FullDueDateFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class MonthDueDateFilter(
        val labelResId: Int,
        override val dueDate: LocalDate?,
    ) : TodoHomeDueDateFilter {

        /**
         * Derives the label from the given month through monthLabelResId and keeps the month
         * itself as the due date.
         */
        constructor(
            month: LocalDate,
        ) : this(
            labelResId = monthLabelResId(month),
            dueDate = month,
        )

        /**
         * Mirrors writeToParcel: the label int, then the epoch-day long. A null dueDate was
         * written as 0L, so it comes back as whatever CalendarDates.fromEpochDay returns for 0,
         * not as null.
         */
        constructor(parcel: Parcel) : this(
            labelResId = parcel.readInt(),
            dueDate = CalendarDates.fromEpochDay(parcel.readLong()),
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(labelResId)
            parcel.writeLong(dueDate?.toEpochDay() ?: 0L)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MonthDueDateFilter> {
                override fun createFromParcel(parcel: Parcel): MonthDueDateFilter {
                    return MonthDueDateFilter(parcel)
                }

                override fun newArray(size: Int): Array<MonthDueDateFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class CustomDueDateFilter(
        val labelResId: Int,
        override val dueDate: LocalDate?,
    ) : TodoHomeDueDateFilter {

        /**
         * Starts a custom filter with the fixed custom label and no date chosen yet.
         */
        constructor() : this(
            labelResId = R.string.todo_duedate_custom,
            dueDate = null,
        )

        constructor(parcel: Parcel) : this(
            labelResId = parcel.readInt(),
            dueDate = null,
        ) {
            // Consume the due date written by writeToParcel
            parcel.readLong()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the epoch-day long even though the reading constructor discards it, so the layout
         * stays label-then-long like the month variant. A null date is written as 0L.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(labelResId)
            parcel.writeLong(dueDate?.toEpochDay() ?: 0L)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomDueDateFilter> {
                override fun createFromParcel(parcel: Parcel): CustomDueDateFilter {
                    return CustomDueDateFilter(parcel)
                }

                override fun newArray(size: Int): Array<CustomDueDateFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
