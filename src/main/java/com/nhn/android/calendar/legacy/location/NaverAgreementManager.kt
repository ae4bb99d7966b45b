/*
 * Checks on the server whether a logged-in user has agreed to the location terms, and keeps the
 * local weather switch and the starting-alert flow in line with the answer.
 * requestLocationAgreementState is the entry point. It enqueues the state call, and on any answer
 * other than Y it turns weather off and then either opens the terms page through
 * requestTermsAgreement or reports the LOCATION_AGREEMENT alert as done. requestTermsAgreement
 * fetches a token and builds a web page address that returns through a navercal deep link.
 * Dependencies come from a Hilt entry point, and one instance is shared through getInstance.
 */
package com.nhn.android.calendar.legacy.location

import android.content.Context
import com.navercorp.nid.login.cookie.NidCookieManager
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlert
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager
import com.nhn.android.calendar.core.network.api.locationagreement.LocationAgreementApi
import com.nhn.android.calendar.core.network.api.locationagreement.model.LocationAgreementInfo
import com.nhn.android.calendar.core.network.api.locationagreement.model.TermsAgreement
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.event.CalendarEvent
import com.nhn.android.calendar.legacy.event.EventBusProvider
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Keeps the context passed to the first getInstance call for its whole life, because later calls
 * return the existing instance and ignore their context.
 */
class NaverAgreementManager private constructor(private val context: Context) {
    private val locationAgreementApi: LocationAgreementApi
    private val navigator: CalendarNavigator
    private val settings: Settings

    /**
     * The three fields are fetched here once and kept for the life of the instance.
     */
    init {
        val agreementManagerEntryPoint = EntryPoints.get(
            context.applicationContext,
            NaverAgreementManagerEntryPoint::class.java,
        )

        locationAgreementApi = agreementManagerEntryPoint.locationAgreementApi()
        navigator = agreementManagerEntryPoint.navigator()
        settings = agreementManagerEntryPoint.settings()
    }

    private fun buildAgreementUrl(isToUpdateLocation: Boolean): String {
        return if (isToUpdateLocation) {
            StringBuilder()
                .append(AGREEMENT_URL_SCHEME_HOST)
                .append(AGREEMENT_URL_LOCATION_UPDATE)
                .toString()
        } else {
            AGREEMENT_URL_SCHEME_HOST
        }
    }

    /**
     * Runs only for a logged-in user whose id is not null. Either early return leaves the alert
     * flow untouched.
     */
    private fun requestTermsAgreement(context: Context, isToUpdateLocation: Boolean) {
        if (!AuthHelper.getAuth().isLoggedIn()) {
            return
        }
        val key = AuthHelper.getAuth().getUserId() ?: return

        // The alert flow manager is looked up on each call rather than kept as a field, and the
        // callbacks below capture it.
        val alertFlowManager = EntryPoints.get(
            context.applicationContext,
            NaverAgreementManagerEntryPoint::class.java,
        ).startingAlertFlowManager()
        val termsAgreement = locationAgreementApi.getTermsAgreement(
            "new",
            key,
            "SET_TERM_AGREE",
            "99",
        )
        // The call is asynchronous, so this method returns before either callback runs.
        termsAgreement.enqueue(
            object : Callback<TermsAgreement> {
                override fun onResponse(
                    call: Call<TermsAgreement>,
                    response: Response<TermsAgreement>,
                ) {
                    // A null body returns here, before any alertDone call.
                    val responseBody = response.body() ?: return

                    val keyValue = responseBody.result?.key
                    // Only a non-blank key opens the terms page. A null or blank key reports the
                    // alert as done with false instead.
                    if (!keyValue.isNullOrBlank()) {
                        // The return_url parameter comes last and takes the deep link from
                        // buildAgreementUrl.
                        val agreementUrl = StringBuilder()
                            .append(NidCookieManager.URI_HTTPS_NID_NAVER).append("/iasystem/m_pop.page?token=")
                            .append(keyValue)
                            .append("&todo=setTermAgree_popup&target=persAuth_popup&cp_no=99&return_url=")
                            .append(buildAgreementUrl(isToUpdateLocation))
                            .toString()
                        // This path makes no alertDone call.
                        navigator.startExternalUrl(context, agreementUrl)
                    } else {
                        alertFlowManager.alertDone(StartingAlert.LOCATION_AGREEMENT, false)
                    }
                }

                override fun onFailure(call: Call<TermsAgreement>, t: Throwable) {
                    Timber.i("requestTermsAgreement :$t")

                    alertFlowManager.alertDone(StartingAlert.LOCATION_AGREEMENT, false)
                }
            },
        )
    }

    /**
     * Stores ExposedTerms as 1, but only for a logged-in user.
     */
    private fun markTermsExposed() {
        if (!AuthHelper.getAuth().isLoggedIn()) {
            return
        }
        settings.putSetting(SettingType.ExposedTerms, "1")
    }

    /**
     * requestTermsAgreement asks for the terms page when the user has not agreed, checkAgreement
     * asks to set the weather switch from the answer, and isToUpdateLocation chooses the return
     * deep link. A logged-out user gets an early return: nothing is enqueued and the alert flow is
     * not told.
     */
    fun requestLocationAgreementState(
        requestTermsAgreement: Boolean,
        checkAgreement: Boolean,
        isToUpdateLocation: Boolean,
    ) {
        if (!AuthHelper.getAuth().isLoggedIn()) {
            return
        }
        val locationAgreementState = locationAgreementApi.getLocationAgreementState()

        val alertFlowManager = EntryPoints.get(
            context.applicationContext,
            NaverAgreementManagerEntryPoint::class.java,
        ).startingAlertFlowManager()
        locationAgreementState.enqueue(
            object : Callback<LocationAgreementInfo> {
                override fun onFailure(call: Call<LocationAgreementInfo>, t: Throwable) {
                    Timber.w("requestLocationAgreementState error :$t")

                    alertFlowManager.alertDone(StartingAlert.LOCATION_AGREEMENT, false)
                }

                override fun onResponse(
                    call: Call<LocationAgreementInfo>,
                    response: Response<LocationAgreementInfo>,
                ) {
                    try {
                        val responseBody = response.body() ?: return
                        val agreeYNValue = responseBody.agreeYN
                        // Only the exact string Y counts as agreed. Null, N or any other value
                        // takes the not-agreed branch.
                        val isAgreeYes = agreeYNValue == "Y"

                        var needUpdateLocation = isToUpdateLocation
                        if (!isAgreeYes) {
                            var needToRequestTermAgreement = requestTermsAgreement
                            // Weather that was on before this check forces the terms page with the
                            // update link. For example, with weather on and both flags false,
                            // requestTermsAgreement still runs with needUpdateLocation true.
                            val isWeatherViewEnabled = CalendarLocationManager.getInstance().isWeatherEnabled()

                            if (isWeatherViewEnabled) {
                                needToRequestTermAgreement = true
                                needUpdateLocation = true
                            }

                            // This turns weather off only after its state was read above, so that
                            // read must come first.
                            CalendarLocationManager.getInstance().disableWeatherIfLoggedIn()
                            if (needToRequestTermAgreement) {
                                requestTermsAgreement(context, needUpdateLocation)
                            } else {
                                alertFlowManager.alertDone(StartingAlert.LOCATION_AGREEMENT, false)
                            }
                        }

                        // This runs apart from the branch above. On Y it enables weather and posts
                        // EnableLocationWeather; otherwise it disables weather again. Both cases
                        // report alertDone with false.
                        if (checkAgreement) {
                            if (isAgreeYes) {
                                CalendarLocationManager.getInstance().enableWeatherIfLoggedIn()
                                EventBusProvider.post(CalendarEvent.EnableLocationWeather())

                                alertFlowManager.alertDone(StartingAlert.LOCATION_AGREEMENT, false)
                            } else {
                                CalendarLocationManager.getInstance().disableWeatherIfLoggedIn()

                                alertFlowManager.alertDone(StartingAlert.LOCATION_AGREEMENT, false)
                            }
                        }
                        // Reached whenever a body arrives and nothing throws, agreed or not.
                        markTermsExposed()
                    } catch (e: Exception) {
                        Timber.w("requestLocationAgreementState error :$e")

                        alertFlowManager.alertDone(StartingAlert.LOCATION_AGREEMENT, false)
                    }
                }
            },
        )
    }

    /**
     * Lets this class, which is not injected, pull its dependencies from the singleton Hilt
     * component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NaverAgreementManagerEntryPoint {
        fun startingAlertFlowManager(): StartingAlertFlowManager

        fun locationAgreementApi(): LocationAgreementApi

        fun navigator(): CalendarNavigator

        fun settings(): Settings
    }

    companion object {
        private const val AGREEMENT_URL_SCHEME_HOST = "navercal://location.agreement"
        private const val AGREEMENT_URL_LOCATION_UPDATE = ".is.need.force.location.update"

        /**
         * Volatile so that the first read in getInstance, taken outside the lock, sees a fully
         * built instance.
         */
        @Volatile
        private var instance: NaverAgreementManager? = null

        @JvmStatic
        fun getInstance(context: Context): NaverAgreementManager {
            // Double-checked locking: once the instance is set, the fast path skips the lock, and
            // the second check inside the lock stops two threads from both constructing one.
            return instance ?: synchronized(this) {
                instance ?: NaverAgreementManager(context).also { instance = it }
            }
        }
    }
}
