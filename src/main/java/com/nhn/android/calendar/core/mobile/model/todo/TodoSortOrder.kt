package com.nhn.android.calendar.core.mobile.model.todo

enum class TodoSortOrder(val tag: String) {
    REGISTRATION("regist_date"),
    IMPORTANT("important"),
    DUE_DATE_ASC("end_date_asc"),
    DUE_DATE_DESC("end_date"),
    SUBJECT("content");

    companion object {
        @JvmStatic
        fun valueOfTag(tag: String?): TodoSortOrder {
            for (i in entries) {
                if (i.tag == tag) return i
            }
            // Null or unmatched tags fall back to IMPORTANT.
            return IMPORTANT
        }
    }
}
