package com.nhn.android.calendar.ui.todo.home

import android.os.Parcel
import android.os.Parcelable

data class TodoGroupUiModel(
    val groupId: Long,
    val groupName: String,
    val resId: Int? = null,
) : Parcelable {

    /**
     * Returns the resource id when set and the group name otherwise, so callers get either an Int
     * or a String and must check which. For example, resId = 5 gives 5 whatever groupName is.
     */
    fun getDisplayLabel(): Any = resId ?: groupName

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(groupId)
        out.writeString(groupName)
        // Presence flag first, then the value when present
        if (resId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(resId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodoGroupUiModel> = object : Parcelable.Creator<TodoGroupUiModel> {
            override fun createFromParcel(parcel: Parcel): TodoGroupUiModel {
                // Reads in exactly the order writeToParcel wrote: the long, the string, the flag,
                // then the resId int only when the flag is non-zero. A 0 flag yields null and
                // reads nothing more.
                return TodoGroupUiModel(
                    groupId = parcel.readLong(),
                    groupName = parcel.readString()!!,
                    resId = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<TodoGroupUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
