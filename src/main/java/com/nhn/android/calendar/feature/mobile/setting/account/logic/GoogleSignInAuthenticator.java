/*
 * Signs a user in with Google, exchanges the returned server auth code for tokens, and hands the
 * filled ExternalAccount to the listener. startSignIn launches the sign-in screen from the
 * fragment. The caller passes the returned Intent to handleSignInIntent, which records the email,
 * sends the code through GoogleAuthApiClient, and then signs out and releases the GoogleApiClient.
 * The token callback stores access token, refresh token, expiry and ID token, and the listener
 * hears of a ready account only when access and ID tokens are both non-empty. Sign-in errors, HTTP
 * errors, network failures, an unsent request and missing tokens call notifyAuthFailed; a failed
 * API connection is only logged.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport;
import com.nhn.android.calendar.core.keybox.GoogleClientSecretProvider;
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode;
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType;
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType;
import com.nhn.android.calendar.core.mobile.network.api.google.GoogleAuthApiClient;
import com.nhn.android.calendar.core.network.api.google.GoogleAuthApi;
import com.nhn.android.calendar.core.network.api.google.model.GoogleAuthResponse;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * sign-in handling 을 위해 OnConnectionFailedListener 구현
 */
public class GoogleSignInAuthenticator extends ExternalAuthenticator implements GoogleApiClient.OnConnectionFailedListener {

    static final String TOKEN_URL = "https://accounts.google.com/o/oauth2/token";

    private static final String REDIRECT_URI = "http://localhost";

    /**
     * Returned by getServerClientId and passed to requestServerAuthCode, so Google issues the auth
     * code for this client ID.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID.apps.googleusercontent.com";

    private final FragmentActivity activity;

    private final GoogleApiClient apiClient;
    private final GoogleSignInOptions signInOptions;

    private final Fragment fragment;

    private final GoogleAuthApi authApi;
    private final GoogleAuthApiClient authApiClient;

    /**
     * The fragment must already be attached: its activity is needed for auto-management and for
     * the Hilt entry point, and the fragment itself later starts the sign-in activity.
     */
    public GoogleSignInAuthenticator(Fragment fragment, ExternalAccountListener listener) {
        super(listener);

        this.activity = fragment.getActivity();
        this.fragment = fragment;

        // The `true` argument forces a code that can yield a refresh token; email is requested
        // because handleSignInResult uses it as the account name, and the calendar scope is what
        // the tokens will grant.
        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getServerClientId(), true)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/calendar"))
                .build();

        // enableAutoManage binds the client's connection to the activity's lifecycle and registers
        // this object as the connection-failure callback; releaseApiClient undoes it.
        apiClient = new GoogleApiClient.Builder(fragment.getActivity()).enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();

        // Hilt has no injection point in this plain class, so the API and the client-secret
        // provider are fetched from the singleton component.
        GoogleSignInAuthenticatorEntryPoint entryPoint = EntryPoints.get(
                activity.getApplicationContext(),
                GoogleSignInAuthenticatorEntryPoint.class
        );
        authApi = entryPoint.getGoogleAuthApi();
        authApiClient = new GoogleAuthApiClient(authApi, entryPoint.getClientSecretProvider());
    }

    /**
     * Signs out only when the client is connected, but always releases it, so once a result has
     * been handled this authenticator can't start another sign-in.
     */
    private void signOutIfConnected() {
        if (apiClient != null && isApiConnected()) {
            Auth.GoogleSignInApi.signOut(apiClient);
        }

        releaseApiClient();
    }

    private static String getClientId() {
        return CLIENT_ID;
    }

    /**
     * Returns an empty string when the response has no error body or reading it throws, so the log
     * call always gets a string.
     */
    private String readErrorBody(@NonNull Response response) {
        String errorMessage = "";
        try {
            if (response.errorBody() != null) {
                errorMessage = response.errorBody().string();
            }
        } catch (Exception e) {

        }
        return errorMessage;
    }

    /**
     * The email is stored before the token request, because the asynchronous callback builds on
     * the same account object.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        GoogleSignInAccount account = result.getSignInAccount();

        if (result.isSuccess() && account != null) {
            this.account.accountName = account.getEmail();
            requestAccessToken(account.getServerAuthCode());
        } else {
            Timber.d("google sign-in error code :" + result.getStatus().getStatusCode() +
                    " msg : " + result.getStatus().getStatusMessage());
            notifyAuthFailed();
        }

        // Runs on both branches and right after the token request is sent; the HTTP callback does
        // not depend on the Google API client, so signing out here does not cancel it.
        signOutIfConnected();
    }

    @Override
    protected String getServerClientId() {
        return getClientId();
    }

    @Override
    protected void initAccount() {
        account.authenticationType = ExternalAuthenticationType.OAUTH;
        account.accountType = ExternalAccountType.GOOGLE_SIGN_IN;
        account.accountHost = "apidata.googleusercontent.com";
    }

    /**
     * Only called after the same two checks pass, so in practice it goes straight to
     * notifyAccountReady; extraInfo1 holds the ID token.
     */
    @Override
    protected void verifyAccount() {
        if (!TextUtils.isEmpty(account.accessToken) && !TextUtils.isEmpty(account.extraInfo1)) {
            notifyAccountReady();
        } else {
            Timber.d("search accessToken OR idToken is NULL");
        }
    }

    /**
     * Safe to call more than once; it only detaches and disconnects when both the activity and the
     * client exist.
     */
    public void releaseApiClient() {
        if (activity != null && apiClient != null) {
            apiClient.stopAutoManage(activity);
            apiClient.disconnect();
        }
    }

    public boolean isApiConnected() {
        if (apiClient == null) {
            return false;
        }

        return apiClient.isConnected();
    }

    /**
     * Pass the Intent delivered for the request code used in startSignIn.
     */
    public void handleSignInIntent(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        handleSignInResult(result);
    }

    /**
     * The callback runs later; requestAccessToken returns false when no request was sent, which is
     * handled below the call.
     */
    protected void requestAccessToken(String authCode) {
        boolean requested = authApiClient.requestAccessToken(authCode, new Callback<GoogleAuthResponse>() {
            @Override
            public void onResponse(@NotNull Call<GoogleAuthResponse> call, @NotNull Response<GoogleAuthResponse> response) {
                GoogleAuthResponse body = response.body();
                // A non-2xx code or an empty body both count as failure; readErrorBody adds the
                // server's error text to the log.
                if (!response.isSuccessful() || body == null) {
                    Timber.w(
                            "Google account has a problem to get a new access token.%nerror code : %s %nerror message : %s",
                            response.code(), readErrorBody(response)
                    );

                    notifyAuthFailed();
                    return;
                }

                // With expiresIn of 3600 seconds, the stored expiry becomes now plus 3300 seconds.
                account.accessToken = body.getAccessToken();
                account.refreshToken = body.getRefreshToken();
                // treat the token as expired five minutes before its real expiry
                account.expireDateTime = ZonedDateTimeSupport.now().plusSeconds(body.getExpiresIn() - 300);
                account.extraInfo1 = body.getIdToken();

                // A response without either an access token or an ID token counts as failed
                // authentication.
                if (!TextUtils.isEmpty(account.accessToken) && !TextUtils.isEmpty(account.extraInfo1)) {
                    verifyAccount();
                } else {
                    notifyAuthFailed();
                }
            }

            @Override
            public void onFailure(@NotNull Call<GoogleAuthResponse> call, @NotNull Throwable t) {
                Timber.w(t,
                        "Google account has a problem to get a new access token.%nerror message : %s",
                        t.getMessage());

                notifyAuthFailed();
            }
        });

        // A false result means the client secret could not be obtained, so the callback will never
        // run and the failure must be reported here.
        if (!requested) {
            Timber.w("client_secret 을 얻지 못해 Google 토큰 발급 요청을 보내지 않음");
            notifyAuthFailed();
        }
    }

    /**
     * The result comes back to the fragment under EXTERNAL_LOGIN_GOOGLE's request code and should
     * then be handed to handleSignInIntent.
     */
    public void startSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        fragment.startActivityForResult(signInIntent, CalendarRequestCode.EXTERNAL_LOGIN_GOOGLE.getCode());
    }

    /**
     * Only logs; the listener is not told, so a connection failure leaves the flow waiting.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Timber.d("onConnectionFailed: code is : " + connectionResult.getErrorCode() + "  mesage : " + connectionResult.getErrorMessage());
    }

    /**
     * Lets the constructor reach singleton-scoped bindings: the Google auth API and the
     * client-secret provider.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface GoogleSignInAuthenticatorEntryPoint {
        GoogleAuthApi getGoogleAuthApi();

        GoogleClientSecretProvider getClientSecretProvider();
    }
}
