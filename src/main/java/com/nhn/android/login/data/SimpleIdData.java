/*
 * Pairs a login id with its masked form and two flags for the id list, and its static methods
 * carry out the side effects around a login request. notifyLoginStarted runs before a request: it
 * broadcasts a started event and, for simple logins, stores the requested id. handleLoginResult
 * runs on the response. For simple-login types, a success stores the token, registers any
 * confident id and may save the logged-in id; an OAuth fault can invalidate the stored token, and
 * a finished event is then broadcast. Both broadcasts go through LocalBroadcastManager and are
 * sent only when the login type's isSaveResult flag is set.
 */
package com.nhn.android.login.data;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.login.core.account.NidAccountManager;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginConfigurator;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.connection.CheckConfidentIdCallback;
import com.nhn.android.login.connection.NaverNidConnection;

public class SimpleIdData {
    public String loginId;
    /**
     * Package-private so SimpleIdAdapter can show it; it is computed once in the constructor, so
     * later changes to loginId do not update it.
     */
    String maskedId;

    public boolean isLoggedIn;
    /**
     * Controls the visibility of the only-login-id badge in SimpleIdAdapter.
     */
    boolean isOnlyLoginId;

    private static final String TAG = "SimpleIdData";

     public SimpleIdData(String id, boolean isOnlyLoginId ,boolean isLoggedIn){
         this.isOnlyLoginId = isOnlyLoginId;
         this.loginId = id;
         this.maskedId = NaverAccount.maskId(id);
         this.isLoggedIn = isLoggedIn;
    }


    /**
     * A non-empty confident id in the result is stored and ends the method; if there is none, or
     * reading the result throws, only SNS_LOGIN goes on to request checkConfidentId over the
     * stored account list.
     */
    private static void checkConfidentId(Context applicationContext, LoginType loginType, LoginResult result) {
        try {
            String confidentId = result.mAccountInfo.mConfidentId;
            String effectiveId = result.mAccountInfo.mEffectiveId;
            if (!TextUtils.isEmpty(confidentId)) {
                setConfidentId(applicationContext, effectiveId, confidentId);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (LoginType.SNS_LOGIN.equals(loginType)) {
            // valid한 confidentId가 없는데, valid해야하는 case라면, 다시한번 권리를 추가해보자.
            new NaverNidConnection().checkConfidentId(applicationContext, true, NidAccountManager.getAccountList(), false,
                    new CheckConfidentIdCallback() {
                        @Override
                        public final void onResult(ResponseData data) {
                            // Adds nothing beyond the base class handling of the response.
                            super.onResult(data);
                        }
                    });
        }
    }

    /**
     * 심플로그인등록 등...
     * 로그인 요청 이후,
     * 로그인 응답을 받으면 자동으로 실행이 되어야 하는 코드들이 있다면 이곳에서 같이 수행한다.
     * @param context
     * @param loginType
     * @param uid
     */
    public static void handleLoginResult(Context context, LoginType loginType, String uid, LoginResult result) {
        // The effective id from the result replaces the caller's uid when present; an exception
        // while reading it is swallowed and the given uid is kept.
        try {
            if(!TextUtils.isEmpty(result.mAccountInfo.mEffectiveId)) {
                uid = result.mAccountInfo.mEffectiveId;
            }
        } catch (Exception e) {

        }

        boolean isResultSave = loginType.isSaveResult();
        if(result.isLoginSuccess()) {
            if (loginType.isSimpleLogin()) {
                // Token saving is skipped when NLoginConfigurator reports another signing app, but
                // the confident id check still runs.
                if (!NLoginConfigurator.isOtherSigningApp()) {
                    saveSimpleLoginToken(context, loginType, result, uid);
                }
                checkConfidentId(context, loginType, result);
                // Only the GET_TOKEN and TOKEN types record the logged-in id in the UI
                // preferences.
                if(LoginType.GET_TOKEN.equals(loginType) || LoginType.TOKEN.equals(loginType)) {
                    NLoginGlobalStatus.getUiPreferenceManager();
                    LoginUIPreferenceManager.saveLoggedInId(uid);
                }
            }
        } else if (result.isLoginFail()) {
            // 인증 실패 시 계정정보의 token을 무효화한다.
            if (loginType.isMakeTokenInvalidWhenAuthFail()
                    && result.mLoginResultInfo.resultType.equals(LoginResult.LoginResultType.OAUTH_FAULT)) {
                NidAccountManager.invalidateToken(uid);
            }
        }
        // Sent whatever the outcome of the login; a failure to broadcast is ignored, so it cannot
        // break result handling.
        if (isResultSave) {
            Intent broadCastIntent = new Intent("com.nhn.android.nid.login.finished");
            try {
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadCastIntent.setPackage(context.getPackageName()));
            } catch (Exception e) {
            }
        }
    }

    public static void notifyLoginStarted(Context context, LoginType loginType, String requestingId) {
        if (loginType.isSaveResult()) {
            Intent broadCastIntent = new Intent("com.nhn.android.nid.login.started");
            try {
                // Current account details are attached only when a user is already logged in;
                // otherwise the broadcast carries no extras. The requested id is normalized and
                // then masked before it is sent.
                if (NLoginManager.isLoggedIn()) {
                    broadCastIntent.putExtra("id", NLoginManager.getEffectiveId());
                    broadCastIntent.putExtra("fid", NaverAccount.normalizeId(NLoginManager.getNaverFullId()));
                    broadCastIntent.putExtra("try_id", NaverAccount.maskId(NaverAccount.normalizeId(requestingId)));
                    broadCastIntent.putExtra("cookie", NLoginManager.getCookie());
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadCastIntent.setPackage(context.getPackageName()));
            } catch (Exception e) {
            }
        }

        // Runs whether or not isSaveResult is set, so simple logins record the requested id even
        // when no broadcast is sent.
        if (loginType.isSimpleLogin()) {
            NLoginGlobalStatus.getUiPreferenceManager();
            LoginUIPreferenceManager.saveRequestingId(requestingId);
        }
    }

    /**
     * confidentId가 있으면 계정에 등록한다.
     * @param context
     * @param effectiveid
     * @param confidentId
     */
    public static void setConfidentId(Context context, String effectiveid, String confidentId) {
        if (!TextUtils.isEmpty(confidentId)) {
            boolean isLocked = false;
            // Locked is true when at least one account is already registered: a count of 0 gives
            // false, a count of 2 gives true.
            if (NidAccountManager.getAccountCount() > 0) {
                isLocked = true;
            } else {
                isLocked = false;
            }
            NidAccountManager.setHasConfidentId(context, effectiveid, true, confidentId, isLocked);
        }
    }

    /**
     * 로그인이 정상 처리된 경우에만 심플로그인 정보를 등록해준다.
     * @param context
     * @param result 결과 데이터.
     * @param loginID 로그인 ID
     */
    private static void saveSimpleLoginToken(Context context, LoginType loginType, LoginResult result, String loginID) {
        // Nothing is stored unless the type saves simple tokens and NidAccountManager accepts
        // another simple-login account for this id.
        if (loginType.isSaveSimpleToken() && NidAccountManager.isAbleAddingSimpleLoginAccount(context, loginID)) {
            LoginResultInfo resultInfo = result.mLoginResultInfo;
            String token = resultInfo.token;
            String tokenSecret = resultInfo.tokenSecret;

            if (LoginDefine.DEBUG) { new StringBuilder("loginType:").append(loginType).append(", token:").append(token).append(", tokensecret:").append(tokenSecret); }
            
            try {
                // Each value falls back in order: the result's value, then the value stored for
                // loginID, then a fixed text built from LoginDefine.serviceName, so
                // setAccountOnManager never receives an empty token or secret.
                if (TextUtils.isEmpty(token)) {
                    token = NidAccountManager.getToken(loginID);
                }
                if (TextUtils.isEmpty(token)) { // 토큰이 없으면 특정문구로 대체한다.
                    token = "EmptyBy" + LoginDefine.serviceName + "_7.2.4";
                }
                if (TextUtils.isEmpty(tokenSecret)) {
                    tokenSecret = NidAccountManager.getTokenSecret(loginID);
                }
                if (TextUtils.isEmpty(tokenSecret)) {
                    tokenSecret = "EmptyBy" + LoginDefine.serviceName + "_7.2.4";
                }
                NidAccountManager.setAccountOnManager(context, loginID, token, tokenSecret);
            } catch (SecurityException e) {
                Toast.makeText(context, String.format(context.getString(R.string.nid_simple_id_security_exception), NidAccountManager.getAuthenticatorAppName(context)), Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
