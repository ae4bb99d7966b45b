package com.nhn.android.calendar.api.locationagreement;

import com.nhn.android.calendar.api.locationagreement.terms.TermsAgreement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LocationAgreementApi {

    /**
     * The code and cp_cd parameters are fixed in the path, so this call takes no arguments.
     */
    @GET("/user/getCPAgree?code=AAC_cpagree_01&cp_cd=99")
    Call<LocationAgreementInfo> getLocationAgreementState();

    /**
     * Retrofit leaves out any parameter passed as null.
     */
    @GET("/iasystem/mobile_session")
    Call<TermsAgreement> getTermsAgreement(
            @Query("todo") String todo,
            @Query("id") String idType,
            @Query("svc") String svc,
            @Query("cp_no") String cpNumber);
}
