/*
 * Immutable value for a place: code, name, address, phone, coordinates and an optional
 * string-to-string theme map that defaults to null.
 */
package com.nhn.android.calendar.core.mobile.model.place

data class PlaceResource(
    val code: String,
    val name: String,
    val address: String,
    val tel: String,
    val latitude: Double,
    val longitude: Double,
    val theme: Map<String, String>? = null,
)
