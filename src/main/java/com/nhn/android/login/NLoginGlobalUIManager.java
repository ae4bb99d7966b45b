package com.nhn.android.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.nclicks.NidNClicks;
import com.naver.login.core.util.DeviceUtil;
import com.naver.login.idp.IDPType;
import com.naver.login.idp.NidIDPPreferenceManager;
import com.naver.login.idp.facebook.LoginWithFacebookActivity;
import com.naver.login.idp.line.LoginWithLineActivity;
import com.nhn.android.login.callback.LogoutEventCallBack;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NLoginGlobalString;
import com.nhn.android.login.ui.NLoginGlobalNormalSignInActivity;
import com.nhn.android.login.ui.NLoginGlobalOneTimeLoginNumViewActivity;
import com.nhn.android.login.ui.NLoginGlobalSimpleIdAddActivity;
import com.nhn.android.login.ui.NLoginLogoutPopup;
import com.nhn.android.login.ui.webview.NLoginInAppBrowserActivity;

import java.util.List;

/**
 * Static helpers that start and check the login screens. Each start method picks the class
 * override from LoginDefine, or the bundled activity when the override is null. It then adds the
 * intent extras, starts the activity from the given context, and applies the configured
 * transition. These methods cast the context to Activity, so the caller must pass an activity. The
 * checks look at running tasks, the calling activity and the account manager to decide whether a
 * login screen is already up, where a screen was launched from, and whether simple login can be
 * offered. startWebviewActivity appends client-key, return-URL and locale query parameters before
 * it opens the in-app browser.
 */
public class NLoginGlobalUIManager {
    /**
     * There are two kinds of match. The fixed names match when the given name contains them. The
     * configured overrides match when the override's full class name contains the given name. For
     * example, "com.app.MySignIn" matches an override class named com.app.MySignIn.
     */
    private static boolean isLoginActivity(String name) {
        if (TextUtils.isEmpty(name))
            return false;

        if (name.contains("NLoginGlobalSimpleSignInActivity")
                || name.contains("NLoginGlobalNormalSignInActivity")
                || name.contains("NLoginGlobalSignInInfoActivity")
                || name.contains("NLoginInAppBrowserActivity")) {
            return true;
        }

        if (LoginDefine.normalSignInActivityClass != null
                && LoginDefine.normalSignInActivityClass.getName().contains(name))
            return true;

        if (LoginDefine.simpleSignInActivityClass != null
                && LoginDefine.simpleSignInActivityClass.getName().contains(name))
            return true;

        if (name.contains("NLoginGlobalNormalSignInAndRegisterOTPActivity"))
            return true;

        return false;
    }

    public static void hideKeyboard(Context context, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * @return 로그인 관련 액티비티가 떠 있는 경우 true, 아닌 경우 false
     */
    public static boolean isAlreadyRunLoginActivity(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Below Android M the scan checks only the single most recent running task. From M on
            // it checks each task owned by this app. Any exception during the scan is swallowed,
            // and the method returns false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
                for (int i = 0; i < tasks.size(); i++) {
                    String name = tasks.get(i).topActivity.getClassName();
                    if (isLoginActivity(name)) {
                        return true;
                    }
                }
            } else {
                List<ActivityManager.AppTask> appTasks = am.getAppTasks();
                for (ActivityManager.AppTask appTask : appTasks) {
                    ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                    if (taskInfo != null) {
                        String name = taskInfo.topActivity.getClassName();
                        if (isLoginActivity(name)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean isCalledFromSelectingIdActivities(Context context) {
        // The context must be an Activity started for a result. Otherwise getCallingActivity has
        // no caller to return. Matching is by class-name suffix, so the package does not matter.
        String className = ((Activity) context).getCallingActivity().getClassName();
        return className.endsWith(".OAuthLoginAddSimpleIdActivity")
                || className.endsWith(".OAuthLoginSelectSimpleIdActivity")
                || className.endsWith(".RegisterOTPAddSimpleIdActivity")
                || className.endsWith(".RegisterOTPSelectSimpleIdActivity")
                || className.endsWith(".NLoginGlobalDefaultSelectSimpleIdActivity")
                || className.endsWith(".NLoginGlobalDefaultAddIdActivity")
                || className.endsWith(".NLoginGlobalNormalSignInActivity");
    }

    public static boolean isShowSimpleLogin(Context context) {
        return LoginDefine.simpleLoginEnabled
                && NidAccountManager.isSimpleLoginVerified(context);
    }

    public static void showKeyboard(Context context, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Resets the matching provider's failure count and sends a click event before it launches the
     * token activity. The result comes back to the caller with requestCode.
     */
    public static void startGetTokenActivityForResult(Activity activity, IDPType idpType, int requestCode) {
        Intent intent = null;
        switch (idpType) {
            case LINE:
                NidNClicks.getInstance().send("len.linelogin");
                NidIDPPreferenceManager idpPreferenceManager2 = NLoginGlobalStatus.getIdpPreferenceManager();
                idpPreferenceManager2.resetLineFailedCount();
                intent = new Intent(activity, LoginWithLineActivity.class);
                break;
            case FACEBOOK:
                NidNClicks.getInstance().send("len.fblogin");
                NidIDPPreferenceManager idpPreferenceManager = NLoginGlobalStatus.getIdpPreferenceManager();
                idpPreferenceManager.resetFacebookFailedCount();
                intent = new Intent(activity, LoginWithFacebookActivity.class);
                break;
        }

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns false at once for a finishing activity. Otherwise it returns true only when simple
     * login is verified and the login type is simple. A true result means the popup was created or
     * posted to the UI thread. It does not mean the user saw it. loginType must not be null.
     */
    public static boolean startLogoutDialog(final Context context, final String id, final String nickName, LoginType loginType, final LogoutEventCallBack callback) {
        try {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return false;
            }
        } catch (Exception e) {

        }

        boolean result = false;
        if (NidAccountManager.isSimpleLoginVerified(context) && loginType.isSimpleLogin()) {
            try {

                // An Activity gets the popup through runOnUiThread, so callers off the main thread
                // still build it on the UI thread. Any other context builds it on the calling
                // thread.
                if (context instanceof Activity) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NLoginLogoutPopup logoutPopup = new NLoginLogoutPopup(context, id, nickName, callback);
                            logoutPopup.showLogoutPopup(nickName);
                        }
                    });
                } else {
                    NLoginLogoutPopup logoutPopup = new NLoginLogoutPopup(context, id, nickName, callback);
                    logoutPopup.showLogoutPopup(nickName);
                }

                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Passes every argument as an extra. The result comes back to the caller with request code
     * 400.
     */
    public static void startNormalSignInActivity(Context context, boolean isIdFieldEnable, String id, String errTitle, String errMsg, boolean isTokenUpdate, boolean isAuthOnly) {
        Class<?> activityClass;
        if (LoginDefine.normalSignInActivityClass != null) {
            activityClass = LoginDefine.normalSignInActivityClass;
        } else {
            activityClass = NLoginGlobalNormalSignInActivity.class;
        }

        Intent intent = new Intent(context, activityClass);
        intent.putExtra("is_id_field_enable", isIdFieldEnable);
        intent.putExtra("id", id);
        intent.putExtra("error_msg_title", errTitle);
        intent.putExtra("error_msg_text", errMsg);
        intent.putExtra("is_token_update", isTokenUpdate);
        intent.putExtra("is_auth_only", isAuthOnly);
        ((Activity)context).startActivityForResult(intent, 400);
        if (LoginDefine.useTransitionAnimation) {
            ((Activity)context).overridePendingTransition(LoginDefine.transitionEnterAnim,
                    LoginDefine.transitionExitAnim);
        }
    }

    public static void startOtnViewActivity(final Context context) {
        if (context == null) {
            return;
        }

        // Users who are not logged in get a dialog. Its confirm button starts the full login flow
        // with request code 200, and the OTN screen itself is not opened.
        boolean isLoggedIn = NLoginManager.isLoggedIn();
        if (isLoggedIn) {
            Intent intent = null;
            if (LoginDefine.otnViewActivityClass != null) {
                intent = new Intent(context, LoginDefine.otnViewActivityClass);
            } else {
                intent = new Intent(context, NLoginGlobalOneTimeLoginNumViewActivity.class);
            }

            ((Activity) context).startActivity(intent);
            if (LoginDefine.useTransitionAnimation) {
                ((Activity) context).overridePendingTransition(LoginDefine.transitionEnterAnim,
                        LoginDefine.transitionExitAnim);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setPositiveButton(NLoginGlobalString.CONFIRM.getString(context), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NLoginManager.startLoginActivityFullSpec((Activity)context, 200, -1, false, true, true, false);
                }
            });
            builder.setMessage(NLoginGlobalString.OTN_NEED_SESSION.getString(context));
            builder.show();
        }
    }

    public static void startSimpleIdAddActivity(Context context) {
        Class<?> activityClass;
        if (LoginDefine.simpleIdAddActivityClass != null) {
            activityClass = LoginDefine.simpleIdAddActivityClass;
        } else {
            activityClass = NLoginGlobalSimpleIdAddActivity.class;
        }

        Intent intent = new Intent(context, activityClass);
        ((Activity)context).startActivity(intent);
        if (LoginDefine.useTransitionAnimation) {
            ((Activity)context).overridePendingTransition(LoginDefine.transitionEnterAnim,
                    LoginDefine.transitionExitAnim);
        }
    }

    /**
     * The first three overloads fill in defaults: not for login, no login ID or type, no user
     * agent. They all end in the seven-argument version.
     */
    public static void startWebviewActivity(Context context, String url, boolean isAttachLogParams) {
        startWebviewActivity(context, url, isAttachLogParams, false, null, null);
    }

    public static void startWebviewActivity(Context context, String url, boolean isAttachLogParams, String userAgent) {
        startWebviewActivity(context, url, isAttachLogParams, false, null, null, userAgent);
    }

    public static void startWebviewActivity(Context context, String url, boolean isAttachLogParams, boolean isForLogin, String loginId, LoginType loginType) {
        startWebviewActivity(context, url, isAttachLogParams, isForLogin, loginId, loginType, null);
    }

    /**
     * Opens the in-app browser for a result with request code 2. Transitions here follow
     * webviewTransitionAnimation, not useTransitionAnimation.
     */
    public static void startWebviewActivity(Context context, String url, boolean isAttachLogParams,
        boolean isForLogin, String loginId, LoginType loginType, String userAgent) {
        Intent intent = new Intent(context, NLoginInAppBrowserActivity.class);
        String newUrl = url;

        if (isAttachLogParams) {
            String atts = "&";
            if (url.contains("?")) {
                atts = "&";
            } else {
                atts = "?";
            }

			// A parameter already present with either separator is left alone. Because the checks
			// include the separator, "&rurl=" does not count as "&url=". The locale parameter has
			// no such check and is always appended.
			if(!(newUrl.contains("&ckey=") || newUrl.contains("?ckey="))) {
	            newUrl += atts + "ckey=" + LoginDefine.clientKey;
				atts = "&";
			}

			if(!(newUrl.contains("&rurl=") || newUrl.contains("?rurl="))) {
	            newUrl += atts + "rurl=http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish";
				atts = "&";
			}

			if(!(newUrl.contains("&url=") || newUrl.contains("?url="))) {
	            newUrl += atts + "url=http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish";
				atts = "&";
			}

            newUrl += atts + "locale=" + DeviceUtil.getLocale(context);
        }

        intent.putExtra("LINK_URL_STRING", newUrl);
        if (!TextUtils.isEmpty(userAgent)) {
            intent.putExtra("USER_AGENT", userAgent);
        }

        // loginType must be non-null when isForLogin is true, since its value is read here.
        if (isForLogin) {
            intent.putExtra("IS_FOR_LOGIN", isForLogin);
            intent.putExtra("LOGIN_ID", loginId);
            intent.putExtra("LOGIN_TYPE", loginType.getValue());
        }

        ((Activity)context).startActivityForResult(intent, 2);

        if (LoginDefine.webviewTransitionAnimation) {
            ((Activity)context).overridePendingTransition(LoginDefine.transitionEnterAnim,
                    LoginDefine.transitionExitAnim);
        }
    }
}
