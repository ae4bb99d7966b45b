/*
 * Holds one contact candidate, filled from JSON by Gson field names or by setters, and formats its
 * name for display. Every string field starts non-null, so reads return "" until a setter or JSON
 * value replaces it.
 */
package com.nhn.android.calendar.common.navercontacts;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class RawContacts {
    @SerializedName("name")
    private String name = "";

    @SerializedName("naverid")
    private String naverId = "";

    @SerializedName("nickName")
    private String nickName = "";

    @SerializedName("email")
    private String email = "";

    @SerializedName("domainName")
    private String domainName = "";

    @SerializedName("companyName")
    private String companyName = "";

    @SerializedName("department")
    private String department = "";

    @SerializedName("jobTitle")
    private String jobTitle = "";

    /**
     * This field has no SerializedName, so Gson binds it, like rank and phoneNumber, by its own
     * field name.
     */
    private String mobileNumber = "";

    @SerializedName("subsidiaryYn")
    private String subsidiaryYn = "N";

    private int rank = 0;

    private String phoneNumber = "";

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartment() {
        return department;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * Reads the argument, not this object, and turns a null or empty job title into "".
     */
    public String getJobTitleOrEmpty(RawContacts rawContacts) {
        return TextUtils.isEmpty(rawContacts.getJobTitle()) ? "" : rawContacts.getJobTitle();
    }

    public String getName() {
        return name;
    }

    public String getNaverId() {
        return naverId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getRank() {
        return rank;
    }

    public boolean isSubsidiary() {
        return StringUtils.equals(subsidiaryYn, "Y");
    }

    /**
     * Appends the nickname in brackets when present, e.g. name "Alex" with nickname "al" gives
     * "Alex [al]". An empty nickname leaves just the name.
     */
    public SpannableStringBuilder buildSpannableName() {
        SpannableStringBuilder name = new SpannableStringBuilder();
        name.append(getName());
        if (!TextUtils.isEmpty(getNickName())) {
            name.append(" [").append(getNickName()).append("]");
        }
        return name;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    @Override
    public String toString() {
        // Joins name, naverId, mobileNumber, domainName and email with slashes. An empty field
        // shows as two adjacent slashes.
        return name + "/" + naverId + "/" + mobileNumber + "/" + domainName + "/" + email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNaverId(String naverId) {
        this.naverId = naverId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSubsidiary(String subsidiary) {
        // A null or empty argument resets the flag to "N". Any other text is stored unchanged, and
        // only the exact value "Y" makes isSubsidiary true.
        subsidiaryYn = TextUtils.isEmpty(subsidiary) ? "N" : subsidiary;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
