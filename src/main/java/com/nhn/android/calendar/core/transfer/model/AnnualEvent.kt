/*
 * JSON-serializable annual event: numeric id, type code, name and date text.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnualEvent(
    val id: Long,
    val type: Int,
    val name: String,
    val date: String,
)
