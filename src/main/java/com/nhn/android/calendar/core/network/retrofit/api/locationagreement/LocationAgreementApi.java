/*
 * Retrofit declarations of two GET calls, each tagged with its own endpoint annotation. One reads
 * a LocationAgreementState with no arguments; the other reads a TermsAgreement using four query
 * parameters.
 */
package com.nhn.android.calendar.core.network.retrofit.api.locationagreement;

import agreement.LocationAgreementState;
import agreement.TermsAgreement;

import endpoint.ToresEndpoint;
import endpoint.ToresSessionEndpoint;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LocationAgreementApi {
    @ToresEndpoint
    @GET("/user2/api/agree/location")
    Call<LocationAgreementState> getLocationAgreementState();

    @ToresSessionEndpoint
    @GET("/iasystem/mobile_session.naver")
    Call<TermsAgreement> getTermsAgreement(
        @Query("todo") String todo,
        @Query("id") String userId,
        @Query("svc") String svc,
        @Query("cp_no") String cpno
    );
}
