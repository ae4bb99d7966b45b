package com.navercorp.nid.login.data.remote.dto;

/**
 * Body of a login answer of the login server, as read by the JSON converter.
 */
public class LoginResult {
    public LoginInfo loginInfo;
    public UserInfo userInfo;
    public OAuth oAuth;
    public RsaKey rsaKey;

    /**
     * The result code ("Success", "LoginFault|message", ...) and the texts and pages that go with it.
     */
    public static class LoginInfo {
        public String result;
        public String title;
        public String text;
        public String inAppUrl;
        public String redirectUrl;
        public Long timestamp;
    }

    public static class UserInfo {
        public String effectiveId;
        public String naverFullId;
        public String idNo;
        public String idType;
        public String confidentialId;
    }

    public static class OAuth {
        public String token;
        public String tokenSecret;
    }

    public static class RsaKey {
        public String key;
        public String e;
        public String n;
        public String sessionKey;
    }
}
