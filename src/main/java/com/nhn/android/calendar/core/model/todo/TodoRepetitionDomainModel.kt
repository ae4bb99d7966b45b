package com.nhn.android.calendar.core.model.todo

data class TodoRepetitionDomainModel(
    val todoId: Long = 0L,
    val rrule: String? = null
) {
    companion object {
        /**
         * Id 0 and a null rrule, so the default holds no repetition rule.
         */
        fun createDefault() = TodoRepetitionDomainModel()
    }
}
