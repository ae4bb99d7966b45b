/*
 * Builds the JSON request bodies for the fine-dust, current, past and weekly weather queries. Each
 * public method fills a model with the fixed service name "calendar", a one-item property list
 * naming the query, and a data object holding the caller's codes. It then serializes that model
 * with Gson and returns the string. The methods share no state, so they can be called in any
 * order.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.GsonBuilder

object ToresAnswers {

    // region AQI
    private fun fineDustAnswer(dongCode: String): ToresFineDustAnswer {
        val properties = listOf("pm10Data")
        val data = ToresFineDustAnswerData(dongCode)

        return ToresFineDustAnswer("calendar", properties, data)
    }

    private fun toFineDustJson(answer: ToresFineDustAnswer): String {
        // A new Gson is built on each call, and the JSON keys come from the models' SerializedName
        // annotations.
        val gson = GsonBuilder().create()
        return gson.toJson(answer)
    }

    fun createFineDustRequest(dongCode: String): String = toFineDustJson(fineDustAnswer(dongCode))
    // endregion

    // region 날씨 현재
    private fun weatherAnswer(dongCode: String): ToresWeatherAnswer {
        val properties = listOf("weatherNow")
        val data = ToresWeatherAnswerData(dongCode, "weatheri")

        return ToresWeatherAnswer("calendar", properties, data)
    }

    private fun toWeatherJson(answer: ToresWeatherAnswer): String {
        val gson = GsonBuilder().create()
        return gson.toJson(answer)
    }

    fun createWeatherNowRequest(dongCode: String): String = toWeatherJson(weatherAnswer(dongCode))
    // endregion

    // region 날씨 과거
    private fun weatherPastAnswer(regionCode: String, date: String): ToresWeatherPastAnswer {
        val properties = listOf("weatherPast")
        val data = ToresWeatherPastAnswerData(regionCode, date, "weatherPast")

        // This model takes data before properties, unlike the other answer types.
        return ToresWeatherPastAnswer("calendar", data, properties)
    }

    private fun toWeatherPastJson(answer: ToresWeatherPastAnswer): String {
        val gson = GsonBuilder().create()
        return gson.toJson(answer)
    }

    fun createWeatherPastRequest(regionCode: String, date: String): String = toWeatherPastJson(
        weatherPastAnswer(regionCode, date)
    )
    // endregion

    // region 날씨 주간
    fun createWeatherWeeklyRequest(dongCode: String): String {
        // The weekly request reuses the current-weather models and origin value, and only the
        // property name differs.
        val properties = listOf("weatherWeekly")
        val data = ToresWeatherAnswerData(dongCode, "weatheri")

        val answer = ToresWeatherAnswer("calendar", properties, data)
        return toWeatherJson(answer)
    }
    // endregion
}
