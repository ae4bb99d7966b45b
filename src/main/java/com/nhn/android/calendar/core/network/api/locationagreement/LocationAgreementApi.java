/*
 * Two Retrofit reads of agreement state on different paths. The location agreement is marked
 * JsonResponse and the terms agreement XmlResponse, so each reply is tagged for its own body
 * format. Both return unexecuted Calls.
 */
package com.nhn.android.calendar.core.network.api.locationagreement;

import com.nhn.android.calendar.core.network.api.locationagreement.model.LocationAgreementInfo;
import com.nhn.android.calendar.core.network.api.locationagreement.model.TermsAgreement;
import com.nhn.android.calendar.core.network.converter.JsonResponse;
import com.nhn.android.calendar.core.network.converter.XmlResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LocationAgreementApi {

    @NotNull
    @JsonResponse
    @GET("/user2/api/agree/location")
    Call<LocationAgreementInfo> getLocationAgreementState();

    /**
     * All four query values are required, and Retrofit URL-encodes them into the query string.
     */
    @NotNull
    @XmlResponse
    @GET("/iasystem/mobile_session.naver")
    Call<TermsAgreement> getTermsAgreement(
            @Query("todo") @NotNull String todo,
            @Query("id") @NotNull String id,
            @Query("svc") @NotNull String svc,
            @Query("cp_no") @NotNull String cpNo
    );
}
