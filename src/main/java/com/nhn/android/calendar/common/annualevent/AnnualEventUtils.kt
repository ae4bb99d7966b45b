/*
 * Maps five Korean country names to ISO 3166 alpha-3 codes; any other name, or null, gives null.
 */
package com.nhn.android.calendar.common.annualevent

object AnnualEventUtils {

    @JvmStatic
    fun toCountryCode(countryName: String?): String? = when (countryName) {
        "대한민국" -> "KOR"
        "일본" -> "JPN"
        "미국" -> "USA"
        "중국" -> "CHN"
        "베트남" -> "VNM"
        else -> null
    }

}
