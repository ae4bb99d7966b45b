/*
 * Collects constants for the notice package: the notice type codes, preference and intent key
 * strings, the KEY_ strings, a few literal values and the API version. Most are package-private.
 * Only the intent keys, the domain and app name keys, the test flag and API_VERSION are public.
 */
package com.nhn.android.navernotice;

public class NaverNoticeDefine {

    /**
     * The archive list switches on TYPE_UPDATE, TYPE_EVENT, TYPE_DETAIL_BUTTON and TYPE_NORMAL
     * when choosing labels and button behaviour.
     */
    static final int TYPE_UPDATE = 2;
    
    static final int TYPE_EVENT = 3;
    
    static final int TYPE_DETAIL_BUTTON = 4;
    
    /**
     * The archive list checks detail URLs against the lower-case literal null, case-insensitively,
     * rather than using this constant.
     */
    static final String VALUE_NULL = "NULL";
    
    static final String VALUE_ZERO = "0";
    
    static final String VALUE_TWO = "2";
    
    static final String PREF_KEY_NOTICES = "pref_key_notices";
    
    static final String PREF_KEY_SAVED_UPDATE = "pref_key_saved_update";
    
    static final String PREF_KEY_SAVED_UPDATE_TIME = "saved_updatetime";
    
    static final String PREF_KEY_SAVED_UPDATE_INFO = "saved_updateinfo";
    
    static final String PREF_KEY_CLOSE_OPTION = "closeOption";
    
    static final String PREF_KEY_NOTICE_COUNT_UPDATE = "pref_key_notice_count_update";
    
    static final int MAX_NOTICE_COUNT = 20;
    
    static final String INTENT_NOTICE = "intent_notice";
    
    /**
     * The public keys can be used from outside the package, for example by code that builds
     * intents for the notice screens.
     */
    public static final String INTENT_URL		= "intent_url";
    
	public static final String INTENT_HOST_DOMAIN	= "intent_host_domain";
	public static final String SERVER_DOMAIN	= "server_domain";
	public static final String APP_NAME = "app_name";
	
	public static final String INTENT_USER_AGENT = "intent_user_agent";
	public static final String INTENT_REFERER = "intent_referer";

	public static final String IS_TEST = "is_test";

	public static final String API_VERSION = "3.0";
    
    static final String KEY_ERROR = "error";
    
    static final String KEY_CODE = "code";
    
    static final String KEY_MSG = "msg";
    
    static final String KEY_RESULT = "result";
    
    static final String KEY_COUNT = "count";
    
    static final String KEY_NOTICE = "notice";
    
    static final String KEY_SEQ = "seq";
    
    static final String KEY_TYPE = "type";
    
    static final String KEY_CLOSED_OPTION = "closedOPT";
    
    static final String KEY_PROVIDE = "provide";
    
    static final String KEY_REQUIRED = "required";
    
    static final String KEY_TITLE = "title";
    
    static final String KEY_CONTENT = "content";
    
    static final String KEY_BODY = "body";
    
    static final String KEY_LINK_URL = "linkURL";
    
    static final String KEY_APPSTORE_YN = "appstoreYn";
    
    static final String KEY_UPDATE_VERSION = "updateVersion";
    
    static final String KEY_UPDATE_VERSION_NAME = "updateVersionName";
    
    static final String KEY_OS_VERSION = "osVersion";
    
    static final String KEY_EXPS_START_DATE = "expsStartDate";
    
    static final String KEY_EXPS_END_DATE = "expsEndDate";
    
    static final String KEY_EXPS_START_TIME = "expsStartTime";
        
    static final String KEY_EXPS_END_TIME = "expsEndTime";
    
    static final String TARGET_ALL	= "ALL";
    
    /**
     * Declared last but the lowest code. Normal notices get their own label, and their detail
     * button depends on the closable flag.
     */
    static final int TYPE_NORMAL = 1;
}
