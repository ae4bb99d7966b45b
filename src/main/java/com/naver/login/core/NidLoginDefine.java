/*
 * Holds the login module's settings as public static fields. The final fields are fixed constants.
 * The rest are process-wide defaults that any code can reassign at runtime, with no validation or
 * locking, and every later reader sees the new value.
 */
package com.naver.login.core;

import android.support.annotation.Keep;

@Keep
public class NidLoginDefine {

    public static final String VERSION = "6.7.7.2";

    public static boolean IS_TRANSITION_WEBVIEW = false;

    public static int CONNECTION_TIMEOUT_NELO = 5000;

    public static int READ_TIMEOUT_NELO = 5000;

    public static String ENCODE_MODE_URL = "UTF-8";

    public static int FORWARD_ENTER_ANIMATION_RES_ID = 0; // default

    public static int FORWARD_EXIT_ANIMATION_RES_ID = 0; // default

    public static int BACK_ENTER_ANIMATION_RES_ID = 0; // default

    public static int BACK_EXIT_ANIMATION_RES_ID = 0; // default

    public static boolean CAN_USE_SIMPLELOGIN = true;

    /**
     * Not initialized, so it starts as false.
     */
    public static boolean DEVELOPER_VERSION;

    public static String SVC = "defaultsvc";

    /**
     * Starts as false. ORIENTATION_LOCK_DIRECTION below starts as 0.
     */
    public static boolean ORIENTATION_LOCK;

    public static int ORIENTATION_LOCK_DIRECTION;

    public static final String SVCTYPE = "131072";

    public static boolean TURN_ON_TRANSITION = false;

    public static long COOKIE_REFRESH_TIME = 86400;

    public static int TIMEOUT = 10000;

    public static boolean SHOW_BTN_SNS_LOGIN_FACEBOOK = true;

    public static boolean MANAGING_NNB = false;

    public static String LINK_URL_CKEY = "001";

    public static boolean USE_SSO_LOGIN = true;

    /**
     * The REPLACE_ACTIVITY_ fields hold Class objects rather than instances. All of them are null
     * until assigned.
     */
    public static Class<?> REPLACE_ACTIVITY_LOGIN_INFO;

    public static boolean USE_GROUP_ID = true;

    public static Class<?> REPLACE_ACTIVITY_SHOW_OTN;

    public static Class<?> REPLACE_ACTIVITY_HELP_OTN;

    public static Class<?> REPLACE_ACTIVITY_SIMPLE_ADD_LOGIN;

    public static Class<?> REPLACE_ACTIVITY_SIMPLE_LOGIN;

    public static Class<?> REPLACE_ACTIVITY_NORMAL_LOGIN;

    /**
     * -1 is the unset value for all three title image fields. It can never be a real Android
     * resource ID.
     */
    public static int TITLE_IMAGE_RESOURCE_ID = -1;

    public static int TITLE_IMAGE_WIDTH_RESID = -1;

    public static int TITLE_IMAGE_HEIGHT_RESID = -1;

    public static boolean SHOW_TITLE_BACKBTN = true;

    public static final int MAX_NUM_SIMPLE_ID = 3;

    /**
     * Format pattern with a single %s placeholder, meant to be filled through String.format.
     */
    public static String CLIENT_NAME = "client://%s.android";

    /**
     * Percent-encoded form of FINAL_URL. If either of the two changes, the other must be changed
     * to match.
     */
    public static final String ENCODED_FINAL_URL = "http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish";

    public static final String FINAL_URL = "http://nid.naver.com/com.nhn.login_global/inweb/finish";

    public static final String ACTION_OAUTH_LOGIN = "com.nhn.android.search.action.OAUTH2_LOGIN";

    public static final String ACTION_OAUTH_LOGIN_2NDAPP = "com.naver.android.action.OAUTH2_LOGIN";

    public static final String PACKAGE_NAME_NAVERAPP = "com.nhn.android.search";

    public static final String APP_LOGIN_VERSION = "2.6";

}
