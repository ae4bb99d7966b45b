/*
 * Holds one contact record whose annotated fields Gson fills from the matching JSON keys, and
 * derives display text, a subsidiary flag and a slash-joined debug string from those nullable
 * fields.
 */
package com.nhn.android.calendar.core.model.contacts

import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName

class RawContacts {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("naverid")
    var naverId: String? = null

    @SerializedName("nickName")
    var nickName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("domainName")
    var domainName: String? = null

    @SerializedName("companyName")
    var companyName: String? = null

    @SerializedName("department")
    var department: String? = null

    @SerializedName("jobTitle")
    var jobTitle: String? = null

    var extraInfo: String? = null

    var flags = 0

    @SerializedName("etcnumber")
    var etcNumber: String? = null

    /**
     * Gson writes this private field directly, so the setter's fallback to "N" applies only when
     * code calls it.
     */
    @SerializedName("subsidiaryYn")
    private var subsidiaryYn: String? = "N"

    // Empty or missing values fall back to "N".
    fun setSubsidiaryYn(subsidiaryYn: String?) {
        this.subsidiaryYn = if (subsidiaryYn.isNullOrEmpty()) {
            "N"
        } else {
            subsidiaryYn
        }
    }

    /**
     * Only an exact uppercase "Y" counts; "N", null or anything else yields false.
     */
    val isSubsidiary: Boolean
        get() = "Y" == subsidiaryYn

    /**
     * Nickname is added in brackets only when non-empty, e.g. name "Kim", nickName "K" gives "Kim
     * [K]", and a null name with no nickname gives empty text.
     */
    val displayName: SpannableStringBuilder
        get() {
            val recipientNames = SpannableStringBuilder().apply {
                append(name ?: "")
                if (!nickName.isNullOrEmpty()) {
                    append(" [").append(nickName).append("]")
                }
            }
            return recipientNames
        }

    /**
     * Reads the jobTitle of the passed contact, not of this instance; null becomes an empty
     * string.
     */
    fun jobTitleOf(address: RawContacts): String = address.jobTitle ?: ""

    override fun toString(): String {
        // Null fields print as empty, so an all-null contact gives "////".
        return "${name ?: ""}/${naverId ?: ""}/${extraInfo ?: ""}/${domainName ?: ""}/${email ?: ""}"
    }
}
