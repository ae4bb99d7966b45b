/*
 * Simple XML model that reads a single mapping id out of a geocoding XML response.
 */
package com.nhn.android.calendar.core.mobile.network.api.place.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * Because the root is non-strict, unmapped elements are ignored; mappingId is read from the nested
 * results/order/code element.
 */
@Root(name = "geocoding", strict = false)
data class PlaceGeoResponse(
    @field:Path(value = "results/order/code")
    @field:Element(name = "mappingId")
    var mappingId: String = ""
)
