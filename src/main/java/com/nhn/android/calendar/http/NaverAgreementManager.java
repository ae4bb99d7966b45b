/*
 * Asks the server whether the logged-in user has agreed to the location terms and, when not, opens
 * the terms-agreement page in an in-app browser. requestLocationAgreementState is the entry point.
 * Its callback reads the agreement flag, stops or starts location tracking, may call
 * requestTermsAgreement, and then records in Settings that the check ran. Both requests are
 * enqueued asynchronously and return at once when no account is logged in. The class is a lazily
 * created singleton, and its API field is filled by the injection call in the private constructor.
 */
package com.nhn.android.calendar.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.locationagreement.LocationAgreementApi;
import com.nhn.android.calendar.api.locationagreement.LocationAgreementInfo;
import com.nhn.android.calendar.api.locationagreement.terms.TermsAgreement;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.CalendarLocationManager;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.event.CalendarEvent;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.NoticeModuleInAppBrowser;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 약관 매니저
 */
public class NaverAgreementManager {

    @Inject
    LocationAgreementApi locationAgreementApi;

    private NaverAgreementManager() {
        AppInjector.getComponent().inject(this);
    }

    private static NaverAgreementManager instance;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized NaverAgreementManager getInstance() {
        if (instance == null) {
            instance = new NaverAgreementManager();
        }

        return instance;
    }

    /**
     * Fetches a token and, if the token is not blank, opens the agreement page with a return URL
     * chosen by isNeedForceLocationUpdate. A null body or null result ends silently; network
     * failures are only logged.
     */
    private void requestTermsAgreement(final Context context, boolean isNeedForceLocationUpdate) {
        if (!AuthHelper.getAccount().isLoggedIn()) {
            return;
        }

        // Sent unchanged whatever isNeedForceLocationUpdate is; that flag only affects the return
        // URL.
        final String forceLocationUpdateFlag = "99";
        final String userId = AuthHelper.getAccount().getLoginId();
        final Call<TermsAgreement> call = locationAgreementApi.getTermsAgreement("new", userId, "SET_TERM_AGREE", forceLocationUpdateFlag);
        Callback<TermsAgreement> callback = new Callback<TermsAgreement>() {
            @Override
            public void onResponse(@NonNull Call<TermsAgreement> call, @NonNull Response<TermsAgreement> response) {
                final TermsAgreement terms = response.body();
                if (terms == null || terms.getResult() == null) {
                    return;
                }
                String token = terms.getResult().getToken();
                if (StringUtils.isNotBlank(token)) {
                    String url = "https://id.portal.example/iasystem/m_pop?token=" + token + "&todo=setTermAgree_popup&target=persAuth_popup&cp_no=99&return_url=" + getLocationAgreementUrl();
                    NoticeModuleInAppBrowser.openInAppBrowser(context, url);
                }
            }

            // The deep-link URL gets a suffix when a forced update was requested, so the two cases
            // come back as distinct URLs.
            @NonNull
            private String getLocationAgreementUrl() {
                return isNeedForceLocationUpdate ?
                        "examplecal://location.agreement" + ".is.need.force.location.update" :
                        "examplecal://location.agreement";
            }

            @Override
            public void onFailure(Call<TermsAgreement> call, Throwable t) {
                Timber.i("requestTermsAgreement :" + t.toString());
            }
        };

        call.enqueue(callback);
    }

    private void saveAgreementPopupShown() {
        if (!AuthHelper.getAccount().isLoggedIn()) {
            return;
        }

        new Settings().putSetting(Settings.isConfirmedLocationAgreement, "1");
    }

    /**
     * showPopupIfNotAgreed asks for the terms page when the user has not agreed.
     * refreshLocationMenuRequest makes the callback also start or stop tracking to match the
     * server flag. shouldForceLocationUpdate picks the return URL when the page opens.
     */
    public void requestLocationAgreementState(final Context context, final boolean showPopupIfNotAgreed, final boolean refreshLocationMenuRequest, final boolean shouldForceLocationUpdate) {
        if (!AuthHelper.getAccount().isLoggedIn()) {
            return;
        }

        final Call<LocationAgreementInfo> call = locationAgreementApi.getLocationAgreementState();
        Callback<LocationAgreementInfo> callback = new Callback<LocationAgreementInfo>() {
            @Override
            public void onResponse(@NonNull Call<LocationAgreementInfo> call, @NonNull Response<LocationAgreementInfo> response) {
                try {
                    LocationAgreementInfo locationAgreementInfo = response.body();
                    if (locationAgreementInfo == null || locationAgreementInfo.getBody() == null) {
                        return;
                    }
                    boolean isAgreed = locationAgreementInfo.getBody().isAgreed();
                    boolean shouldShowPopupIfNotAgreed = showPopupIfNotAgreed;
                    boolean shouldForceUpdate = shouldForceLocationUpdate;

                    if (!isAgreed) {
                        // If location is enabled but the user hasn't agreed, the page is shown and
                        // a forced update requested even when the caller asked for neither.
                        // Example: showPopupIfNotAgreed=false with location enabled still calls
                        // requestTermsAgreement(context, true).
                        if (CalendarLocationManager.getInstance().isLocationEnabled()) {
                            shouldShowPopupIfNotAgreed = true;
                            shouldForceUpdate = true;
                        }

                        CalendarLocationManager.getInstance().stopLocation();

                        if (shouldShowPopupIfNotAgreed) {
                            requestTermsAgreement(context, shouldForceUpdate);
                        }
                    }

                    // Only when a refresh is requested does an agreed state restart tracking and
                    // post the weather-enable event. A not-agreed state stops tracking here a
                    // second time.
                    if (refreshLocationMenuRequest) {
                        if (isAgreed) {
                            CalendarLocationManager.getInstance().startLocation();
                            EventBusProvider.post(new CalendarEvent.EnableLocationWeather());
                        } else {
                            CalendarLocationManager.getInstance().stopLocation();
                        }
                    }

                    // Stores "1" after every parsed response, agreed or not, if the account is
                    // still logged in. It is skipped when the body was null or an exception
                    // occurred earlier.
                    saveAgreementPopupShown();
                } catch (Exception e) {
                    Timber.w("requestLocationAgreementState error :" + e.toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LocationAgreementInfo> call, @NonNull Throwable t) {
                Timber.w("requestLocationAgreementState error :" + t.toString());
            }
        };

        call.enqueue(callback);
    }
}
