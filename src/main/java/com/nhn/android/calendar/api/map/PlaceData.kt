/*
 * Gson model of a place response: a message carries either a result with the place list or an
 * error with code and text, and every field may be null.
 */
package com.nhn.android.calendar.api.map

import com.google.gson.annotations.SerializedName

class PlaceData {

    @SerializedName("message")
    var message: Message? = null

    inner class Message {
        @SerializedName("result")
        var result: PlaceItems? = null

        @SerializedName("error")
        var error: Error? = null
    }

    inner class Error {

        var code: String? = null

        var message: String? = null

    }

}
