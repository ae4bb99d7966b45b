/*
 * Gson model holding the Place entries read from the items key.
 */
package com.nhn.android.calendar.api.map

import com.google.gson.annotations.SerializedName
import com.nhn.android.calendar.db.model.Place

class PlaceItems {

    @SerializedName("items")
    var items: List<Place> = listOf()
}
