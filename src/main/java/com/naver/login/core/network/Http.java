/*
 * Holds groups of HTTP constants; only METHOD has a value, the default GET.
 */
package com.naver.login.core.network;

public class Http {

    public static class CONTENT_TYPE {
    }

    public static class STATUS_CODE {
    }

    public static class METHOD {
        public static String defaultMethod = "GET";
    }

}
